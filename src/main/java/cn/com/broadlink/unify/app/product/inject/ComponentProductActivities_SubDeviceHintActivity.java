/*
 * Declares the dagger.android subcomponent for SubDeviceHintActivity and binds its builder as that
 * activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_SubDeviceHintActivity {
    private ComponentProductActivities_SubDeviceHintActivity(){}

    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SubDeviceHintActivitySubcomponent.Builder builder);
    public interface SubDeviceHintActivitySubcomponent extends AndroidInjector<SubDeviceHintActivity> {
        @Override
        void inject(SubDeviceHintActivity instance);

        /**
         * Builder inherits seedInstance and build, and create runs seedInstance first so the built
         * subcomponent holds the activity.
         */
        abstract class Builder extends AndroidInjector.Builder<SubDeviceHintActivity> {}
    }
}
