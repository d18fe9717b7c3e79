/*
 * Collects the Wi-Fi credentials the device should join during AP setup and hands them to
 * FindDeviceAddActivity. The SSID field starts with the INTENT_WIFI_SSID extra. Next is enabled
 * only while that field holds text. On Next, a BLWifiInfo with the trimmed SSID and the password
 * as typed is sent with config type CONFIG_AP, and this screen finishes.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

/**
 * AP setup while the phone is on the device hotspot: the user types the home Wi-Fi (SSID and
 * password) the device is to join, then the AP config runs.
 */
public class ApConfigInputConnectSSIDActivity extends TitleActivity {

    /**
     * Bound by BLViewInject from the layout id; the SSID and password fields use hint keys, while
     * the title and button use text keys.
     */
    @BLViewInject(id = R.id.tv_wifi_info_title, textKey = R.string.common_device_congfig_wich_wifi_connect)
    private TextView mTVTitle;

    @BLViewInject(id = R.id.ssid_text, hintKey = R.string.common_device_enter_24g_wifi_name)
    private EditText mSsidText;

    @BLViewInject(id = R.id.input_password, hintKey = R.string.common_device_congfig_password)
    private BLInputTextView mInputPwd;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_discover_button_connect_to)
    private TextView mBtnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_ap_config_input_ssid);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_configure_ap_ap_config));
        setBackVisible();
        String ssid = getIntent().getStringExtra("INTENT_WIFI_SSID");
        // A missing extra leaves the field empty and, through the next line, Next disabled.
        mSsidText.setText(ssid == null ? "" : ssid);
        // TextUtils.isEmpty is true for both null and "", so either case starts with Next
        // disabled.
        mBtnNext.setEnabled(!TextUtils.isEmpty(ssid));
        setListener();
    }

    private void setListener() {
        // The watcher re-checks the field after every edit, so the button state follows what the
        // user types.
        mSsidText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the SSID is required; an open network has no password.
                mBtnNext.setEnabled(s.toString().trim().length() > 0);
            }
        });
        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLWifiInfo wifiInfo = new BLWifiInfo();
                // The SSID is trimmed, so "Home " becomes "Home". The password goes as typed, so
                // spaces at its ends are kept.
                wifiInfo.setSsid(mSsidText.getText().toString().trim());
                wifiInfo.setPassword(mInputPwd.getText());
                Intent intent = new Intent(ApConfigInputConnectSSIDActivity.this, FindDeviceAddActivity.class);
                // FindDeviceAddActivity receives the config type under INTENT_CONFIG_TYPE;
                // CONFIG_AP is its constant for this path.
                intent.putExtra("INTENT_CONFIG_TYPE", FindDeviceAddActivity.CONFIG_AP);
                // BLWifiInfo is passed through putExtra, so it must be Parcelable or Serializable
                // for this call to compile.
                intent.putExtra("INTENT_WIFI", wifiInfo);
                startActivity(intent);
                // finish drops this form from the back stack, so back from FindDeviceAddActivity
                // does not return to it.
                finish();
            }
        });
    }
}
