/*
 * Sets up the injector for DestroyAccountActivity: the nested Builder creates a subcomponent whose
 * inject call fills the activity's members.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_DestroyAccountActivity {

    private ComponentAccountActivities_DestroyAccountActivity() {
    }

    /**
     * Exposes that Builder under AndroidInjector.Factory, a type the Builder already implements.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DestroyAccountActivitySubcomponent.Builder builder);

    public interface DestroyAccountActivitySubcomponent extends AndroidInjector<DestroyAccountActivity> {

        @Override
        void inject(DestroyAccountActivity instance);

        abstract class Builder extends AndroidInjector.Builder<DestroyAccountActivity> {
        }
    }
}
