/*
 * Shows the scene list inside a titled page with a back arrow and an add button that opens the
 * scene type picker.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListFragment;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import dagger.android.AndroidInjection;

/**
 * The scene list as a page of its own (route /scene/list): the list fragment and an add button.
 */
public class SceneListActivity extends TitleActivity {

    /**
     * Public so that the activity's injector can assign it directly.
     */
    public BLSceneDataManager mSceneDataManger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_list);
        // Fills mSceneDataManger through the activity's injector before the rest of the page is
        // built.
        AndroidInjection.inject(this);
        setBackBlackVisible();
        setTitle(R.string.common_scene_list);
        addRightBtn(R.string.common_scene_add, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                startActivity(new Intent(SceneListActivity.this, SceneSelectTypeActivity.class));
            }
        });
        // On recreation the FragmentManager restores the earlier SceneListFragment into
        // fl_content, so adding it only on a fresh start keeps a single copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new SceneListFragment()).commit();
        }
    }
}
