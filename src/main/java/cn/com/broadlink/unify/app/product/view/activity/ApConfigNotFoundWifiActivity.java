/*
 * Shows fixed text labels and offers two exits from the current setup step. The left title button
 * returns through back() with no confirmation. The continue button restarts the flow at
 * AddDeviceGuide1Activity and closes this screen.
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

public class ApConfigNotFoundWifiActivity extends TitleActivity {

    /**
     * Each annotated field names a layout view id and a text key. The same pattern is used for the
     * fields below.
     */
    @BLViewInject(id = R.id.tv_my_device_hotspot, textKey = R.string.common_device_ap_no_find)
    private TextView mTVNotFoundAP;

    @BLViewInject(id = R.id.tv_ap_tips1, textKey = R.string.common_device_congfig_make_distribution_network)
    private TextView mTVTips1;

    @BLViewInject(id = R.id.tv_ap_tips2, textKey = R.string.common_device_congfig_cant_solve)
    private TextView mTVTips2;

    @BLViewInject(id = R.id.btn_try_again, textKey = R.string.common_general_continue)
    private TextView btn_try_again;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_config_not_found_wifi);
        setListener();
        initView();
    }

    private void initView() {

    }

    private void setListener() {
        // Cancel is drawn in the white text color and leaves directly, unlike the screens that ask
        // for confirmation first.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_color_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                back();
            }
        });

        btn_try_again.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ApConfigNotFoundWifiActivity.this, AddDeviceGuide1Activity.class);
                startActivity(intent);
                // Finishing after starting the guide removes this screen from the back stack, so
                // returning from the guide does not land here again.
                finish();
            }
        });
    }
}
