/*
 * Wires AccountSafeActivity into injection: an abstract method offers the nested Builder as a
 * factory, and the Builder creates the subcomponent that injects the activity.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountSafeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountSafeActivity {

    /**
     * Private, so this class never gets an instance.
     */
    private ComponentAccountActivities_AccountSafeActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountSafeActivitySubcomponent.Builder builder);

    public interface AccountSafeActivitySubcomponent extends AndroidInjector<AccountSafeActivity> {

        @Override
        void inject(AccountSafeActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AccountSafeActivity> {
        }
    }
}
