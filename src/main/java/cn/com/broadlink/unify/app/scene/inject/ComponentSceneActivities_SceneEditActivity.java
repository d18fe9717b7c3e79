/*
 * Injection setup for SceneEditActivity, pairing a subcomponent with a builder exposed through a
 * factory binding.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneEditActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneEditActivity {

    /**
     * Private, so only code within this class body can construct or extend it.
     */
    private ComponentSceneActivities_SceneEditActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneEditActivitySubcomponent.Builder builder);

    public interface SceneEditActivitySubcomponent extends AndroidInjector<SceneEditActivity> {

        abstract class Builder extends AndroidInjector.Builder<SceneEditActivity> {
        }

    }

}
