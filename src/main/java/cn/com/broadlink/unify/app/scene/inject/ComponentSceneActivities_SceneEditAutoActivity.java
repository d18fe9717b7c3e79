/*
 * Gives SceneEditAutoActivity its injector: a subcomponent type for the activity and an abstract
 * builder that serves as the factory creating it.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneEditAutoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneEditAutoActivity {

    private ComponentSceneActivities_SceneEditAutoActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneEditAutoActivitySubcomponent.Builder builder);

    public interface SceneEditAutoActivitySubcomponent extends AndroidInjector<SceneEditAutoActivity> {

        /**
         * Inherits seedInstance and build, and create calls them in that order.
         */
        abstract class Builder extends AndroidInjector.Builder<SceneEditAutoActivity> {
        }

    }

}
