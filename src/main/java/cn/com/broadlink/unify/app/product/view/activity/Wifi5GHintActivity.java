/*
 * Shows a hint page for the Wi-Fi network passed in the launching intent under INTENT_WIFI, and
 * fills two of its texts with that network's SSID. onCreate reads the BLWifiInfo before initView
 * and setListener run, because both of them use it. The reselect button just leaves the page. The
 * next button forwards the same Wi-Fi info to FindDeviceAddActivity in smart-config mode and then
 * leaves this page as well.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

/**
 * 5G热点提醒页面
 */
public class Wifi5GHintActivity extends TitleActivity {

    /**
     * Each BLViewInject annotation pairs a layout view id with a multi-language string key for its
     * field.
     */
    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_congfig_wifi_connect_5g_phone)
    private TextView mTVTitle;

    @BLViewInject(id = R.id.btn_back, textKey = R.string.common_device_congfig_wifi_connect_5g_phone_reselect)
    private TextView mTVBack;

    /**
     * initView sets this view's text again from the same key, formatted with the SSID as both
     * format arguments; mTVHint7 gets the same treatment.
     */
    @BLViewInject(id = R.id.tv_hint_1, textKey = R.string.common_device_congfig_wifi_connect_5g_phone_fail)
    private TextView mTVHint1;

    @BLViewInject(id = R.id.tv_hint_2, textKey = R.string.common_device_congfig_wifi_connect_tips_phone)
    private TextView mTVHint2;

    @BLViewInject(id = R.id.tv_hint_3, textKey = R.string.common_device_congfig_wifi_connect_tips_phone_tip1)
    private TextView mTVHint3;

    @BLViewInject(id = R.id.tv_hint_4, textKey = R.string.common_device_congfig_wifi_connect_tips_phone_tip2)
    private TextView mTVHint4;

    @BLViewInject(id = R.id.tv_hint_5, textKey = R.string.common_device_congfig_wifi_connect_tips_phone_tip3)
    private TextView mTVHint5;

    @BLViewInject(id = R.id.tv_hint_6, textKey = R.string.common_device_congfig_wifi_connect_5g_phone_reselect_ifo)
    private TextView mTVHint6;

    @BLViewInject(id = R.id.tv_hint_7, textKey = R.string.common_device_congfig_wifi_connect_5g_phone_connect_ifo)
    private TextView mTVHint7;


    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_congfig_wifi_connect_5g_phone_connect)
    private TextView mTVNext;

    /**
     * Set once in onCreate, then shared by initView and the next button; it is never reassigned
     * afterwards.
     */
    private BLWifiInfo mWifiInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_5g_hint);

        // getSerializableExtra yields null when the extra is missing, and initView dereferences
        // mWifiInfo at once, so the caller must supply a BLWifiInfo under this key.
        mWifiInfo = (BLWifiInfo) getIntent().getSerializableExtra("INTENT_WIFI");

        // These calls run only after the layout is set and mWifiInfo is read, since both of them
        // depend on those steps.
        initView();
        setListener();

    }

    private void initView(){

        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        setBackBlackVisible();

        mTVHint1.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_wifi_connect_5g_phone_fail, mWifiInfo.getSsid(), mWifiInfo.getSsid()));

        mTVHint7.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_wifi_connect_5g_phone_connect_ifo, mWifiInfo.getSsid(), mWifiInfo.getSsid()));

    }

    private void setListener(){

        mTVBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {

                back();
            }
        });

        mTVNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {

                // Passes on the BLWifiInfo received from the intent, unchanged.
                toConfigDeviceActivity(mWifiInfo);
            }
        });

    }

    /**
     * Forwards the Wi-Fi info under the same INTENT_WIFI key with INTENT_CONFIG_TYPE CONFIG_SMART. It
     * then calls back(), the same action as the reselect button, once the next page has been started.
     */
    private void toConfigDeviceActivity(BLWifiInfo info){
        Intent intent = new Intent();
        intent.putExtra("INTENT_WIFI",info);
        intent.putExtra("INTENT_CONFIG_TYPE",FindDeviceAddActivity.CONFIG_SMART);
        intent.setClass(this, FindDeviceAddActivity.class);
        startActivity(intent);
        back();
    }
}
