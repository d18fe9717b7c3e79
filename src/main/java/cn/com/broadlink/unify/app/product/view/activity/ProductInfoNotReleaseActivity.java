/*
 * Shows a screen saying that a found device's product is not released for the user, with a back
 * control and a button that opens the home page. The three text views take their texts from
 * multi-language keys through their BLViewInject annotations. onCreate only sets the layout, shows
 * the back control and wires the button.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The found device's product is not released in the user's country, so it cannot be added.
 */
public class ProductInfoNotReleaseActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_product_not_release)
    private TextView mTVTitle;

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_product_not_release_hint)
    private TextView mTVHint;

    @BLViewInject(id = R.id.btn_home_page, textKey = R.string.common_device_discover_button_back_home_page)
    private TextView mBtnHomePage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info_not_release);
        setBackVisible();
        // The tap opens the /common/home route through ARouter. This screen does not call finish,
        // so leaving it is left to routing.
        mBtnHomePage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ARouter.getInstance().build("/common/home").navigation();
            }
        });
    }
}
