/*
 * Groups the subcomponent and Builder that inject DestroyAccountVerifyCodeActivity, with an
 * abstract method that returns the Builder as an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_DestroyAccountVerifyCodeActivity {

    private ComponentAccountActivities_DestroyAccountVerifyCodeActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DestroyAccountVerifyCodeActivitySubcomponent.Builder builder);

    public interface DestroyAccountVerifyCodeActivitySubcomponent extends AndroidInjector<DestroyAccountVerifyCodeActivity> {

        @Override
        void inject(DestroyAccountVerifyCodeActivity instance);

        /**
         * Gets create from AndroidInjector.Builder: it seeds the given activity, then builds and
         * returns the subcomponent for it.
         */
        abstract class Builder extends AndroidInjector.Builder<DestroyAccountVerifyCodeActivity> {
        }
    }
}
