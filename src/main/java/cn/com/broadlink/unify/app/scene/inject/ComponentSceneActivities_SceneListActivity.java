/*
 * Declares the subcomponent that injects SceneListActivity and exposes its builder as the matching
 * injector factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneListActivity {

    /**
     * Only this class body can call it, so no instance or outside subclass can exist.
     */
    private ComponentSceneActivities_SceneListActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneListActivitySubcomponent.Builder builder);

    public interface SceneListActivitySubcomponent extends AndroidInjector<SceneListActivity> {

        abstract class Builder extends AndroidInjector.Builder<SceneListActivity> {
        }
    }
}
