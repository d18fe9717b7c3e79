/*
 * Injection setup for SceneListNewFragment, pairing a subcomponent that injects it with a builder
 * bound as its factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneListNewFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneListNewFragment {

    private ComponentSceneFragment_SceneListNewFragment() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneListNewFragmentSubcomponent.Builder builder);

    public interface SceneListNewFragmentSubcomponent extends AndroidInjector<SceneListNewFragment> {

        /**
         * As a member of an interface it is implicitly public and static, and it adds no methods
         * of its own.
         */
        abstract class Builder extends AndroidInjector.Builder<SceneListNewFragment> {
        }

    }

}
