/*
 * Supplies the injection declarations for DestroyAccountTipActivity: a subcomponent, its Builder,
 * and an abstract binding from the Builder to the factory type.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_DestroyAccountTipActivity {

    private ComponentAccountActivities_DestroyAccountTipActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DestroyAccountTipActivitySubcomponent.Builder builder);

    public interface DestroyAccountTipActivitySubcomponent extends AndroidInjector<DestroyAccountTipActivity> {

        /**
         * Narrows the inherited inject to this activity type; it fills members and returns
         * nothing.
         */
        @Override
        void inject(DestroyAccountTipActivity instance);

        abstract class Builder extends AndroidInjector.Builder<DestroyAccountTipActivity> {
        }
    }
}
