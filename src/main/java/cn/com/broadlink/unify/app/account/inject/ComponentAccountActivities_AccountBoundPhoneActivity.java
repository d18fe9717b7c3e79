/*
 * Declares how AccountBoundPhoneActivity gets its injector: a subcomponent typed to that activity,
 * its Builder, and an abstract method that returns the Builder under the AndroidInjector.Factory
 * type.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountBoundPhoneActivity {

    private ComponentAccountActivities_AccountBoundPhoneActivity() {
    }

    /**
     * No body is needed, because AndroidInjector.Builder already implements
     * AndroidInjector.Factory.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountBoundPhoneActivitySubcomponent.Builder builder);

    public interface AccountBoundPhoneActivitySubcomponent extends AndroidInjector<AccountBoundPhoneActivity> {

        @Override
        void inject(AccountBoundPhoneActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AccountBoundPhoneActivity> {
        }
    }
}
