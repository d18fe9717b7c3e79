/*
 * Help screen shown when the device's hotspot cannot be found, with a localized title, hint and
 * continue button. Continue opens AddDeviceGuide1Activity and finishes this page, so back from the
 * guide skips it. No title text is set here; only the back button is shown in the title bar.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

/**
 * Help when the device's hotspot does not show up: make sure the device is in AP mode, then start
 * the guide again.
 */
public class ApConfigNotFoundDeviceApActivity extends TitleActivity {

    /**
     * Bound by BLViewInject from the layout id, with text taken from the given language key.
     */
    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_ap_no_find)
    private TextView mTVTitle;

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_congfig_make_distribution_network)
    private TextView mTVHint;

    @BLViewInject(id = R.id.btn_try_again, textKey = R.string.common_general_continue)
    private TextView mBtnTryAgain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_config_not_found_device_ap);
        setBackVisible();
        mBtnTryAgain.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                startActivity(new Intent(ApConfigNotFoundDeviceApActivity.this, AddDeviceGuide1Activity.class));
                // Without finish, back from the restarted guide would show this help page again.
                finish();
            }
        });
    }
}
