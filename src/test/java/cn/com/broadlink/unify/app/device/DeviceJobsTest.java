/*
 * Tests a lamp that is added from the LAN and opened from the home list. Before each test, a
 * devices file named by the bl.devices.file system property is rewritten with six lamps; lamp 7
 * also carries two sensors and a mesh light. openLamp signs in with a per-test phone number, adds
 * the lamp numbered by that number's last digit, records its did and opens its downloaded page.
 * properties goes on from that page to the properties screen, and the tests then check control,
 * information, rename and room, firmware update, sharing with a second account, and a gateway's
 * sub-devices.
 */
package cn.com.broadlink.unify.app.device;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.addFromLan;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.createFamily;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.register;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.row;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.startRelay;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.tapShown;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.texts;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.typeLogin;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Philips.coolhome.R;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLGetwayEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import localcloud.EndpointApi;

/** A lamp added from the LAN, opened from the home list: its control page, information, properties, firmware and sharing. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    /**
     * Product id shared by every lamp in the devices file; the information test expects it on
     * screen.
     */
    static final String PID = "000000000000000000000000c0270000";
    /** Lamp 7's mesh (fastcon) light, a product with a page of its own. */
    static final String LIGHT = "00000000000000000000a043b00073c1", LIGHT_PID = "000000000000000000000000c1270000";
    /** The lamp of the running test (the app's store outlives a test, so each adds its own). */
    private String did;

    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    @Before
    public void lamps() throws Exception {
        // The file path comes only from the system property; an unset property makes new
        // File(null) throw NullPointerException.
        File file = new File(System.getProperty("bl.devices.file"));
        try (FileWriter out = new FileWriter(file)) {
            out.write("{\"devices\":[");
            // The lamp numbers match the last digits of the phone numbers that add lamps;
            // 13931000006 only registers a second account and adds none.
            for (int i : new int[]{1, 2, 3, 4, 5, 7}) {
                // Lamp 2 gets did "00000000000000000000000000000" + "2" + "b0" (32 characters) and
                // mac a0:43:b0:00:02:b0, and a comma is written before every lamp after the first
                // to keep the array valid. Lamp 7 alone gets the sensors and the fastcon mesh
                // light. Every lamp has firmware "50", power off, and a navbar button "Settings"
                // that properties taps.
                out.write((i > 1 ? "," : "") + "{\"did\":\"00000000000000000000000000000" + i + "b0\",\"mac\":\"a0:43:b0:00:0" + i + ":b0\",\"pid\":\""
                        + PID + "\",\"name\":\"Lamp\",\"productName\":\"Smart lamp\",\"category\":\"102\",\"categoryName\":\"Lighting\",\"newconfig\":true,"
                        + "\"uiVersion\":\"1\",\"scriptVersion\":\"1\",\"navbar\":{\"rightButtons\":[{\"text\":\"Settings\",\"handler\":\"appProperty\"}]},"
                        + "\"firmware\":\"50\",\"values\":{\"pwr\":0},\"profile\":{\"srvs\":[\"102.1.1\"],\"suids\":[{\"intfs\":{\"pwr\":[{\"idx\":1,\"act\":3}]}}]}"
                        + (i == 7 ? ",\"subdevices\":[" + sensor("71", "Door sensor") + "," + sensor("72", "Motion sensor") + "],\"fastcon\":[{\"did\":\"" + LIGHT
                        + "\",\"pid\":\"" + LIGHT_PID + "\",\"name\":\"Mesh light\",\"category\":\"102\",\"uiVersion\":\"1\",\"scriptVersion\":\"1\","
                        + "\"profile\":{\"srvs\":[\"102.1.1\"],\"issubdev\":1}}]}" : "}"));
            }
            // try-with-resources closes the writer, so the whole file is written before the test
            // body reads it.
            out.write("]}");
        }
    }

    /** A sensor behind lamp 7, the gateway. */
    private static String sensor(String n, String name) {
        // For n "71" the did is 28 zeros + "71c0" (32 characters) and the mac is
        // a0:43:b0:00:71:c0; both sensors share one product id.
        return "{\"did\":\"0000000000000000000000000000" + n + "c0\",\"mac\":\"a0:43:b0:00:" + n + ":c0\",\"pid\":\"00000000000000000000000051270000\",\"name\":\"" + name + "\"}";
    }

    /** Adds the lamp numbered as the phone's last digit as "Reading lamp" and taps it in the home list: its page is downloaded and opens. */
    private Activity openLamp(String phone) throws Exception {
        HomepageActivity home = signInAtHome(phone);
        // substring(10) of an 11-digit number is its last digit: "13930000002" gives "2", so the
        // lamp with mac a0:43:b0:00:02:b0 is added.
        String n = phone.substring(10);
        // did is set before the add so that later assertions and control calls address this test's
        // lamp.
        did = "00000000000000000000000000000" + n + "b0";
        addFromLan(home, "a0:43:b0:00:0" + n + ":b0", "Reading lamp");
        return openAtHome("Reading lamp");
    }

    /** Taps the device of this name in the home list: the page that opens. */
    private static Activity openAtHome(String name) throws Exception {
        HomepageActivity again = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        View root = again.getWindow().getDecorView();
        // Polls until the home list has laid out a row with this name, since the list fills
        // asynchronously.
        waitFor(() -> row(layout(root), name) != null);
        row(root, name).performClick();
        return open(nextStarted(again));
    }

    /** The mesh light's page shows its downloaded index page. */
    private static void showsLightPage(Activity page) throws Exception {
        // String.valueOf turns a null URL (nothing loaded yet) into "null", so the check keeps
        // polling instead of throwing, until the URL starts with the light's index path.
        waitFor(() -> String.valueOf(shadowOf(((DeviceH5Activity) page).mSystemWebView).getLastLoadedUrl())
                .startsWith("file:///" + EndpointResPathProvider.h5IndexPath(LIGHT_PID)));
    }

    @Test
    public void controlPageSetsThePowerAndReadsItBack() throws Exception {
        DeviceH5Activity page = (DeviceH5Activity) openLamp("13930000001");
        // A one-element array lets the anonymous callback hand the bridge's reply back to the
        // test.
        String[] reply = new String[1];
        CallbackContext callback = new CallbackContext("1", page.mCordovaWebView) {
            @Override
            public void sendPluginResult(PluginResult result) {
                reply[0] = result.getStrMessage();
            }
        };
        // The bridge call passes the did, an empty string, a set command turning pwr index 1 to 1,
        // and "dev_ctrl".
        page.mCordovaWebView.getPluginManager().getPlugin("BLNativeBridge").execute("devicecontrol", new JSONArray()
                .put(did).put("").put("{\"act\":\"set\",\"params\":[\"pwr\"],\"vals\":[[{\"val\":1,\"idx\":1}]]}").put("dev_ctrl"), callback);
        waitFor(() -> reply[0] != null);
        // The reply is reset so that the next wait sees the get's answer and not the set's.
        reply[0] = null;
        page.mCordovaWebView.getPluginManager().getPlugin("BLNativeBridge").execute("devicecontrol", new JSONArray()
                .put(did).put("").put("{\"act\":\"get\",\"params\":[\"pwr\"],\"vals\":[]}").put("dev_ctrl"), callback);
        waitFor(() -> reply[0] != null);
        // The reply is also the failure message, so a wrong value shows up in the assertion error.
        assertTrue(reply[0], reply[0].contains("\"val\":1}"));
    }

    /** The page's title button opens the lamp's properties. */
    private Activity properties(String phone) throws Exception {
        Activity page = openLamp(phone);
        // "Settings" is the navbar button written into the devices file; tapShown reports whether
        // a visible view with that text was tapped.
        assertTrue(tapShown(page.getWindow().getDecorView(), "Settings"));
        return open(nextStarted(page));
    }

    @Test
    public void informationShowsTheLampAndItsFirmware() throws Exception {
        Activity attr = properties("13930000002");
        attr.findViewById(R.id.siv_device_information).performClick();
        Activity info = open(nextStarted(attr));
        View root = info.getWindow().getDecorView();
        // The firmware "50" from the devices file is shown as "v50"; waiting for it means the
        // screen has loaded.
        waitFor(() -> texts(root).contains("v50"));
        // Lamp 2's did, its mac and the shared product id must all appear on the information
        // screen.
        assertTrue(texts(root).contains(did) && texts(root).contains("a0:43:b0:00:02:b0") && texts(root).contains(PID));
    }

    @Test
    public void renameAndMoveRoomRefusingAnEmptyName() throws Exception {
        Activity attr = properties("13930000003");
        BLRoomInfo bedroom = new BLRoomInfo();
        bedroom.setName("Bedroom");
        // The room is created through the data manager, and the created entry is read back so its
        // id can be compared with the lamp's room.
        bedroom = new BLRoomDataManager().addRoom(BLFamilyCacheHelper.curtFamilyID(), bedroom).blockingFirst()
                .dataInfo(DataEditRoom.class).getAddroom().get(0);
        attr.findViewById(R.id.siv_device_name).performClick();
        Activity set = open(nextStarted(attr));
        BLInputTextView name = set.findViewById(R.id.input_name);
        // A name of spaces only is refused with a toast when saved, and the screen stays open.
        name.setText("  ");
        assertTrue(tapShown(set.getWindow().getDecorView(), "Save"));
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        name.setText("Desk lamp");
        ListView rooms = set.findViewById(R.id.lv_room);
        // Each row whose item equals "Bedroom" is clicked; there is no break, so every match is
        // clicked.
        for (int i = 0; i < rooms.getAdapter().getCount(); i++) {
            if ("Bedroom".equals(rooms.getAdapter().getItem(i))) {
                rooms.performItemClick(null, i, i);
            }
        }
        Thread.sleep(600); // the button takes one tap per half second
        assertTrue(tapShown(set.getWindow().getDecorView(), "Save"));
        waitFor(set::isFinishing);
        // The saved name and room are read back from the endpoint store under the lamp's did.
        BLEndpointInfo lamp = new BLEndpointDataManager(new EndpointServiceAPI()).endpointInfo(did);
        assertEquals("Desk lamp", lamp.getFriendlyName());
        assertEquals(bedroom.getRoomid(), lamp.getRoomId());
    }

    @Test
    public void firmwareScreenUpdatesToTheOfferedVersion() throws Exception {
        // The newer firmware is offered before properties are opened, so the firmware screen finds
        // version 51 on its first check.
        EndpointApi.offerFirmware(51, "fw/lamp_51.bin");
        Activity attr = properties("13930000004");
        attr.findViewById(R.id.siv_firmware).performClick();
        Activity firmware = open(nextStarted(attr));
        View root = firmware.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Current version: 50") && texts(root).contains("New version available: 51"));
        firmware.findViewById(R.id.btn_update).performClick();
        // After the update, the screen must show 51 as current and no newer version.
        waitFor(() -> texts(root).contains("Current version: 51") && texts(root).contains("This is the latest version"));
        assertEquals("Firmware updated", ShadowToast.getTextOfLatestToast());
    }

    /** The owner's share code of the lamp, typed by a second account on the scan's code input, is accepted: the lamp shows in its shared devices at home, where its switch powers it, until the share is stopped from its settings. */
    @Test
    public void shareLampAndSecondAccountAcceptsIt() throws Exception {
        Activity attr = properties("13931000005");
        attr.findViewById(R.id.siv_share).performClick();
        Activity share = open(nextStarted(attr));
        share.findViewById(R.id.rl_share).performClick();
        TextView qr = open(nextStarted(share)).findViewById(R.id.tv_qrcode);
        // The share code arrives asynchronously; it is read only once the text view holds
        // something.
        waitFor(() -> qr.getText().length() > 0);
        String code = qr.getText().toString();
        new BLEndpointDataManager(new EndpointServiceAPI()).deleteAllDBEndpoints(); // the other person's phone holds none of the owner's devices

        String phone = "13931000006";
        register(phone, "abc123");
        Activity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        typeLogin(login, phone, "abc123");
        nextStarted(login);
        createFamily("City flat");
        // Home is built from the intent that LoadingActivity starts, so the controller can later
        // take new intents.
        ActivityController<HomepageActivity> home = Robolectric.buildActivity(HomepageActivity.class,
                nextStarted(Robolectric.setupActivity(LoadingActivity.class))).setup();
        View root = home.get().getWindow().getDecorView();
        // Before the share is accepted, the second account's home has no row for the lamp.
        assertEquals(null, row(layout(root), "Reading lamp"));
        home.get().findViewById(R.id.ll_menu).findViewWithTag("TAB_ME").performClick();
        // Runs the main looper's pending work so that the Me tab is in place before its scan
        // button is looked up.
        ShadowLooper.idleMainLooper();
        home.get().findViewById(R.id.iv_scan).performClick();
        Activity scan = open(nextStarted(home.get()));
        scan.findViewById(R.id.tv_input_qr).performClick();
        Activity input = open(nextStarted(scan));
        ((EditText) input.findViewById(R.id.et_qr_code)).setText(code);
        input.findViewById(R.id.btn_confirm).performClick();
        Activity accept = open(nextStarted(input));
        // The accept screen must name the shared lamp before it is accepted.
        assertEquals("Reading lamp", ((TextView) accept.findViewById(R.id.tv_name)).getText().toString());
        accept.findViewById(R.id.btn_accept).performClick();
        // The intent started by accepting is delivered to the existing home activity instead of a
        // new one.
        home.newIntent(nextStarted(accept));
        home.get().findViewById(R.id.ll_menu).findViewWithTag("TAB_HOMEPAGE").performClick();
        startRelay();
        // Integer.valueOf(0).equals(...) stays false while the state icon has no tag, so polling
        // cannot throw before the row shows the lamp as off.
        waitFor(() -> row(layout(root), "Reading lamp") != null && Integer.valueOf(0).equals(row(root, "Reading lamp").findViewById(R.id.iv_state_icon).getTag()));
        row(root, "Reading lamp").findViewById(R.id.iv_state_icon).performClick();
        // Powering the lamp from its home row is confirmed by polling the lamp's own pwr value
        // until it reads 1.
        waitFor(() -> BLLet.Controller.dnaControl(did, null, EndpointControlDataUtils.queryDeviceStatus("pwr"), null)
                .getData().getVals().get(0).get(0).getVal().equals(1));

        // its page's settings are those of a shared device, where stopping the share takes it off home
        Thread.sleep(600); // the list takes one tap per half second
        row(root, "Reading lamp").performClick();
        Activity page = open(nextStarted(home.get()));
        assertTrue(tapShown(page.getWindow().getDecorView(), "Settings"));
        Activity shared = open(nextStarted(page));
        // A shared lamp's settings open ShareDeviceAttrActivity, not the owner's properties
        // screen.
        assertEquals(ShareDeviceAttrActivity.class, shared.getClass());
        shared.findViewById(R.id.siv_device_delete_device).performClick();
        assertTrue(tapShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove"));
        waitFor(shared::isFinishing);
        // Once the share is stopped, the lamp's row must disappear from home.
        waitFor(() -> row(layout(root), "Reading lamp") == null);
    }

    /**
     * The sensors the gateway lamp finds are paired to it and join the family (as the add flow does), with its mesh light;
     * its properties list them with their room, and the light's page (no page files on the phone) downloads and opens
     * from that list, then from home.
     */
    @Test
    public void gatewayListsItsSubDevices() throws Exception {
        Activity page = openLamp("13930000007");
        BLEndpointDataManager endpoints = new BLEndpointDataManager(new EndpointServiceAPI());
        BLGetwayEndpointHelper gateway = BLGetwayEndpointHelper.getInstance();
        // The gateway is put into its add mode before new sub-devices are queried.
        assertTrue(gateway.intoAddSubDev(did, null).succeed());
        // The found sensors are copied into the test's own list so that the mesh light can be
        // appended to it.
        List<BLDNADevice> joining = new ArrayList<>(gateway.queryNewSubDevList(did, null).getData().getList());
        for (BLDNADevice sensor : joining) {
            assertTrue(gateway.addSubDevToGetway(did, sensor).succeed());
        }
        // The mesh light is not paired through addSubDevToGetway; it is built by hand with the
        // gateway as its parent did.
        BLDNADevice light = new BLDNADevice();
        light.setDid(LIGHT);
        light.setPid(LIGHT_PID);
        light.setpDid(did);
        light.setName("Mesh light");
        joining.add(light);
        for (BLDNADevice device : joining) {
            BLEndpointInfo info = EndpointUtils.device2EndpointInfo(device, null);
            // Each sub-device takes the gateway's room, which the list below shows as "Living
            // room".
            info.setRoomId(endpoints.endpointInfo(did).getRoomId());
            assertTrue(endpoints.addEndpoint(BLFamilyCacheHelper.curtFamilyID(), info).blockingFirst().isSuccess());
        }
        assertTrue(tapShown(page.getWindow().getDecorView(), "Settings"));
        Activity attr = open(nextStarted(page));
        attr.findViewById(R.id.siv_sub_device).performClick();
        Activity list = open(nextStarted(attr));
        String shown = texts(layout(list.getWindow().getDecorView()));
        // The list text is the failure message, so a mismatch shows exactly what was on screen.
        assertTrue(shown, shown.contains("Door sensor | Living room\nMotion sensor | Living room") && shown.contains("Mesh light | Living room"));
        ListView rows = list.findViewById(R.id.lv_sub_device);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Clicks the row whose item is the mesh light with its room; there is no break.
            if ("Mesh light | Living room".equals(rows.getAdapter().getItem(i))) {
                rows.performItemClick(null, i, i);
            }
        }
        showsLightPage(open(nextStarted(list)));
        // The same downloaded page must also open from the light's home row.
        showsLightPage(openAtHome("Mesh light"));
    }
}
