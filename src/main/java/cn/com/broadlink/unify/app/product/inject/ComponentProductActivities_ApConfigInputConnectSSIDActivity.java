/*
 * Declares a dagger.android subcomponent that injects ApConfigInputConnectSSIDActivity and binds
 * its builder as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_ApConfigInputConnectSSIDActivity {
    /**
     * The private constructor keeps this holder of declarations from being instantiated.
     */
    private ComponentProductActivities_ApConfigInputConnectSSIDActivity(){}

    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ApConfigInputConnectSSIDActivitySubcomponent.Builder builder);
    public interface ApConfigInputConnectSSIDActivitySubcomponent extends AndroidInjector<ApConfigInputConnectSSIDActivity> {
        @Override
        void inject(ApConfigInputConnectSSIDActivity instance);

        /**
         * Builder inherits seedInstance and build, and create calls them in that order.
         */
        abstract class Builder extends AndroidInjector.Builder<ApConfigInputConnectSSIDActivity> {}
    }
}
