/*
 * Declares an AndroidInjector for HomeGroupDevEditFragment with an abstract Builder; the abstract
 * method receives that Builder, a Factory under dagger.android, as the fragment's
 * AndroidInjector.Factory. The private constructor means the class is never instantiated.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomeGroupDevEditFragment {

    private ComponentMainFragment_HomeGroupDevEditFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeGroupDevEditFragmentSubcomponent.Builder builder);

    public interface HomeGroupDevEditFragmentSubcomponent extends AndroidInjector<HomeGroupDevEditFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomeGroupDevEditFragment> {
        }
    }
}
