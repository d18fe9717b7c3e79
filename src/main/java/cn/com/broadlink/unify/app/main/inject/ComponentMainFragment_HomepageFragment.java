/*
 * Declares an AndroidInjector for HomepageFragment with an abstract Builder; the abstract method
 * accepts the Builder, itself a Factory in dagger.android, as the fragment's
 * AndroidInjector.Factory. The private constructor prevents instances.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.HomepageFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomepageFragment {

    private ComponentMainFragment_HomepageFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomepageFragmentSubcomponent.Builder builder);

    public interface HomepageFragmentSubcomponent extends AndroidInjector<HomepageFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomepageFragment> {
        }
    }
}
