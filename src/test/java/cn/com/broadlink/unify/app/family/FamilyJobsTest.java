/*
 * Walks the app's family, room and member screens end to end under Robolectric, against the cloud
 * that the rule from AddDeviceFromLanTest provides. Each test registers its own phone number and
 * signs in, so no test depends on another's data. Control passes from screen to screen the same
 * way throughout: a view is clicked, nextStarted takes the intent that the screen started, and
 * Robolectric builds the next activity from that intent. Texts on screen and the family lists read
 * back from the cloud are then checked. The static helpers chain these steps (familySet, rename,
 * addRoom, openMember), handle accounts (login, switchTo, typeLogin) and decode the invite QR
 * bitmap (readQr).
 */
package cn.com.broadlink.unify.app.family;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.createFamily;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.texts;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.loginScreen;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.register;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Philips.coolhome.R;

import com.mobeta.android.dslv.DragSortListView;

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

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;
import cn.com.broadlink.unify.app.family.activity.RoomAddRecommendActivity;
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyWelcomeActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataQrCode;
import java.util.List;

/** Family and room jobs from the app's start, after a typed login. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {

    /**
     * Each test's registration, login and family calls go to the cloud this rule sets up, so the
     * rule must be in place before any test body runs.
     */
    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    /** A later start signed in with no home: home -> empty hint -> name (a special character is refused) -> address -> welcome -> home. */
    @Test
    public void createFamilyFromEmptyHint() throws Exception {
        // The first login of a new account lands on the empty hint, which login asserts. The test
        // then starts the app again from the loading screen as a later start.
        login("13920000101");
        // With no family, home itself starts the empty hint, and the next line reads that intent
        // from home.
        Activity home = open(nextStarted(Robolectric.setupActivity(LoadingActivity.class)));
        Intent empty = nextStarted(home);
        assertEquals(FamilyEmptyHintActivity.class.getName(), empty.getComponent().getClassName());
        Activity hint = open(empty);
        hint.findViewById(R.id.btn_create_family).performClick();
        Intent next = nextStarted(hint);
        // Robolectric does not launch started activities by itself, so each screen is built from
        // the intent its predecessor started, and setup runs it up to resumed.
        FamilyCreateNameEditActivity nameScreen = Robolectric.buildActivity(FamilyCreateNameEditActivity.class, next).setup().get();
        BLInputTextView name = nameScreen.findViewById(R.id.itv_family_name);
        // "Home#1" contains '#', and the name screen keeps Next disabled for it. Only after the
        // plain name is typed does Next become usable.
        name.getEditText().setText("Home#1");
        assertEquals(false, nameScreen.findViewById(R.id.btn_next).isEnabled());
        name.getEditText().setText("Beach house");
        nameScreen.findViewById(R.id.btn_next).performClick();
        next = nextStarted(nameScreen);
        FamilyCreateSelectAddressActivity address = Robolectric.buildActivity(FamilyCreateSelectAddressActivity.class, next).setup().get();
        RecyclerView countries = address.findViewById(R.id.rv_country);
        // The list is laid out first so that getChildAt(0) returns a real row to click.
        layout(countries);
        // Picking a country is the last step: the address screen then starts the welcome screen,
        // not another form.
        countries.getChildAt(0).performClick();
        next = nextStarted(address);
        assertEquals(FamilyWelcomeActivity.class.getName(), next.getComponent().getClassName());
        FamilyWelcomeActivity welcome = Robolectric.buildActivity(FamilyWelcomeActivity.class, next).setup().get();
        // The welcome screen shows the name typed two screens earlier, so the name travels along
        // through the intents.
        assertEquals("Beach house", ((TextView) welcome.findViewById(R.id.tv_family_name)).getText().toString());
        welcome.findViewById(R.id.bt_commit).performClick();
        next = nextStarted(welcome);
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Home -> family popup -> management list (two families) -> settings -> rename (a blank name is dropped). */
    @Test
    public void listFamiliesAndRenameOne() throws Exception {
        // Families are created in argument order, and the management list shows "City flat" at row
        // 1, which familySet checks before opening it.
        FamilySetActivity set = familySet(home("13920000102", "Beach house", "City flat"), 1, "City flat").get();
        // A name of only spaces is dropped, so the title stays "City flat". The check runs right
        // away because rename has already idled the looper.
        rename(set, R.id.siv_family_name, "  ");
        assertEquals("City flat", ((TextView) set.findViewById(R.id.tv_family_name)).getText().toString());
        rename(set, R.id.siv_family_name, "Town flat");
        // A real rename reaches the title only after the cloud answers, hence the polling.
        waitFor(() -> "Town flat".equals(((TextView) set.findViewById(R.id.tv_family_name)).getText().toString()));
        BLFamilyDataManager families = new BLFamilyDataManager();
        // The cloud list keeps the same order as the screen, so the renamed family is also at
        // index 1 there.
        List<BLFamilyInfo> cloud = families.familyList().blockingFirst().dataInfo(DataFamilyList.class).getFamilyList();
        assertEquals("Town flat", cloud.get(1).getName());
    }

    /** Settings -> room management -> add "Study" (a second "Study" is refused) and "Den" -> room info -> rename; Den dragged first. */
    @Test
    public void addRoomAndRenameIt() throws Exception {
        // With a single family, row 0 is "Beach house".
        FamilySetActivity set = familySet(home("13920000103", "Beach house"), 0, "Beach house").get();
        set.findViewById(R.id.siv_room_manage).performClick();
        // The controller is kept, not just the activity, so the screen can later be paused and
        // resumed to reload its rooms.
        ActivityController<RoomManagementActivity> manage = Robolectric.buildActivity(RoomManagementActivity.class, nextStarted(set)).setup();
        manage.get().findViewById(R.id.fl_add_room).performClick();
        Intent add = nextStarted(manage.get());
        // addRoom builds a fresh add screen from the same intent on each call, and a successful
        // save finishes it.
        waitFor(addRoom(add, "Study")::isFinishing);
        // A second "Study" keeps the screen open and shows the error.
        TextView error = addRoom(add, "Study").findViewById(R.id.tv_error_roomname);
        // The ternary maps a hidden error to "", so a missing error fails with a readable
        // difference rather than matching stale text.
        assertEquals("Rename the room", error.isShown() ? error.getText().toString() : "");
        waitFor(addRoom(add, "Den")::isFinishing);
        // Pausing and resuming makes the management screen read its room list again after the
        // adds.
        manage.pause().resume();
        RecyclerView rooms = manage.get().findViewById(R.id.rv_content);
        assertEquals(2, rooms.getAdapter().getItemCount());
        layout(rooms);
        // Row 0 is "Study", the room added first; the assertion after the rename confirms it.
        rooms.getChildAt(0).performClick();
        RoomInfoActivity info = Robolectric.buildActivity(RoomInfoActivity.class, nextStarted(manage.get())).setup().get();
        rename(info, R.id.siv_room, "Reading room");
        // Saving the new name closes the room info screen once the cloud answers.
        waitFor(info::isFinishing);
        manage.pause().resume();
        layout(rooms);
        assertEquals("Reading room", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_room_name)).getText().toString());

        // The first child of the title bar's right container is the sort button. The first click
        // starts ordering, and the second click saves the order.
        View order = ((ViewGroup) manage.get().findViewById(R.id.right_container_layout)).getChildAt(0);
        order.performClick();
        ((DragSortListView) manage.get().findViewById(R.id.ds_lv_room)).moveItem(1, 0);
        // A second click within about half a second would be ignored.
        Thread.sleep(600); // the button's double-tap guard
        order.performClick();
        // The saved order shows up in the list once the screen has redrawn, so its text then
        // begins with "Den".
        waitFor(() -> texts(layout(rooms)).startsWith("Den"));
    }

    /** Settings -> location -> another country is shown; then "Delete home" confirmed removes the family. */
    @Test
    public void changeAddressThenDeleteFamily() throws Exception {
        ActivityController<FamilySetActivity> set = familySet(home("13920000104", "Beach house", "City flat"), 1, "City flat");
        set.get().findViewById(R.id.siv_family_position).performClick();
        Intent pick = nextStarted(set.get());
        // The address screen is built from the intent the settings row started. The same intent is
        // later used to deliver the result.
        FamilyAddressModifyActivity address = Robolectric.buildActivity(FamilyAddressModifyActivity.class, pick).setup().get();
        RecyclerView countries = address.findViewById(R.id.rv_country);
        layout(countries);
        // The name is read before the click so the value can be compared after the screen returns.
        String country = ((TextView) countries.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        countries.getChildAt(0).performClick();
        waitFor(address::isFinishing);
        // Robolectric does not pass a finished activity's result back to its caller, so RESULT_OK
        // is handed to the settings screen by hand.
        shadowOf(set.get()).receiveResult(pick, Activity.RESULT_OK, null);
        // Pausing and resuming lets the settings screen read the changed address before its row is
        // checked.
        set.pause().resume();
        assertEquals(country, ((BLSingleItemView) set.get().findViewById(R.id.siv_family_position)).getValue());

        set.get().findViewById(R.id.siv_delete_family).performClick();
        // Confirming the dialog deletes "City flat" in the cloud and closes settings, leaving only
        // "Beach house".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(set.get()::isFinishing);
        assertEquals("Beach house;", cloudFamilies());
    }

    /** The admin's invite QR is read by a second account from the scan screen's code input (an unknown code is refused); it joins, then leaves. */
    @Test
    public void secondAccountJoinsByQrCodeThenLeaves() throws Exception {
        // The second account is registered up front, while the admin's login that follows keeps
        // the session used by the share screen.
        register("13920000106", "abc123");
        FamilySetActivity set = familySet(home("13920000105", "Beach house"), 0, "Beach house").get();
        set.findViewById(R.id.siv_add_member).performClick();
        Activity share = Robolectric.buildActivity(FamilyQrCodeShareActivity.class, nextStarted(set)).setup().get();
        ImageView image = share.findViewById(R.id.iv_qrcode);
        // The QR image is set only after the code arrives from the cloud, so the test waits until
        // it is a bitmap.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        String code = readQr(((BitmapDrawable) image.getDrawable()).getBitmap());

        switchTo("13920000106");
        // The second account gets a family of its own, which start creates before home opens.
        Activity home = start("City flat");
        home.findViewById(R.id.ll_menu).findViewWithTag("TAB_ME").performClick();
        // The looper is idled so the Me tab's view, with its scan button, is in place before the
        // button is clicked.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.iv_scan).performClick();
        Activity scan = Robolectric.buildActivity(CommonQrCodeScanActivity.class, nextStarted(home)).setup().get();
        scan.findViewById(R.id.tv_input_qr).performClick();
        Activity input = Robolectric.buildActivity(CommonQrInputActivity.class, nextStarted(scan)).setup().get();
        ((EditText) input.findViewById(R.id.et_qr_code)).setText("0123456789ab");
        input.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "Invalid QR code".equals(message()));
        // The confirm button ignores a second click within half a second, so the test waits before
        // clicking again.
        Thread.sleep(600); // the button takes one tap per half second
        ((EditText) input.findViewById(R.id.et_qr_code)).setText(code);
        input.findViewById(R.id.btn_confirm).performClick();
        // The cloud recognizes the real code and the app asks to join the named family. Yes
        // completes the join and closes the input screen.
        waitFor(() -> "Join the home \"Beach house\"?".equals(message()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(input::isFinishing);
        // The joined family comes first in the second account's cloud list, ahead of its own.
        assertEquals("Beach house;City flat;", cloudFamilies());

        // A fresh home is built because the earlier one was made before the join.
        set = familySet(Robolectric.buildActivity(HomepageActivity.class).setup().get(), 0, "Beach house").get();
        // For a member who is not the admin, the delete row reads "Leave home". The same click
        // then removes only this account from the family.
        assertEquals("Leave home", ((TextView) set.findViewById(R.id.siv_delete_family).findViewById(R.id.tv_item_name)).getText().toString());
        set.findViewById(R.id.siv_delete_family).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(set::isFinishing);
        assertEquals("City flat;", cloudFamilies());
    }

    /**
     * Two accounts join; a member's row in settings opens that member, the owner staying the admin; the admin removes one
     * from the member list and hands the family to the other, then may only leave it.
     */
    @Test
    public void adminRemovesMemberAndTransfersAdmin() throws Exception {
        home("13920000107", "Beach house");
        BLFamilyDataManager families = new BLFamilyDataManager();
        // The family id comes from the local family database that home filled after the login.
        String familyId = families.getFamilyDBHelper().getFamilyList().get(0).getFamilyId();
        String code = families.getFamilyQrCode(familyId).blockingFirst().dataInfo(DataQrCode.class).getQrcode();
        for (String phone : new String[] {"13920000108", "13920000109"}) {
            register(phone, "abc123");
            switchTo(phone);
            // Both accounts join through the family manager, with no screens involved, each right
            // after switching to it.
            assertTrue(families.joinFamilyByQrCode(code).blockingFirst().isSuccess());
        }
        // The session switches back to the admin so the settings screen shows admin controls.
        switchTo("13920000107");
        FamilySetActivity set = familySet(Robolectric.buildActivity(HomepageActivity.class).setup().get(), 0, "Beach house").get();
        // a member's row opens that member's settings; the owner row and the share screen keep the admin
        RecyclerView rows = set.findViewById(R.id.rcw_member_list);
        BLSingleItemView owner = set.findViewById(R.id.siv_family_owner);
        // The list holds the admin plus the two members, and the owner row shows the admin's
        // number. Both load asynchronously.
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && "13920000107".equals(owner.getValue()));
        layout(rows);
        // Row 1 is the first account that joined.
        rows.getChildAt(1).performClick();
        // The member screen receives that member's user info under "INTENT_ID".
        assertEquals("13920000108", ((BLGetUserInfoResult.UserInfo) nextStarted(set).getParcelableExtra("INTENT_ID")).getNickname());
        assertEquals("13920000107", owner.getValue());
        set.findViewById(R.id.siv_add_member).performClick();
        // The share screen receives the admin's own user info, so the owner remains the admin.
        assertEquals("13920000107", ((BLGetUserInfoResult.UserInfo) nextStarted(set).getParcelableExtra("INTENT_ID")).getNickname());
        set.findViewById(R.id.siv_number_manage).performClick();
        ActivityController<FamilyMemberManagementActivity> members = Robolectric.buildActivity(FamilyMemberManagementActivity.class, nextStarted(set)).setup();
        FamilyMemberSetActivity member = openMember(members.get(), 1);
        member.findViewById(R.id.btn_delete_member).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(member::isFinishing);
        // The member screen's result is delivered by hand, using the request intent the list
        // started for a result, so the list drops the deleted member.
        shadowOf(members.get()).receiveResult(shadowOf(members.get()).getNextStartedActivityForResult().intent,
                shadowOf(member).getResultCode(), shadowOf(member).getResultIntent());
        waitFor(() -> ((RecyclerView) members.get().findViewById(R.id.rcw_member_list)).getAdapter().getItemCount() == 2);

        // After the removal, row 1 holds the only remaining member, who receives the admin role.
        member = openMember(members.get(), 1);
        member.findViewById(R.id.btn_admin_transfer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(member::isFinishing);
        // Home and settings are built again so they reflect the transfer. The former admin then
        // only sees "Leave home".
        set = familySet(Robolectric.buildActivity(HomepageActivity.class).setup().get(), 0, "Beach house").get();
        assertEquals("Leave home", ((TextView) set.findViewById(R.id.siv_delete_family).findViewById(R.id.tv_item_name)).getText().toString());
    }

    /** Taps the member at the row of the member list; its settings screen. */
    static FamilyMemberSetActivity openMember(Activity members, int row) throws Exception {
        RecyclerView list = members.findViewById(R.id.rcw_member_list);
        // Rows exist only after a layout, so the list is laid out before row is used as a child
        // index.
        layout(list);
        list.getChildAt(row).performClick();
        return Robolectric.buildActivity(FamilyMemberSetActivity.class, nextStarted(members)).setup().get();
    }

    /**
     * Returns the latest dialog's message text, or null when that dialog has no message view, so a
     * polling waitFor can compare it with equals.
     */
    static String message() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg);
        return message == null ? null : message.getText().toString();
    }

    /** Types the room name on the add screen and saves. */
    static Activity addRoom(Intent add, String name) {
        // Each call builds a new screen, so repeated saves with the same intent do not share typed
        // text or errors.
        Activity screen = Robolectric.buildActivity(RoomAddRecommendActivity.class, add).setup().get();
        ((BLInputTextView) screen.findViewById(R.id.itv_room_name)).getEditText().setText(name);
        ((ViewGroup) screen.findViewById(R.id.right_container_layout)).getChildAt(0).performClick();
        // Idling runs the work that the save posts, so the caller sees either the finishing state
        // or the error.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Home -> family popup -> family management list -> the family at the row (checked by name) -> its settings. */
    static ActivityController<FamilySetActivity> familySet(Activity home, int row, String name) throws Exception {
        // A click on home's family title opens a popup window. Robolectric keeps the latest popup,
        // so its management button can be reached.
        home.findViewById(R.id.tv_family_name).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_family_manage).performClick();
        Intent next = nextStarted(home);
        assertEquals(FamilyListActivity.class.getName(), next.getComponent().getClassName());
        FamilyListActivity list = Robolectric.buildActivity(FamilyListActivity.class, next).setup().get();
        RecyclerView families = list.findViewById(R.id.rv_family);
        // The family list fills asynchronously. The test waits until the requested row exists
        // before laying the list out.
        waitFor(() -> families.getAdapter().getItemCount() > row);
        layout(families);
        View item = families.getChildAt(row);
        // The row's name is checked first, so a list in an unexpected order fails here and not in
        // some later step.
        assertEquals(name, ((TextView) item.findViewById(R.id.tv_family_name)).getText().toString());
        item.performClick();
        // The controller is returned so callers can pause and resume settings or take its
        // activity.
        return Robolectric.buildActivity(FamilySetActivity.class, nextStarted(list)).setup();
    }

    /** Clicks a row that opens an edit dialog, types the text and saves. */
    static void rename(Activity screen, int row, String text) {
        screen.findViewById(row).performClick();
        // Idling lets the click's edit dialog appear before it is looked up as the latest dialog.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText(text);
        dialog.findViewById(R.id.dialog_yes).performClick();
        // A second idle runs what the save posted, so simple checks can follow right away.
        // Cloud-bound results still need waitFor.
        ShadowLooper.idleMainLooper();
    }

    /** Logs in, creates the families through the family manager and starts the app again: home. */
    static Activity home(String phone, String... names) throws Exception {
        // The empty-hint screen returned by login is not needed; home is reached by starting the
        // app again.
        login(phone);
        return start(names);
    }

    /** Creates the signed-in user's families through the family manager and starts the app: home. */
    static Activity start(String... names) throws Exception {
        for (String name : names) {
            // Families are created for whichever account is signed in at the time of the call.
            createFamily(name);
        }
        Activity start = Robolectric.setupActivity(LoadingActivity.class);
        // The loading screen decides the next screen, and home is built from the intent it
        // started.
        return Robolectric.buildActivity(HomepageActivity.class, nextStarted(start)).setup().get();
    }

    /** The families of the signed-in user in the cloud, by name. */
    static String cloudFamilies() {
        String names = "";
        for (BLFamilyInfo family : new BLFamilyDataManager().familyList().blockingFirst().dataInfo(DataFamilyList.class).getFamilyList()) {
            // Each name ends with ';', so one family gives "Beach house;" and no family gives "".
            names += family.getName() + ";";
        }
        return names;
    }

    /** Reads the app's QR code (byte mode, level M, mask 0, one block) module by module, as a scanner would. */
    static String readQr(Bitmap qr) {
        // Moving down the diagonal from the top-left, the first black pixel is the corner of the
        // finder pattern. It lies after the 4-module quiet zone, so first is four module widths in
        // pixels.
        int first = 0;
        while (qr.getPixel(first, first) != Color.BLACK) {
            first++;
        }
        // 4 * width / first is the number of modules across the whole bitmap, quiet zone included.
        // In the QR standard, version 1 is 21 modules and each version adds 4, and the quiet zone
        // adds 8; the result is rounded to the nearest valid size. For example, width 290 and
        // first 40 give 29 modules, so (29 - 29) / 4 rounds to 0 and size is 21.
        int size = 21 + 4 * Math.round((4f * qr.getWidth() / first - 29) / 4);
        // count is the number of modules across the bitmap, symbol plus both quiet zones.
        int count = size + 8;
        StringBuilder bits = new StringBuilder();
        boolean up = true;
        // Data is read in two-module columns from the right edge, going up in one column and down
        // in the next, as the QR standard lays it out.
        for (int right = size - 1; right >= 1; right -= 2) {
            // Column 6 is the vertical timing pattern, so that pair shifts one column left and the
            // pairs continue from 5.
            right = right == 6 ? 5 : right;
            for (int v = 0; v < size; v++) {
                for (int x = right; x > right - 2; x--) {
                    // When moving up, the rows are read from the bottom (v = 0 maps to y = size -
                    // 1).
                    int y = up ? size - 1 - v : v;
                    // Modules that carry no data are skipped: the timing row and column at 6, the
                    // finder and format areas (9 by 9 at top-left, 8 by 9 at the other two
                    // corners) and, above version 1, the 5 by 5 alignment pattern centred at size
                    // - 7.
                    boolean function = x == 6 || y == 6 || x < 9 && (y < 9 || y >= size - 8) || x >= size - 8 && y < 9
                            || size > 21 && Math.abs(x - size + 7) <= 2 && Math.abs(y - size + 7) <= 2;
                    if (!function) {
                        // The module's centre is sampled: (x + 4 + 0.5) modules in, where 4 is the
                        // quiet zone, written as (2x + 9) / (2 * count) of the width.
                        boolean dark = qr.getPixel((2 * x + 9) * qr.getWidth() / (2 * count), (2 * y + 9) * qr.getHeight() / (2 * count)) == Color.BLACK;
                        // Mask 0 inverts the modules where (x + y) is even, and XOR undoes that. A
                        // dark module stands for 1.
                        bits.append(dark ^ (x + y) % 2 == 0 ? '1' : '0');
                    }
                }
            }
            up = !up;
        }
        StringBuilder text = new StringBuilder();
        // In byte mode, bits 0–3 are the mode indicator and bits 4–11 are the byte count. Each
        // byte then takes 8 bits and becomes one char. The data bytes come before the
        // error-correction bytes in a single block, so reading in order is enough.
        for (int i = 0; i < Integer.parseInt(bits.substring(4, 12), 2); i++) {
            text.append((char) Integer.parseInt(bits.substring(12 + 8 * i, 20 + 8 * i), 2));
        }
        return text.toString();
    }

    /** Registers an account, starts the app, accepts the privacy dialog and logs in; returns the screen after login. */
    static Activity login(String phone) throws Exception {
        // Every account in these tests uses the password "abc123", which typeLogin uses as well.
        register(phone, "abc123");
        Intent after = typeLogin(loginScreen(), phone);
        // A newly registered account has no family, so the first login must open the empty hint.
        assertEquals(FamilyEmptyHintActivity.class.getName(), after.getComponent().getClassName());
        return Robolectric.buildActivity(FamilyEmptyHintActivity.class, after).setup().get();
    }

    /** Another registered account signs in on the login screen; returns the screen the app opens next. */
    static Intent switchTo(String phone) throws Exception {
        // The login screen is built directly, without the loading screen, to sign in a second
        // account in the same run.
        return typeLogin(Robolectric.buildActivity(AccountLoginActivity.class).setup().get(), phone);
    }

    /**
     * Returns the intent the login screen started after signing in, which callers use to check or
     * open the next screen.
     */
    static Intent typeLogin(Activity login, String phone) throws Exception {
        AddDeviceFromLanTest.typeLogin(login, phone, "abc123");
        return nextStarted(login);
    }
}
