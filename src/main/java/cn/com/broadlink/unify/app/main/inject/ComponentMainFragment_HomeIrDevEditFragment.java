/*
 * Declares an AndroidInjector for HomeIrDevEditFragment plus an abstract Builder; the abstract
 * method accepts that Builder, a Factory in dagger.android, as the fragment's injector factory.
 * The private constructor means the class is never instantiated.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.edit.HomeIrDevEditFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomeIrDevEditFragment {

    private ComponentMainFragment_HomeIrDevEditFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeIrDevEditFragmentSubcomponent.Builder builder);

    public interface HomeIrDevEditFragmentSubcomponent extends AndroidInjector<HomeIrDevEditFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomeIrDevEditFragment> {
        }
    }
}
