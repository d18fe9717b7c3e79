/*
 * Declares an AndroidInjector for HomepageShareDevFragment plus its abstract Builder; the abstract
 * method receives the Builder, a Factory under dagger.android, as the fragment's
 * AndroidInjector.Factory. Because the constructor is private, no instances are possible.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomepageShareDevFragment {

    private ComponentMainFragment_HomepageShareDevFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomepageShareDevFragmentSubcomponent.Builder builder);

    public interface HomepageShareDevFragmentSubcomponent extends AndroidInjector<HomepageShareDevFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomepageShareDevFragment> {
        }
    }
}
