/*
 * Declares the subcomponent and builder that inject SceneHistoryActivity, with the builder bound
 * as the activity's injector factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneHistoryActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneHistoryActivity {

    private ComponentSceneActivities_SceneHistoryActivity() {}

    /**
     * Works because the builder parameter already implements AndroidInjector.Factory for this
     * activity.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneHistoryActivitySubcomponent.Builder builder);

    public interface SceneHistoryActivitySubcomponent extends AndroidInjector<SceneHistoryActivity> {

        abstract class Builder extends AndroidInjector.Builder<SceneHistoryActivity> {
        }

    }

}
