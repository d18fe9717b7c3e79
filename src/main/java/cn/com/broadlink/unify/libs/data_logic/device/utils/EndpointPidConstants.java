/*
 * Holds device pid strings and answers membership checks against them. SUPPORT_PID decides whether
 * a device is cached, while two pairs of named pids classify cabinet and hangup models.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import java.util.Arrays;
import java.util.List;

/**
 * pid 参数
 */
public class EndpointPidConstants {
    //飞利浦柜机的PID
    public static final String PHILIPS_CABINET = "00000000000000000000000091690000";

    /**
     * One of the two pids that pidIsHangup accepts.
     */
    public static final String PHILIPS_HANGUP = "00000000000000000000000090690000";

    //飞利浦新空调（银晶）
    public static final String PHILIPS_NEW_AC = "000000000000000000000000d2ac0000";

    //次世代单热柜机
    public static final String CW_CABINET = "0000000000000000000000001d520000";

    //次世代单热壁飞
    public static final String CW_HANGUP = "0000000000000000000000001c520000";

    /**
     * Backs both isNeedCacheDev overloads. Because it includes every named constant, any pid
     * accepted by pidIsCabinet or pidIsHangup also counts as needing caching.
     */
    private static final String[] SUPPORT_PID = {
            "00000000000000000000000028270000",
            "00000000000000000000000014270000",
            "00000000000000000000000022270000",
            "00000000000000000000000011270000",
            "00000000000000000000000012270000",
            "0000000000000000000000004d4e0000",
            "00000000000000000000000025270000",
            "000000000000000000000000a9270000",

            //飞利浦空调
            PHILIPS_CABINET,
            PHILIPS_HANGUP,

            //飞利浦新空调（银晶）
            PHILIPS_NEW_AC,

            //次世代单热柜机
            CW_CABINET,

            //次世代单热壁飞
            CW_HANGUP,
    };

    /**
     * 是否需要缓存设备
     * @param pid pid
     * @return true:需要缓存
     */
    public static boolean isNeedCacheDev(String pid){
        // Matching uses equals against non-null entries, so a null pid gives false.
        return Arrays.asList(SUPPORT_PID).contains(pid);
    }

    /**
     * 是否为柜机
     */
    public static boolean pidIsCabinet(String pid) {
        // Calling equals on the constants lets a null pid give false instead of throwing.
        return PHILIPS_CABINET.equals(pid) || CW_CABINET.equals(pid);
    }

    /**
     * 是否为壁飞
     */
    public static boolean pidIsHangup(String pid) {
        return PHILIPS_HANGUP.equals(pid) || CW_HANGUP.equals(pid);
    }

    /**
     * 是否需要缓存设备
     * @param pidList pidList
     * @return true:需要缓存
     */
    public static boolean isNeedCacheDev(List<String> pidList){
        // True as soon as any supported pid appears in the list; a null or empty list gives false.
        if (pidList!=null && !pidList.isEmpty()){
            for (String pid : SUPPORT_PID) {
                if (pidList.contains(pid)){
                    return true;
                }
            }
        }
        return false;
    }
}
