package cn.com.broadlink.unify.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.Philips.coolhome.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import localcloud.LocalCloud;

/** The account jobs from the app's start (launcher, privacy dialog, login), on the sign-in stand-in and the local cloud. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void startCloud() throws Exception {
        LocalCloud.start();
        // ARouter inits once per process and keeps the first test's application (Robolectric makes one per test): init it on this one
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopCloud() {
        LocalCloud.stop();
    }

    @Test
    public void logInWithPassword() throws Exception {
        register("13800138001", "abc123");
        Activity login = loginScreen();
        typeLogin(login, "13800138001", "wrong1");
        assertEquals("-1006:Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // the third wrong password in a row offers a password reset
        typeLogin(login, "13800138001", "wrong2");
        typeLogin(login, "13800138001", "wrong3");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        assertEquals(AccountResetPasswordActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        typeLogin(login, "13800138001", "abc123");
        assertEquals(FamilyEmptyHintActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void logOutFromTheAccountHub() throws Exception {
        Activity hub = accountHub("13800138007", "abc123");
        ((BLSingleItemView) hub.findViewById(R.id.sv_sign_out)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        idle();
        assertEquals(AccountLoginActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(BLAccountCacheHelper.userInfo().getSession()));
        assertTrue(new BLFamilyDataManager().getFamilyDBHelper().getFamilyList().isEmpty());
    }

    /** Signs in, makes a family, starts again to home and opens the account hub from the Me tab's settings. */
    static Activity accountHub(String phone, String password) throws Exception {
        register(phone, password);
        Activity login = loginScreen();
        typeLogin(login, phone, password);
        nextStarted(login);
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName("My home");
        family.setCountryCode("CN");
        assertTrue(new BLFamilyDataManager().createFamily(family).blockingFirst().isSuccess());
        Intent home = nextStarted(Robolectric.setupActivity(LoadingActivity.class));
        Activity homepage = Robolectric.buildActivity(HomepageActivity.class, home).setup().get();
        homepage.findViewById(R.id.ll_menu).findViewWithTag("TAB_ME").performClick();
        idle();
        homepage.findViewById(R.id.iv_setting).performClick();
        Intent hub = nextStarted(homepage);
        assertEquals(AccountInfoActivity.class.getName(), hub.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(AccountInfoActivity.class, hub).setup().get();
        idle();
        return activity;
    }

    static void register(String phone, String password) {
        BLAccount.sendRegVCode(phone, "86");
        BLRegistParam account = new BLRegistParam();
        account.setPhoneOrEmail(phone);
        account.setCountrycode("86");
        account.setCode(BLAccount.issuedCode(phone));
        account.setPassword(password);
        BLAccount.regist(account, null);
    }

    /** Launcher, privacy dialog accepted, login screen. */
    static Activity loginScreen() throws Exception {
        Activity loading = Robolectric.setupActivity(LoadingActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        Intent next = nextStarted(loading);
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AccountLoginActivity.class, next).setup().get();
    }

    static void typeLogin(Activity login, String phone, String password) throws Exception {
        ((BLInputTextView) login.findViewById(R.id.v_account_id)).getEditText().setText(phone);
        ((BLInputTextView) login.findViewById(R.id.v_account_pwd)).getEditText().setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.bt_commit).performClick();
        idle();
    }

    /** Lets the background work (sign-in, cloud calls) end and the main thread run its results. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    static Intent nextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no screen was opened");
    }
}
