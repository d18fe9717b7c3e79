/*
 * Declares an AndroidInjector for HomeGroupEditFragment and its abstract Builder; the abstract
 * method takes the Builder, itself a dagger.android Factory, as this fragment's
 * AndroidInjector.Factory. Because the constructor is private, no instances exist.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomeGroupEditFragment {

    private ComponentMainFragment_HomeGroupEditFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeGroupEditFragmentSubcomponent.Builder builder);

    public interface HomeGroupEditFragmentSubcomponent extends AndroidInjector<HomeGroupEditFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomeGroupEditFragment> {
        }
    }
}
