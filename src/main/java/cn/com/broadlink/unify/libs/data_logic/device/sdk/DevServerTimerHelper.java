/*
 * Caches, for each device, the offset in milliseconds between the device's clock and the phone's
 * clock. `initDeviceTime` starts a background task only for an endpoint that is not cached yet.
 * That task runs `getDevTimeDiff`, which queries the device and stores the result, and
 * `deviceTimeDiff` later reads the cache and gives 0 until a value exists. The cache map is
 * guarded by its own lock.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.os.AsyncTask;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLDeviceTimeResult;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.Date;
import java.util.HashMap;

public class DevServerTimerHelper {

    /**
     * Lazily created by `getInstance`, which synchronizes on every call.
     */
    private static DevServerTimerHelper mDevServerTimerModel;

    /**
     * Did mapped to an offset in ms, made of the device time minus the phone time plus the
     * device's own time difference.
     */
    private HashMap<String, Long> timerDiffMap = new HashMap<>();

    private DevServerTimerHelper() {

    }

    private long getDevTimeDiff(String did) {
        synchronized (timerDiffMap) {
            if (timerDiffMap.containsKey(did)) {
                return timerDiffMap.get(did);
            }
        }

        String time;
        long diffTimeResult = 0;
        BLDeviceTimeResult deviceTime;
        Date bjTime;
        // Up to 3 attempts. An exception while parsing, such as a time string with fewer than
        // three dash-separated parts, is swallowed and moves on to the next attempt.
        for (int i = 0; i < 3; i++) {
            deviceTime = BLLet.Controller.queryDeviceTime(did);

            if (deviceTime != null && deviceTime.succeed() && deviceTime.getTime() != null) {

                try {
                    time = deviceTime.getTime();
                    String[] times = time.split("-");
                    // Joins the second and third dash-separated parts back into the
                    // "yyyyMMdd-HHmmss" shape expected by the parser.
                    String strDate = times[1] + "-" + times[2];
                    bjTime = BLDateUtils.strToDate(strDate, "yyyyMMdd-HHmmss");
                    if (bjTime != null) {
                        diffTimeResult =
                                (bjTime.getTime() - System.currentTimeMillis()) / 1000 * 1000;
                        if(diffTimeResult<0){
                            // 时间差为负时先补 1 秒再按秒取整
                            diffTimeResult =
                                (bjTime.getTime() - System.currentTimeMillis()+1000) / 1000 * 1000;
                        }
                        // 加上设备返回的时差（秒）
                        diffTimeResult = diffTimeResult + deviceTime.getDifftime() * 1000;
                        synchronized (timerDiffMap) {
                            timerDiffMap.put(did, diffTimeResult);
                        }
                        return diffTimeResult;
                    }
                } catch (Exception e) {
                }
            }
        }

        // A failure returns 0 without caching it, so a later `initDeviceTime` will query again.
        return 0;
    }

    public static DevServerTimerHelper getInstance() {
        synchronized (DevServerTimerHelper.class) {
            if (mDevServerTimerModel == null) {
                mDevServerTimerModel = new DevServerTimerHelper();
            }
        }
        return mDevServerTimerModel;
    }

    public long deviceTimeDiff(String key) {
        Long diff;
        synchronized (timerDiffMap) {
            diff = timerDiffMap.get(key);
        }

        // Gives 0 for an endpoint not queried yet or whose query failed, the same value as a true
        // zero offset.
        return diff == null ? 0 : diff;
    }

    public void initDeviceTime(BLEndpointInfo endpointInfo) {
        boolean cached;
        synchronized (timerDiffMap) {
            cached = timerDiffMap.containsKey(endpointInfo.getEndpointId());
        }
        if (!cached) {
            // The cache check and the task start are not done under one lock, so two calls close
            // together can both start a query.
            new BLQueryDeviceTimeDiffTask().execute(endpointInfo);
        }
    }

    /**
     * An inner (non-static) task, so it can reach the outer instance's cache through
     * `getDevTimeDiff`; it is started only from `initDeviceTime`.
     */
    public class BLQueryDeviceTimeDiffTask extends
                                           AsyncTask<BLEndpointInfo, Void, Void> {

        private BLQueryDeviceTimeDiffTask() {

        }

        @Override
        public Void doInBackground(BLEndpointInfo... params) {
            if (params != null && params.length > 0 &&
                    params[0] != null) {
                BLEndpointInfo endpointInfo = params[0];
                getDevTimeDiff(endpointInfo.getEndpointId());
            }
            return null;
        }
    }
}
