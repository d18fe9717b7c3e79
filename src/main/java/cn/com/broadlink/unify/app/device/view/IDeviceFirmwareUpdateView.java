package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;

public interface IDeviceFirmwareUpdateView extends IBaseMvpView {

    /**
     * curVersion null: the device did not answer. newVersion null: nothing newer on the cloud.
     */
    void onFwVersion(String curVersion, BLFwVersionInfo newVersion);

    void onUpdateResult(boolean success, String version);
}
