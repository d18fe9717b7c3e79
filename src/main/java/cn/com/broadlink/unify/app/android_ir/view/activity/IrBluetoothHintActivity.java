/*
 * Static help screen that explains how to tell an infrared remote from a Bluetooth one. All its
 * texts are set through BLViewInject annotations keyed by string resources. onCreate only sets the
 * layout, the title and the back button; the screen has no listeners, data or state of its own.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class IrBluetoothHintActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_ir_title, textKey = R.string.common_ir_add_tv_distg_irq)
    private TextView mTVIrTitle;

    @BLViewInject(id = R.id.tv_ir_content, textKey = R.string.common_ir_add_tv_distg_ira)
    private TextView mTVIrContent;

    @BLViewInject(id = R.id.tv_bluetooth_title, textKey = R.string.common_ir_add_tv_distg_btq)
    private TextView mTVBluetoothTitle;

    @BLViewInject(id = R.id.tv_bluetooth_content, textKey = R.string.common_ir_add_tv_distg_bta)
    private TextView mTVBluetoothContent;

    @BLViewInject(id = R.id.tv_none, textKey = R.string.common_ir_no_filter)
    private TextView mTVNone;

    @BLViewInject(id = R.id.tv_slice, textKey = R.string.common_ir_filter)
    private TextView mTVSlice;

    @BLViewInject(id = R.id.tv_lamp, textKey = R.string.common_ir_light_small_bulb)
    private TextView mTVLamp;

    @BLViewInject(id = R.id.tv_bluetooth, textKey = R.string.common_ir_bluetooth_logo)
    private TextView mTVBluetooth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ir_bluetooth_hint);
        // The title comes from the same multi-language lookup used for the injected texts, so the
        // whole screen follows the current language.
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_add_tv_distg_title));
        setBackBlackVisible();
    }
}
