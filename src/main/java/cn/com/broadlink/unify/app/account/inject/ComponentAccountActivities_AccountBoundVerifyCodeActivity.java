package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountBoundVerifyCodeActivity {

    private ComponentAccountActivities_AccountBoundVerifyCodeActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountBoundVerifyCodeActivitySubcomponent.Builder builder);

    public interface AccountBoundVerifyCodeActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject accepts any Object, so this type argument is the only tie to
         * AccountBoundVerifyCodeActivity; keep it matching the file.
         */
        abstract class Builder extends a_2.a_3<AccountBoundVerifyCodeActivity> {
        }
    }
}
