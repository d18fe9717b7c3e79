/*
 * Holds the limits for location lookups: a 10-second wait for a fix, a 5-minute age limit and a
 * 5-meter accuracy limit.
 */
package cn.com.broadlink.tool.libs.common.gps;

public class DefaultConfig {

    private static final int MINUTE = 60 * 1000;

    private static final int SECOND = 1000;
    /**
     * 设置获取GPS信号超时：10秒
     */
    public final static int WAIT_TIMEOUT = 10 * SECOND;
    /**
     * 可接受的最佳时间
     */
    public final static int TIME_PERIOD = 5 * MINUTE;
    /**
     * 可接受的最差精度：5米
     */
    public final static float MIN_ACCURACY = 5.0f;

}
