/*
 * Robolectric tests of the home screen. Each runs inside the shared cloud rule, which starts the
 * local cloud and writes the device file before the test and stops probes, timers and the cloud
 * after it. One test drives the "All lights on" card down to a room, then asks the SDK controller
 * for the lamp's pwr value. One taps help and reads the URL the Cordova web view last loaded. One
 * presses back in a timed sequence and checks the toast and whether the activity is finishing.
 */
package cn.com.broadlink.unify.app.main;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.addFromLan;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.lampsWithPower;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.row;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.Philips.coolhome.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

/** Home's one-key lights and the double back that leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreTest {

    /**
     * The setup and teardown of AddDeviceFromLanTest, run around each test here, so every test
     * starts with a fresh cloud and device file.
     */
    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    /** "All lights on" on home, then the room in its overlay: the family's lamp is powered. */
    @Test
    public void allLightsOnPowersTheLamps() throws Exception {
        // This must run before addFromLan because it replaces the default device file with lamps
        // a1 to a3, each holding pwr 0. The MAC below ends in a3, so the lamp added is "Lamp
        // three".
        lampsWithPower("Lamp one", "Lamp two", "Lamp three");
        addFromLan(signInAtHome("13912000001"), "a0:43:b0:00:00:a3", "Sofa lamp");
        // A freshly built home loads the family again, now with the added lamp.
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // layout gives the undrawn window a size so the list binds its rows; row only counts rows
        // that are shown.
        waitFor(() -> row(layout(root), "All lights on") != null);
        row(root, "All lights on").findViewById(R.id.item_layout).performClick();
        View rooms = home.findViewById(R.id.rv_room_control);
        waitFor(() -> row(layout(rooms), "Living room") != null);
        row(rooms, "Living room").findViewById(R.id.item_layout).performClick();
        // The did is 30 zeros plus the MAC's last byte "a3". The lamp starts at pwr 0, so a first
        // value of 1 means the card's tap switched it on. The query is polled because control
        // completes asynchronously.
        waitFor(() -> Integer.valueOf(1).equals(BLLet.Controller.dnaControl("000000000000000000000000000000a3", null,
                EndpointControlDataUtils.queryDeviceStatus("pwr"), null).getData().getVals().get(0).get(0).getVal()));
    }

    /** Home's help opens the help centre on the app's web page, in English on a phone not set to Chinese. */
    @Test
    public void helpOpensHelpCentre() throws Exception {
        HomepageActivity home = signInAtHome("13912000003");
        home.findViewById(R.id.iv_help).performClick();
        BaseCordovaActivity web = (BaseCordovaActivity) open(nextStarted(home));
        // Runs the posted main-looper work so the page load has happened before the last loaded
        // URL is read.
        ShadowLooper.idleMainLooper();
        // The expected URL is the help centre's base URL with language=en, nightMode=false and the
        // app id appended.
        assertEquals(OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.HELP_CENTER")
                + "?language=en&nightMode=false&app=com.Philips.coolhome", shadowOf(web.mSystemWebView).getLastLoadedUrl());
    }

    /** Back on home shows the hint; a second back within a second leaves, one after the window only hints again. */
    @Test
    public void doubleBackExits() throws Exception {
        HomepageActivity home = signInAtHome("13912000002");
        // A first back only shows the hint toast and leaves the activity running.
        home.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Sleeping 1200 ms passes the one-second window, so the next back counts as a first press
        // again. The toast is reset so the assertion sees a newly shown one.
        Thread.sleep(1200);
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // This third press comes right after the second, inside the window, so the activity
        // finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
