/*
 * Offers two tiles, auto and one-key, each opening its own scene editor, but only after the
 * presenter confirms that the user may add scenes.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.presenter.SceneSelectTypePresenter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

/**
 * First step of adding a scene (route /scene/add): a timed auto scene or a one-key scene.
 */
public class SceneSelectTypeActivity extends TitleActivity {

    @BLViewInject(id = R.id.rl_auto)
    private RelativeLayout mRlAuto;
    /**
     * The text views only get their localized labels; the clicks go to the enclosing layouts.
     */
    @BLViewInject(id = R.id.tv_auto, textKey = R.string.common_auto)
    private TextView       mTvAuto;
    @BLViewInject(id = R.id.rl_one_key)
    private RelativeLayout mRlOneKey;
    @BLViewInject(id = R.id.tv_one_key, textKey = R.string.common_onekey_exe)
    private TextView       mTvOneKey;

    /**
     * Public so the injector can set it; toEditPage reads it on each tap.
     */
    public SceneSelectTypePresenter mSceneSelectTypePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_select_type);
        // Injected after setContentView and before the listeners, which use
        // mSceneSelectTypePresenter only when tapped.
        AndroidInjection.inject(this);
        setBackBlackVisible();
        setTitle(R.string.common_scene_add);
        mRlAuto.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toEditPage(SceneEditAutoActivity.class);
            }
        });
        mRlOneKey.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toEditPage(SceneEditOneKeyActivity.class);
            }
        });
    }

    /**
     * Shared by both tiles. When canAddScene is false, a toast explains the missing rights and the
     * page stays open. Otherwise the chosen editor starts and this page finishes, so Back from the
     * editor skips the type picker.
     */
    private void toEditPage(Class<?> page) {
        if (!mSceneSelectTypePresenter.canAddScene()) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_homeset_not_member_no_admin_rights));
            return;
        }
        startActivity(new Intent(this, page));
        finish();
    }
}
