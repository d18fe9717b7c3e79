/*
 * Gives SceneDevListFragment its injector: a subcomponent type for the fragment and a builder
 * serving as the factory that creates it.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneDevListFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneDevListFragment {

    private ComponentSceneFragment_SceneDevListFragment() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneDevListFragmentSubcomponent.Builder builder);

    public interface SceneDevListFragmentSubcomponent extends AndroidInjector<SceneDevListFragment> {

        /**
         * Empty, because create seeds the fragment and then calls build, and both steps are
         * inherited.
         */
        abstract class Builder extends AndroidInjector.Builder<SceneDevListFragment> {
        }

    }

}
