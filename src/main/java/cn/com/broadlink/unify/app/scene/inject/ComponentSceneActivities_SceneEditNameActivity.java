/*
 * Declares the subcomponent that injects SceneEditNameActivity and binds its builder as the
 * factory that makes it.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneEditNameActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneEditNameActivity {

    private ComponentSceneActivities_SceneEditNameActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneEditNameActivitySubcomponent.Builder builder);

    public interface SceneEditNameActivitySubcomponent extends AndroidInjector<SceneEditNameActivity> {

        /**
         * Declared inside an interface, so this class is implicitly public and static.
         */
        abstract class Builder extends AndroidInjector.Builder<SceneEditNameActivity> {
        }
    }
}
