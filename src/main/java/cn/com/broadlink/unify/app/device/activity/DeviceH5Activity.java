/*
 * Opens a device's web control page. onCreate resolves the endpoint from the intent, then hands it
 * to DeviceH5Presenter, which loads the page and reaches back through the view methods here
 * (loadH5, navBar, the download dialog and failure hooks). If no endpoint is found, the page shows
 * a toast and closes before the presenter is attached. On a control page in NORMAL device mode a
 * firmware check also runs, and a newer version leads to a dialog that opens
 * DeviceFirmwareActivity. mEndpointInfo is set here but declared in a base class, and every
 * callback below reads it.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceH5Presenter;
import cn.com.broadlink.unify.app.device.view.IDeviceH5MvpView;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;

import dagger.android.AndroidInjection;

/**
 * A device's control page (or, with action 1, its page for picking commands), found by "did" or
 * handed in "deviceInfo"; "urlParams" are added to the page's url.
 */
@Route(path = "/device/h5")
public class DeviceH5Activity extends BaseH5ControlActivity implements IDeviceH5MvpView {

    public DeviceH5Presenter mDeviceH5Presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so injected fields such as mEndpointDataManager
        // are already set during base-class setup and when findEndpoint reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        mEndpointInfo = findEndpoint(getIntent());
        // Nothing below can run without an endpoint, so finish() plus return stops before the
        // presenter is attached or any page is requested.
        if (mEndpointInfo == null) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.device_h5_no_device));
            finish();
            return;
        }
        mDeviceH5Presenter.attachView(this);
        setTitle(mEndpointInfo.getFriendlyName());
        // urlParams is null when the extra is missing, and action falls back to 0 when it is
        // absent.
        mDeviceH5Presenter.loadDevicePage(mEndpointInfo, getIntent().getStringExtra("urlParams"), getIntent().getIntExtra("action", 0));
        // The firmware check runs only when both conditions hold, and its answer arrives in
        // onCheckFwVersionResult.
        if (mDeviceH5Presenter.isDeviceControlPage() && DeviceModeConfig.type == DeviceModeConfig.DeviceType.NORMAL) {
            mDeviceH5Presenter.checkDeviceFwVersion(mEndpointInfo);
        }
    }

    /**
     * Tries three lookups in order, each only when the one before gave null: the parcelled
     * deviceInfo, then the endpoint cache by did, then the current user's cached shared devices.
     * With neither extra set, the result is null.
     */
    private BLEndpointInfo findEndpoint(Intent intent) {
        BLEndpointInfo endpointInfo = intent.getParcelableExtra("deviceInfo");
        String did = intent.getStringExtra("did");
        if (endpointInfo == null && did != null) {
            endpointInfo = mEndpointDataManager.endpointInfo(did);
        }
        if (endpointInfo == null && did != null) {
            // The loop never breaks, so if several shared entries carry the same id, the last one
            // wins.
            for (BLEndpointInfo info : mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId())) {
                if (did.equals(info.getEndpointId())) {
                    endpointInfo = info;
                }
            }
        }
        return endpointInfo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after the base teardown means presenter callbacks that arrive later find no
        // view.
        mDeviceH5Presenter.detachView();
    }

    @Override
    public String defaultTitle() {
        // Falls back to the base title while the endpoint is unresolved, which is the case if this
        // is asked during super.onCreate, before mEndpointInfo is assigned.
        return mEndpointInfo == null ? super.defaultTitle() : mEndpointInfo.getFriendlyName();
    }

    @Override
    public boolean monitorH5Loading() {
        // The short-circuit keeps a null endpoint away from the presenter; false means no loading
        // watch.
        return mEndpointInfo != null && mDeviceH5Presenter.monitorH5Loading(mEndpointInfo);
    }

    @Override
    public BLProgressDialog downLoadResProgressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_loading));
    }

    @Override
    public void downLoadUIResFailed() {
        // The loading view is hidden first, so the page does not keep showing progress after the
        // failure.
        setH5PageLoadingView(false);
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.device_h5_res_failed));
    }

    @Override
    public void navBar(NativeTitleInfo titleInfo) {
        onNavBarRefresh(titleInfo);
    }

    @Override
    public void loadH5(String url) {
        loadUrl(url);
    }

    @Override
    public void onCheckFwVersionResult(boolean isNewest, BLFirmwareVersionResult curVersion, BLFwVersionInfo newVersion) {
        // Nothing is shown when the firmware is up to date, or when the page is closing, so no
        // dialog opens over a finishing activity.
        if (isNewest || isFinishing()) {
            return;
        }
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.device_firmware_new_version, newVersion.getVersion()))
                .setConfimButton(BLMultiResourceFactory.text(R.string.device_firmware_update), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        // The firmware page gets the same endpoint under INTENT_DEVICE.
                        Intent intent = new Intent(DeviceH5Activity.this, DeviceFirmwareActivity.class);
                        intent.putExtra("INTENT_DEVICE", mEndpointInfo);
                        startActivity(intent);
                    }
                })
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .show();
    }
}
