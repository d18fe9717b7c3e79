/*
 * Starts the account-deletion failure screen under Robolectric and checks the English text that
 * its title bar and its retry button show.
 */
package cn.com.broadlink.unify.base.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.Button;
import android.widget.TextView;

import com.Philips.coolhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountFailActivity;

/**
 * The plain Application replaces the app's own, so none of the app's start-up code runs for this
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TitleActivityTest {

    @Test
    public void screenShowsItsTitleAndBoundTexts() {
        // setupActivity takes the screen through create, start and resume, so the layout and its
        // bound texts exist before the views are read.
        DestroyAccountFailActivity activity = Robolectric.setupActivity(DestroyAccountFailActivity.class);
        assertEquals("Delete account", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        assertEquals("Try again", ((Button) activity.findViewById(R.id.btn_try_again)).getText().toString());
    }
}
