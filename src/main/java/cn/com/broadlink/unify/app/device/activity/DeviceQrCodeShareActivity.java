/*
 * Shows a device's share code. onCreate reads the endpoint from the intent, shows its name and
 * asks DeviceQrSharePresenter for a code, and the presenter answers through onQrCode. The refresh
 * button repeats the same request for the same endpoint id.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.ConstantsDevice;
import cn.com.broadlink.unify.app.device.presenter.DeviceQrSharePresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceQrShareView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

/**
 * The share code of a device (INTENT_DEVICE), for another user to scan or type.
 */
public class DeviceQrCodeShareActivity extends TitleActivity implements IDeviceQrShareView {

    public DeviceQrSharePresenter mDeviceQrSharePresenter;

    @BLViewInject(id = R.id.tv_device_name)
    private TextView mTVDeviceName;
    @BLViewInject(id = R.id.tv_qrcode)
    private TextView mTVQrCode;
    @BLViewInject(id = R.id.tv_valid_time, textKey = R.string.common_share_qrcode_valid_for_15min)
    private TextView mTVValidTime;
    @BLViewInject(id = R.id.btn_refresh, textKey = R.string.common_general_button_reload)
    private Button mBtnRefresh;

    private BLEndpointInfo mEndpointInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here follows super.onCreate, so the presenter field is still null during
        // base-class setup; it must be set before attachView below.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_qr_share);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_share));
        setBackBlackVisible();
        mDeviceQrSharePresenter.attachView(this);
        // INTENT_DEVICE is required, because the next line reads the endpoint without a null
        // check.
        mEndpointInfo = getIntent().getParcelableExtra(ConstantsDevice.INTENT_DEVICE);
        mTVDeviceName.setText(mEndpointInfo.getFriendlyName());
        // Each press asks for a new code for the same id; the old text stays until onQrCode
        // replaces it.
        mBtnRefresh.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mDeviceQrSharePresenter.createQrCode(mEndpointInfo.getEndpointId());
            }
        });
        // The first request is made once the view and the listener are ready.
        mDeviceQrSharePresenter.createQrCode(mEndpointInfo.getEndpointId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceQrSharePresenter.detachView();
    }

    @Override
    public void onQrCode(String qrCode) {
        // A null code stands for a failed request, so the user sees the network-error text instead
        // of an empty field.
        mTVQrCode.setText(qrCode == null ? BLMultiResourceFactory.text(R.string.common_general_network_error) : qrCode);
    }
}
