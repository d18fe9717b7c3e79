/*
 * Checks the home screen after sign-in: switching families from the title popup, opening a
 * device's page and its lamp shortcut, saving the device order across a cloud outage, and showing
 * rooms and devices with a power switch. Devices are described in JSON that the tests write,
 * either to a temporary file named by the "bl.devices.file" property or to bl_devices.json in the
 * app's files folder. Tests run in name order. row, texts and collect find views by their visible
 * text, and waitForSwitch idles the main looper until a row shows the expected icon.
 */
package cn.com.broadlink.unify.app.main;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.addFromLan;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.createFamily;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.loginScreen;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.register;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.startRelay;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.typeLogin;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Philips.coolhome.R;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.mobeta.android.dslv.DragSortListView;

import java.io.File;
import java.io.FileWriter;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

import localcloud.LocalCloud;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.main.activity.shortcut.ShortcutLampActivity;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;

/** Home after a login: the family's room and device, and a power toggle from the list. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeDeviceTest {

    /**
     * Every test's registration, families, rooms and devices go to the cloud this rule provides.
     */
    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    /**
     * In name order, deviceRowOpensPageAndShortcutPowersLamp runs before
     * familyPopupSwitchesFamily. Clearing the property here keeps its temporary file from reaching
     * later tests.
     */
    @Before
    public void noDeviceFile() {
        // each test names its own devices
        System.clearProperty("bl.devices.file");
    }

    /** Two families: after a rotation, home's family-name popup lists both and a tap on the other one switches home to it; the replaced screen is let go. */
    @Test
    public void familyPopupSwitchesFamily() throws Exception {
        signInAtHome("13910000001");
        BLFamilyInfo cottage = createFamily("Cottage");
        // The controller is kept so recreate can replace the activity as a rotation does.
        ActivityController<HomepageActivity> controller = Robolectric.buildActivity(HomepageActivity.class).setup();
        // Only a weak reference to the first instance is kept, so the test itself does not hold
        // that instance in memory.
        WeakReference<HomepageActivity> rotated = new WeakReference<>(controller.get());
        HomepageActivity home = controller.recreate().get();
        TextView title = home.findViewById(R.id.tv_family_name);
        // The popup lists families from the local database, so the test waits until the new family
        // has been stored there.
        waitFor(() -> new BLFamilyDataManager().getFamilyDBHelper().getFamilyList().size() == 2);
        title.performClick();
        ListView families = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.family_listview);
        assertEquals("My home", ((BLFamilyInfo) families.getAdapter().getItem(0)).getName());
        // Position 1 is the second family, "Cottage". The first is checked as "My home" just
        // above.
        families.performItemClick(null, 1, 1);
        waitFor(() -> "Cottage".equals(title.getText().toString()));
        // Switching families also updates the cached current family id.
        assertEquals(cottage.getFamilyId(), BLFamilyCacheHelper.curtFamilyID());
        // nothing keeps the home screen that the rotation replaced
        for (int i = 0; i < 20 && rotated.get() != null; i++) {
            System.gc();
            Thread.sleep(100);
        }
        assertNull(rotated.get());
    }

    /**
     * A lamp's row opens its page through IntoDeviceMainPageHelper, which downloads it (while the cloud has none, the
     * helper offers a retry); its shortcut mark (category 102 of shortcut_config.json) opens /shortcut/lamp, whose On powers it.
     */
    @Test
    public void deviceRowOpensPageAndShortcutPowersLamp() throws Exception {
        // The device JSON goes to a temporary file that is deleted when the JVM exits. Its path is
        // passed in through a system property.
        File file = File.createTempFile("bl_devices", ".json");
        file.deleteOnExit();
        String lamp = "{\"devices\":[{\"did\":\"" + LAN_DID + "\",\"mac\":\"a0:43:b0:00:00:a1\",\"pid\":\"" + LAN_PID + "\",\"name\":\"Lamp\","
                + "\"category\":\"102\",\"categoryName\":\"Lighting\",\"newconfig\":true,\"values\":{\"pwr\":0},\"profile\":{\"srvs\":[\"102.1.1\"]}}]}";
        Files.write(file.toPath(), lamp.getBytes());
        System.setProperty("bl.devices.file", file.getPath());
        // The lamp is added over the LAN under its MAC with the name shown on home.
        addFromLan(signInAtHome("13910000002"), "a0:43:b0:00:00:a1", "Reading lamp");
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // The row is clicked only after it is shown and the device reports online (state 1).
        waitFor(() -> row(layout(home.getWindow().getDecorView()), "Reading lamp") != null
                && BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(LAN_DID) == 1);
        row(home.getWindow().getDecorView(), "Reading lamp").performClick();
        // The first click fails because the device entry has no UI or script version. The dialog
        // then offers a retry.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(BLMultiResourceFactory.text(R.string.common_device_discover_inteializing_failed)));
        ShadowDialog.getLatestDialog().dismiss();
        // Adding uiVersion and scriptVersion to the same entry lets the next click open the page.
        Files.write(file.toPath(), lamp.replace("\"newconfig\"", "\"uiVersion\":\"1\",\"scriptVersion\":\"1\",\"newconfig\"").getBytes());
        row(home.getWindow().getDecorView(), "Reading lamp").performClick();
        Intent opened = nextStarted(home);
        // While the page opens, the "Initializing the device" dialog is the latest one.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Initializing the device"));
        assertEquals(DeviceH5Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(LAN_DID, opened.getStringExtra("did"));

        // The shortcut mark sits in the same row. Its click starts the shortcut screen.
        row(home.getWindow().getDecorView(), "Reading lamp").findViewById(R.id.iv_shortcut).performClick();
        Activity shortcut = open(nextStarted(home));
        assertEquals(ShortcutLampActivity.class, shortcut.getClass());
        assertTrue(texts(shortcut.getWindow().getDecorView()).contains("Reading lamp"));
        shortcut.findViewById(R.id.btn_on).performClick();
        // The shortcut's On sets "pwr" to 1, which the test reads back through the SDK's control
        // call.
        waitFor(() -> BLLet.Controller.dnaControl(LAN_DID, null, EndpointControlDataUtils.queryDeviceStatus("pwr"), null)
                .getData().getVals().get(0).get(0).getVal().equals(1));
    }

    /** Manage devices: the second device dragged first; a save the cloud does not answer fails, and saved again the order reaches it. */
    @Test
    public void deviceOrderIsSentAgainAfterAFailedSave() throws Exception {
        signInAtHome("13910000004");
        // Devices are added through the endpoint manager directly, so the editor starts with two
        // devices.
        BLEndpointDataManager endpoints = new BLEndpointDataManager(new EndpointServiceAPI());
        for (int i = 1; i <= 2; i++) {
            BLEndpointInfo lamp = new BLEndpointInfo();
            lamp.setEndpointId("000000000000000000000000000000b" + i);
            lamp.setProductId(LAN_PID);
            lamp.setFriendlyName("Lamp " + i);
            // Both lamps go into the first cached room of the current family.
            lamp.setRoomId(new BLRoomDataManager().roomCacheList().get(0).getRoomid());
            assertTrue(endpoints.addEndpoint(BLFamilyCacheHelper.curtFamilyID(), lamp).blockingFirst().isSuccess());
        }
        Activity editor = Robolectric.buildActivity(HomeFamilyDeviceEditActivity.class).setup().get();
        DragSortListView devices = editor.findViewById(R.id.dslv_device);
        // The device at position 1 is recorded before the move, so the cloud's order can be
        // checked against it later.
        BLEndpointInfo moved = (BLEndpointInfo) devices.getItemAtPosition(1);
        devices.moveItem(1, 0);
        // With the local cloud stopped, the save gets no answer and the app shows the
        // upload-failed toast.
        LocalCloud.stop();
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(() -> BLMultiResourceFactory.text(R.string.common_general_upload_failed).equals(ShadowToast.getTextOfLatestToast()));
        LocalCloud.start();
        // The save button ignores a second click within about half a second, so the test waits
        // first.
        Thread.sleep(600); // the button's double-tap guard
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(() -> BLMultiResourceFactory.text(R.string.common_main_saved).equals(ShadowToast.getTextOfLatestToast()));
        BLFamilyInfo family = new BLFamilyDataManager().getFamilyDBHelper().getFamily(BLFamilyCacheHelper.curtFamilyID());
        // The cloud now gives the moved device order 0 and the other device order 1.
        for (BLEndpointInfo endpoint : endpoints.endpointList(family, false).blockingFirst().dataInfo(DataEndpointList.class).getEndpoints()) {
            assertEquals(endpoint.getEndpointId().equals(moved.getEndpointId()) ? 0 : 1, endpoint.getOrder());
        }
    }

    /**
     * Device id shared by the JSON entry and the SDK control calls in the shortcut test.
     */
    static final String LAN_DID = "000000000000000000000000000000a1";
    /**
     * Product id given to the LAN lamp and to the endpoints the order test adds.
     */
    static final String LAN_PID = "000000000000000000000000c0270000";

    @Test
    public void homeListsRoomsAndDevicesAndTogglesPower() throws Exception {
        // loginToHome gives the family a lamp that starts off and a second device whose row reads
        // Offline.
        Activity home = loginToHome("13800138001");
        View root = home.getWindow().getDecorView();
        // Home's timers query the devices through the cloud. Until they answer, no switch icon is
        // shown.
        waitForSwitch(root, "Desk lamp", R.mipmap.icon_home_list_switch_off);
        String shown = texts(root);
        // Prints the visible screen text to stdout, so a failure log shows what home displayed.
        print("Home", root);
        assertTrue(shown.contains("Bedroom") && shown.contains("Kitchen") && shown.contains("Desk lamp"));
        // the offline kettle gets no switch: its row says so
        assertTrue(shown.contains("Kettle") && shown.contains("Offline"));

        // A click on the switch sends power on. The next wait passes once the icon changes to on.
        row(root, "Desk lamp").findViewById(R.id.iv_state_icon).performClick();
        waitForSwitch(root, "Desk lamp", R.mipmap.icon_home_list_switch_on);
        // The device's "pwr" value read through the SDK confirms that the command reached it.
        assertEquals(1, BLLet.Controller.dnaControl(LAMP, null, EndpointControlDataUtils.queryDeviceStatus("pwr"), null)
                .getData().getVals().get(0).get(0).getVal());
    }

    /**
     * Desk lamp's id, used both in bl_devices.json and for the endpoint added to the cloud.
     */
    static final String LAMP = "00000000000000000000780f77000001";

    /** The shown list row that holds the name (its texts as a person sees them: none of a hidden part). */
    static View row(View view, String name) {
        // A row is a ViewGroup whose parent is a RecyclerView, is shown, and whose visible text
        // contains name. The match is on a substring, so "Lamp" would also match a row "Lamp 1".
        if (view instanceof ViewGroup && view.getParent() instanceof RecyclerView && view.isShown() && texts(view).contains(name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Search is depth first in child order, so the first matching row in layout order is
            // returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app work (its timers query the devices through the cloud) until the device's row shows the switch. */
    static void waitForSwitch(View root, String name, int icon) throws InterruptedException {
        // Up to 200 rounds of 100 ms each, about twenty seconds. Each round idles the main looper
        // so the app's posted updates reach the views.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            View row = row(root, name);
            ImageView state = row == null ? null : (ImageView) row.findViewById(R.id.iv_state_icon);
            // The icon is identified by the resource it was created from, as recorded by
            // Robolectric's drawable shadow.
            if (state != null && state.isShown() && shadowOf(state.getDrawable()).getCreatedFromResId() == icon) {
                return;
            }
            Thread.sleep(100);
        }
        // On timeout the error carries all visible screen text, to show what was displayed
        // instead.
        throw new AssertionError("no switch shown for " + name + "\n" + texts(root));
    }

    /** Logs in through the app's screens, gives the family a room and a device, and starts the app again to home. */
    static Activity loginToHome(String phone) throws Exception {
        // JSON tail shared by both devices: product id, power off and a profile with a "pwr"
        // interface.
        String profile = ",\"pid\":\"000000000000000000000000aa4e0000\",\"values\":{\"pwr\":0},"
                + "\"profile\":{\"suids\":[{\"intfs\":{\"pwr\":[{\"idx\":1,\"act\":3}]}}]}}";
        try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "bl_devices.json"))) {
            // The second entry adds "state":3, and the test expects that device's row to read
            // Offline.
            out.write("{\"devices\":[{\"did\":\"" + LAMP + "\"" + profile
                    + ",{\"did\":\"00000000000000000000780f77000002\",\"state\":3" + profile + "]}");
        }
        register(phone, "abc123");
        Activity login = loginScreen();
        typeLogin(login, phone, "abc123");
        // The login's next intent is taken and discarded, so later nextStarted calls on other
        // screens are not confused by it.
        nextStarted(login);

        String familyId = createFamily("My home").getFamilyId();
        BLEndpointDataManager endpoints = new BLEndpointDataManager(new EndpointServiceAPI());
        // Each entry holds the room name, then the device name, then the device id.
        String[][] added = {{"Bedroom", "Desk lamp", LAMP}, {"Kitchen", "Kettle", "00000000000000000000780f77000002"}};
        for (String[] one : added) {
            BLRoomInfo room = new BLRoomInfo();
            room.setName(one[0]);
            room.setFamilyId(familyId);
            // The cloud returns the created room with its id, which the device needs as its room.
            room = new BLRoomDataManager().addRoom(familyId, room).blockingFirst().dataInfo(DataEditRoom.class).getAddroom().get(0);
            BLEndpointInfo endpoint = new BLEndpointInfo();
            endpoint.setEndpointId(one[2]);
            endpoint.setProductId("000000000000000000000000aa4e0000");
            endpoint.setFriendlyName(one[1]);
            endpoint.setRoomId(room.getRoomid());
            assertTrue(endpoints.addEndpoint(familyId, endpoint).blockingFirst().isSuccess());
        }

        // The app is started again from the loading screen so home loads the family, its rooms and
        // its devices together.
        Intent toHome = nextStarted(Robolectric.setupActivity(LoadingActivity.class));
        assertEquals(HomepageActivity.class.getName(), toHome.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(HomepageActivity.class, toHome).setup().get();
        startRelay();
        return home;
    }

    /**
     * Visible text of the whole tree, one line per non-empty TextView, in layout order.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Debug aid: the title line, then the visible text.
     */
    static void print(String title, View root) {
        System.out.println("== " + title + " ==\n" + texts(root));
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree, so none
        // of its text is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank views add no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
