// Stand-in for the BLE config SDK: configuring reports the data file's "ble" devices as configured; not the vendor's code.
package cn.com.broadlink.bleconfig;

import android.content.Context;
import android.text.TextUtils;

import cn.com.broadlink.bleconfig.bean.BLEConfigCallbackInfo;
import cn.com.broadlink.bleconfig.bean.BLEConfigInfo;
import cn.com.broadlink.bleconfig.helper.BLEFastconHelper;
import cn.com.broadlink.bleconfig.interfaces.OnBLEConfigCallback;
import cn.com.broadlink.sdk.BLLet;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BLSBLEConfigApi {
    private static Context sContext;
    private static volatile OnBLEConfigCallback sConfigCallback;

    public static void init(Context context) {
        sContext = context;
    }

    /** The data file's devices whose "config" is "ble". */
    public static List<JSONObject> bleDevices() {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : BLLet.Controller.fileDevices()) {
            if ("ble".equals(((JSONObject) o).getString("config"))) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    public static boolean startBleReceiveService() {
        return BLEFastconHelper.getInstance().startBleReceiveService();
    }

    public static boolean stopBleReceiveService() {
        return BLEFastconHelper.getInstance().stopBleReceiveService();
    }

    public static void startDeviceConfigWithInfo(final BLEConfigInfo info, final long timeout, final OnBLEConfigCallback callback) {
        sConfigCallback = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<JSONObject> devices = TextUtils.isEmpty(info.getSsid()) ? new ArrayList<JSONObject>() : bleDevices();
                for (JSONObject dev : devices) {
                    String key = dev.getString("key") != null ? dev.getString("key") : UUID.randomUUID().toString().replace("-", "");
                    for (int state : new int[]{2, 4}) {
                        if (sConfigCallback != callback) {
                            return;
                        }
                        callback.onConfigResult(new BLEConfigCallbackInfo(dev.getString("mac").replace(":", ""), state, dev.getIntValue("type"),
                                state == 4 ? key : null));
                    }
                }
                if (devices.isEmpty() && sConfigCallback == callback) {
                    callback.onTimeout();
                }
            }
        }).start();
    }

    public static void stopDeviceConfig() {
        OnBLEConfigCallback callback = sConfigCallback;
        sConfigCallback = null;
        if (callback != null) {
            callback.onStopped();
        }
    }
}
