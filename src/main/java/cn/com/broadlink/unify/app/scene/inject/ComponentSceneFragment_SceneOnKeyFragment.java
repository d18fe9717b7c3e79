/*
 * Declares the subcomponent that injects SceneOnKeyFragment and exposes its builder as the
 * fragment's injector factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneOnKeyFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneOnKeyFragment {

    private ComponentSceneFragment_SceneOnKeyFragment() {}

    /**
     * Builder and factory types match because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneOnKeyFragmentSubcomponent.Builder builder);

    public interface SceneOnKeyFragmentSubcomponent extends AndroidInjector<SceneOnKeyFragment> {

        abstract class Builder extends AndroidInjector.Builder<SceneOnKeyFragment> {
        }

    }

}
