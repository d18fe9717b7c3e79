package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountInfoActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountLoginActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLoginPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountModifyPhoneOrEmailPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountModifyPwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountRetrievePwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSignUpPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountVerifyPwdPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import java.util.Objects;

/**
 * Component for the account screens. Each activity has a Builder that takes the activity as its
 * seed and an Impl whose inject() fills the activity's fields. The Impl classes are inner rather
 * than static so they can call this component's getBLEndpointDataManager().
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Gives AccountInfoActivity two presenters. Nothing is cached, so each inject() call builds
   * fresh presenters and services and overwrites the activity's fields.
   */
  public final class AccountInfoActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent {
    /**
     * The activity is accepted but never stored. Injection acts on whatever instance is passed to
     * inject(), which need not be the seed.
     */
    private AccountInfoActivitySubcomponentImpl(AccountInfoActivity activity) {}

    private AccountInfoPresenter getAccountInfoPresenter() {
      // The account service is created per presenter, so the info and logout presenters each hold
      // their own BLAccountService.
      return new AccountInfoPresenter(new BLAccountService());
    }

    private AccountLogoutPresenter getAccountLogoutPresenter() {
      // This is the only presenter here that takes the endpoint data manager. That manager comes
      // from the enclosing component, while the account service and family manager are created
      // new.
      return new AccountLogoutPresenter(
          new BLAccountService(),
          new BLFamilyDataManager(),
          DaggerAppComponent.this.getBLEndpointDataManager());
    }

    /**
     * Each presenter is built on its own, so neither field depends on the other being set first.
     * The same instance is returned.
     */
    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      AccountInfoActivity_MembersInjector.injectMAccountInfoPresenter(
          instance, getAccountInfoPresenter());
      AccountInfoActivity_MembersInjector.injectMAccountLogoutPresenter(
          instance, getAccountLogoutPresenter());
      return instance;
    }

    @Override
    public void inject(AccountInfoActivity activity) {
      // The returned instance is dropped because the activity is filled in place.
      injectAccountInfoActivity(activity);
    }
  }

  public final class AccountInfoActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent
          .Builder {
    private AccountInfoActivity seedInstance;

    /**
     * The constructor is private, so only the enclosing component can create builders.
     */
    private AccountInfoActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountInfoActivity seedInstance) {
      // A null seed makes requireNonNull throw before the assignment, so an earlier seed stays in
      // place. A second non-null call replaces the first.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, AccountInfoActivity.class);
      // build() does not clear seedInstance, so calling it again gives another subcomponent for
      // the same activity.
      return new AccountInfoActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * One presenter, backed by its own new BLAccountService.
   */
  public final class AccountInputPwdVerifyActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountInputPwdVerifyActivity
          .AccountInputPwdVerifyActivitySubcomponent {
    private AccountInputPwdVerifyActivitySubcomponentImpl(
        AccountInputPwdVerifyActivity activity) {}

    private AccountVerifyPwdPresenter getAccountVerifyPwdPresenter() {
      return new AccountVerifyPwdPresenter(new BLAccountService());
    }

    private AccountInputPwdVerifyActivity injectAccountInputPwdVerifyActivity(
        AccountInputPwdVerifyActivity instance) {
      AccountInputPwdVerifyActivity_MembersInjector.injectMAccountVerifyPwdPresenter(
          instance, getAccountVerifyPwdPresenter());
      return instance;
    }

    @Override
    public void inject(AccountInputPwdVerifyActivity activity) {
      injectAccountInputPwdVerifyActivity(activity);
    }
  }

  public final class AccountInputPwdVerifyActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountInputPwdVerifyActivity
          .AccountInputPwdVerifyActivitySubcomponent.Builder {
    private AccountInputPwdVerifyActivity seedInstance;

    private AccountInputPwdVerifyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountInputPwdVerifyActivity seedInstance) {
      // Same rule as the other builders: null is rejected and a later call replaces the seed.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountInputPwdVerifyActivity
            .AccountInputPwdVerifyActivitySubcomponent
        build() {
      e.d.a.a.b.a_2.e(seedInstance, AccountInputPwdVerifyActivity.class);
      return new AccountInputPwdVerifyActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Login takes the endpoint data manager from the enclosing component, the same source the logout
   * presenter uses.
   */
  public final class AccountLoginActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent {
    private AccountLoginActivitySubcomponentImpl(AccountLoginActivity activity) {}

    private AccountLoginPresenter getAccountLoginPresenter() {
      // Argument order is family manager first, then account service. AccountRetrievePwdPresenter
      // takes them the other way round, so swapping either constructor's parameters means editing
      // the right call.
      return new AccountLoginPresenter(new BLFamilyDataManager(), new BLAccountService());
    }

    private AccountLoginActivity injectAccountLoginActivity(AccountLoginActivity instance) {
      // The endpoint manager goes straight into the activity, not into the presenter, and it is
      // set before the presenter.
      AccountLoginActivity_MembersInjector.injectMEndpointDataManager(
          instance, DaggerAppComponent.this.getBLEndpointDataManager());
      AccountLoginActivity_MembersInjector.injectMAccountLoginPresenter(
          instance, getAccountLoginPresenter());
      return instance;
    }

    @Override
    public void inject(AccountLoginActivity activity) {
      injectAccountLoginActivity(activity);
    }
  }

  public final class AccountLoginActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent
          .Builder {
    private AccountLoginActivity seedInstance;

    private AccountLoginActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountLoginActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent
        build() {
      e.d.a.a.b.a_2.e(seedInstance, AccountLoginActivity.class);
      return new AccountLoginActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * One presenter with a fresh account service per inject() call.
   */
  public final class AccountModifyPwdActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountModifyPwdActivity
          .AccountModifyPwdActivitySubcomponent {
    private AccountModifyPwdActivitySubcomponentImpl(AccountModifyPwdActivity activity) {}

    private AccountModifyPwdPresenter getAccountModifyPwdPresenter() {
      return new AccountModifyPwdPresenter(new BLAccountService());
    }

    private AccountModifyPwdActivity injectAccountModifyPwdActivity(
        AccountModifyPwdActivity instance) {
      AccountModifyPwdActivity_MembersInjector.injectMAccountModifyPwdPresenter(
          instance, getAccountModifyPwdPresenter());
      return instance;
    }

    @Override
    public void inject(AccountModifyPwdActivity activity) {
      injectAccountModifyPwdActivity(activity);
    }
  }

  public final class AccountModifyPwdActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountModifyPwdActivity
          .AccountModifyPwdActivitySubcomponent.Builder {
    private AccountModifyPwdActivity seedInstance;

    private AccountModifyPwdActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountModifyPwdActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent
        build() {
      e.d.a.a.b.a_2.e(seedInstance, AccountModifyPwdActivity.class);
      return new AccountModifyPwdActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * No presenter here; the activity gets a bare BLAccountService field.
   */
  public final class AccountNicknameEditActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountNicknameEditActivity
          .AccountNicknameEditActivitySubcomponent {
    private AccountNicknameEditActivitySubcomponentImpl(AccountNicknameEditActivity activity) {}

    private AccountNicknameEditActivity injectAccountNicknameEditActivity(
        AccountNicknameEditActivity instance) {
      // A new service per inject() call, never shared with other screens.
      AccountNicknameEditActivity_MembersInjector.injectMBLBlAccountService(
          instance, new BLAccountService());
      return instance;
    }

    @Override
    public void inject(AccountNicknameEditActivity activity) {
      injectAccountNicknameEditActivity(activity);
    }
  }

  public final class AccountNicknameEditActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountNicknameEditActivity
          .AccountNicknameEditActivitySubcomponent.Builder {
    private AccountNicknameEditActivity seedInstance;

    private AccountNicknameEditActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountNicknameEditActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountNicknameEditActivity
            .AccountNicknameEditActivitySubcomponent
        build() {
      e.d.a.a.b.a_2.e(seedInstance, AccountNicknameEditActivity.class);
      return new AccountNicknameEditActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * This activity gets three presenters, and each creates its own BLAccountService, so one
   * inject() makes three service objects plus one BLFamilyDataManager.
   */
  public final class AccountPasswordInputActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountPasswordInputActivity
          .AccountPasswordInputActivitySubcomponent {
    private AccountPasswordInputActivitySubcomponentImpl(AccountPasswordInputActivity activity) {}

    private AccountRetrievePwdPresenter getAccountRetrievePwdPresenter() {
      // Account service first, family manager second, the reverse of AccountLoginPresenter's
      // order.
      return new AccountRetrievePwdPresenter(new BLAccountService(), new BLFamilyDataManager());
    }

    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      // AccountSendVerifyCodePresenter is built the same way in five subcomponents. A change to
      // its constructor must be repeated in each of them.
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    private AccountSignUpPresenter getAccountSignUpPresenter() {
      return new AccountSignUpPresenter(new BLAccountService());
    }

    private AccountPasswordInputActivity injectAccountPasswordInputActivity(
        AccountPasswordInputActivity instance) {
      // The three presenters are built independently, so the order of these setter calls carries
      // no dependency.
      AccountPasswordInputActivity_MembersInjector.injectMAccountRetrievePwdPresenter(
          instance, getAccountRetrievePwdPresenter());
      AccountPasswordInputActivity_MembersInjector.injectMAccountSignUpPresenter(
          instance, getAccountSignUpPresenter());
      AccountPasswordInputActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(
          instance, getAccountSendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void inject(AccountPasswordInputActivity activity) {
      injectAccountPasswordInputActivity(activity);
    }
  }

  public final class AccountPasswordInputActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountPasswordInputActivity
          .AccountPasswordInputActivitySubcomponent.Builder {
    private AccountPasswordInputActivity seedInstance;

    private AccountPasswordInputActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountPasswordInputActivity seedInstance) {
      // Null is rejected before assignment; a repeated call keeps only the last seed.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountPasswordInputActivity
            .AccountPasswordInputActivitySubcomponent
        build() {
      e.d.a.a.b.a_2.e(seedInstance, AccountPasswordInputActivity.class);
      return new AccountPasswordInputActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Only the send-verify-code presenter is injected here.
   */
  public final class AccountResetPasswordActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountResetPasswordActivity
          .AccountResetPasswordActivitySubcomponent {
    private AccountResetPasswordActivitySubcomponentImpl(AccountResetPasswordActivity activity) {}

    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    /**
     * A fresh presenter and service on every inject() call.
     */
    private AccountResetPasswordActivity injectAccountResetPasswordActivity(
        AccountResetPasswordActivity instance) {
      AccountResetPasswordActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(
          instance, getAccountSendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void inject(AccountResetPasswordActivity activity) {
      injectAccountResetPasswordActivity(activity);
    }
  }

  public final class AccountResetPasswordActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountResetPasswordActivity
          .AccountResetPasswordActivitySubcomponent.Builder {
    private AccountResetPasswordActivity seedInstance;

    private AccountResetPasswordActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountResetPasswordActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountResetPasswordActivity
            .AccountResetPasswordActivitySubcomponent
        build() {
      e.d.a.a.b.a_2.e(seedInstance, AccountResetPasswordActivity.class);
      return new AccountResetPasswordActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same shape as the reset-password subcomponent: one send-verify-code presenter with its own
   * service.
   */
  public final class AccountBoundPhoneActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundPhoneActivity
          .AccountBoundPhoneActivitySubcomponent {
    private AccountBoundPhoneActivitySubcomponentImpl(AccountBoundPhoneActivity activity) {}

    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    private AccountBoundPhoneActivity injectAccountBoundPhoneActivity(
        AccountBoundPhoneActivity instance) {
      AccountBoundPhoneActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(
          instance, getAccountSendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void inject(AccountBoundPhoneActivity activity) {
      injectAccountBoundPhoneActivity(activity);
    }
  }

  public final class AccountBoundPhoneActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountBoundPhoneActivity
          .AccountBoundPhoneActivitySubcomponent.Builder {
    private AccountBoundPhoneActivity seedInstance;

    private AccountBoundPhoneActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountBoundPhoneActivity seedInstance) {
      // Null is rejected; the last non-null seed wins.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountBoundPhoneActivity
            .AccountBoundPhoneActivitySubcomponent
        build() {
      e.d.a.a.b.a_2.e(seedInstance, AccountBoundPhoneActivity.class);
      return new AccountBoundPhoneActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects only the send-verify-code presenter, built as in the other bound-account screens.
   */
  public final class AccountBoundEmailActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundEmailActivity
          .AccountBoundEmailActivitySubcomponent {
    private AccountBoundEmailActivitySubcomponentImpl(AccountBoundEmailActivity activity) {}

    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    private AccountBoundEmailActivity injectAccountBoundEmailActivity(
        AccountBoundEmailActivity instance) {
      AccountBoundEmailActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(
          instance, getAccountSendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void inject(AccountBoundEmailActivity activity) {
      injectAccountBoundEmailActivity(activity);
    }
  }

  /**
   * Pairs the modify presenter with a send-verify-code presenter, each holding its own
   * BLAccountService.
   */
  public final class AccountBoundVerifyCodeActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundVerifyCodeActivity
          .AccountBoundVerifyCodeActivitySubcomponent {
    private AccountBoundVerifyCodeActivitySubcomponentImpl(
        AccountBoundVerifyCodeActivity activity) {}

    private AccountModifyPhoneOrEmailPresenter getAccountModifyPhoneOrEmailPresenter() {
      // A separate account service from the one at the send-verify-code presenter, so the two
      // presenters do not share an instance.
      return new AccountModifyPhoneOrEmailPresenter(new BLAccountService());
    }

    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    private AccountBoundVerifyCodeActivity injectAccountBoundVerifyCodeActivity(
        AccountBoundVerifyCodeActivity instance) {
      // The presenters are independent of each other, so either field may be set first.
      AccountBoundVerifyCodeActivity_MembersInjector.injectMAccountModifyPhoneOrEmailPresenter(
          instance, getAccountModifyPhoneOrEmailPresenter());
      AccountBoundVerifyCodeActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(
          instance, getAccountSendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void inject(AccountBoundVerifyCodeActivity activity) {
      injectAccountBoundVerifyCodeActivity(activity);
    }
  }

  public final class AccountBoundVerifyCodeActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountBoundVerifyCodeActivity
          .AccountBoundVerifyCodeActivitySubcomponent.Builder {
    private AccountBoundVerifyCodeActivity seedInstance;

    private AccountBoundVerifyCodeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountBoundVerifyCodeActivity seedInstance) {
      // requireNonNull throws on null and leaves the field unchanged.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountBoundVerifyCodeActivity
            .AccountBoundVerifyCodeActivitySubcomponent
        build() {
      e.d.a.a.b.a_2.e(seedInstance, AccountBoundVerifyCodeActivity.class);
      // Repeated build() calls reuse the stored seed and give separate subcomponents.
      return new AccountBoundVerifyCodeActivitySubcomponentImpl(seedInstance);
    }
  }
}
