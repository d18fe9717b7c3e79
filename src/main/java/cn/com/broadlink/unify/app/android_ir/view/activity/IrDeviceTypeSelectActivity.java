/*
 * Lists the device types by their localized names. A tap opens a dialog of ways to find the
 * remote, and the chosen way starts its screen with the type code as INTENT_DEVICE_TYPE. TYPES and
 * TYPE_NAMES are parallel arrays, so one list position picks both the name and the code.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.dialog.BLListAlert;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

/**
 * First step of adding a phone remote ("/ir/add"): pick the device type, then how to find its
 * remote: by brand in the code library, among remotes shared by users, or ask for it to be added.
 */
public class IrDeviceTypeSelectActivity extends TitleActivity {

    /**
     * Device type codes in list order, named by TYPE_NAMES.
     */
    private static final int[] TYPES      = {1, 2, 3, 10, 11, 12, 14, 15, 6, 9};
    /**
     * Must keep the length and order of TYPES: entry i labels TYPES[i], e.g. position 8 is type 6,
     * the lamp.
     */
    private static final int[] TYPE_NAMES = {R.string.common_panel_tv, R.string.common_panel_set_top_box,
            R.string.common_panel_air_conditioner, R.string.common_panel_smart_tv_box, R.string.common_panel_projector,
            R.string.common_panel_audio, R.string.common_panel_amplifier, R.string.common_panel_dvd,
            R.string.common_panel_lamp, R.string.common_panel_fan};

    @BLViewInject(id = R.id.lv_type)
    private ListView mLVType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_device_type_select);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_add_device_title));
        setBackBlackVisible();
        // Names are resolved once here, in the language active when the screen is created.
        String[] names = new String[TYPES.length];
        for (int i = 0; i < TYPES.length; i++) {
            names[i] = BLMultiResourceFactory.text(TYPE_NAMES[i]);
        }
        mLVType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        mLVType.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                showWays(TYPES[position]);
            }
        });
    }

    /**
     * TVs also offer the hint on telling infrared from Bluetooth remotes.
     */
    private void showWays(final int type) {
        String[] ways = {BLMultiResourceFactory.text(R.string.ir_find_by_brand), BLMultiResourceFactory.text(R.string.ir_shared_remotes),
                BLMultiResourceFactory.text(R.string.common_ir_add_wish_title), BLMultiResourceFactory.text(R.string.common_ir_add_tv_distg_title)};
        // For any type but the TV, the fourth entry is dropped, so the dialog offers three ways
        // and the clicked index stays below 3.
        if (type != 1) {
            ways = new String[]{ways[0], ways[1], ways[2]};
        }
        BLListAlert.showAlert(this, ways, BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLListAlert.OnItemClickLister() {
            @Override
            public void onClick(int index) {
                // Indexed like the way labels, so index 3, the Bluetooth hint, can only be reached
                // for a TV.
                Class<?>[] screens = {OfficialBrandSearchActivity.class, UserBrandSearchActivity.class, IrAddWishActivity.class, IrBluetoothHintActivity.class};
                Intent intent = new Intent(IrDeviceTypeSelectActivity.this, screens[index]);
                // Every way gets the type code; e.g. a fan (type 9) with find-by-brand opens the
                // brand search with 9.
                intent.putExtra("INTENT_DEVICE_TYPE", type);
                startActivity(intent);
            }
        });
    }
}
