// Stand-in for the BLE config SDK's receiver: while receiving, reports the data file's "ble" devices each second; not the vendor's code.
package cn.com.broadlink.bleconfig.helper;

import cn.com.broadlink.bleconfig.BLSBLEConfigApi;
import cn.com.broadlink.bleconfig.bean.BLEConfigCallbackInfo;
import cn.com.broadlink.bleconfig.interfaces.OnBLEConfigCallback;

import com.alibaba.fastjson.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

public class BLEFastconHelper {
    private static final BLEFastconHelper INSTANCE = new BLEFastconHelper();
    private OnBLEConfigCallback mCallback;
    private Timer mTimer;

    public static BLEFastconHelper getInstance() {
        return INSTANCE;
    }

    public void setOnBLEConfigCallback(OnBLEConfigCallback callback) {
        mCallback = callback;
    }

    public synchronized boolean startBleReceiveService() {
        if (mTimer != null) {
            return true;
        }
        mTimer = new Timer("ble-receive", true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                OnBLEConfigCallback callback = mCallback;
                if (callback == null) {
                    return;
                }
                for (JSONObject dev : BLSBLEConfigApi.bleDevices()) {
                    callback.onConfigResult(new BLEConfigCallbackInfo(dev.getString("mac").replace(":", ""), 1, dev.getIntValue("type"), null));
                }
            }
        }, 0, 1000);
        return true;
    }

    public synchronized boolean stopBleReceiveService() {
        boolean running = mTimer != null;
        if (running) {
            mTimer.cancel();
            mTimer = null;
        }
        return running;
    }

    public void stopDeviceConfig() {
        BLSBLEConfigApi.stopDeviceConfig();
    }
}
