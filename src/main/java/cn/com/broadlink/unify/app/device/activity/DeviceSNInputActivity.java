/*
 * Edits a device's serial number. onCreate fills the input from the endpoint's extend info and
 * adds a save button. save() builds a changed copy of the endpoint, and DeviceInfoModifyPresenter
 * sends it and reports back through modifyInfoResult. A success closes the page; a failure shows
 * the server's message, or a network-error text when there is no result.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.os.Bundle;
import android.view.View;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.ConstantsDevice;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoModifyPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceInfoModifyMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import dagger.android.AndroidInjection;

import java.util.List;

/**
 * Edits the serial number kept in a device's (INTENT_DEVICE) extend info.
 */
public class DeviceSNInputActivity extends TitleActivity implements IDeviceInfoModifyMvpView {

    public DeviceInfoModifyPresenter mDeviceAttrPresenter;

    @BLViewInject(id = R.id.input_sn, hintKey = R.string.common_device_info_sn_code)
    private BLInputTextView mInputSN;

    private BLEndpointInfo mEndpointInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_sn_input);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_info_sn_code));
        setBackBlackVisible();
        mDeviceAttrPresenter.attachView(this);
        // INTENT_DEVICE is required, because the next line reads its extend info without a check.
        mEndpointInfo = getIntent().getParcelableExtra(ConstantsDevice.INTENT_DEVICE);
        mInputSN.setText(mEndpointInfo.getExtendInfo().getSn());
        addRightBtn(BLMultiResourceFactory.text(R.string.device_set_save), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceAttrPresenter.detachView();
    }

    private void save() {
        // The input is trimmed, so text made only of spaces counts as empty and is refused below,
        // and " AB12 " is saved as "AB12".
        String sn = mInputSN.getText().trim();
        if (sn.isEmpty()) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.device_sn_empty));
            return;
        }
        // Round-tripping through JSON gives a separate endpoint object, so mEndpointInfo keeps its
        // old extend string if the save fails.
        BLEndpointInfo endpointInfo = JSON.parseObject(JSON.toJSONString(mEndpointInfo), BLEndpointInfo.class);
        // With no extend string a new object is started; otherwise existing keys are kept and only
        // sn is added or replaced, so {"a":1} becomes {"a":1,"sn":"AB12"}.
        JSONObject extend = endpointInfo.getExtend() == null ? new JSONObject() : JSON.parseObject(endpointInfo.getExtend());
        extend.put("sn", sn);
        endpointInfo.setExtend(extend.toJSONString());
        // The whole changed copy is sent, not only the serial number, and the reply comes to
        // modifyInfoResult.
        mDeviceAttrPresenter.modifyEndpointAllAttrInfo(endpointInfo);
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void endpointNameExist(List<BLDevGroupInfo> groupInfoList) {
    }

    @Override
    public void modifyInfoResult(Act act, BaseDataResult result) {
        // Only a non-null, successful result closes the page. A null result gets the network-error
        // text, and any other result shows its own message.
        if (result != null && result.isSuccess()) {
            back();
        } else {
            BLToastUtils.show(result == null ? BLMultiResourceFactory.text(R.string.common_general_network_error) : result.getMsg());
        }
    }
}
