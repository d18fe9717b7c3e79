/*
 * Declares the subcomponent and builder that inject SceneListFragment, with the builder bound as
 * the injector factory.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneListFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneListFragment {

    private ComponentSceneFragment_SceneListFragment() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneListFragmentSubcomponent.Builder builder);

    /**
     * Its inherited inject method accepts only SceneListFragment instances and fills their
     * injected members.
     */
    public interface SceneListFragmentSubcomponent extends AndroidInjector<SceneListFragment> {

        abstract class Builder extends AndroidInjector.Builder<SceneListFragment> {
        }

    }

}
