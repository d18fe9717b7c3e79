package cn.com.broadlink.unify.app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Philips.coolhome.R;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowLooper;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService;
import cn.com.broadlink.unify.app.product.view.activity.AddDeviceFinishActivity;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.sdk.BLLet;
import localcloud.LocalCloud;

/** Adds a device that the SDK stand-in finds on the LAN, from the home page's add button to its room at home. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceFromLanTest {

    @Before
    public void startCloud() throws Exception {
        LocalCloud.start();
        File file = File.createTempFile("bl_devices", ".json");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write("{\"devices\":[" + lamp("a1", "Lamp one") + "," + lamp("a2", "Lamp two") + "," + lamp("a3", "Lamp three") + "," + lamp("a4", "Lamp four") + "]}");
        }
        System.setProperty("bl.devices.file", file.getPath());
        // ARouter keeps the application of its first init; Robolectric makes a new one for each test.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopCloud() {
        LocalCloud.stop();
        System.clearProperty("bl.devices.file");
        BLLet.Controller.stopProbe(); // the next test's application starts its own probe
    }

    private static String lamp(String id, String name) {
        return "{\"did\":\"000000000000000000000000000000" + id + "\",\"mac\":\"a0:43:b0:00:00:" + id + "\",\"pid\":"
                + "\"000000000000000000000000c0270000\",\"name\":\"" + name + "\",\"productName\":\"Smart lamp\","
                + "\"category\":\"102\",\"newconfig\":true,\"profile\":{\"srvs\":[\"102.1.1\"]}}";
    }

    @Test
    public void deviceOnTheLanIsAddedToRoomAndListedAtHome() throws Exception {
        HomepageActivity home = signInAtHome("13800138001");
        addFromLan(home, "a0:43:b0:00:00:a1", "Reading lamp");
        HomepageActivity again = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("Reading lamp"));
    }

    @Test
    public void smartConfigJoinsTheTypedWifiAfterThe5GHzHint() throws Exception {
        devices(plug("c1", "smart"));
        HomepageActivity home = signInAtHome("13940000001");
        phoneOnWifi("Home-2G", 5180);
        Activity wifi = guide(home, "Quick setup");
        ((EditText) wifi.findViewById(R.id.ssid_text)).setText("Home-2G");
        ((BLInputTextView) wifi.findViewById(R.id.input_password)).setText("secret88");
        wifi.findViewById(R.id.btn_next).performClick();
        Activity hint = open(nextStarted(wifi));
        assertTrue(texts(hint.getWindow().getDecorView()).contains("Home-2G is a 5 GHz network"));
        phoneOnWifi("Home-2G", 2437);
        Thread.sleep(500);
        wifi.findViewById(R.id.btn_next).performClick();
        Activity found = open(nextStarted(open(nextStarted(wifi))));
        RecyclerView list = found.findViewById(R.id.device_listview);
        waitFor(() -> texts(layout(list)).contains("Smart plug"));
        list.getChildAt(0).performClick();
        found.findViewById(R.id.btn_next).performClick();
        toRoomAndName(found, "Desk plug");
        HomepageActivity again = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("Desk plug"));
    }

    @Test
    public void apConfigThroughTheDeviceHotspot() throws Exception {
        devices(plug("d1", "ap"));
        HomepageActivity home = signInAtHome("13940000002");
        phoneOnWifi("Home-2G", 2437);
        Activity connect = guide(home, "AP mode setup");
        phoneOnWifi("Philips_d1", 2437);
        NetworkInfo joined = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        connect.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, joined));
        Activity success = open(nextStarted(connect));
        success.findViewById(R.id.btn_try_again).performClick();
        Activity wifi = open(nextStarted(success));
        ((EditText) wifi.findViewById(R.id.ssid_text)).setText("Home-2G");
        ((BLInputTextView) wifi.findViewById(R.id.input_password)).setText("secret88");
        wifi.findViewById(R.id.btn_next).performClick();
        Activity adding = open(nextStarted(wifi));
        phoneOnWifi("Home-2G", 2437);
        Activity result = open(nextStarted(adding));
        result.findViewById(R.id.btn_next).performClick();
        toRoomAndName(result, "Hall plug");
        HomepageActivity again = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("Hall plug"));
    }

    /** Writes the stand-in's device file with these devices. */
    private static void devices(String... devices) throws Exception {
        File file = File.createTempFile("bl_devices", ".json");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write("{\"devices\":[" + String.join(",", devices) + "]}");
        }
        System.setProperty("bl.devices.file", file.getPath());
    }

    /** A plug that joins the network by the given way ("smart", "ap" or "ble"). */
    private static String plug(String id, String way) {
        return lamp(id, "Plug " + id).replace("Smart lamp", "Smart plug").replace("\"newconfig\":true", "\"config\":\"" + way + "\"");
    }

    /** The phone as it reports being on this Wi-Fi, with location on and permitted. */
    private static void phoneOnWifi(String ssid, int mhz) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(mhz);
        shadowOf(info).setBSSID("c8:3a:35:00:00:01");
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName(ssid.startsWith("Home") ? "192.168.1.20" : "192.168.10.2"));
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Home's add button -> device type -> the first category -> the way picked in the guide's title menu -> its first screen. */
    private static Activity guide(Activity home, String way) throws Exception {
        home.findViewById(R.id.iv_add).performClick();
        Activity link = open(nextStarted(home));
        link.findViewById(R.id.btn_select_category).performClick();
        Activity categories = open(nextStarted(link));
        RecyclerView grid = categories.findViewById(R.id.rv_data);
        waitFor(() -> ((ViewGroup) layout(grid)).getChildCount() > 0);
        grid.getChildAt(0).performClick();
        Activity guide = open(nextStarted(categories));
        tap(guide.getWindow().getDecorView(), "Bluetooth setup");
        ListView ways = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_list_view);
        for (int i = 0; i < ways.getAdapter().getCount(); i++) {
            if (way.equals(ways.getAdapter().getItem(i).toString())) {
                ways.performItemClick(null, i, 0);
            }
        }
        guide.findViewById(R.id.check_layout).performClick();
        guide.findViewById(R.id.btn_next).performClick();
        return open(nextStarted(guide));
    }

    /** Taps the view under root that shows this text. */
    private static boolean tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** From the new device's screen: "Living room", then the typed name, then the finish screen. */
    private static void toRoomAndName(Activity from, String name) throws Exception {
        Activity rooms = open(nextStarted(from));
        ListView roomList = rooms.findViewById(R.id.lv_room);
        waitFor(() -> roomList.getAdapter().getCount() == 1);
        roomList.performItemClick(null, 0, 0);
        Activity setName = open(nextStarted(rooms));
        ((BLInputTextView) setName.findViewById(R.id.input_name)).setText(name);
        setName.findViewById(R.id.btn_next).performClick();
        assertEquals(AddDeviceFinishActivity.class.getName(), nextStarted(setName).getComponent().getClassName());
    }

    /** Registers, signs in through the login screen, makes a family with the room "Living room" and opens home. */
    public static HomepageActivity signInAtHome(String phone) throws Exception {
        BLAccount.sendRegVCode(phone, "86");
        BLRegistParam account = new BLRegistParam();
        account.setPhoneOrEmail(phone);
        account.setCountrycode("86");
        account.setCode(BLAccount.issuedCode(phone));
        account.setPassword("abc123");
        BLAccount.regist(account, null);
        Activity loading = Robolectric.setupActivity(LoadingActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        Activity login = open(nextStarted(loading));
        ((BLInputTextView) login.findViewById(R.id.v_account_id)).getEditText().setText(phone);
        ((BLInputTextView) login.findViewById(R.id.v_account_pwd)).getEditText().setText("abc123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.bt_commit).performClick();
        nextStarted(login);
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName("My home");
        family.setCountryCode("CN");
        assertTrue(new BLFamilyDataManager().createFamily(family).blockingFirst().isSuccess());
        BLFamilyCacheHelper.cacheFamily(family.getFamilyId(), "CN");
        BLRoomInfo room = new BLRoomInfo();
        room.setName("Living room");
        assertTrue(new BLRoomDataManager().addRoom(family.getFamilyId(), room).blockingFirst().isSuccess());
        return (HomepageActivity) open(nextStarted(Robolectric.setupActivity(LoadingActivity.class)));
    }

    /** Home's add button -> way of adding -> LAN search -> the device of that MAC -> "Living room" -> the typed name. */
    public static void addFromLan(Activity home, String mac, String name) throws Exception {
        home.findViewById(R.id.iv_add).performClick();
        Activity link = open(nextStarted(home));
        link.findViewById(R.id.btn_find_device).performClick();
        Robolectric.setupService(DeviceProbeService.class);
        Activity list = open(nextStarted(open(nextStarted(link))));
        RecyclerView devices = list.findViewById(R.id.rv_device);
        waitFor(() -> texts(layout(devices)).contains(mac));
        for (int i = 0; i < devices.getChildCount(); i++) {
            if (texts(devices.getChildAt(i)).contains(mac)) {
                devices.getChildAt(i).performClick();
            }
        }
        TextView next = list.findViewById(R.id.btn_next);
        assertEquals("Add to the room", next.getText().toString());
        next.performClick();
        Activity rooms = open(nextStarted(list));
        ListView roomList = rooms.findViewById(R.id.lv_room);
        waitFor(() -> roomList.getAdapter().getCount() == 1);
        roomList.performItemClick(null, 0, 0);
        Activity setName = open(nextStarted(rooms));
        ((BLInputTextView) setName.findViewById(R.id.input_name)).setText(name);
        setName.findViewById(R.id.btn_next).performClick();
        assertEquals(AddDeviceFinishActivity.class.getName(), nextStarted(setName).getComponent().getClassName());
    }

    public static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The next screen any activity opened (the app's timers run on the main looper, its probe on real time). */
    public static Intent nextStarted(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        boolean ok = done.call();
        for (int i = 0; i < 300 && !ok; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            ok = done.call();
        }
        assertTrue(ok);
    }

    public static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
        return view;
    }

    /** The texts a person sees under the view. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
