package cn.com.broadlink.unify.app.product;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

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

import cn.com.broadlink.unify.app.product.view.activity.ApConfigConnectDevActivity;

/** The AP step, where the phone is to join the device's hotspot. */
@RunWith(RobolectricTestRunner.class)
public class ApConfigConnectDevTest {

    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    /** A check still running when the screen is left ends without polling again: the hotspot joined later opens nothing. */
    @Test
    public void checkEndingAfterTheScreenIsGoneStartsNoPoll() throws Exception {
        wifi("Home", "192.168.1.20");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApConfigConnectDevActivity.class).putExtra("INTENT_WIFI_SSID", "Home");
        ActivityController<ApConfigConnectDevActivity> screen = Robolectric.buildActivity(ApConfigConnectDevActivity.class, intent).setup();
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        ShadowLooper.idleMainLooper();
        screen.pause().resume(); // back from the Wi-Fi settings: a check runs for five seconds
        screen.pause().stop().destroy();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        wifi("Philips_1234", "192.168.10.2");
        Thread.sleep(4000); // longer than the poll's period
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    private static void wifi(String ssid, String ip) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("a0:43:b0:00:00:a1");
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
