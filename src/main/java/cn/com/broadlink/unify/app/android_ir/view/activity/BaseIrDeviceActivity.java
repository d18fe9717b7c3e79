package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.IRElectricTypes;
import cn.com.broadlink.unify.libs.ircode.data.UserBrandInfoResult;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRCodeFunctionInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the key remotes (all but the air conditioner). INTENT_MODE 0 drives the saved device
 * INTENT_DEVICE_INFO with its stored codes; 1 tests a library code set and 2 a user's shared one,
 * both given as INTENT_CODE_RESULT, with a works / doesn't-work answer.
 */
public class BaseIrDeviceActivity extends TitleActivity {

    protected int                      mMode;
    protected int                      mType;
    protected IRDeviceInfo             mDeviceInfo;
    protected List<IRCodeFunctionInfo> mCodeList = new ArrayList<>();
    protected BLIRCodeHelper           mIRCodeHelper;
    private UserBrandInfoResult.UserBrandInfo mCodeResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIRCodeHelper = new BLIRCodeHelper();
        mMode = getIntent().getIntExtra("INTENT_MODE", 0);
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
        if (mMode == 0) {
            mType = mDeviceInfo.getType();
            mCodeList = new DBIRCodeHelper().queryCodeList(mDeviceInfo.getId());
        } else {
            mType = getIntent().getIntExtra("INTENT_DEVICE_TYPE", 0);
            mCodeResult = (UserBrandInfoResult.UserBrandInfo) getIntent().getSerializableExtra("INTENT_CODE_RESULT");
            if (mCodeResult.getCodeList() != null) {
                mCodeList = mCodeResult.getCodeList();
            }
        }
    }

    /**
     * A saved device is read again, so a rename or new icon shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMode == 0) {
            IRDeviceInfo deviceInfo = new DBIRCodeHelper().getIrDeviceInfo(mDeviceInfo.getId());
            if (deviceInfo != null) {
                mDeviceInfo = deviceInfo;
            }
        }
    }

    protected IRCodeFunctionInfo codeInfo(String function) {
        for (IRCodeFunctionInfo codeInfo : mCodeList) {
            if (function.equals(codeInfo.getFunction()) && !TextUtils.isEmpty(codeInfo.getCode())) {
                return codeInfo;
            }
        }
        return null;
    }

    public boolean existCode(String function) {
        return codeInfo(function) != null;
    }

    /**
     * Sends the function's code to the phone's IR emitter; nothing when the remote lacks it.
     */
    public void sendIrCode(String function) {
        IRCodeFunctionInfo codeInfo = codeInfo(function);
        if (codeInfo != null) {
            mIRCodeHelper.irCodeTransmiter(BLIRCodeHelper.hexToBytes(codeInfo.getCode()), APPSettingConfig.info().getVibrateStatus());
        }
    }

    /**
     * The tested code set works: a new device of this type with these codes goes on to naming.
     */
    public void addSuccess() {
        IRDeviceInfo ir = new IRDeviceInfo();
        ir.setId(IRDeviceInfo.getNewDid());
        ir.setBrand(mCodeResult.getBrand());
        ir.setModel(mCodeResult.getModel());
        ir.setIrId(mCodeResult.getIrcodeid());
        ir.setIrSource(mMode == 2 ? "User" : "BroadLink");
        ir.setType(mType);
        ProductInfo productInfo = ProductDataCacheProvider.getInstance().productInfo(IRElectricTypes.transformPid(mType));
        ir.setIconPath(productInfo != null ? productInfo.getShortcuticon() : null);
        Intent intent = new Intent(this, AddDeviceSuccessActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", ir);
        intent.putExtra("INTENT_CODE", new ArrayList<>(mCodeList));
        intent.putExtra("INTENT_CHANNEL_INFO", new ArrayList<IRChannelInfo>());
        startActivity(intent);
    }

    /**
     * The tested code set does not work: after the last candidate (INTENT_LAST_ONE) the failure
     * screen opens, otherwise the caller gets result 2001 to offer the next one.
     */
    public void addFail() {
        if (mMode == 1 && getIntent().getBooleanExtra("INTENT_LAST_ONE", false)) {
            Intent intent = new Intent(this, IrMatchFailActivity.class);
            intent.putExtra("INTENT_DEVICE_TYPE", mType);
            intent.putExtra("INTENT_BRAND_INFO", mCodeResult.getBrand());
            startActivity(intent);
        } else {
            setResult(2001);
            finish();
        }
    }

    private void toDevicePage(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }

    public void toBackUpActivity() {
        toDevicePage(IrDeviceBackUpActivity.class);
    }

    public void toAttrActivity() {
        toDevicePage(IrDeviceAttrActivity.class);
    }

    public void toManageChannelActivity() {
        toDevicePage(ManageChannelActivity.class);
    }

    public void toProviderInfoActivity() {
        toDevicePage(ProviderInfoActivity.class);
    }

    /**
     * The channel list needs a carrier: without one the no-carrier screen opens first.
     */
    public void toChannelListActivity() {
        toDevicePage(TextUtils.isEmpty(mDeviceInfo.getProviderId()) ? NoProviderActivity.class : ManageChannelActivity.class);
    }

    /**
     * The view and all views below it, parents before children.
     */
    public List<View> getAllChildViews(View view) {
        List<View> list = new ArrayList<>();
        list.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                list.addAll(getAllChildViews(group.getChildAt(i)));
            }
        }
        return list;
    }

    public int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }
}
