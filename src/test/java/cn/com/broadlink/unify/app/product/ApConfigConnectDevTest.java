/*
 * Drives the app under Robolectric from sign-in, through the add-device flow and its guide, to the
 * hotspot step, then builds that step's screen from the intent the guide produced. It starts a
 * connectivity check there, destroys the screen while the check runs, switches Wi-Fi and asserts
 * that no activity is started afterwards. Sign-in, waiting and following started intents come from
 * AddDeviceFromLanTest's static helpers. The private wifi helper rewrites the WifiManager
 * connection info, so the SSID set before the flow is what the guide passes on.
 */
package cn.com.broadlink.unify.app.product;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.Philips.coolhome.R;

import java.net.InetAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import cn.com.broadlink.unify.app.main.service.DeviceProbeService;
import cn.com.broadlink.unify.app.product.view.activity.ApConfigConnectDevActivity;

/** The AP step, where the phone is to join the device's hotspot. */
@RunWith(RobolectricTestRunner.class)
public class ApConfigConnectDevTest {

    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    /**
     * Home's add -> LAN search -> "none of my devices" -> the guide switched to AP -> the hotspot step; a check still running
     * when that screen is left ends without polling again: the hotspot joined later opens nothing.
     */
    @Test
    public void checkEndingAfterTheScreenIsGoneStartsNoPoll() throws Exception {
        Activity home = signInAtHome("13960000001");
        wifi("Home", "192.168.1.20");
        Application app = RuntimeEnvironment.getApplication();
        // One connected Wi-Fi NetworkInfo is both stored in ConnectivityManager and later sent in
        // the network-state broadcast, so both sources agree.
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
        // A location provider and both location permissions are set before the add button is
        // pressed, so the flow finds them already in place.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home.findViewById(R.id.iv_add).performClick();
        Activity link = open(nextStarted(home));
        link.findViewById(R.id.btn_find_device).performClick();
        // Robolectric records started services without running them, so the probe service behind
        // the LAN search is created by hand.
        Robolectric.setupService(DeviceProbeService.class);
        // Two hops: the screen started by the link screen is opened, and the screen it starts in
        // turn is the device list.
        Activity list = open(nextStarted(open(nextStarted(link))));
        list.findViewById(R.id.tv_skip).performClick();
        Activity guide = open(nextStarted(list));
        ((ViewGroup) guide.findViewById(R.id.right_container_layout)).getChildAt(0).performClick();
        // Position 1 picks the second entry of the mode popup that the header button opened.
        ListView modes = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_list_view);
        modes.performItemClick(null, 1, 1);
        guide.findViewById(R.id.check_layout).performClick();
        guide.findViewById(R.id.btn_next).performClick();
        Intent intent = nextStarted(guide);
        // The SSID given to wifi("Home", …) above reaches the hotspot step through this extra.
        assertEquals("Home", intent.getStringExtra("INTENT_WIFI_SSID"));

        // setup() takes the screen through create, start and resume.
        ActivityController<ApConfigConnectDevActivity> screen = Robolectric.buildActivity(ApConfigConnectDevActivity.class, intent).setup();
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        // Delivers the broadcast queued on the main looper.
        ShadowLooper.idleMainLooper();
        screen.pause().resume(); // back from the Wi-Fi settings: a check runs for five seconds
        // The screen is torn down while the check started by the resume is still running.
        screen.pause().stop().destroy();
        // The check's dialog closing means the check ended after the screen was destroyed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A different network now; a poll left running would see it and start the next screen.
        wifi("Philips_1234", "192.168.10.2");
        Thread.sleep(4000); // longer than the poll's period
        // Null means the destroyed screen started nothing.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    /**
     * Each call installs a fresh WifiInfo; only the SSID and address change between calls.
     * getByName with an IP literal parses it without a lookup.
     */
    private static void wifi(String ssid, String ip) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("a0:43:b0:00:00:a1");
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
