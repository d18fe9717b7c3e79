/*
 * Tests device groups: two lamps are added from the LAN and joined into a group through the home
 * page's add menu, whose popup is read from HomepageFragment by reflection. homeWithGroup also
 * shows that a single lamp is refused with an error. groupPage opens the group's control page from
 * its home row, and group finds the stored group endpoint as the one whose devicetypeFlag is 2.
 * The single test checks the saved group, power control reaching both lamps, and renaming through
 * the properties dialog, where an empty name is refused.
 */
package cn.com.broadlink.unify.app.device_group;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.addFromLan;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.lampsWithPower;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.row;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.tapShown;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.texts;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.toRoomAndName;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Philips.coolhome.R;

import java.lang.reflect.Field;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.fragment.HomepageFragment;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;

/** Two lamps added from the LAN make a group from the home page's add menu (one lamp alone is refused); home controls it, its properties rename it. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {

    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    /**
     * Thirty zeros; adding "a1" or "a2" gives the 32-character dids of the lamps whose macs end in
     * a1 and a2.
     */
    static final String DID = "000000000000000000000000000000";

    /**
     * One sign-in and group for the three jobs: the group is saved; its home row shows its number of lamps and
     * opens its control page, whose power reaches both lamps; the page's properties rename it (an empty name is refused).
     */
    @Test
    public void groupIsMadeControlledFromHomeAndRenamed() throws Exception {
        DeviceH5Activity page = groupPage("13951000001");
        BLEndpointInfo group = group();
        // The group must hold both lamps.
        assertEquals(2, group.getGroupdevice().size());
        // The group's extend JSON must record the lamps' category, 102.
        assertTrue(group.getExtend().contains("\"categoryId\":\"102\""));

        String[] reply = new String[1];
        page.mCordovaWebView.getPluginManager().getPlugin("BLNativeBridge").execute("devicecontrol", new JSONArray()
                .put(group.getEndpointId()).put("").put("{\"act\":\"set\",\"params\":[\"pwr\"],\"vals\":[[{\"val\":1,\"idx\":1}]]}")
                .put("dev_ctrl"), new CallbackContext("1", page.mCordovaWebView) {
                    @Override
                    public void sendPluginResult(PluginResult result) {
                        reply[0] = result.getStrMessage();
                    }
                });
        waitFor(() -> reply[0] != null);
        // The group's set command counts as delivered only if each lamp's own pwr value reads 1.
        for (String lamp : new String[]{DID + "a1", DID + "a2"}) {
            assertEquals(1, BLLet.Controller.dnaControl(lamp, null, EndpointControlDataUtils.queryDeviceStatus("pwr"), null)
                    .getData().getVals().get(0).get(0).getVal());
        }

        assertTrue(tapShown(page.getWindow().getDecorView(), "Settings"));
        Activity attr = open(nextStarted(page));
        assertEquals(DeviceGroupAttrActivity.class, attr.getClass());
        // A single space must be refused with the toast checked on the next line.
        rename(attr, " ");
        assertEquals("Enter a name.", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // the row takes one tap per half second
        rename(attr, "Hall lamps");
        // Renaming is asynchronous, so the test waits until both the stored endpoint and the
        // properties screen show the new name.
        waitFor(() -> "Hall lamps".equals(group().getFriendlyName()) && texts(attr.getWindow().getDecorView()).contains("Hall lamps"));
    }

    private static void rename(Activity attr, String name) {
        // Opens the name dialog, types the name and confirms it, without waiting for the result;
        // callers do their own checks.
        attr.findViewById(R.id.siv_group_name).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dialog_edit)).setText(name);
        edit.findViewById(R.id.dialog_yes).performClick();
    }

    /** The group's page, opened from its home row (its files downloaded on the way). */
    private DeviceH5Activity groupPage(String phone) throws Exception {
        HomepageActivity home = homeWithGroup(phone);
        waitFor(() -> row(layout(home.getWindow().getDecorView()), "All lamps") != null);
        View row = row(home.getWindow().getDecorView(), "All lamps");
        // The group row's status text is "2", the number of lamps in the group.
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_device_status)).getText().toString());
        row.performClick();
        return (DeviceH5Activity) open(nextStarted(home));
    }

    private static BLEndpointInfo group() {
        BLEndpointInfo group = null;
        // Every endpoint of the current family is scanned; the last one with flag 2 wins, and null
        // is returned when none has it.
        for (BLEndpointInfo endpoint : new DBEndpointHelper(AppDBHelper.class).endpointList(BLFamilyCacheHelper.curtFamilyID())) {
            group = endpoint.getDevicetypeFlag() == 2 ? endpoint : group;
        }
        return group;
    }

    /** Two lamps added from the LAN, grouped as "All lamps" from home's add menu (one lamp alone is refused); home again. */
    private static HomepageActivity homeWithGroup(String phone) throws Exception {
        lampsWithPower("Lamp one", "Lamp two");
        HomepageActivity home = signInAtHome(phone);
        addFromLan(home, "a0:43:b0:00:00:a1", "Lamp one");
        addFromLan(home, "a0:43:b0:00:00:a2", "Lamp two");
        // A fresh home activity is built after adding the lamps, and its fragments are searched
        // for the HomepageFragment.
        home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        HomepageFragment fragment = null;
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            fragment = f instanceof HomepageFragment ? (HomepageFragment) f : fragment;
        }
        // The add menu's popup is a private field, so it is read by reflection instead of opening
        // it through a tap.
        Field popup = HomepageFragment.class.getDeclaredField("mMorePopupWindow");
        popup.setAccessible(true);
        ListView menu = ((PopupWindow) popup.get(fragment)).getContentView().findViewById(R.id.more_list_view);
        // The menu row is found by its text; indexOf returns -1 if the text is missing.
        menu.performItemClick(null, indexOf(menu, "Create group"), 0);

        Activity type = open(nextStarted(home));
        ListView types = type.findViewById(R.id.lv_type);
        assertEquals("Smart lamp", types.getAdapter().getItem(0));
        types.performItemClick(null, 0, 0);
        Activity select = open(nextStarted(type));
        ListView devices = select.findViewById(R.id.lv_device);
        // Both added lamps are offered for the "Smart lamp" type.
        assertEquals(2, devices.getAdapter().getCount());
        devices.performItemClick(null, 0, 0);
        select.findViewById(R.id.btn_next).performClick();
        TextView error = select.findViewById(R.id.tv_error);
        // With one lamp selected, Next shows the error instead of moving on.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Pick at least two devices.", error.getText().toString());

        // The second lamp is selected, and the pause lets the button take another tap after the
        // refused one.
        devices.performItemClick(null, 1, 1);
        Thread.sleep(600); // the button takes one tap per half second
        select.findViewById(R.id.btn_next).performClick();
        toRoomAndName(select, "All lamps");

        HomepageActivity again = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // Waits for a fresh home to show the new group's name before handing it back.
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("All lamps"));
        return again;
    }

    private static int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared through String.valueOf, so non-string items are matched by their
            // text form and the first match is returned.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }
}
