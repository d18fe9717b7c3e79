/*
 * Injection setup for ScenePropertyActivity, made of a subcomponent that injects it and a builder
 * bound as its factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.ScenePropertyActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_ScenePropertyActivity {

    private ComponentSceneActivities_ScenePropertyActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScenePropertyActivitySubcomponent.Builder builder);

    public interface ScenePropertyActivitySubcomponent extends AndroidInjector<ScenePropertyActivity> {

        /**
         * Calling create on this builder seeds the activity and then builds, so the subcomponent
         * is made with that instance.
         */
        abstract class Builder extends AndroidInjector.Builder<ScenePropertyActivity> {
        }

    }

}
