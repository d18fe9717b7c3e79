package cn.com.broadlink.unify.app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Philips.coolhome.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditOneKeyActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.WebSocketSnapshotService;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import localcloud.LocalCloud;

/** One-key scene jobs from the scene tab of home, after a typed login. */
@RunWith(RobolectricTestRunner.class)
public class SceneJobsTest {

    @Before
    public void startCloud() throws Exception {
        LocalCloud.start();
    }

    private static ActivityController<HomepageActivity> sHome;

    @After
    public void stopCloud() {
        sHome.pause().stop().destroy(); // leaves no page subscribed for the next test
        LocalCloud.stop();
    }

    /** Add -> name, a device command -> create; an empty name is refused; the scene is listed. */
    @Test
    public void createOneKeySceneFromSceneTab() throws Exception {
        ActivityController<HomepageActivity> home = home("13800138101");
        Fragment oneKey = oneKeyTab(home.get());
        ActivityController<SceneEditOneKeyActivity> edit = newScene(home.get(), oneKey);
        save(edit.get());
        assertEquals("Enter scene name", ShadowToast.getTextOfLatestToast());
        ((BLInputTextView) edit.get().findViewById(R.id.edit_scene_name)).getEditText().setText("Evening");
        save(edit.get());
        assertTrue(edit.get().isFinishing());
        assertEquals("Evening", ((TextView) listed(home, oneKey).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The listed scene's run button runs it in the cloud; its state comes back through the relay. */
    @Test
    public void runSceneAndSeeItsStatus() throws Exception {
        ActivityController<HomepageActivity> home = home("13800138102");
        Fragment oneKey = oneKeyTab(home.get());
        ActivityController<SceneEditOneKeyActivity> edit = newScene(home.get(), oneKey);
        ((BLInputTextView) edit.get().findViewById(R.id.edit_scene_name)).getEditText().setText("Morning");
        save(edit.get());
        Watcher watcher = new Watcher();
        EventBus.getDefault().register(watcher);
        // the host starts the relay connection the home screen asked for
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (service.getComponent().getClassName().equals(WebSocketSnapshotService.class.getName())) {
                Robolectric.buildService(WebSocketSnapshotService.class, service).create().startCommand(0, 1);
            }
        }
        settle();
        listed(home, oneKey).findViewById(R.id.tv_execute_state).performClick();
        settle();
        EventBus.getDefault().unregister(watcher);
        assertEquals(Arrays.asList("running", "success"), watcher.states);
    }

    /** The run states the one-key page is sent. */
    public static class Watcher {
        final List<String> states = new ArrayList<>();

        @Subscribe
        public void onStatus(HashMap<String, SceneExecuteTaskInfo> status) {
            for (SceneExecuteTaskInfo task : status.values()) {
                states.add(task.getResult());
            }
        }
    }

    private static ActivityController<SceneEditOneKeyActivity> newScene(HomepageActivity home, Fragment oneKey) throws Exception {
        oneKey.getView().findViewById(R.id.tv_add).performClick();
        ActivityController<SceneEditOneKeyActivity> edit = Robolectric.buildActivity(SceneEditOneKeyActivity.class, nextStarted(home)).setup();
        addCommand(edit, "{\"did\":\"dev1\",\"name\":\"Lamp on\",\"cmds\":[{\"params\":[\"pwr\"],\"vals\":[1]}]}");
        return edit;
    }

    /** Back on home, the one-key page reloads on resume; its first row. */
    private static View listed(ActivityController<HomepageActivity> home, Fragment oneKey) throws InterruptedException {
        home.pause().resume();
        settle();
        return firstRow((RecyclerView) oneKey.getView().findViewById(R.id.rlv_scene));
    }

    private static void addCommand(ActivityController<SceneEditOneKeyActivity> edit, String command) throws Exception {
        edit.get().findViewById(R.id.iv_add).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        firstRow((RecyclerView) popup.getContentView().findViewById(R.id.rlv_device)).performClick();
        Intent page = nextStarted(edit.get());
        assertEquals(DeviceH5Activity.class.getName(), page.getComponent().getClassName());
        // The device page runs no script under Robolectric: its picked command comes back as the page sends it.
        edit.newIntent(new Intent().putExtra("INTENT_DATA", command));
    }

    private static void save(Activity edit) throws InterruptedException {
        edit.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        settle();
    }

    /** Lets the cloud calls on the io threads answer. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    /** The scene tab, on its one-key page. */
    static Fragment oneKeyTab(HomepageActivity home) {
        ViewGroup menu = home.findViewById(R.id.ll_menu);
        menu.findViewWithTag("TAB_SCENE").performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.tv_one_key).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("SceneOnKeyFragment")) {
                return fragment;
            }
        }
        throw new AssertionError("no one-key page");
    }

    /** Typed login, a family, the next start opens home; a device ("dev1") joins the family. */
    static ActivityController<HomepageActivity> home(String phone) throws Exception {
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
        nextStarted(login);
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName("My home");
        family.setCountryCode("CN");
        BLFamilyDataManager families = new BLFamilyDataManager();
        assertTrue(families.createFamily(family).blockingFirst().isSuccess());
        String familyId = families.familyList().blockingFirst().dataInfo(DataFamilyList.class).getFamilyList().get(0).getFamilyId();
        BLEndpointInfo lamp = new BLEndpointInfo();
        lamp.setEndpointId("dev1");
        lamp.setFriendlyName("Lamp");
        Activity loading2 = Robolectric.setupActivity(LoadingActivity.class);
        ActivityController<HomepageActivity> home = sHome = Robolectric.buildActivity(HomepageActivity.class, nextStarted(loading2)).setup();
        assertTrue(new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(familyId, lamp).blockingFirst().isSuccess());
        return home;
    }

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
