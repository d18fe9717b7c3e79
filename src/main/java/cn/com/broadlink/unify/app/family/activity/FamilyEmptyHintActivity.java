/*
 * Shown when the user has no family yet. The title bar is hidden, and a single button opens
 * FamilyCreateNameEditActivity to start creating one. Back is overridden to exit the app, so this
 * screen cannot be left except by creating a family.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.AppExitHelper;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class FamilyEmptyHintActivity extends TitleActivity{

    /**
     * Text for these views is filled in from the given string keys, so no setText calls appear
     * here.
     */
    @BLViewInject(id = R.id.tv_create_family_title, textKey = R.string.common_homeset_you_are_homeless)
    private TextView mTvCreateFamilyTitle;

    @BLViewInject(id = R.id.tv_create_family_hint, textKey = R.string.common_homeset_come_to_create_home)
    private TextView mTvCreateFamilyHint;

    @BLViewInject(id = R.id.btn_create_family,textKey = R.string.common_homeset_create_family)
    private Button   mBtnCreateFamily;

    private void setListener() {
        mBtnCreateFamily.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                // Starts the flow at the name step, which can then go on to
                // FamilyCreateSelectAddressActivity or save directly.
                intent.setClass(FamilyEmptyHintActivity.this, FamilyCreateNameEditActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void back() {
        // Leaves the app instead of going back, since there is no family screen to return to.
        AppExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_empty_hint);
        // Hidden right after the layout is set, as this screen has no title or title-bar buttons.
        titleBarGone();
        setListener();
    }
}
