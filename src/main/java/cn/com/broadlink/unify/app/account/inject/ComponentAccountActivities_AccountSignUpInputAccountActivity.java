package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountSignUpInputAccountActivity {

    private ComponentAccountActivities_AccountSignUpInputAccountActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountSignUpInputAccountActivitySubcomponent.Builder builder);

    public interface AccountSignUpInputAccountActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject accepts any Object, so this type argument is the only link between the
         * subcomponent and AccountSignUpInputAccountActivity; keep them matching.
         */
        abstract class Builder extends a_2.a_3<AccountSignUpInputAccountActivity> {
        }
    }
}
