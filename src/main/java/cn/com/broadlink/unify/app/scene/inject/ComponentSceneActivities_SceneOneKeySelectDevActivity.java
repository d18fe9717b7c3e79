/*
 * Gives SceneOneKeySelectDevActivity its injector: a subcomponent that injects the activity and a
 * builder handed out as its factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneOneKeySelectDevActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneOneKeySelectDevActivity {

    private ComponentSceneActivities_SceneOneKeySelectDevActivity() {}

    /**
     * Parameter and return types fit because AndroidInjector.Builder implements
     * AndroidInjector.Factory, and the wildcard leaves the returned type loose.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SceneOneKeySelectDevActivitySubcomponent.Builder builder);

    public interface SceneOneKeySelectDevActivitySubcomponent extends AndroidInjector<SceneOneKeySelectDevActivity> {

        abstract class Builder extends AndroidInjector.Builder<SceneOneKeySelectDevActivity> {
        }

    }

}
