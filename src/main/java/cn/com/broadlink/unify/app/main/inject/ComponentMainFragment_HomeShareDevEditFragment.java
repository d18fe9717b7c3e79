/*
 * Declares an AndroidInjector for HomeShareDevEditFragment and an abstract Builder for it; the
 * abstract method receives that Builder, an AndroidInjector.Factory under dagger.android, as this
 * fragment's factory. The private constructor rules out instances.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomeShareDevEditFragment {

    private ComponentMainFragment_HomeShareDevEditFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeShareDevEditFragmentSubcomponent.Builder builder);

    public interface HomeShareDevEditFragmentSubcomponent extends AndroidInjector<HomeShareDevEditFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomeShareDevEditFragment> {
        }
    }
}
