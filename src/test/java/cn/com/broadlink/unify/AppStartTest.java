package cn.com.broadlink.unify;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.createFamily;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.register;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.typeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.Philips.coolhome.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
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
        register(phone, "abc123");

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

        typeLogin(login, phone, "abc123");
        Intent afterLogin = nextStarted(login);
        assertEquals(FamilyEmptyHintActivity.class.getName(), afterLogin.getComponent().getClassName());
        print("After login", Robolectric.buildActivity(FamilyEmptyHintActivity.class, afterLogin).setup().get().getWindow().getDecorView());

        // The family manager writes a family to the cloud in the user's session and reads it back.
        createFamily("My home");
        assertEquals("My home", new BLFamilyDataManager().familyList().blockingFirst().dataInfo(DataFamilyList.class).getFamilyList().get(0).getName());

        Activity second = Robolectric.setupActivity(LoadingActivity.class);
        Intent home = nextStarted(second);
        assertEquals(HomepageActivity.class.getName(), home.getComponent().getClassName());
        print("Second start: home", Robolectric.buildActivity(HomepageActivity.class, home).setup().get().getWindow().getDecorView());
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
