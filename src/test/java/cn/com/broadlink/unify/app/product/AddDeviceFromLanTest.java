/*
 * Robolectric tests of the add-device flows (LAN, smart config, AP, Bluetooth and a device hung on
 * a hub). It also holds the static helpers the other test classes import. startCloud and stopCloud
 * run around each test, and cloud() wraps them as a rule for other classes. Devices come from a
 * temporary JSON file whose path is put in the bl.devices.file system property. A flow advances
 * screen by screen: nextStarted polls for the next started intent and open builds and sets up its
 * activity. waitFor drives the main looper while it polls.
 */
package cn.com.broadlink.unify.app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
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
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AutoQueryDeviceStatusTimer;
import cn.com.broadlink.sdk.BLLet;
import localcloud.LocalCloud;

/** Adds a device that the SDK stand-in finds on the LAN, from the home page's add button to its room at home. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceFromLanTest {

    /**
     * The order matters: the cloud starts first, then the default lamps a1 to a4 are written.
     * Tests that call devices or lampsWithPower later overwrite the property.
     */
    @Before
    public void startCloud() throws Exception {
        LocalCloud.start();
        devices(lamp("a1", "Lamp one"), lamp("a2", "Lamp two"), lamp("a3", "Lamp three"), lamp("a4", "Lamp four"));
        // ARouter keeps the application of its first init; Robolectric makes a new one for each test.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, so the target object is null.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The same cloud and devices around each test of another class. */
    public static TestRule cloud() {
        // ExternalResource runs before and after around each test of the class that uses the rule.
        // New instances are made only to reach the instance methods, which keep no state.
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                new AddDeviceFromLanTest().startCloud();
            }

            @Override
            protected void after() {
                new AddDeviceFromLanTest().stopCloud();
            }
        };
    }

    @After
    public void stopCloud() {
        // the next test's application starts its own probe and status timers
        BLLet.Controller.stopProbe();
        BLEndpointOnlineStatusHelper.getInstance().unregisterDevStatusListener(null);
        AutoQueryDeviceStatusTimer.getInstance().destory();
        LocalCloud.stop();
        // Clearing the property leaves no device file set until the next test's startCloud writes
        // the default lamps again.
        System.clearProperty("bl.devices.file");
    }

    /**
     * Builds one lamp's JSON. The id is appended to 30 zeros for the did and to the MAC prefix, so
     * "a3" gives did ...a3 and MAC a0:43:b0:00:00:a3. plug, ble, lampsWithPower and the hub test
     * all derive from this exact text by string replacement, so a change here can silently stop
     * their replacements from matching.
     */
    private static String lamp(String id, String name) {
        return "{\"did\":\"000000000000000000000000000000" + id + "\",\"mac\":\"a0:43:b0:00:00:" + id + "\",\"pid\":"
                + "\"000000000000000000000000c0270000\",\"name\":\"" + name + "\",\"productName\":\"Smart lamp\","
                + "\"category\":\"102\",\"categoryName\":\"Lighting\",\"newconfig\":true,\"uiVersion\":\"1\",\"scriptVersion\":\"1\","
                + "\"navbar\":{\"rightButtons\":[{\"text\":\"Settings\",\"handler\":\"appProperty\"}]},\"profile\":{\"srvs\":[\"102.1.1\"]}}";
    }

    @Test
    public void deviceOnTheLanIsAddedToRoomAndListedAtHome() throws Exception {
        HomepageActivity home = signInAtHome("13800138001");
        addFromLan(home, "a0:43:b0:00:00:a1", "Reading lamp");
        // A newly built home reloads the family, where the named lamp must now appear.
        HomepageActivity again = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("Reading lamp"));
    }

    @Test
    public void smartConfigJoinsTheTypedWifiAfterThe5GHzHint() throws Exception {
        // A plug whose config is "smart" replaces the default lamps in the device file.
        devices(plug("c1", "smart"));
        HomepageActivity home = signInAtHome("13940000001");
        // 5180 MHz is in the 5 GHz band, which makes the Wi-Fi screen show the 5 GHz hint for this
        // SSID.
        phoneOnWifi("Home-2G", 5180);
        Activity wifi = guide(home, "Quick setup");
        ((EditText) wifi.findViewById(R.id.ssid_text)).setText("Home-2G");
        ((BLInputTextView) wifi.findViewById(R.id.input_password)).setText("secret88");
        wifi.findViewById(R.id.btn_next).performClick();
        Activity hint = open(nextStarted(wifi));
        assertTrue(texts(hint.getWindow().getDecorView()).contains("Home-2G is a 5 GHz network"));
        // 2437 MHz is in the 2.4 GHz band, so the second tap on next goes ahead.
        phoneOnWifi("Home-2G", 2437);
        Thread.sleep(500);
        wifi.findViewById(R.id.btn_next).performClick();
        // The Wi-Fi screen starts an intermediate screen, and that screen starts the one that
        // lists found devices.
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
        // Only this AP plug, with id d1, is in the device file.
        devices(plug("d1", "ap"));
        HomepageActivity home = signInAtHome("13940000002");
        phoneOnWifi("Home-2G", 2437);
        Activity connect = guide(home, "AP mode setup");
        phoneOnWifi("Philips_d1", 2437);
        NetworkInfo joined = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The connect screen is told of the change by the network-state broadcast carrying a
        // connected Wi-Fi NetworkInfo.
        connect.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, joined));
        Activity success = open(nextStarted(connect));
        success.findViewById(R.id.btn_try_again).performClick();
        Activity wifi = open(nextStarted(success));
        ((EditText) wifi.findViewById(R.id.ssid_text)).setText("Home-2G");
        ((BLInputTextView) wifi.findViewById(R.id.input_password)).setText("secret88");
        wifi.findViewById(R.id.btn_next).performClick();
        Activity adding = open(nextStarted(wifi));
        // The phone goes back to the home Wi-Fi before the adding screen moves on to the result
        // screen.
        phoneOnWifi("Home-2G", 2437);
        Activity result = open(nextStarted(adding));
        result.findViewById(R.id.btn_next).performClick();
        toRoomAndName(result, "Hall plug");
        HomepageActivity again = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("Hall plug"));
    }

    @Test
    public void bluetoothConfigListsOnlySupportedDevicesAndJoinsTheTypedWifi() throws Exception {
        // Two Bluetooth devices are written: e1 with pid 28270000 and type 10024, and e2 with pid
        // c0270000 and type 10176.
        devices(ble("e2", 10176, "c0270000"), ble("e1", 10024, "28270000"));
        HomepageActivity home = signInAtHome("13941000001");
        phoneOnWifi("Home-2G", 2437);
        // The default Bluetooth adapter must report enabled for the scan screen to list devices.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity scan = guide(home, "Bluetooth setup");
        ListView list = scan.findViewById(R.id.dev_listView);
        // The list shows e1 by its MAC without colons.
        waitFor(() -> texts(layout(list)).contains("a043b00000e1"));
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount()); // e2's type is no pid of Bluetooth setup
        list.performItemClick(list.getChildAt(0), 0, 0);
        scan.findViewById(R.id.btn_next).performClick();
        Activity wifi = open(nextStarted(scan));
        ((EditText) wifi.findViewById(R.id.ssid_text)).setText("Home-2G");
        ((BLInputTextView) wifi.findViewById(R.id.input_password)).setText("secret88");
        wifi.findViewById(R.id.btn_next).performClick();
        Activity result = open(nextStarted(open(nextStarted(wifi))));
        result.findViewById(R.id.btn_next).performClick();
        toRoomAndName(result, "Bedroom air");
        HomepageActivity again = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("Bedroom air"));
    }

    @Test
    public void fastconDeviceOfAHomeDeviceIsConfiguredAndAddedToRoom() throws Exception {
        // The bulb is a sub-device ("issubdev":1) whose did ends in a043b00000f2.
        String bulb = "{\"did\":\"00000000000000000000a043b00000f2\",\"pid\":\"000000000000000000000000c1270000\",\"name\":\"Bulb f2\","
                + "\"productName\":\"Fastcon bulb\",\"category\":\"102\",\"profile\":{\"srvs\":[\"102.1.1\"],\"issubdev\":1}}";
        // The bulb is nested as the "fastcon" array of a lamp f1, inserted just before the lamp's
        // "profile" key.
        devices(lamp("f1", "Hub lamp").replace("\"profile\"", "\"fastcon\":[" + bulb + "],\"profile\""));
        // The hub lamp f1 is added first, so its sub-device can be offered next.
        addFromLan(signInAtHome("13942000001"), "a0:43:b0:00:00:f1", "Hub");
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        home.findViewById(R.id.iv_add).performClick();
        Activity link = open(nextStarted(home));
        link.findViewById(R.id.btn_find_device).performClick();
        Activity list = open(nextStarted(open(nextStarted(link))));
        RecyclerView devices = list.findViewById(R.id.rv_device);
        waitFor(() -> row(layout(devices), "Fastcon bulb") != null);
        row(devices, "Fastcon bulb").performClick();
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS); // the pick outlives the next probe
        assertTrue(list.findViewById(R.id.btn_next).isShown());
        list.findViewById(R.id.btn_next).performClick();
        Activity result = open(nextStarted(open(nextStarted(list))));
        result.findViewById(R.id.btn_next).performClick();
        Activity rooms = open(nextStarted(result));
        ListView roomList = rooms.findViewById(R.id.lv_room);
        // signInAtHome makes one room, so a count of 1 means the room list has loaded.
        waitFor(() -> roomList.getAdapter().getCount() == 1);
        roomList.performItemClick(null, 0, 0);
        Activity setName = open(nextStarted(rooms));
        ((BLInputTextView) setName.findViewById(R.id.input_name)).setText("Sofa bulb");
        setName.findViewById(R.id.btn_next).performClick();
        Activity hint = open(nextStarted(setName)); // the bulb hangs on its hub
        // texts ends each text with "\n", so this finds a text that ends in "Hub", the hub's name.
        assertTrue(texts(hint.getWindow().getDecorView()).contains("Hub\n"));
        hint.findViewById(R.id.tv_next).performClick();
        assertEquals(AddDeviceFinishActivity.class.getName(), nextStarted(hint).getComponent().getClassName());
        HomepageActivity again = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("Sofa bulb"));
    }

    /** A Bluetooth device of this type and pid; its did is made of its mac, as Bluetooth setup makes it. */
    private static String ble(String id, int type, String pid) {
        // The did becomes 20 zeros plus a043b00000 plus the id, so its last 12 digits are the MAC;
        // e1 gives 00000000000000000000a043b00000e1. The pid's closing quote is part of the match,
        // so the new pid and the "type" field are put in together.
        return plug(id, "ble").replace("000000000000000000000000000000" + id, "00000000000000000000a043b00000" + id)
                .replace("c0270000\"", pid + "\",\"type\":" + type);
    }

    /** Writes the stand-in's device file with these devices. */
    private static void devices(String... devices) throws Exception {
        // The file is deleted when the JVM exits. The property carries its path to the code that
        // reads devices.
        File file = File.createTempFile("bl_devices", ".json");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write("{\"devices\":[" + String.join(",", devices) + "]}");
        }
        System.setProperty("bl.devices.file", file.getPath());
    }

    /** A plug that joins the network by the given way ("smart", "ap" or "ble"). */
    private static String plug(String id, String way) {
        // For example, ("c1", "smart") gives "Plug c1" in category "Sockets" with "config":"smart"
        // in place of "newconfig":true.
        return lamp(id, "Plug " + id).replace("Smart lamp", "Smart plug").replace("Lighting", "Sockets").replace("\"newconfig\":true", "\"config\":\"" + way + "\"");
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
        // Both location permissions are granted along with GPS being enabled.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Home's add button -> device type -> the first category -> the way picked in the guide's title menu -> its first screen. */
    private static Activity guide(Activity home, String way) throws Exception {
        home.findViewById(R.id.iv_add).performClick();
        Activity link = open(nextStarted(home));
        link.findViewById(R.id.btn_select_category).performClick();
        Activity categories = open(nextStarted(link));
        RecyclerView grid = categories.findViewById(R.id.rv_data);
        waitFor(() -> texts(layout(grid)).contains("Sockets"));
        // The wait for "Sockets" ensures the grid has loaded before its first child is tapped.
        grid.getChildAt(0).performClick();
        Activity guide = open(nextStarted(categories));
        // Tapping the shown "Bluetooth setup" text opens the title menu popup. The way is then
        // picked by matching each item's toString; if none matches, no item is clicked.
        tapShown(guide.getWindow().getDecorView(), "Bluetooth setup");
        ListView ways = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_list_view);
        for (int i = 0; i < ways.getAdapter().getCount(); i++) {
            if (way.equals(ways.getAdapter().getItem(i).toString())) {
                ways.performItemClick(null, i, 0);
            }
        }
        // The check image gets real down and up touch events rather than performClick. The next
        // button must be enabled afterwards.
        touch(guide.findViewById(R.id.img_check));
        assertTrue(guide.findViewById(R.id.btn_next).isEnabled());
        guide.findViewById(R.id.btn_next).performClick();
        return open(nextStarted(guide));
    }


    /** From the new device's screen: "Living room", then the typed name, then the finish screen. */
    public static void toRoomAndName(Activity from, String name) throws Exception {
        // The new device's screen starts the room list.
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
        // Every account gets the password abc123.
        register(phone, "abc123");
        Activity login = open(skipFirstStart());
        typeLogin(login, phone, "abc123");
        // Waits until login has started its next screen; that intent is not used.
        nextStarted(login);
        BLFamilyInfo family = createFamily("My home");
        // The family's country is cached as "CN", the country the weather and match-tree tests
        // rely on.
        BLFamilyCacheHelper.cacheFamily(family.getFamilyId(), "CN");
        BLRoomInfo room = new BLRoomInfo();
        room.setName("Living room");
        // blockingFirst waits for the room to be stored before home is opened.
        assertTrue(new BLRoomDataManager().addRoom(family.getFamilyId(), room).blockingFirst().isSuccess());
        // Once signed in, LoadingActivity goes straight to home, which is why the cast holds.
        return (HomepageActivity) open(nextStarted(Robolectric.setupActivity(LoadingActivity.class)));
    }

    /** Home's add button -> way of adding -> LAN search -> the device of that MAC -> "Living room" -> the typed name. */
    public static void addFromLan(Activity home, String mac, String name) throws Exception {
        home.findViewById(R.id.iv_add).performClick();
        Activity link = open(nextStarted(home));
        link.findViewById(R.id.btn_find_device).performClick();
        // The probe service is started by hand so LAN discovery runs while the device list waits.
        Robolectric.setupService(DeviceProbeService.class);
        Activity list = open(nextStarted(open(nextStarted(link))));
        RecyclerView devices = list.findViewById(R.id.rv_device);
        waitFor(() -> texts(layout(devices)).contains(mac));
        // Every row whose texts include the MAC is tapped, not just the first.
        for (int i = 0; i < devices.getChildCount(); i++) {
            if (texts(devices.getChildAt(i)).contains(mac)) {
                devices.getChildAt(i).performClick();
            }
        }
        TextView next = list.findViewById(R.id.btn_next);
        // The button label must be "Add to the room" once a device is picked.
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
        // Builds the activity class named by the intent's component, with that intent, and runs
        // setup on it. asSubclass throws ClassCastException if the named class is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The next screen any activity opened (the app's timers run on the main looper, its probe on real time). */
    public static Intent nextStarted(Activity from) throws Exception {
        // A one-element array lets the lambda keep the intent it found. The activity's own starts
        // are checked before starts made through the application.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        boolean ok = done.call();
        // Up to 300 more rounds, each advancing the main looper 100 ms and sleeping 50 ms of real
        // time. That allows about 30 s of looper time and 15 s of wall time before assertTrue
        // fails.
        for (int i = 0; i < 300 && !ok; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            ok = done.call();
        }
        assertTrue(ok);
    }

    public static View layout(View view) {
        // An exact 1000 by 2000 size is given so views in undrawn windows get sizes and lists bind
        // rows. The same view is returned so calls can be chained.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
        return view;
    }

    /** A finger's touch (down, then up) on the window where the view shows. */
    public static void touch(View view) {
        int[] at = new int[2];
        layout(view.getRootView());
        view.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates, and the up event is stamped
        // 50 ms after the down. Idling afterwards runs any work the touch posted.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The texts a person sees under the view. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Visibility is checked on each view alone, not on its ancestors, so children of a hidden
        // group are still visited. Each text is followed by a newline.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Registers the phone with the sign-in stand-in under this password. */
    public static void register(String phone, String password) {
        // Asks for a code for country code 86, reads it back with issuedCode and registers with no
        // callback.
        BLAccount.sendRegVCode(phone, "86");
        BLRegistParam account = new BLRegistParam();
        account.setPhoneOrEmail(phone);
        account.setCountrycode("86");
        account.setCode(BLAccount.issuedCode(phone));
        account.setPassword(password);
        BLAccount.regist(account, null);
    }

    /** First start: the guide, then the activation screen, each passed by its Skip as a person does; the screen that follows. */
    public static Intent skipFirstStart() throws Exception {
        Activity loading = Robolectric.setupActivity(LoadingActivity.class);
        loading.findViewById(R.id.tv_skip).performClick();
        Activity activate = open(nextStarted(loading));
        // The activation screen's Skip is found by its shown text, and the assertion fails if no
        // shown view reads exactly "Skip".
        assertTrue(tapShown(activate.getWindow().getDecorView(), "Skip"));
        return nextStarted(activate);
    }

    /** Launcher, guide and activation skipped: the login screen. */
    public static Activity loginScreen() throws Exception {
        Intent next = skipFirstStart();
        // The screen after first start must be the account login.
        assertEquals(cn.com.broadlink.unify.app.account.activity.AccountLoginActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** Types the account and password on the login screen, agrees to the terms and taps the login button. */
    public static void typeLogin(Activity login, String phone, String password) {
        ((BLInputTextView) login.findViewById(R.id.v_account_id)).getEditText().setText(phone);
        ((BLInputTextView) login.findViewById(R.id.v_account_pwd)).getEditText().setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // Agreement is checked before the commit, so the tap goes through.
        login.findViewById(R.id.bt_commit).performClick();
    }

    /** The signed-in user's new family of this name (in China), made through the family manager. */
    public static BLFamilyInfo createFamily(String name) {
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName(name);
        family.setCountryCode("CN");
        // blockingFirst waits for the create call's first result, which must be a success.
        assertTrue(new BLFamilyDataManager().createFamily(family).blockingFirst().isSuccess());
        return family;
    }

    /** The shown list row that holds the text. */
    public static View row(View view, String text) {
        // A row is a shown ViewGroup whose parent is a RecyclerView and whose texts contain the
        // text. The search is depth-first, the first match wins, and null means no match.
        if (view instanceof ViewGroup && view.getParent() instanceof RecyclerView && view.isShown() && texts(view).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown view under root that reads the text. */
    public static boolean tapShown(View root, String text) {
        // The text must match exactly. The method returns what performClick returns and stops at
        // the first view whose click reports true.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tapShown(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The host starts the first relay connection a home screen asked for (the other requests are dropped). */
    public static org.robolectric.android.controller.ServiceController<cn.com.broadlink.unify.libs.data_logic.websocket_server.WebSocketSnapshotService> startRelay() {
        // Drains every queued started service. Only the first WebSocketSnapshotService intent is
        // built, created and started with flags 0 and start id 1; the rest are consumed. null
        // means none was queued.
        org.robolectric.android.controller.ServiceController<cn.com.broadlink.unify.libs.data_logic.websocket_server.WebSocketSnapshotService> relay = null;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (relay == null && started.getComponent().getClassName().equals(cn.com.broadlink.unify.libs.data_logic.websocket_server.WebSocketSnapshotService.class.getName())) {
                relay = Robolectric.buildService(cn.com.broadlink.unify.libs.data_logic.websocket_server.WebSocketSnapshotService.class, started).create().startCommand(0, 1);
            }
        }
        return relay;
    }

    /** Writes the stand-in's device file with lamps a1, a2, ... of these names that take a power value. */
    public static void lampsWithPower(String... names) throws Exception {
        // The i-th name becomes lamp a(i+1), so three names give a1, a2 and a3. Each lamp gets a
        // pwr value of 0 and a pwr interface in its profile.
        String[] lamps = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            lamps[i] = lamp("a" + (i + 1), names[i]).replace("\"profile\":{\"srvs\":[\"102.1.1\"]}",
                    "\"values\":{\"pwr\":0},\"profile\":{\"srvs\":[\"102.1.1\"],\"suids\":[{\"intfs\":{\"pwr\":[{\"idx\":1,\"act\":3}]}}]}");
        }
        devices(lamps);
    }

    /** Typed login, a lamp of its own added from the LAN (one an earlier test added is no longer offered), home on this page of its scene tab. */
    public static org.robolectric.android.controller.ActivityController<HomepageActivity> sceneTab(String phone, int page) throws Exception {
        // The MAC ends in "a" plus the phone's 11th character. For "13912000003" that is
        // a0:43:b0:00:00:a3, so the last digit must match a lamp in the current device file.
        addFromLan(signInAtHome(phone), "a0:43:b0:00:00:a" + phone.charAt(10), "Desk lamp");
        org.robolectric.android.controller.ActivityController<HomepageActivity> home = Robolectric.buildActivity(HomepageActivity.class).setup();
        home.get().findViewById(R.id.ll_menu).findViewWithTag("TAB_SCENE").performClick();
        // Each tap is followed by an idle so the tab and then the page are in place before the
        // next step.
        ShadowLooper.idleMainLooper();
        home.get().findViewById(page).performClick();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The shown fragment of this class name. */
    public static android.support.v4.app.Fragment fragment(HomepageActivity activity, String name) {
        // Searches the activity's fragments and one level of their children, by simple class name;
        // the first match wins. An AssertionError is thrown when none has the name.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(name)) {
                return fragment;
            }
            for (android.support.v4.app.Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child.getClass().getSimpleName().equals(name)) {
                    return child;
                }
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Back on home, the scene page reloads on resume; its first row. */
    public static View firstListed(org.robolectric.android.controller.ActivityController<HomepageActivity> home, android.support.v4.app.Fragment page) throws Exception {
        // pause then resume triggers the scene page's reload, and the wait lasts until the list
        // has at least one child.
        home.pause().resume();
        RecyclerView list = page.getView().findViewById(R.id.rlv_scene);
        waitFor(() -> ((ViewGroup) layout(list)).getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** The scene editor's device picker: its first device opens its page, and the command the page sends back is added. */
    public static void addCommand(org.robolectric.android.controller.ActivityController<? extends Activity> edit, String name, int pwr) throws Exception {
        // The add button opens a popup listing devices, and its first device must open
        // DeviceH5Activity.
        edit.get().findViewById(R.id.iv_add).performClick();
        RecyclerView devices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rlv_device);
        ((ViewGroup) layout(devices)).getChildAt(0).performClick();
        Intent page = nextStarted(edit.get());
        assertEquals(cn.com.broadlink.unify.app.device.activity.DeviceH5Activity.class.getName(), page.getComponent().getClassName());
        // The device page runs no script under Robolectric: its picked command comes back as the page sends it.
        edit.newIntent(new Intent().putExtra("INTENT_DATA", "{\"did\":\"" + page.getStringExtra("did") + "\",\"name\":\"" + name
                + "\",\"cmds\":[{\"params\":[\"pwr\"],\"vals\":[" + pwr + "]}]}"));
    }

    /** The scene editor's save, confirmed; waits for its refusal or its end. */
    public static void saveScene(Activity edit) throws Exception {
        // Resetting the toast keeps an older toast from ending the wait early.
        org.robolectric.shadows.ShadowToast.reset();
        edit.findViewById(R.id.tv_save).performClick();
        // Save asks for confirmation, so the latest dialog's yes button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null || edit.isFinishing());
    }
}
