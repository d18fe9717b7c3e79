/*
 * Lets the user pick one of three night-mode strings. A tap stores the string under "night_mode",
 * passes it to UnifyApplication.changeNightMode and moves the check mark. On opening, the stored
 * string decides which row is marked. The same three literals appear in the setModeListener calls
 * and in showMode, so both places must keep them spelled identically.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.os.Bundle;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

import dagger.android.AndroidInjection;

/**
 * Night mode ("/common/nightMode"): on, off or as the system, kept in the "night_mode" setting
 * that the start screen applies, and applied at once.
 */
@Route(path = "/common/nightMode")
public class NightModeActivity extends TitleActivity {

    private static final String KEY_NIGHT_MODE = "night_mode";

    @BLViewInject(id = R.id.siv_night_on, textKey = R.string.common_main_night_mode_on)
    private BLSingleItemView mSivNightOn;
    @BLViewInject(id = R.id.siv_night_off, textKey = R.string.common_main_night_mode_off)
    private BLSingleItemView mSivNightOff;
    @BLViewInject(id = R.id.siv_night_system, textKey = R.string.common_main_night_mode_system)
    private BLSingleItemView mSivNightSystem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_mode);
        setTitle(BLMultiResourceFactory.text(R.string.common_main_night_mode));
        setBackVisible();

        setModeListener(mSivNightOn, "NIGHT_MODE_YES");
        setModeListener(mSivNightOff, "NIGHT_MODE_NO");
        setModeListener(mSivNightSystem, "NIGTH_MODE_FOLLOW_SYSTEM");
        // If no value is stored, or the stored value matches none of the three strings, no row is
        // marked.
        showMode(BLPreferencesUtils.getString(this, KEY_NIGHT_MODE));
    }

    private void setModeListener(BLSingleItemView itemView, final String mode) {
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Every tap saves, applies and marks, in that order, including a tap on the row
                // that is already marked.
                BLPreferencesUtils.putString(NightModeActivity.this, KEY_NIGHT_MODE, mode);
                UnifyApplication.changeNightMode(mode);
                showMode(mode);
            }
        });
    }

    private void showMode(String mode) {
        // Exactly one row shows the "selected" text for a known mode. The other rows get empty
        // strings, which clears any earlier mark.
        String check = BLMultiResourceFactory.text(R.string.common_main_selected);
        mSivNightOn.setValue("NIGHT_MODE_YES".equals(mode) ? check : "");
        mSivNightOff.setValue("NIGHT_MODE_NO".equals(mode) ? check : "");
        mSivNightSystem.setValue("NIGTH_MODE_FOLLOW_SYSTEM".equals(mode) ? check : "");
    }
}
