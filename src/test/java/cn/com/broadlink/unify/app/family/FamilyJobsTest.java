package cn.com.broadlink.unify.app.family;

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
import android.widget.CheckBox;
import android.widget.TextView;

import com.Philips.coolhome.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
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
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import localcloud.LocalCloud;

/** Family and room jobs from the app's start, after a typed login. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {

    @Before
    public void startCloud() throws Exception {
        LocalCloud.start();
        // ARouter keeps the application of its first init; Robolectric makes a new one for each test.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopCloud() {
        LocalCloud.stop();
    }

    /** Empty hint -> name (a special character is refused) -> address -> welcome -> home. */
    @Test
    public void createFamilyFromEmptyHint() throws Exception {
        Activity hint = login("13800138001");
        hint.findViewById(R.id.btn_create_family).performClick();
        Intent next = nextStarted(hint);
        FamilyCreateNameEditActivity nameScreen = Robolectric.buildActivity(FamilyCreateNameEditActivity.class, next).setup().get();
        BLInputTextView name = nameScreen.findViewById(R.id.itv_family_name);
        name.getEditText().setText("Home#1");
        assertEquals(false, nameScreen.findViewById(R.id.btn_next).isEnabled());
        name.getEditText().setText("Beach house");
        nameScreen.findViewById(R.id.btn_next).performClick();
        next = nextStarted(nameScreen);
        FamilyCreateSelectAddressActivity address = Robolectric.buildActivity(FamilyCreateSelectAddressActivity.class, next).setup().get();
        RecyclerView countries = address.findViewById(R.id.rv_country);
        countries.measure(0, 0);
        countries.layout(0, 0, 1000, 1000);
        countries.getChildAt(0).performClick();
        next = nextStarted(address);
        assertEquals(FamilyWelcomeActivity.class.getName(), next.getComponent().getClassName());
        FamilyWelcomeActivity welcome = Robolectric.buildActivity(FamilyWelcomeActivity.class, next).setup().get();
        assertEquals("Beach house", ((TextView) welcome.findViewById(R.id.tv_family_name)).getText().toString());
        welcome.findViewById(R.id.bt_commit).performClick();
        next = nextStarted(welcome);
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Home -> family popup -> management list (two families) -> settings -> rename (a blank name is dropped). */
    @Test
    public void listFamiliesAndRenameOne() throws Exception {
        FamilySetActivity set = familySet(home("13800138002", "Beach house", "City flat"), 1, "City flat");
        rename(set, R.id.siv_family_name, "  ");
        assertEquals("City flat", ((TextView) set.findViewById(R.id.tv_family_name)).getText().toString());
        rename(set, R.id.siv_family_name, "Town flat");
        waitFor(() -> "Town flat".equals(((TextView) set.findViewById(R.id.tv_family_name)).getText().toString()));
        BLFamilyDataManager families = new BLFamilyDataManager();
        List<BLFamilyInfo> cloud = families.familyList().blockingFirst().dataInfo(DataFamilyList.class).getFamilyList();
        assertEquals("Town flat", cloud.get(1).getName());
    }

    /** Settings -> room management -> add "Study" (a second "Study" is refused) -> room info -> rename. */
    @Test
    public void addRoomAndRenameIt() throws Exception {
        FamilySetActivity set = familySet(home("13800138003", "Beach house"), 0, "Beach house");
        set.findViewById(R.id.siv_room_manage).performClick();
        ActivityController<RoomManagementActivity> manage = Robolectric.buildActivity(RoomManagementActivity.class, nextStarted(set)).setup();
        manage.get().findViewById(R.id.fl_add_room).performClick();
        Intent add = nextStarted(manage.get());
        waitFor(addRoom(add, "Study")::isFinishing);
        assertEquals(false, addRoom(add, "Study").isFinishing());
        manage.pause().resume();
        RecyclerView rooms = manage.get().findViewById(R.id.rv_content);
        assertEquals(1, rooms.getAdapter().getItemCount());
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1000, 2000);
        rooms.getChildAt(0).performClick();
        RoomInfoActivity info = Robolectric.buildActivity(RoomInfoActivity.class, nextStarted(manage.get())).setup().get();
        rename(info, R.id.siv_room, "Reading room");
        waitFor(info::isFinishing);
        manage.pause().resume();
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1000, 2000);
        assertEquals("Reading room", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_room_name)).getText().toString());
    }

    /** Types the room name on the add screen and saves. */
    static Activity addRoom(Intent add, String name) {
        Activity screen = Robolectric.buildActivity(RoomAddRecommendActivity.class, add).setup().get();
        ((BLInputTextView) screen.findViewById(R.id.itv_room_name)).getEditText().setText(name);
        ((ViewGroup) screen.findViewById(R.id.right_container_layout)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Home -> family popup -> family management list -> the family at the row (checked by name) -> its settings. */
    static FamilySetActivity familySet(Activity home, int row, String name) throws Exception {
        home.findViewById(R.id.tv_family_name).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_family_manage).performClick();
        Intent next = nextStarted(home);
        assertEquals(FamilyListActivity.class.getName(), next.getComponent().getClassName());
        FamilyListActivity list = Robolectric.buildActivity(FamilyListActivity.class, next).setup().get();
        RecyclerView families = list.findViewById(R.id.rv_family);
        waitFor(() -> families.getAdapter().getItemCount() > row);
        families.measure(0, 0);
        families.layout(0, 0, 1000, 2000);
        View item = families.getChildAt(row);
        assertEquals(name, ((TextView) item.findViewById(R.id.tv_family_name)).getText().toString());
        item.performClick();
        return Robolectric.buildActivity(FamilySetActivity.class, nextStarted(list)).setup().get();
    }

    /** Clicks a row that opens an edit dialog, types the text and saves. */
    static void rename(Activity screen, int row, String text) {
        screen.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText(text);
        dialog.findViewById(R.id.dialog_yes).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Logs in, creates the families through the family manager and starts the app again: home. */
    static Activity home(String phone, String... names) throws Exception {
        login(phone);
        BLFamilyDataManager families = new BLFamilyDataManager();
        for (String name : names) {
            BLFamilyInfo family = new BLFamilyInfo();
            family.setName(name);
            family.setCountryCode("CN");
            assertTrue(families.createFamily(family).blockingFirst().isSuccess());
        }
        Activity start = Robolectric.setupActivity(LoadingActivity.class);
        return Robolectric.buildActivity(HomepageActivity.class, nextStarted(start)).setup().get();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }

    /** Registers an account, starts the app, accepts the privacy dialog and logs in; returns the screen after login. */
    static Activity login(String phone) throws Exception {
        BLAccount.sendRegVCode(phone, "86");
        BLRegistParam account = new BLRegistParam();
        account.setPhoneOrEmail(phone);
        account.setCountrycode("86");
        account.setCode(BLAccount.issuedCode(phone));
        account.setPassword("abc123");
        BLAccount.regist(account, null);
        Activity loading = Robolectric.setupActivity(LoadingActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        Activity login = Robolectric.buildActivity(AccountLoginActivity.class, nextStarted(loading)).setup().get();
        ((BLInputTextView) login.findViewById(R.id.v_account_id)).getEditText().setText(phone);
        ((BLInputTextView) login.findViewById(R.id.v_account_pwd)).getEditText().setText("abc123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.bt_commit).performClick();
        Intent after = nextStarted(login);
        assertEquals(FamilyEmptyHintActivity.class.getName(), after.getComponent().getClassName());
        return Robolectric.buildActivity(FamilyEmptyHintActivity.class, after).setup().get();
    }

    /** The screen the activity (or the app, for route navigation) opens next. */
    static Intent nextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no screen was opened");
    }
}
