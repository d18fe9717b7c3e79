/*
 * Injection setup for SceneSelectTimeActivity: a subcomponent for the activity plus a builder
 * returned as its factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTimeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneSelectTimeActivity {

    /**
     * Private, so code outside this class body can neither create nor extend it.
     */
    private ComponentSceneActivities_SceneSelectTimeActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneSelectTimeActivitySubcomponent.Builder builder);

    public interface SceneSelectTimeActivitySubcomponent extends AndroidInjector<SceneSelectTimeActivity> {

        abstract class Builder extends AndroidInjector.Builder<SceneSelectTimeActivity> {
        }
    }
}
