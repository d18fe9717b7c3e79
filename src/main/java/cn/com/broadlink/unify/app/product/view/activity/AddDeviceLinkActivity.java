/*
 * Entry screen for adding a device, with two paths: a LAN search in FindDeviceActivity or a manual
 * type pick in SelectCategoryActivity. Both buttons start the next screen without finishing this
 * one, so back returns to this choice. Button and hint texts come from language keys through
 * BLViewInject, and the title comes through BLMultiResourceFactory.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Start of adding a device, opened from the home page's add menu: look for devices already on the
 * LAN, or pick the device type and set it up.
 */
@Route(path = "/product/adddevice")
public class AddDeviceLinkActivity extends TitleActivity {

    /**
     * Bound by BLViewInject from the layout id, with text taken from the given key; setListener
     * dereferences the two buttons.
     */
    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_add_way_hint)
    private TextView mTVHint;

    @BLViewInject(id = R.id.btn_find_device, textKey = R.string.common_device_add_way_find)
    private TextView mBtnFindDevice;

    @BLViewInject(id = R.id.btn_select_category, textKey = R.string.common_device_choose_devicetype)
    private TextView mBtnSelectCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_link);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_add_device_title));
        setBackVisible();
        // Runs after setContentView because it sets click listeners on the injected buttons.
        setListener();
    }

    private void setListener() {
        mBtnFindDevice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // FindDeviceActivity finishes itself when it routes onward, so back from the
                // screen it opens lands here again.
                startActivity(new Intent(AddDeviceLinkActivity.this, FindDeviceActivity.class));
            }
        });
        mBtnSelectCategory.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                startActivity(new Intent(AddDeviceLinkActivity.this, SelectCategoryActivity.class));
            }
        });
    }
}
