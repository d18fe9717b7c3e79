/*
 * Declares injection for AccountPasswordInputActivity through a subcomponent and its Builder, and
 * an abstract method exposing that Builder as a factory.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountPasswordInputActivity {

    private ComponentAccountActivities_AccountPasswordInputActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountPasswordInputActivitySubcomponent.Builder builder);

    /**
     * Typed to this one activity; its inject method takes that activity and fills its injected
     * members.
     */
    public interface AccountPasswordInputActivitySubcomponent extends AndroidInjector<AccountPasswordInputActivity> {

        @Override
        void inject(AccountPasswordInputActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AccountPasswordInputActivity> {
        }
    }
}
