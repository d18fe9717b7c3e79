// Stand-in for the BLE config SDK's callback; not the vendor's code.
package cn.com.broadlink.bleconfig.interfaces;

import cn.com.broadlink.bleconfig.bean.BLEConfigCallbackInfo;

public interface OnBLEConfigCallback {
    void onConfigResult(BLEConfigCallbackInfo info);

    void onTimeout();

    void onStopped();
}
