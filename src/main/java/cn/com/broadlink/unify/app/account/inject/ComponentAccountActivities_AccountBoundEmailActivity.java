/*
 * Ties AccountBoundEmailActivity to a per-activity injector: the nested Builder creates the
 * subcomponent whose inject call fills that activity's members, and the abstract method offers the
 * Builder as a factory.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountBoundEmailActivity {

    /**
     * Private, so the class is never instantiated.
     */
    private ComponentAccountActivities_AccountBoundEmailActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountBoundEmailActivitySubcomponent.Builder builder);

    public interface AccountBoundEmailActivitySubcomponent extends AndroidInjector<AccountBoundEmailActivity> {

        @Override
        void inject(AccountBoundEmailActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AccountBoundEmailActivity> {
        }
    }
}
