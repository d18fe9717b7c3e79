package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.account.activity.AccountDataActivity;
import cn.com.broadlink.unify.app.account.activity.AccountDataActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountSafeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSafeActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountDataActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountSafeActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_PrivacyTermWithdrawActivity;
import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.presenter.DestoryAccountPresenter;
import cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;

import java.util.Objects;

/**
 * Holds one builder and one subcomponent per activity. Each builder takes the activity as its
 * seed, and the subcomponent it builds fills that activity's fields. None of these classes caches
 * anything, so every dependency below is created fresh on each inject call.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Builder for the subcomponent that injects AddCustomRoomActivity. seedInstance must be called
     * before build(), or build() receives a null seed.
     */
    public final class CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder extends ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder {
        private cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity seedInstance;

        /**
         * The constructor is private, so only DaggerAppComponent can create this builder. Being an
         * inner class, the builder is tied to one component instance.
         */
        private CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity addCustomRoomActivity) {
            // A null activity throws NullPointerException here and the field is not changed.
            // Calling this again replaces the earlier seed, so the last value set is the one used.
            Objects.requireNonNull(addCustomRoomActivity);
            this.seedInstance = addCustomRoomActivity;
        }

        @Override
        public ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent build() {
            // The stored seed and its expected class go to e.d.a.a.b.a_2.e before the subcomponent
            // is created. If seedInstance was never called, the value passed is null.
            e.d.a.a.b.a_2.e(this.seedInstance, cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity.class);
            return new CFA_ACRA_AddCustomRoomActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class CFA_ACRA_AddCustomRoomActivitySubcomponentImpl implements ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent {
        /**
         * The activity argument is not stored. The instance that actually gets its fields set is
         * the one later passed to inject().
         */
        private CFA_ACRA_AddCustomRoomActivitySubcomponentImpl(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity addCustomRoomActivity) {
        }

        /**
         * A new RoomAddPresenter and a new BLRoomDataManager are created on every call. Two
         * injections never share the same presenter.
         */
        private RoomAddPresenter getRoomAddPresenter() {
            return new RoomAddPresenter(new BLRoomDataManager());
        }

        /**
         * Sets the presenter field on the given activity and returns that same object. Nothing
         * else on the activity is touched.
         */
        private cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity injectAddCustomRoomActivity(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity addCustomRoomActivity) {
            AddCustomRoomActivity_MembersInjector.injectMRoomAddPresenter(addCustomRoomActivity, getRoomAddPresenter());
            return addCustomRoomActivity;
        }

        @Override
        public void inject(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity addCustomRoomActivity) {
            injectAddCustomRoomActivity(addCustomRoomActivity);
        }
    }

    /**
     * Builder for the AccountDataActivity subcomponent. It follows the same seed rules as the
     * builder above: the seed must be non-null and set before build().
     */
    public final class AccountDataActivitySubcomponentBuilder extends ComponentAccountActivities_AccountDataActivity.AccountDataActivitySubcomponent.Builder {
        private AccountDataActivity seedInstance;

        private AccountDataActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AccountDataActivity accountDataActivity) {
            Objects.requireNonNull(accountDataActivity);
            this.seedInstance = accountDataActivity;
        }

        @Override
        public ComponentAccountActivities_AccountDataActivity.AccountDataActivitySubcomponent build() {
            // Receives null if seedInstance was not called first.
            e.d.a.a.b.a_2.e(this.seedInstance, AccountDataActivity.class);
            return new AccountDataActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class AccountDataActivitySubcomponentImpl implements ComponentAccountActivities_AccountDataActivity.AccountDataActivitySubcomponent {
        /**
         * The argument is ignored; only the activity passed to inject() is filled.
         */
        private AccountDataActivitySubcomponentImpl(AccountDataActivity accountDataActivity) {
        }

        private AccountInfoPresenter getAccountInfoPresenter() {
            // A fresh AccountInfoPresenter wraps its own new BLAccountService on each injection.
            return new AccountInfoPresenter(new BLAccountService());
        }

        private AccountDataActivity injectAccountDataActivity(AccountDataActivity accountDataActivity) {
            AccountDataActivity_MembersInjector.injectMAccountInfoPresenter(accountDataActivity, getAccountInfoPresenter());
            return accountDataActivity;
        }

        @Override
        public void inject(AccountDataActivity accountDataActivity) {
            injectAccountDataActivity(accountDataActivity);
        }
    }

    public final class AccountSafeActivitySubcomponentBuilder extends ComponentAccountActivities_AccountSafeActivity.AccountSafeActivitySubcomponent.Builder {
        private AccountSafeActivity seedInstance;

        private AccountSafeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AccountSafeActivity accountSafeActivity) {
            Objects.requireNonNull(accountSafeActivity);
            this.seedInstance = accountSafeActivity;
        }

        @Override
        public ComponentAccountActivities_AccountSafeActivity.AccountSafeActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(this.seedInstance, AccountSafeActivity.class);
            return new AccountSafeActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * AccountSafeActivity gets the same kind of presenter as AccountDataActivity, but the two are
     * separate objects. Neither activity sees the other's presenter.
     */
    public final class AccountSafeActivitySubcomponentImpl implements ComponentAccountActivities_AccountSafeActivity.AccountSafeActivitySubcomponent {
        private AccountSafeActivitySubcomponentImpl(AccountSafeActivity accountSafeActivity) {
        }

        private AccountInfoPresenter getAccountInfoPresenter() {
            return new AccountInfoPresenter(new BLAccountService());
        }

        private AccountSafeActivity injectAccountSafeActivity(AccountSafeActivity accountSafeActivity) {
            AccountSafeActivity_MembersInjector.injectMAccountInfoPresenter(accountSafeActivity, getAccountInfoPresenter());
            return accountSafeActivity;
        }

        @Override
        public void inject(AccountSafeActivity accountSafeActivity) {
            injectAccountSafeActivity(accountSafeActivity);
        }
    }

    public final class AccountSignUpInputAccountActivitySubcomponentBuilder extends ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder {
        private AccountSignUpInputAccountActivity seedInstance;

        private AccountSignUpInputAccountActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AccountSignUpInputAccountActivity accountSignUpInputAccountActivity) {
            Objects.requireNonNull(accountSignUpInputAccountActivity);
            this.seedInstance = accountSignUpInputAccountActivity;
        }

        @Override
        public ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(this.seedInstance, AccountSignUpInputAccountActivity.class);
            return new AccountSignUpInputAccountActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class AccountSignUpInputAccountActivitySubcomponentImpl implements ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent {
        private AccountSignUpInputAccountActivitySubcomponentImpl(AccountSignUpInputAccountActivity accountSignUpInputAccountActivity) {
        }

        /**
         * A new presenter and a new BLAccountService are made per injection. The sign-up,
         * destroy-tip and destroy-verify-code screens each build their own copy, so no state
         * carries between them.
         */
        private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
            return new AccountSendVerifyCodePresenter(new BLAccountService());
        }

        private AccountSignUpInputAccountActivity injectAccountSignUpInputAccountActivity(AccountSignUpInputAccountActivity accountSignUpInputAccountActivity) {
            AccountSignUpInputAccountActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(accountSignUpInputAccountActivity, getAccountSendVerifyCodePresenter());
            return accountSignUpInputAccountActivity;
        }

        @Override
        public void inject(AccountSignUpInputAccountActivity accountSignUpInputAccountActivity) {
            injectAccountSignUpInputAccountActivity(accountSignUpInputAccountActivity);
        }
    }

    public final class DestroyAccountActivitySubcomponentBuilder extends ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder {
        private DestroyAccountActivity seedInstance;

        private DestroyAccountActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DestroyAccountActivity destroyAccountActivity) {
            Objects.requireNonNull(destroyAccountActivity);
            this.seedInstance = destroyAccountActivity;
        }

        @Override
        public ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(this.seedInstance, DestroyAccountActivity.class);
            return new DestroyAccountActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * Injects three fields into DestroyAccountActivity. Each field gets its own new object.
     */
    public final class DestroyAccountActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent {
        private DestroyAccountActivitySubcomponentImpl(DestroyAccountActivity destroyAccountActivity) {
        }

        private DestoryAccountPresenter getDestoryAccountPresenter() {
            // This presenter owns its own BLFamilyDataManager and BLAccountService. They are
            // different instances from the ones placed directly on the activity below.
            return new DestoryAccountPresenter(new BLFamilyDataManager(), new BLAccountService());
        }

        private DestroyAccountActivity injectDestroyAccountActivity(DestroyAccountActivity destroyAccountActivity) {
            // The presenter is injected first, then the two managers. Each call creates new
            // objects, so the activity ends up with two BLFamilyDataManager instances and two
            // BLAccountService instances: one of each inside the presenter, and one of each in its
            // own fields.
            DestroyAccountActivity_MembersInjector.injectMDestoryAccountPresenter(destroyAccountActivity, getDestoryAccountPresenter());
            // This is a separate BLFamilyDataManager from the one passed into the presenter above.
            DestroyAccountActivity_MembersInjector.injectMFamilyDataManager(destroyAccountActivity, new BLFamilyDataManager());
            // This is a separate BLAccountService from the one passed into the presenter above.
            DestroyAccountActivity_MembersInjector.injectMIAccountService(destroyAccountActivity, new BLAccountService());
            return destroyAccountActivity;
        }

        @Override
        public void inject(DestroyAccountActivity destroyAccountActivity) {
            injectDestroyAccountActivity(destroyAccountActivity);
        }
    }

    public final class DestroyAccountTipActivitySubcomponentBuilder extends ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder {
        private DestroyAccountTipActivity seedInstance;

        private DestroyAccountTipActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DestroyAccountTipActivity destroyAccountTipActivity) {
            Objects.requireNonNull(destroyAccountTipActivity);
            this.seedInstance = destroyAccountTipActivity;
        }

        @Override
        public ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(this.seedInstance, DestroyAccountTipActivity.class);
            return new DestroyAccountTipActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class DestroyAccountTipActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent {
        private DestroyAccountTipActivitySubcomponentImpl(DestroyAccountTipActivity destroyAccountTipActivity) {
        }

        private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
            return new AccountSendVerifyCodePresenter(new BLAccountService());
        }

        private DestroyAccountTipActivity injectDestroyAccountTipActivity(DestroyAccountTipActivity destroyAccountTipActivity) {
            DestroyAccountTipActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(destroyAccountTipActivity, getAccountSendVerifyCodePresenter());
            return destroyAccountTipActivity;
        }

        @Override
        public void inject(DestroyAccountTipActivity destroyAccountTipActivity) {
            injectDestroyAccountTipActivity(destroyAccountTipActivity);
        }
    }

    public final class DestroyAccountVerifyCodeActivitySubcomponentBuilder extends ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder {
        private DestroyAccountVerifyCodeActivity seedInstance;

        private DestroyAccountVerifyCodeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DestroyAccountVerifyCodeActivity destroyAccountVerifyCodeActivity) {
            Objects.requireNonNull(destroyAccountVerifyCodeActivity);
            this.seedInstance = destroyAccountVerifyCodeActivity;
        }

        @Override
        public ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(this.seedInstance, DestroyAccountVerifyCodeActivity.class);
            return new DestroyAccountVerifyCodeActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class DestroyAccountVerifyCodeActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent {
        private DestroyAccountVerifyCodeActivitySubcomponentImpl(DestroyAccountVerifyCodeActivity destroyAccountVerifyCodeActivity) {
        }

        private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
            return new AccountSendVerifyCodePresenter(new BLAccountService());
        }

        private DestroyAccountVerifyCodeActivity injectDestroyAccountVerifyCodeActivity(DestroyAccountVerifyCodeActivity destroyAccountVerifyCodeActivity) {
            DestroyAccountVerifyCodeActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(destroyAccountVerifyCodeActivity, getAccountSendVerifyCodePresenter());
            return destroyAccountVerifyCodeActivity;
        }

        @Override
        public void inject(DestroyAccountVerifyCodeActivity destroyAccountVerifyCodeActivity) {
            injectDestroyAccountVerifyCodeActivity(destroyAccountVerifyCodeActivity);
        }
    }

    public final class FamilyAddressModifyActivitySubcomponentBuilder extends ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder {
        private FamilyAddressModifyActivity seedInstance;

        private FamilyAddressModifyActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(FamilyAddressModifyActivity familyAddressModifyActivity) {
            Objects.requireNonNull(familyAddressModifyActivity);
            this.seedInstance = familyAddressModifyActivity;
        }

        @Override
        public ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(this.seedInstance, FamilyAddressModifyActivity.class);
            return new FamilyAddressModifyActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class FamilyAddressModifyActivitySubcomponentImpl implements ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent {
        private FamilyAddressModifyActivitySubcomponentImpl(FamilyAddressModifyActivity familyAddressModifyActivity) {
        }

        private FamilyInfoModifyPresenter getFamilyInfoModifyPresenter() {
            // FamilyInfoModifyPresenter takes a family manager and a weather manager. Both are
            // created new for each injected activity.
            return new FamilyInfoModifyPresenter(new BLFamilyDataManager(), new BLWeatherManager());
        }

        private FamilyAddressModifyActivity injectFamilyAddressModifyActivity(FamilyAddressModifyActivity familyAddressModifyActivity) {
            // Only the presenter field is set on FamilyAddressModifyActivity.
            FamilyAddressModifyActivity_MembersInjector.injectMFamilyInfoModifyPresenter(familyAddressModifyActivity, getFamilyInfoModifyPresenter());
            return familyAddressModifyActivity;
        }

        @Override
        public void inject(FamilyAddressModifyActivity familyAddressModifyActivity) {
            injectFamilyAddressModifyActivity(familyAddressModifyActivity);
        }
    }

    public final class FamilyCreateSelectAddressActivitySubcomponentBuilder extends ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder {
        private FamilyCreateSelectAddressActivity seedInstance;

        private FamilyCreateSelectAddressActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(FamilyCreateSelectAddressActivity familyCreateSelectAddressActivity) {
            Objects.requireNonNull(familyCreateSelectAddressActivity);
            this.seedInstance = familyCreateSelectAddressActivity;
        }

        @Override
        public ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(this.seedInstance, FamilyCreateSelectAddressActivity.class);
            return new FamilyCreateSelectAddressActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class FamilyCreateSelectAddressActivitySubcomponentImpl implements ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent {
        private FamilyCreateSelectAddressActivitySubcomponentImpl(FamilyCreateSelectAddressActivity familyCreateSelectAddressActivity) {
        }

        /**
         * The presenter comes from getFamilyCreatePresenter, which is not declared in this inner
         * class. The call therefore binds to a member reachable from the enclosing
         * DaggerAppComponent.
         */
        private FamilyCreateSelectAddressActivity injectFamilyCreateSelectAddressActivity(FamilyCreateSelectAddressActivity familyCreateSelectAddressActivity) {
            FamilyCreateSelectAddressActivity_MembersInjector.injectMFamilyCreatePresenter(familyCreateSelectAddressActivity, getFamilyCreatePresenter());
            return familyCreateSelectAddressActivity;
        }

        @Override
        public void inject(FamilyCreateSelectAddressActivity familyCreateSelectAddressActivity) {
            injectFamilyCreateSelectAddressActivity(familyCreateSelectAddressActivity);
        }
    }

    public final class PrivacyTermWithdrawActivitySubcomponentBuilder extends ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder {
        private PrivacyTermWithdrawActivity seedInstance;

        private PrivacyTermWithdrawActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(PrivacyTermWithdrawActivity privacyTermWithdrawActivity) {
            Objects.requireNonNull(privacyTermWithdrawActivity);
            this.seedInstance = privacyTermWithdrawActivity;
        }

        @Override
        public ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(this.seedInstance, PrivacyTermWithdrawActivity.class);
            return new PrivacyTermWithdrawActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class PrivacyTermWithdrawActivitySubcomponentImpl implements ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent {
        private PrivacyTermWithdrawActivitySubcomponentImpl(PrivacyTermWithdrawActivity privacyTermWithdrawActivity) {
        }

        private AccountLogoutPresenter getAccountLogoutPresenter() {
            // This is the only dependency here read from the enclosing component, through
            // DaggerAppComponent.this. It is not created with new like the account and family
            // services beside it, so whatever getBLEndpointDataManager returns is shared with the
            // component.
            return new AccountLogoutPresenter(new BLAccountService(), new BLFamilyDataManager(), DaggerAppComponent.this.getBLEndpointDataManager());
        }

        private PrivacyTermWithdrawActivity injectPrivacyTermWithdrawActivity(PrivacyTermWithdrawActivity privacyTermWithdrawActivity) {
            // An AccountLogoutPresenter is passed to the injector method named
            // injectMAccountInfoPresenter.
            PrivacyTermWithdrawActivity_MembersInjector.injectMAccountInfoPresenter(privacyTermWithdrawActivity, getAccountLogoutPresenter());
            return privacyTermWithdrawActivity;
        }

        @Override
        public void inject(PrivacyTermWithdrawActivity privacyTermWithdrawActivity) {
            injectPrivacyTermWithdrawActivity(privacyTermWithdrawActivity);
        }
    }
}
