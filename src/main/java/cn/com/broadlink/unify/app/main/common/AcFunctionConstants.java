/*
 * Maps an air conditioner's product id and mode number to a mode icon resource, because the two
 * mode numberings it knows give different numbers to the same mode. getAcModeImage picks the
 * numbering by product id, and a null or unmatched mode falls back to the auto icon.
 */
package cn.com.broadlink.unify.app.main.common;

import android.text.TextUtils;

import cn.com.broadlink.unify.app.R;

public class AcFunctionConstants {
    public final static String FUNC_AC_MODE = "ac_mode";
    public final static String FUNC_AC_TEMP = "temp";

    /**
     * Uses the same numbering as philipAC, 1 cold through 4 heat, with no product id check.
     */
    @Deprecated
    public static int getFuncAcModeImage(Integer mode) {
        if (mode == null) {
            return R.mipmap.icon_mode_auto;
        }
        switch (mode) {
            case 1:
                return R.mipmap.icon_mode_cold;
            case 2:
                return R.mipmap.icon_mode_dehum;
            case 3:
                return R.mipmap.icon_mode_air;
            case 4:
                return R.mipmap.icon_mode_heat;
        }
        return R.mipmap.icon_mode_auto;
    }


    public static int getAcModeImage(String pid, Integer mode) {
        // An empty or null product id gives the auto icon whatever the mode is.
        if (TextUtils.isEmpty(pid)) {
            return R.mipmap.icon_mode_auto;
        }
        switch (pid) {
            case "0000000000000000000000001c520000":
            case "0000000000000000000000001d520000":
            case "00000000000000000000000093ad0000":
            case "00000000000000000000000090690000":
            case "00000000000000000000000091690000":
            case "00000000000000000000000092ad0000":
                return auxAC(mode);
            case "000000000000000000000000d2ac0000":
                return philipAC(mode);
            // Any product id not listed falls back to the auxAC numbering.
            default:
                return auxAC(mode);
        }
    }

    private static int auxAC(Integer mode) {
        if (mode == null) {
            return R.mipmap.icon_mode_auto;
        }
        // Zero-based: mode 1 gives heat here, but cold in philipAC.
        switch (mode) {
            case 0:
                return R.mipmap.icon_mode_cold;
            case 1:
                return R.mipmap.icon_mode_heat;
            case 2:
                return R.mipmap.icon_mode_dehum;
            case 3:
                return R.mipmap.icon_mode_air;
        }
        return R.mipmap.icon_mode_auto;
    }

    private static int philipAC(Integer mode) {
        if (mode == null) {
            return R.mipmap.icon_mode_auto;
        }
        switch (mode) {
            case 1:
                return R.mipmap.icon_mode_cold;
            case 2:
                return R.mipmap.icon_mode_dehum;
            case 3:
                return R.mipmap.icon_mode_air;
            case 4:
                return R.mipmap.icon_mode_heat;
        }
        return R.mipmap.icon_mode_auto;
    }
}
