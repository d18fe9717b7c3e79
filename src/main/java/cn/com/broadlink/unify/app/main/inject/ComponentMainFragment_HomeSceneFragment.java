/*
 * Declares an AndroidInjector for HomeSceneFragment with its abstract Builder; the abstract method
 * takes the Builder, which dagger.android treats as a Factory, as the fragment's
 * AndroidInjector.Factory. No instances are possible.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.HomeSceneFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomeSceneFragment {

    private ComponentMainFragment_HomeSceneFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeSceneFragmentSubcomponent.Builder builder);

    public interface HomeSceneFragmentSubcomponent extends AndroidInjector<HomeSceneFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomeSceneFragment> {
        }
    }
}
