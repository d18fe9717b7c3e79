/*
 * View contract for a device screen that shows a web page. Its presenter asks it for a progress
 * dialog while UI resources download and tells it when that download fails. It also hands over
 * title-bar info and the URL to load, and finally the firmware-check result.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;

public interface IDeviceH5MvpView extends IBaseMvpView {

    BLProgressDialog downLoadResProgressDialog();

    void downLoadUIResFailed();

    void navBar(NativeTitleInfo titleInfo);

    void loadH5(String url);

    /**
     * isNewest is true when the cloud offers no newer firmware than curVersion.
     */
    void onCheckFwVersionResult(boolean isNewest, BLFirmwareVersionResult curVersion, BLFwVersionInfo newVersion);
}
