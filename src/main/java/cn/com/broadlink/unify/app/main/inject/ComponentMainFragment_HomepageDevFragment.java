/*
 * Declares an AndroidInjector for HomepageDevFragment along with its abstract Builder; the
 * abstract method takes that Builder, a dagger.android Factory, as the fragment's
 * AndroidInjector.Factory. Because the constructor is private, the class cannot be instantiated.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomepageDevFragment {

    private ComponentMainFragment_HomepageDevFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomepageDevFragmentSubcomponent.Builder builder);

    public interface HomepageDevFragmentSubcomponent extends AndroidInjector<HomepageDevFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomepageDevFragment> {
        }
    }
}
