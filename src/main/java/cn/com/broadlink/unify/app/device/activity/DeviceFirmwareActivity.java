/*
 * Reads the endpoint from INTENT_DEVICE and asks the presenter for its firmware versions. The
 * update button shows only when onFwVersion reports a newer version. Pressing it shows a progress
 * dialog and passes the endpoint with that newer version. onUpdateResult dismisses the dialog,
 * toasts the outcome, and re-queries after success so the installed version shows as current.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.ConstantsDevice;
import cn.com.broadlink.unify.app.device.presenter.DeviceFirmwareUpdatePresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceFirmwareUpdateView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

/**
 * The firmware of a device (INTENT_DEVICE): the version it runs, a newer one the cloud offers, and
 * the update to it.
 */
public class DeviceFirmwareActivity extends TitleActivity implements IDeviceFirmwareUpdateView {

    public DeviceFirmwareUpdatePresenter mDeviceFirmwareUpdatePresenter;

    @BLViewInject(id = R.id.tv_cur_version)
    private TextView mTVCurVersion;
    @BLViewInject(id = R.id.tv_new_version)
    private TextView mTVNewVersion;
    @BLViewInject(id = R.id.btn_update, textKey = R.string.device_firmware_update)
    private Button mBtnUpdate;

    private BLEndpointInfo mEndpointInfo;
    /**
     * Newer version from the last onFwVersion; null means there is none, and the button is hidden
     * then.
     */
    private BLFwVersionInfo mNewVersion;
    private BLProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_firmware);
        setTitle(BLMultiResourceFactory.text(R.string.device_firmware_title));
        setBackBlackVisible();
        mDeviceFirmwareUpdatePresenter.attachView(this);
        mEndpointInfo = getIntent().getParcelableExtra(ConstantsDevice.INTENT_DEVICE);
        // Hidden until a query reports a newer version, so an update cannot start without one.
        mBtnUpdate.setVisibility(View.GONE);
        mBtnUpdate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Kept in a field so that onUpdateResult can dismiss it.
                mProgressDialog = BLProgressDialog.createDialog(DeviceFirmwareActivity.this,
                        BLMultiResourceFactory.text(R.string.device_firmware_updating));
                mProgressDialog.show();
                mDeviceFirmwareUpdatePresenter.updateFwVersion(mEndpointInfo, mNewVersion);
            }
        });
        // Placeholder text until onFwVersion replaces it.
        mTVCurVersion.setText(BLMultiResourceFactory.text(R.string.common_general_loading));
        mDeviceFirmwareUpdatePresenter.queryFwVersion(mEndpointInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceFirmwareUpdatePresenter.detachView();
    }

    @Override
    public void onFwVersion(String curVersion, BLFwVersionInfo newVersion) {
        mNewVersion = newVersion;
        // A null current version is shown as a failed read. A null new version means the device is
        // already up to date.
        mTVCurVersion.setText(curVersion == null ? BLMultiResourceFactory.text(R.string.common_me_about_appinfo_failed)
                : BLMultiResourceFactory.text(R.string.device_firmware_current, curVersion));
        mTVNewVersion.setText(newVersion == null ? BLMultiResourceFactory.text(R.string.device_firmware_newest)
                : BLMultiResourceFactory.text(R.string.device_firmware_new_version, newVersion.getVersion()));
        mBtnUpdate.setVisibility(newVersion == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUpdateResult(boolean success, String version) {
        // Guards against a result arriving when no dialog was created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        BLToastUtils.show(BLMultiResourceFactory.text(success ? R.string.device_firmware_update_success : R.string.device_firmware_update_failed));
        if (success) {
            // Re-querying after success refreshes both version texts and the button's visibility.
            mDeviceFirmwareUpdatePresenter.queryFwVersion(mEndpointInfo);
        }
    }
}
