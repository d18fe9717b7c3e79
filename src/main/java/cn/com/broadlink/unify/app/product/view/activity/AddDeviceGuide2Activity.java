/*
 * Shows the AP setup guide with a localized title, hints and a start button. The start button's
 * one action opens ApConfigConnectDevActivity. It passes, under INTENT_WIFI_SSID, the SSID of the
 * network the phone is on at the moment of the tap. The same key is read by
 * ApConfigInputConnectSSIDActivity to prefill its SSID field. This screen is not finished, so back
 * from the next step returns here.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Guide for the AP way: reset the device into hotspot mode, then connect the phone to it.
 */
@Route(path = "/product/guide2")
public class AddDeviceGuide2Activity extends TitleActivity {

    /**
     * Each view is bound from its id by BLViewInject, with its text taken from the given language
     * key. onCreate uses mBtnNext straight after setContentView.
     */
    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_reset_first)
    private TextView mTVTitle;

    @BLViewInject(id = R.id.tv_hint_1, textKey = R.string.common_device_configure_ap_config_hint1)
    private TextView mTVHint1;

    @BLViewInject(id = R.id.tv_hint_2, textKey = R.string.common_device_configure_ap_config_hint2)
    private TextView mTVHint2;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_congfig_get_started)
    private TextView mBtnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_guide2);
        // The title comes from BLMultiResourceFactory by key, so it follows the app's chosen
        // language rather than the plain resource.
        setTitle(BLMultiResourceFactory.text(R.string.common_device_configure_ap_ap_config));
        setBackVisible();
        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The home Wi-Fi is remembered before the phone leaves it for the device hotspot.
                Intent intent = new Intent(AddDeviceGuide2Activity.this, ApConfigConnectDevActivity.class);
                // wifiSSID is read inside the click handler, not in onCreate, so it gives the
                // network the phone is on when the user taps.
                intent.putExtra("INTENT_WIFI_SSID", BLNetworkUtils.wifiSSID(AddDeviceGuide2Activity.this));
                startActivity(intent);
            }
        });
    }
}
