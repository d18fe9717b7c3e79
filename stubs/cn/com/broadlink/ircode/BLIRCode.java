// Stand-in for the IR code SDK's entry point; not the vendor's code.
package cn.com.broadlink.ircode;

import cn.com.broadlink.base.BLAccountLoginListener;
import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.base.BLLoginResult;

public class BLIRCode {
    private static String sLicenseId;
    private static String sUserId;
    private static boolean sSubDeviceWork;

    public static void init(String licenseId, BLConfigParam configParam) {
        sLicenseId = licenseId;
    }

    public static void startRMSubDeviceWork() {
        sSubDeviceWork = true;
    }

    /** Keeps the signed-in user id for IR code requests. */
    public static BLAccountLoginListener getLoginListener() {
        return new BLAccountLoginListener() {
            @Override
            public void onLogin(BLLoginResult loginResult) {
                sUserId = loginResult == null ? null : loginResult.getUserid();
            }
        };
    }
}
