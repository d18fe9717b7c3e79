/*
 * Provides the injector parts for AccountNicknameEditActivity: the Builder creates a subcomponent,
 * and that subcomponent's inject call supplies the activity's members.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountNicknameEditActivity {

    private ComponentAccountActivities_AccountNicknameEditActivity() {
    }

    /**
     * The Builder argument already satisfies the return type, since AndroidInjector.Builder
     * implements AndroidInjector.Factory, so no body is needed.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountNicknameEditActivitySubcomponent.Builder builder);

    public interface AccountNicknameEditActivitySubcomponent extends AndroidInjector<AccountNicknameEditActivity> {

        @Override
        void inject(AccountNicknameEditActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AccountNicknameEditActivity> {
        }
    }
}
