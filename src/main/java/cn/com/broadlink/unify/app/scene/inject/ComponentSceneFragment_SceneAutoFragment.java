/*
 * Injection setup for SceneAutoFragment: a subcomponent that injects the fragment and a builder
 * exposed as its factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneAutoFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneAutoFragment {

    /**
     * Private, so only code within this class body can construct or extend it.
     */
    private ComponentSceneFragment_SceneAutoFragment() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneAutoFragmentSubcomponent.Builder builder);

    public interface SceneAutoFragmentSubcomponent extends AndroidInjector<SceneAutoFragment> {

        abstract class Builder extends AndroidInjector.Builder<SceneAutoFragment> {
        }

    }

}
