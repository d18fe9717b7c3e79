/*
 * Declares the subcomponent that injects SceneSelectCatActivity and binds its builder as that
 * activity's injector factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectCatActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneSelectCatActivity {

    private ComponentSceneActivities_SceneSelectCatActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneSelectCatActivitySubcomponent.Builder builder);

    /**
     * As an AndroidInjector of this one type, its inject method takes only SceneSelectCatActivity.
     */
    public interface SceneSelectCatActivitySubcomponent extends AndroidInjector<SceneSelectCatActivity> {

        abstract class Builder extends AndroidInjector.Builder<SceneSelectCatActivity> {
        }
    }
}
