/*
 * Declares the dagger.android subcomponent for BlueFindActivity and exposes its builder as the
 * injector factory used for that activity.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.BlueFindActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_BlueFindActivity {
    private ComponentProductActivities_BlueFindActivity(){}

    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(BlueFindActivitySubcomponent.Builder builder);
    /**
     * inject fills the activity's injected members once the builder has seeded it and built this
     * subcomponent.
     */
    public interface BlueFindActivitySubcomponent extends AndroidInjector<BlueFindActivity> {
        @Override
        void inject(BlueFindActivity instance);

        abstract class Builder extends AndroidInjector.Builder<BlueFindActivity> {}
    }
}
