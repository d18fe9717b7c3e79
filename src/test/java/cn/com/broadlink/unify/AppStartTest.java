/*
 * Drives the app's launch flow screen by screen under Robolectric against a local cloud that is
 * started before each test and stopped after it. Each step asserts which activity the previous
 * screen started and prints that screen's visible texts. Navigation uses helpers from
 * AddDeviceFromLanTest: nextStarted takes the intent an activity started, and open or
 * buildActivity turns that intent into the next screen. print and collect walk a view tree depth
 * first and write one line for each visible text or hint.
 */
package cn.com.broadlink.unify;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.createFamily;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.register;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.tapShown;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.texts;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.typeLogin;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity;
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
        // Started fresh for each test, so registration, login and family calls in one test always
        // have a server to talk to.
        LocalCloud.start();
    }

    @After
    public void stopCloud() {
        LocalCloud.stop();
    }

    /** First start: the guide, the activation screen (a typed code is refused), login; a login there caches the session, and the next start opens home. */
    @Test
    public void firstStartLeadsToLoginAndSecondStartToHome() throws Exception {
        String phone = "13800138000";
        // The account must exist on the cloud before the login screen is reached, because the
        // login later in this test uses these credentials.
        register(phone, "abc123");

        // setupActivity takes the activity through create, start and resume, so its views are
        // ready for findViewById.
        Activity loading = Robolectric.setupActivity(LoadingActivity.class);
        print("Loading screen: guide", loading.getWindow().getDecorView());
        loading.findViewById(R.id.tv_skip).performClick();
        // nextStarted returns the intent the loading screen fired, and open builds the activity it
        // names.
        Activity activate = open(nextStarted(loading));
        assertEquals(AppActivateScanQRCodeActivity.class, activate.getClass());
        print("Activation", activate.getWindow().getDecorView());
        activate.findViewById(R.id.tv_input_qr).performClick();
        Activity input = open(nextStarted(activate));
        ((EditText) input.findViewById(R.id.et_qr_code)).setText("7F3A-21C9");
        // The refusal arrives as a dialog, so the wait below polls until Robolectric records one.
        input.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        print("Activation code refused", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Activation is not available on this server"));

        // tapShown reports whether a visible control reading "Skip" was tapped; the assertion
        // fails when none was found.
        assertTrue(tapShown(activate.getWindow().getDecorView(), "Skip"));
        Intent next = nextStarted(activate);
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent keeps any extras the activation screen put on it.
        Activity login = Robolectric.buildActivity(AccountLoginActivity.class, next).setup().get();
        print("Login screen", login.getWindow().getDecorView());

        typeLogin(login, phone, "abc123");
        Intent afterLogin = nextStarted(login);
        // The account has no family yet, so the login leads to the empty-family hint rather than
        // home.
        assertEquals(FamilyEmptyHintActivity.class.getName(), afterLogin.getComponent().getClassName());
        print("After login", Robolectric.buildActivity(FamilyEmptyHintActivity.class, afterLogin).setup().get().getWindow().getDecorView());

        // The family manager writes a family to the cloud in the user's session and reads it back.
        createFamily("My home");
        // Reads the family list back through the same manager and checks that the first entry
        // carries the name just written.
        assertEquals("My home", new BLFamilyDataManager().familyList().blockingFirst().dataInfo(DataFamilyList.class).getFamilyList().get(0).getName());

        // A second LoadingActivity finds the cached session and the new family, so it goes
        // straight to HomepageActivity without passing the guide or login.
        Activity second = Robolectric.setupActivity(LoadingActivity.class);
        Intent home = nextStarted(second);
        assertEquals(HomepageActivity.class.getName(), home.getComponent().getClassName());
        print("Second start: home", Robolectric.buildActivity(HomepageActivity.class, home).setup().get().getWindow().getDecorView());
    }

    /** Prints the texts a person sees on the screen: titles, texts and buttons. */
    static void print(String title, View root) {
        // The title line comes first, so each printed screen can be found in the test output.
        StringBuilder out = new StringBuilder("== " + title + " ==\n");
        collect(root, out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        // Returning before the recursion skips the whole subtree of an invisible or gone view, not
        // only the view itself.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button extends TextView, so buttons enter here too and only get marked with brackets: a
        // "Skip" button prints as [Skip].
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
            // Children are visited in index order, so lines come out in layout order, depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
