package cn.com.broadlink.unify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Philips.coolhome.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import localcloud.LocalCloud;

/**
 * The app's start under Robolectric as the host, with the local cloud running: prints what each
 * screen shows. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startCloud() throws Exception {
        LocalCloud.start();
    }

    @After
    public void stopCloud() {
        LocalCloud.stop();
    }

    /** First start: loading, privacy dialog, login; a login there caches the session, and the next start opens home. */
    @Test
    public void firstStartLeadsToLoginAndSecondStartToHome() throws Exception {
        String phone = "13800138000";
        BLAccount.sendRegVCode(phone, "86");
        BLRegistParam account = new BLRegistParam();
        account.setPhoneOrEmail(phone);
        account.setCountrycode("86");
        account.setCode(BLAccount.issuedCode(phone));
        account.setPassword("abc123");
        BLAccount.regist(account, null);

        Activity loading = Robolectric.setupActivity(LoadingActivity.class);
        print("Loading screen", loading.getWindow().getDecorView());
        Dialog privacy = ShadowDialog.getLatestDialog();
        print("Privacy dialog", privacy.getWindow().getDecorView());
        assertTrue(privacy.isShowing());

        ((Button) privacy.findViewById(R.id.dialog_yes)).performClick();
        Intent next = nextStarted(loading);
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(AccountLoginActivity.class, next).setup().get();
        print("Login screen", login.getWindow().getDecorView());

        ((BLInputTextView) login.findViewById(R.id.v_account_id)).getEditText().setText(phone);
        ((BLInputTextView) login.findViewById(R.id.v_account_pwd)).getEditText().setText("abc123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.bt_commit).performClick();
        Intent afterLogin = nextStarted(login);
        assertEquals(FamilyEmptyHintActivity.class.getName(), afterLogin.getComponent().getClassName());
        print("After login", Robolectric.buildActivity(FamilyEmptyHintActivity.class, afterLogin).setup().get().getWindow().getDecorView());

        // The family manager writes a family to the cloud in the user's session and reads it back.
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName("My home");
        family.setCountryCode("CN");
        BLFamilyDataManager families = new BLFamilyDataManager();
        assertTrue(families.createFamily(family).blockingFirst().isSuccess());
        assertEquals("My home", families.familyList().blockingFirst().dataInfo(DataFamilyList.class).getFamilyList().get(0).getName());

        Activity second = Robolectric.setupActivity(LoadingActivity.class);
        Intent home = nextStarted(second);
        assertEquals(HomepageActivity.class.getName(), home.getComponent().getClassName());
        print("Second start: home", Robolectric.buildActivity(HomepageActivity.class, home).setup().get().getWindow().getDecorView());
    }

    /** Waits for the screen that the activity opens (the start opens the next one on a timer). */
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

    /** Prints the texts a person sees on the screen: titles, texts and buttons. */
    static void print(String title, View root) {
        StringBuilder out = new StringBuilder("== " + title + " ==\n");
        collect(root, out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                out.append(view instanceof Button ? "[" + text + "]" : text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append("(").append(hint).append(")\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
