/*
 * Gives a light's quick-control page an On and an Off button, each sending a power command for the
 * page's device. initControl labels both buttons in the current language and wires each to a
 * listener from pwrListener. Both commands are built by the shared home shortcut helper and handed
 * to the inherited control method.
 */
package cn.com.broadlink.unify.app.main.activity.shortcut;

import android.view.View;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointShortcutHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A light's quick controls ("/shortcut/lamp"): on and off.
 */
@Route(path = "/shortcut/lamp")
public class ShortcutLampActivity extends ShortcutBaseActivity {

    @Override
    protected void initControl() {
        mBtnOn.setText(BLMultiResourceFactory.text(R.string.common_main_on));
        mBtnOff.setText(BLMultiResourceFactory.text(R.string.common_main_off));
        // On sends "pwr" 1 and Off sends "pwr" 0; the value is captured per listener, so the two
        // buttons share one listener builder.
        mBtnOn.setOnClickListener(pwrListener(1));
        mBtnOff.setOnClickListener(pwrListener(0));
    }

    /**
     * Builds a single-click listener that sets the device's "pwr" status to the given value and
     * passes the helper's control request for mEndpointInfo to control.
     */
    private OnSingleClickListener pwrListener(final int pwr) {
        return new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                control(HomeEndpointShortcutHelper.getInstance().deviceControl(mEndpointInfo, EndpointControlDataUtils.setDevStatus("pwr", pwr)));
            }
        };
    }
}
