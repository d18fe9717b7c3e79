package cn.com.broadlink.unify.libs.ircode;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Vibrator;

import cn.com.broadlink.blirdaconlib.BLIrdaConLib;
import cn.com.broadlink.blirdaconlib.BLIrdaConProduct;
import cn.com.broadlink.blirdaconlib.BLIrdaConState;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.unify.app.android_ir.constants.ConstantsIr;
import cn.com.broadlink.unify.libs.ircode.data.AcStatusCacheInfo;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRCodeFunctionInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

/**
 * Sends IR codes through the phone's IR emitter. A code is a run of bytes sent at 38 kHz as
 * pulse-distance bits, least significant bit first: a 9000/4500 us leader, then for each bit a
 * 560 us mark and a 560 us (0) or 1690 us (1) space, and a closing 560 us mark.
 */
public class BLIRCodeHelper {

    public static final int CARRIER_FREQUENCY = 38000;

    private final BLIrdaConLib mIrdaConLib = new BLIrdaConLib();

    /**
     * Whether the code reached the emitter; false on a phone without one.
     */
    public boolean irCodeTransmiter(byte[] code, boolean vibrate) {
        ConsumerIrManager irManager = (ConsumerIrManager) BLAppUtils.getApp().getSystemService(Context.CONSUMER_IR_SERVICE);
        if (code == null || irManager == null || !irManager.hasIrEmitter()) {
            return false;
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) BLAppUtils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(50);
            }
        }
        irManager.transmit(CARRIER_FREQUENCY, pattern(code));
        return true;
    }

    /**
     * The key's code of a saved remote; false when the remote has no code for the key.
     */
    public boolean irCodeTransmiter(String deviceId, String function, boolean vibrate) {
        IRCodeFunctionInfo codeInfo = new DBIRCodeHelper().queryCode(deviceId, function);
        return codeInfo != null && irCodeTransmiter(hexToBytes(codeInfo.getCode()), vibrate);
    }

    /**
     * Sends the state to a saved air conditioner through its code file and keeps it as the
     * device's last state. keyCode marks the changed control: 0 power, 1 mode, 2 temperature up,
     * 3 down, 4 wind.
     */
    public boolean irCodeTransmiter(String deviceId, int keyCode, AcStatusCacheInfo statusInfo, boolean vibrate) {
        IRDeviceInfo deviceInfo = new DBIRCodeHelper().getIrDeviceInfo(deviceId);
        if (deviceInfo == null) {
            return false;
        }
        BLIrdaConState state = new BLIrdaConState();
        state.status = statusInfo.getStatus();
        state.temperature = statusInfo.getTem();
        state.mode = statusInfo.getMode();
        state.wind_speed = statusInfo.getWindSpeed();
        state.hour = BLDateUtils.getCurrrentHour();
        state.minute = BLDateUtils.getCurrrentMin();
        byte[] bytes = mIrdaConLib.irda_low_data_output(IRAcCodeFileManager.irCodePath(deviceInfo.getCodeUrl()), keyCode, CARRIER_FREQUENCY / 1000, state);
        IRAcCodeFileManager.setAcCacheStatus(deviceId, statusInfo);
        return irCodeTransmiter(bytes, vibrate);
    }

    /**
     * The air conditioner's last state; one switched off at 25 degrees when none was sent yet.
     */
    public AcStatusCacheInfo acStatusCacheInfo(String deviceId) {
        AcStatusCacheInfo statusInfo = IRAcCodeFileManager.getAcCacheStatus(deviceId);
        if (statusInfo == null) {
            statusInfo = new AcStatusCacheInfo();
            statusInfo.setTem(25);
        }
        return statusInfo;
    }

    /**
     * The hex code of the state in the code file at path, null for a state the file does not
     * support.
     */
    public String getAcIrCode(int keyCode, int power, int temperature, int mode, int windSpeed, String path) {
        BLIrdaConState state = new BLIrdaConState();
        state.status = power;
        state.temperature = temperature;
        state.mode = mode;
        state.wind_speed = windSpeed;
        state.hour = BLDateUtils.getCurrrentHour();
        state.minute = BLDateUtils.getCurrrentMin();
        byte[] bytes = mIrdaConLib.irda_low_data_output(path, keyCode, CARRIER_FREQUENCY / 1000, state);
        return bytes == null ? null : BLConvertUtils.bytes2HexStr(bytes);
    }

    /**
     * Gets the air-conditioner code file of irCodeId, from disk when already downloaded. The
     * listener is called on the main thread for a download.
     */
    public void downLoadIrCodeAsynByIrCodeIdByV3(String irCodeId, final DownLoadIrCodeListener listener) {
        String codeUrl = String.format(Locale.ENGLISH, ConstantsIr.DOWNLOAD_AC_FILE_PATH, BLLet.getLicenseId(), irCodeId);
        final String path = IRAcCodeFileManager.irCodePath(codeUrl);
        if (new File(path).exists()) {
            listener.complete(path, mIrdaConLib.irda_con_get_info(path));
            return;
        }
        new BLIRCodeManager().downloadAcCode(codeUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccess()) {
                            listener.complete(path, mIrdaConLib.irda_con_get_info(path));
                        } else {
                            listener.onError(error(result.getStatus(), result.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(error(-1, String.valueOf(e.getMessage())));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static String error(int status, String msg) {
        JSONObject json = new JSONObject();
        json.put("status", status);
        json.put("msg", msg);
        return json.toJSONString();
    }

    static int[] pattern(byte[] code) {
        int[] pattern = new int[code.length * 16 + 3];
        int i = 0;
        pattern[i++] = 9000;
        pattern[i++] = 4500;
        for (byte b : code) {
            for (int bit = 0; bit < 8; bit++) {
                pattern[i++] = 560;
                pattern[i++] = ((b >> bit) & 1) == 1 ? 1690 : 560;
            }
        }
        pattern[i] = 560;
        return pattern;
    }

    /**
     * "a1b2" to {0xa1, 0xb2}; null for null.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public interface DownLoadIrCodeListener {

        void complete(String path, BLIrdaConProduct conProduct);

        void onError(String errorInfo);
    }
}
