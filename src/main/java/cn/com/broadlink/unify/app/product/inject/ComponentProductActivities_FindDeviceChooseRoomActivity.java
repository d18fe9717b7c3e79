/*
 * Declares a dagger.android subcomponent that injects FindDeviceChooseRoomActivity and binds its
 * builder as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceChooseRoomActivity {
    private ComponentProductActivities_FindDeviceChooseRoomActivity(){}

    /**
     * The Builder is returned typed as AndroidInjector.Factory, which it already implements, so
     * create seeds the activity and then builds.
     */
    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(FindDeviceChooseRoomActivitySubcomponent.Builder builder);
    public interface FindDeviceChooseRoomActivitySubcomponent extends AndroidInjector<FindDeviceChooseRoomActivity> {
        @Override
        void inject(FindDeviceChooseRoomActivity instance);

        abstract class Builder extends AndroidInjector.Builder<FindDeviceChooseRoomActivity> {}
    }
}
