/*
 * Declares an AndroidInjector for HomepageIrDevFragment and its abstract Builder; the abstract
 * method takes that Builder, which dagger.android makes a Factory, as this fragment's
 * AndroidInjector.Factory. The class cannot be instantiated.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.main.HomepageIrDevFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomepageIrDevFragment {

    private ComponentMainFragment_HomepageIrDevFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomepageIrDevFragmentSubcomponent.Builder builder);

    public interface HomepageIrDevFragmentSubcomponent extends AndroidInjector<HomepageIrDevFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomepageIrDevFragment> {
        }
    }
}
