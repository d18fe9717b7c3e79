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

import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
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

    @Test
    public void firstStartShowsPrivacyDialogThenLogin() throws Exception {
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
