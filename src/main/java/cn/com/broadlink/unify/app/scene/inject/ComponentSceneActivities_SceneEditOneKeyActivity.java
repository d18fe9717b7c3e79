/*
 * Injection setup for SceneEditOneKeyActivity: one subcomponent that injects the activity and one
 * builder returned as its factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneEditOneKeyActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneEditOneKeyActivity {

    private ComponentSceneActivities_SceneEditOneKeyActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneEditOneKeyActivitySubcomponent.Builder builder);

    /**
     * Its inherited inject method accepts only SceneEditOneKeyActivity instances and fills their
     * injected members.
     */
    public interface SceneEditOneKeyActivitySubcomponent extends AndroidInjector<SceneEditOneKeyActivity> {

        abstract class Builder extends AndroidInjector.Builder<SceneEditOneKeyActivity> {
        }

    }

}
