/*
 * Collects a name for a new device and passes it, together with the device, product, home, room
 * and optional group, to FindDeviceSetNamePresenter.addDevice. The name field starts from the
 * product name, or from the device name when no product came in. Results arrive through the view
 * callbacks endpointNameExist, addSuccess, addFailed, modifyInfoResult and updateRoomInfo. A
 * success opens either the finish screen or the gateway hint screen, depending on the endpoint's
 * gateway id.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.constants.ActivityPathProduct;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter;
import cn.com.broadlink.unify.app.product.view.IFindDeviceSetNameView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import java.util.List;

/**
 * Last step of adding a device: its name. Saving adds it to the picked home and room; a sub-device
 * then gets the hint about its gateway, any other device the finish screen.
 */
public class FindDeviceSetNameActivity extends TitleActivity implements IFindDeviceSetNameView {

    /**
     * Attached in onCreate before the extras are read, and detached in onDestroy.
     */
    public FindDeviceSetNamePresenter mPresenter;

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_set_name_hint)
    private TextView mTVHint;

    @BLViewInject(id = R.id.input_name, hintKey = R.string.common_device_set_name_hint)
    private BLInputTextView mInputName;

    @BLViewInject(id = R.id.tv_error)
    private TextView mTVError;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_general_button_save)
    private TextView mBtnSave;

    private BLDNADevice mDevice;

    private ProductInfo mProductInfo;

    private BLFamilyInfo mFamilyInfo;

    private BLRoomInfo mRoomInfo;

    private BLProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_find_device_set_name);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_set_name_hint));
        setBackVisible();
        mPresenter.attachView(this);
        mDevice = getIntent().getParcelableExtra("INTENT_DEVICE");
        mProductInfo = getIntent().getParcelableExtra("mProductInfo");
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        mRoomInfo = getIntent().getParcelableExtra("INTENT_ROOM");
        // The product name is the default. When mProductInfo is null, the device's own name is
        // used.
        mInputName.setText(mProductInfo != null ? mProductInfo.getName() : mDevice.getName());
        setListener();
    }

    private void setListener() {
        mInputName.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean isOnC) {
                mTVError.setVisibility(View.GONE);
                // Any edit hides the duplicate-name error and enables save only for a name that is
                // not blank after trimming.
                mBtnSave.setEnabled(!TextUtils.isEmpty(mInputName.getText().trim()));
            }
        });
        mBtnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String name = mInputName.getText().trim();
                // The button's enabled state changes only on edits, so an untouched blank
                // prefilled name still reaches this check and is ignored here.
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                // The group extra is optional. With it, the category id comes from the intent;
                // without it, the fixed ActivityPathProduct.CATEGORY_ID is used.
                List<BLGroupItemInfo> group = (List<BLGroupItemInfo>) getIntent().getSerializableExtra("INTENT_GROUP");
                mPresenter.addDevice(name, mDevice, mFamilyInfo, mRoomInfo, mProductInfo, group,
                        group != null ? getIntent().getStringExtra("INTENT_CATEGORYID") : ActivityPathProduct.CATEGORY_ID);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BLProgressDialog progressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = BLProgressDialog.createDialog(this);
        }
        return mProgressDialog;
    }

    @Override
    public void endpointNameExist() {
        // Shown inline under the field; the next edit hides it again.
        mTVError.setText(BLMultiResourceFactory.text(R.string.common_device_name_exist_in_room));
        mTVError.setVisibility(View.VISIBLE);
    }

    @Override
    public void addSuccess(BLEndpointInfo mEndpoint) {
        // An endpoint with a gateway id is a sub-device and gets the gateway hint screen. A null
        // or empty id leads to the finish screen.
        Intent intent = new Intent(this, TextUtils.isEmpty(mEndpoint.getGatewayId()) ? AddDeviceFinishActivity.class : SubDeviceHintActivity.class);
        intent.putExtra("INTENT_ENDPOINT", mEndpoint);
        startActivity(intent);
    }

    @Override
    public void addFailed() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_add_fail));
    }

    @Override
    public void modifyInfoResult(BaseResult result) {
        if (result != null && result.isSuccess()) {
            // Only a successful result closes this screen. Any other result, including null,
            // leaves it open with nothing shown.
            back();
        }
    }

    @Override
    public void updateRoomInfo(BLRoomInfo mRoomInfo) {
        // Replaces the room chosen earlier, so a later save uses this room.
        this.mRoomInfo = mRoomInfo;
    }
}
