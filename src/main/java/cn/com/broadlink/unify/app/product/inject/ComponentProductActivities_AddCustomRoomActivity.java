/*
 * Declares a dagger.android subcomponent that injects AddCustomRoomActivity and binds its builder
 * as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_AddCustomRoomActivity {
    private ComponentProductActivities_AddCustomRoomActivity(){}

    /**
     * Returns the given Builder typed as a Factory. The Builder's create seeds the activity and
     * then builds the subcomponent.
     */
    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(AddCustomRoomActivitySubcomponent.Builder builder);
    public interface AddCustomRoomActivitySubcomponent extends AndroidInjector<AddCustomRoomActivity> {
        @Override
        void inject(AddCustomRoomActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AddCustomRoomActivity> {}
    }
}
