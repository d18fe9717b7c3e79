/*
 * Declares a dagger.android subcomponent that injects FindDeviceChooseHomeActivity and binds its
 * builder as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceChooseHomeActivity {
    private ComponentProductActivities_FindDeviceChooseHomeActivity(){}

    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(FindDeviceChooseHomeActivitySubcomponent.Builder builder);
    /**
     * inject fills the given activity's injected members. It runs after create has seeded that
     * activity and built this subcomponent.
     */
    public interface FindDeviceChooseHomeActivitySubcomponent extends AndroidInjector<FindDeviceChooseHomeActivity> {
        @Override
        void inject(FindDeviceChooseHomeActivity instance);

        abstract class Builder extends AndroidInjector.Builder<FindDeviceChooseHomeActivity> {}
    }
}
