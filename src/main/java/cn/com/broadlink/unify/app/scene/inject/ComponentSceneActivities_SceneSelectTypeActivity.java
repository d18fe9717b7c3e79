/*
 * Gives SceneSelectTypeActivity its injector through a subcomponent and an abstract builder bound
 * as the creating factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneSelectTypeActivity {

    private ComponentSceneActivities_SceneSelectTypeActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneSelectTypeActivitySubcomponent.Builder builder);

    public interface SceneSelectTypeActivitySubcomponent extends AndroidInjector<SceneSelectTypeActivity> {

        /**
         * As a member of an interface it is implicitly public and static, and it adds nothing to
         * the inherited builder methods.
         */
        abstract class Builder extends AndroidInjector.Builder<SceneSelectTypeActivity> {
        }
    }
}
