package cn.com.broadlink.unify.libs.ircode;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.libs.ircode.data.MessageIrDeviceListInfo;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRCodeFunctionInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The phone's IR devices: each change is made in the cloud first and, once the cloud accepts it,
 * in the local database, after which a MessageIrDeviceListInfo is posted.
 */
public class BLAndroidIRDeviceManager {

    private final BLIRCodeManager mIRCodeManager = new BLIRCodeManager();
    private final DBIRCodeHelper  mDBHelper      = new DBIRCodeHelper();

    /**
     * Adds a new device with its key codes and channels, placed after the family's other IR
     * devices.
     */
    public Observable<Boolean> irDeviceUpdate(final IRDeviceInfo deviceInfo, final List<IRCodeFunctionInfo> codeList, final List<IRChannelInfo> channelList) {
        deviceInfo.setOrder(mDBHelper.getAllIrDeviceInfo().size());
        return mIRCodeManager.manageDevice("add", deviceInfo).map(new Function<BaseResult, Boolean>() {
            @Override
            public Boolean apply(BaseResult result) throws Exception {
                boolean saved = result.isSuccess() && mDBHelper.addIrDevice(deviceInfo, codeList, channelList);
                if (saved) {
                    postListChanged();
                }
                return saved;
            }
        });
    }

    /**
     * Saves a changed name, icon or carrier of a device.
     */
    public Observable<Boolean> deviceInfoUpdate(final IRDeviceInfo deviceInfo) {
        return mIRCodeManager.manageDevice("update", deviceInfo).map(new Function<BaseResult, Boolean>() {
            @Override
            public Boolean apply(BaseResult result) throws Exception {
                boolean saved = result.isSuccess() && mDBHelper.updateIrDevice(deviceInfo);
                if (saved) {
                    postListChanged();
                }
                return saved;
            }
        });
    }

    /**
     * Deletes the device in the cloud; the caller removes the local row on success.
     */
    public Observable<BaseResult> deleteDevice(String deviceId) {
        IRDeviceInfo deviceInfo = new IRDeviceInfo();
        deviceInfo.setId(deviceId);
        return mIRCodeManager.manageDevice("delete", deviceInfo);
    }

    /**
     * Posted on the main thread, where the home page redraws its rooms.
     */
    private static void postListChanged() {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageIrDeviceListInfo());
            }
        });
    }
}
