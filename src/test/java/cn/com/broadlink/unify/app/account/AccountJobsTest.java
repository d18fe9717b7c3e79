/*
 * Runs each account task, from login, sign-up and password reset to the account hub's settings, as
 * a user would, against the local cloud rule, on Robolectric screens. Tests chain activities by
 * taking the intent a screen started (nextStarted) and building the next activity from it.
 * BLAccount.issuedCode and BLAccount.login read the server side back to check outcomes. Background
 * calls finish on real threads, so idle() sleeps and drains the main looper between steps.
 * accountHub is the shared setup for hub tests: it registers, logs in, creates a family, restarts
 * to home and opens the hub, keeping its controller in hubController.
 */
package cn.com.broadlink.unify.app.account;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.createFamily;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.loginScreen;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.Philips.coolhome.R;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermActivity;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

/** The account jobs from the app's start (launcher, privacy dialog, login), on the sign-in stand-in and the local cloud. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Each test runs inside the rule that AddDeviceFromLanTest.cloud() builds; the same helper
     * class supplies register, loginScreen and createFamily.
     */
    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    @Test
    public void logInWithPassword() throws Exception {
        register("13800138001", "abc123");
        Activity login = loginScreen();
        // The unqualified typeLogin here is this class's own, which idles after the
        // AddDeviceFromLanTest version so the result toast is already shown.
        typeLogin(login, "13800138001", "wrong1");
        assertEquals("-1006:Wrong password", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so null here means the wrong
        // password started no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // the third wrong password in a row offers a password reset
        typeLogin(login, "13800138001", "wrong2");
        typeLogin(login, "13800138001", "wrong3");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // nextStarted consumes the reset intent, so the next check below sees only what the later
        // correct login starts.
        assertEquals(AccountResetPasswordActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        // The login screen stays usable after the reset offer, and the correct password leads to
        // the empty-family hint because this account has no family.
        typeLogin(login, "13800138001", "abc123");
        assertEquals(FamilyEmptyHintActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void logOutFromTheAccountHub() throws Exception {
        Activity hub = accountHub("13800138007", "abc123");
        idle(); // home's family refresh, still writing the family table, ends before the user signs out
        idle();
        ((BLSingleItemView) hub.findViewById(R.id.sv_sign_out)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        idle();
        assertEquals(AccountLoginActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        // The cached session must be empty and the local family table cleared, so no data from the
        // signed-out user remains.
        assertTrue(TextUtils.isEmpty(BLAccountCacheHelper.userInfo().getSession()));
        assertTrue(new BLFamilyDataManager().getFamilyDBHelper().getFamilyList().isEmpty());
    }

    @Test
    public void signUpWithPhoneToFamilyCreation() throws Exception {
        Activity signUp = signUpScreen();
        // the email page comes first: the phone number tab opens the phone page
        ((ViewGroup) ((ViewGroup) signUp.findViewById(R.id.tl_top)).getChildAt(0)).getChildAt(1).performClick();
        idle();
        // Searching from the phone page's container, not the whole activity, limits the following
        // lookups to that page's fields.
        View phone = (View) signUp.findViewById(R.id.v_tel_number).getParent().getParent();
        edit(signUp, R.id.v_tel_number).setText("13900000101");
        ((BLInputCountdownView) phone.findViewById(R.id.v_verify_code)).getRightTextView().performClick();
        idle();
        ((BLInputCountdownView) phone.findViewById(R.id.v_verify_code)).getEditText().setText(BLAccount.issuedCode("13900000101"));
        // Ticking the agreement is done before committing, on the same phone page.
        phone.findViewById(R.id.cb_agree).performClick();
        phone.findViewById(R.id.bt_commit).performClick();
        Activity password = Robolectric.buildActivity(AccountPasswordInputActivity.class, nextStarted(signUp)).setup().get();
        // the two passwords differ: refused before anything is sent
        commitPassword(password, "abc123", "abc124");
        // The mismatch is caught on the screen: the error line shows the same-password rule
        // string.
        assertEquals(password.getString(R.string.common_account_pw_rule_letter_same), text(password, R.id.tv_error_password));
        commitPassword(password, "abc123", "abc123");
        Intent location = nextStarted(password);
        assertEquals(FamilyCreateSelectAddressActivity.class.getName(), location.getComponent().getClassName());
        // Logging in directly proves the account was created, and that a phone sign-up stored the
        // country code +86.
        assertEquals("+86", BLAccount.login("13900000101", "abc123").getCountrycode());
        // the home is made without a name: the cloud names it, the welcome screen shows that name and goes home
        Activity address = open(location);
        layout(address.findViewById(R.id.rv_country));
        ((ViewGroup) address.findViewById(R.id.rv_country)).getChildAt(0).performClick();
        Activity welcome = open(nextStarted(address));
        // The welcome screen shows the name the cloud gave the home made without a name.
        assertEquals("My home", text(welcome, R.id.tv_family_name));
        welcome.findViewById(R.id.bt_commit).performClick();
        assertEquals(HomepageActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void signUpWithEmail() throws Exception {
        Activity signUp = signUpScreen();
        // The email page is the one shown first, so no tab switch is needed here, unlike the phone
        // test.
        edit(signUp, R.id.v_email).setText("new@example.com");
        ((BLInputCountdownView) signUp.findViewById(R.id.v_verify_code)).getRightTextView().performClick();
        idle();
        edit(signUp, R.id.v_verify_code).setText(BLAccount.issuedCode("new@example.com"));
        signUp.findViewById(R.id.bt_commit).performClick();
        Intent password = nextStarted(signUp);
        assertEquals(AccountPasswordInputActivity.class.getName(), password.getComponent().getClassName());
        // The password screen receives the email through the INTENT_NAME extra.
        assertEquals("new@example.com", password.getStringExtra("INTENT_NAME"));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        register("13900000102", "abc123");
        Activity login = loginScreen();
        edit(login, R.id.v_account_id).setText("13900000102");
        // The account field is filled before tapping the forgot link, so the reset screen knows
        // which account gets the code.
        login.findViewById(R.id.tv_forget).performClick();
        Activity reset = Robolectric.buildActivity(AccountResetPasswordActivity.class, nextStarted(login)).setup().get();
        ((BLInputCountdownView) reset.findViewById(R.id.v_verify_code)).getRightTextView().performClick();
        idle();
        String code = BLAccount.issuedCode("13900000102");
        // a wrong code is refused by the reset itself
        reset.findViewById(R.id.cb_agree).performClick();
        // Picks a code sure to differ from the issued one: if the issued code is 111111 this types
        // 222222, otherwise 111111.
        edit(reset, R.id.v_verify_code).setText(code.equals("111111") ? "222222" : "111111");
        reset.findViewById(R.id.bt_commit).performClick();
        // A wrong code still opens the password screen; the refusal shows only when the new
        // password is committed, as the error line below checks.
        Activity password = Robolectric.buildActivity(AccountPasswordInputActivity.class, nextStarted(reset)).setup().get();
        commitPassword(password, "new456", "new456");
        assertEquals(View.VISIBLE, password.findViewById(R.id.tv_error_password).getVisibility());
        idle();
        // The same reset screen is reused with the right code, and a fresh password screen is
        // built from the new intent.
        edit(reset, R.id.v_verify_code).setText(code);
        reset.findViewById(R.id.bt_commit).performClick();
        password = Robolectric.buildActivity(AccountPasswordInputActivity.class, nextStarted(reset)).setup().get();
        commitPassword(password, "new456", "new456");
        // logged in with the new password; no family yet
        assertEquals(FamilyCreateSelectAddressActivity.class.getName(), nextStarted(password).getComponent().getClassName());
        // Status -1006 proves the old password no longer works.
        assertEquals(-1006, BLAccount.login("13900000102", "abc123").getStatus());
    }

    @Test
    public void changePassword() throws Exception {
        Activity hub = accountHub("13900000103", "abc123");
        hub.findViewById(R.id.sv_change_password).performClick();
        Activity modify = Robolectric.buildActivity(AccountModifyPwdActivity.class, nextStarted(hub)).setup().get();
        // A wrong old password must show the error and leave the account untouched, so the old
        // password still logs in with status 0.
        edit(modify, R.id.v_old_pwd).setText("abc999");
        edit(modify, R.id.v_account_pwd).setText("new789");
        edit(modify, R.id.v_account_pwd_confirm).setText("new789");
        modify.findViewById(R.id.bt_commit).performClick();
        idle();
        assertEquals(View.VISIBLE, modify.findViewById(R.id.tv_error_password).getVisibility());
        assertEquals(0, BLAccount.login("13900000103", "abc123").getStatus());
        edit(modify, R.id.v_old_pwd).setText("abc123");
        modify.findViewById(R.id.bt_commit).performClick();
        idle();
        // A successful change finishes the screen, and the new password then logs in.
        assertTrue(modify.isFinishing());
        assertEquals(0, BLAccount.login("13900000103", "new789").getStatus());
    }

    @Test
    public void changeNickname() throws Exception {
        Activity hub = accountHub("13900000104", "abc123");
        hub.findViewById(R.id.sv_hint_nick_name).performClick();
        Activity edit = Robolectric.buildActivity(AccountNicknameEditActivity.class, nextStarted(hub)).setup().get();
        // The save control is the first child of the title bar's right container.
        View save = ((ViewGroup) edit.findViewById(R.id.right_container_layout)).getChildAt(0);
        // A name of spaces only is refused and shows the error hint.
        edit(edit, R.id.v_nickname).setText("  ");
        save.performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_error_hint).getVisibility());
        idle();
        edit(edit, R.id.v_nickname).setText("Alice");
        save.performClick();
        idle();
        assertTrue(edit.isFinishing());
        // Pausing and resuming the stored hub controller makes the hub refresh, so it shows the
        // nickname saved on the other screen.
        hubController.pause().resume();
        assertEquals("Alice", ((BLSingleItemView) hub.findViewById(R.id.sv_hint_nick_name)).getValue());
    }

    @Test
    public void bindEmail() throws Exception {
        Activity hub = accountHub("13900000105", "abc123");
        hub.findViewById(R.id.sv_email).performClick();
        Activity verify = Robolectric.buildActivity(AccountInputPwdVerifyActivity.class, nextStarted(hub)).setup().get();
        // Binding starts with a password check; a wrong password shows the error and stays on this
        // screen.
        edit(verify, R.id.v_account_pwd).setText("abc999");
        verify.findViewById(R.id.bt_commit).performClick();
        idle();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_error_hint).getVisibility());
        edit(verify, R.id.v_account_pwd).setText("abc123");
        verify.findViewById(R.id.bt_commit).performClick();
        Activity email = Robolectric.buildActivity(AccountBoundEmailActivity.class, nextStarted(verify)).setup().get();
        edit(email, R.id.v_email).setText("me@example.com");
        email.findViewById(R.id.bt_commit).performClick();
        Activity code = Robolectric.buildActivity(AccountBoundVerifyCodeActivity.class, nextStarted(email)).setup().get();
        edit(code, R.id.v_verify_code).setText(BLAccount.issuedCode("me@example.com"));
        code.findViewById(R.id.bt_commit).performClick();
        // Confirming the code returns to the account hub, and a fresh hub must show the bound
        // email.
        Intent back = nextStarted(code);
        assertEquals(AccountInfoActivity.class.getName(), back.getComponent().getClassName());
        Activity again = Robolectric.buildActivity(AccountInfoActivity.class, back).setup().get();
        idle();
        assertEquals("me@example.com", ((BLSingleItemView) again.findViewById(R.id.sv_email)).getValue());
        // The bound email works as a login name with the unchanged password.
        assertEquals(0, BLAccount.login("me@example.com", "abc123").getStatus());
    }

    @Test
    public void deleteAccount() throws Exception {
        Activity hub = accountHub("13900000106", "abc123");
        hub.findViewById(R.id.delete_layout).performClick();
        Activity tip = Robolectric.buildActivity(DestroyAccountTipActivity.class, nextStarted(hub)).setup().get();
        tip.findViewById(R.id.btn_msg_auth).performClick();
        Activity verify = Robolectric.buildActivity(DestroyAccountVerifyCodeActivity.class, nextStarted(tip)).setup().get();
        String code = BLAccount.issuedCode("13900000106");
        // Same trick as the reset test: a code sure to differ from the issued one.
        edit(verify, R.id.v_verify_code).setText(code.equals("111111") ? "222222" : "111111");
        verify.findViewById(R.id.bt_next).performClick();
        idle();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_error).getVisibility());
        edit(verify, R.id.v_verify_code).setText(code);
        verify.findViewById(R.id.bt_next).performClick();
        Activity destroy = Robolectric.buildActivity(DestroyAccountActivity.class, nextStarted(verify)).setup().get();
        destroy.findViewById(R.id.btn_start_destory).performClick();
        idle();
        assertEquals(View.VISIBLE, destroy.findViewById(R.id.ll_destroy_suc).getVisibility());
        // Status -1005 shows the deleted account can no longer log in.
        assertEquals(-1005, BLAccount.login("13900000106", "abc123").getStatus());
        // after a three-second countdown, login opens in a fresh task
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent signIn = nextStarted(destroy);
        assertEquals(AccountLoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void privacyPolicyFromLoginLeadsToSignUp() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_privacy).performClick();
        Intent open = nextStarted(login);
        Activity privacy = Robolectric.buildActivity(PrivacyTermActivity.class, open).setup().get();
        idle();
        // The privacy screen's web view field is read directly, and the URL it last loaded is
        // checked for the policy page path.
        assertTrue(shadowOf(((PrivacyTermActivity) privacy).mSystemWebView).getLastLoadedUrl().contains("/appfront/h5/privacy_policy.html?"));
        // Commit stays disabled until the agreement box is ticked.
        assertTrue(!privacy.findViewById(R.id.bt_commit).isEnabled());
        ((CheckBox) privacy.findViewById(R.id.cb_agree)).setChecked(true);
        privacy.findViewById(R.id.bt_commit).performClick();
        assertEquals(AccountSignUpInputAccountActivity.class.getName(), nextStarted(privacy).getComponent().getClassName());
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        register("13901000001", "abc123");
        Activity login = loginScreen();
        // The switch link turns the login screen to code mode, which shows the verify code field
        // used below.
        login.findViewById(R.id.tv_login_switch).performClick();
        edit(login, R.id.v_account_id).setText("13901000001");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        ((BLInputCountdownView) login.findViewById(R.id.v_verify_code)).getRightTextView().performClick();
        idle();
        String code = BLAccount.issuedCode("13901000001");
        // a wrong code is refused and keeps the login screen
        edit(login, R.id.v_verify_code).setText(code.equals("111111") ? "222222" : "111111");
        login.findViewById(R.id.bt_commit).performClick();
        idle();
        // Only the toast's -1010 prefix is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("-1010"));
        assertNull(shadowOf(login).getNextStartedActivity());
        edit(login, R.id.v_verify_code).setText(code);
        login.findViewById(R.id.bt_commit).performClick();
        assertEquals(FamilyEmptyHintActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void withdrawPrivacyConsentFromAbout() throws Exception {
        Activity hub = accountHub("13901000002", "abc123");
        // The user id is read before withdrawing, because the logout clears the cached session and
        // the check below needs the id.
        String userId = BLAccountCacheHelper.userInfo().getUserId();
        hub.findViewById(R.id.sv_about).performClick();
        Activity about = Robolectric.buildActivity(cn.com.broadlink.unify.app.main.activity.AboutActivity.class, nextStarted(hub)).setup().get();
        about.findViewById(R.id.siv_privacy_terms).performClick();
        Activity withdraw = Robolectric.buildActivity(cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity.class, nextStarted(about)).setup().get();
        withdraw.findViewById(R.id.bt_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        idle();
        // withdrawing marks the user and logs out to the login screen
        assertEquals(AccountLoginActivity.class.getName(), nextStarted(withdraw).getComponent().getClassName());
        assertTrue(cn.com.broadlink.unify.app.main.common.APPSettingConfig.info().isPrivacyTermWithdraw(userId));
        assertTrue(TextUtils.isEmpty(BLAccountCacheHelper.userInfo().getSession()));
    }

    @Test
    public void changeTemperatureUnit() throws Exception {
        Activity hub = accountHub("13901000003", "abc123");
        hub.findViewById(R.id.sv_temp_unit).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(1).performClick();
        String fahrenheit = hub.getString(R.string.common_me_setting_temperature_unit_f);
        assertEquals(fahrenheit, ((BLSingleItemView) hub.findViewById(R.id.sv_temp_unit)).getValue());
        // A new hub built from the same intent shows Fahrenheit too, so the choice was stored
        // outside the first activity.
        Activity again = Robolectric.buildActivity(AccountInfoActivity.class, hub.getIntent()).setup().get();
        assertEquals(fahrenheit, ((BLSingleItemView) again.findViewById(R.id.sv_temp_unit)).getValue());
    }

    /**
     * Controller of the hub opened by the latest accountHub call; changeNickname uses it to drive
     * the hub's lifecycle. Each call replaces it.
     */
    private static ActivityController<AccountInfoActivity> hubController;

    /** Signs in, makes a family, starts again to home and opens the account hub from the Me tab's settings. */
    static Activity accountHub(String phone, String password) throws Exception {
        register(phone, password);
        Activity login = loginScreen();
        typeLogin(login, phone, password);
        // Drops the post-login intent (the empty-family hint) without opening it.
        nextStarted(login);
        createFamily("My home");
        // With a session and a family in place, a fresh loading screen starts home.
        Intent home = nextStarted(Robolectric.setupActivity(LoadingActivity.class));
        Activity homepage = Robolectric.buildActivity(HomepageActivity.class, home).setup().get();
        // The Me tab is found by its TAB_ME tag inside the bottom menu.
        homepage.findViewById(R.id.ll_menu).findViewWithTag("TAB_ME").performClick();
        idle();
        homepage.findViewById(R.id.iv_setting).performClick();
        Intent hub = nextStarted(homepage);
        assertEquals(AccountInfoActivity.class.getName(), hub.getComponent().getClassName());
        // Kept as a controller, not only as an activity, so tests can later pause and resume the
        // hub.
        hubController = Robolectric.buildActivity(AccountInfoActivity.class, hub).setup();
        Activity activity = hubController.get();
        idle();
        return activity;
    }

    static void typeLogin(Activity login, String phone, String password) throws Exception {
        AddDeviceFromLanTest.typeLogin(login, phone, password);
        idle();
    }

    /** Login's sign-up link opens the sign-up screen. */
    static Activity signUpScreen() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_sign_up).performClick();
        Activity signUp = Robolectric.buildActivity(AccountSignUpInputAccountActivity.class, nextStarted(login)).setup().get();
        idle();
        return signUp;
    }

    static EditText edit(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns the inner EditText of either custom field type; any other view type fails the
        // cast with ClassCastException.
        return view instanceof BLInputCountdownView ? ((BLInputCountdownView) view).getEditText() : ((BLInputTextView) view).getEditText();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void commitPassword(Activity activity, String password, String confirm) throws Exception {
        edit(activity, R.id.v_account_pwd).setText(password);
        edit(activity, R.id.v_account_pwd_confirm).setText(confirm);
        // Both fields are filled before the commit, so the screen compares them in one pass.
        activity.findViewById(R.id.bt_commit).performClick();
        idle();
    }

    /** Lets the background work (sign-in, cloud calls) end and the main thread run its results. */
    static void idle() throws InterruptedException {
        // Ten rounds of a 100 ms sleep followed by draining the main looper give background work
        // about a second, and let its results posted to the main thread run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The screen this activity itself opens next. */
    static Intent nextStarted(Activity from) throws InterruptedException {
        // Polls up to 50 times, about five seconds: each round first runs pending main-thread
        // work, then takes the next started intent, removing it from the queue. The first check
        // happens without waiting.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        // Reached only when none of the 50 rounds found a started activity.
        throw new AssertionError("no screen was opened");
    }
}
