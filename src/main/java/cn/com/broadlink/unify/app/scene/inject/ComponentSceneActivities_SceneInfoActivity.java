/*
 * Injection setup for SceneInfoActivity: a subcomponent for the activity and a builder bound as
 * the factory that creates it.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneInfoActivity {

    private ComponentSceneActivities_SceneInfoActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneInfoActivitySubcomponent.Builder builder);

    public interface SceneInfoActivitySubcomponent extends AndroidInjector<SceneInfoActivity> {

        /**
         * Empty, so creating an injector depends wholly on the inherited seedInstance and build.
         */
        abstract class Builder extends AndroidInjector.Builder<SceneInfoActivity> {
        }
    }
}
