/*
 * Declares how SceneDevListActivity gets injected: a subcomponent that injects the activity, plus
 * a builder handed out as its factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneDevListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneDevListActivity {

    private ComponentSceneActivities_SceneDevListActivity() {}

    /**
     * The builder can serve as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneDevListActivitySubcomponent.Builder builder);

    public interface SceneDevListActivitySubcomponent extends AndroidInjector<SceneDevListActivity> {

        abstract class Builder extends AndroidInjector.Builder<SceneDevListActivity> {
        }

    }

}
