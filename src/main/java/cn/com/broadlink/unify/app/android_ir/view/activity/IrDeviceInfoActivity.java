/*
 * Shows four facts of a saved remote, each in a single-item row whose label comes from the
 * annotation and whose value is set once in onCreate. Nothing here edits or reloads the device.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.os.Bundle;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

/**
 * Read-only facts of the remote INTENT_DEVICE_INFO: brand, model, code id and where the code came
 * from.
 */
public class IrDeviceInfoActivity extends TitleActivity {

    @BLViewInject(id = R.id.siv_brand, textKey = R.string.common_ir_add_wish_brand)
    private BLSingleItemView mSivBrand;
    @BLViewInject(id = R.id.siv_model, textKey = R.string.common_ir_add_wish_model)
    private BLSingleItemView mSivModel;
    @BLViewInject(id = R.id.siv_code_id, textKey = R.string.ir_code_id)
    private BLSingleItemView mSivCodeId;
    @BLViewInject(id = R.id.siv_source, textKey = R.string.ir_code_source)
    private BLSingleItemView mSivSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_device_info);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_property_device_info));
        setBackBlackVisible();
        // Read once, so a change made elsewhere only shows when the screen is opened again.
        IRDeviceInfo deviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
        mSivBrand.setValue(deviceInfo.getBrand());
        mSivModel.setValue(deviceInfo.getModel());
        mSivCodeId.setValue(deviceInfo.getIrId());
        // Holds the label stored when the device was added, "User" for a shared remote and
        // "BroadLink" for a library one.
        mSivSource.setValue(deviceInfo.getIrSource());
    }
}
