/*
 * Declares injection for PrivacyTermWithdrawActivity: the Builder creates a subcomponent, and its
 * inject call fills that activity's injected members.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_PrivacyTermWithdrawActivity {

    /**
     * Private and empty, so the class is never instantiated and exists only for its declarations.
     */
    private ComponentAccountActivities_PrivacyTermWithdrawActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivacyTermWithdrawActivitySubcomponent.Builder builder);

    public interface PrivacyTermWithdrawActivitySubcomponent extends AndroidInjector<PrivacyTermWithdrawActivity> {

        @Override
        void inject(PrivacyTermWithdrawActivity instance);

        abstract class Builder extends AndroidInjector.Builder<PrivacyTermWithdrawActivity> {
        }
    }
}
