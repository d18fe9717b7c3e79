package cn.com.broadlink.unify.app.scene;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.addCommand;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.firstListed;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.fragment;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.lampsWithPower;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.saveScene;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.sceneTab;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.startRelay;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.tapShown;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.texts;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.Philips.coolhome.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditOneKeyActivity;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.WebSocketSnapshotService;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.WebSocketClientFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** One-key scene jobs from the scene tab of home, with a lamp added from the LAN after a typed login. */
@RunWith(RobolectricTestRunner.class)
public class SceneJobsTest {

    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    private final Watcher watcher = new Watcher();
    private ActivityController<HomepageActivity> home;
    private ServiceController<WebSocketSnapshotService> relay;

    @Before
    public void watch() {
        EventBus.getDefault().register(watcher);
    }

    @After
    public void closePages() {
        EventBus.getDefault().unregister(watcher);
        if (home != null) {
            home.pause().stop().destroy(); // leaves no page subscribed for the next test
        }
        if (relay != null) {
            relay.destroy(); // its connection goes: the next test's relay connects afresh
        }
    }

    /** Add -> name, a lamp command -> create; an empty name is refused; the scene is listed. */
    @Test
    public void createOneKeySceneFromSceneTab() throws Exception {
        Fragment oneKey = oneKeyTab("13960000401");
        ActivityController<SceneEditOneKeyActivity> edit = newScene(oneKey);
        saveScene(edit.get());
        assertEquals("Enter scene name", ShadowToast.getTextOfLatestToast());
        name(edit.get(), "Evening");
        saveScene(edit.get());
        assertTrue(edit.get().isFinishing());
        assertEquals("Evening", ((TextView) firstListed(home, oneKey).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The listed scene's row opens it with its command; a second command and a new name are saved. */
    @Test
    public void editOneKeyScene() throws Exception {
        Fragment oneKey = oneKeyTab("13960000402");
        createScene(oneKey, "Evening");
        firstListed(home, oneKey).findViewById(R.id.ll_item).performClick();
        ActivityController<SceneEditOneKeyActivity> edit = Robolectric.buildActivity(SceneEditOneKeyActivity.class, nextStarted(home.get())).setup();
        RecyclerView commands = edit.get().findViewById(R.id.rlv_device);
        assertEquals(1, rows(commands).getChildCount());
        addCommand(edit, "Lamp off", 0);
        assertEquals(2, rows(commands).getChildCount());
        name(edit.get(), "Late evening");
        saveScene(edit.get());
        assertTrue(edit.get().isFinishing());
        assertEquals("Late evening", ((TextView) firstListed(home, oneKey).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, new BLSceneDataManager().sceneDevCmdListList(new BLSceneDataManager().sceneCacheList().get(0).getSceneId()).size());
        // the family's only scene is deleted from its edit screen, which closes
        firstListed(home, oneKey).findViewById(R.id.ll_item).performClick();
        Activity again = Robolectric.buildActivity(SceneEditOneKeyActivity.class, nextStarted(home.get())).setup().get();
        again.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(again::isFinishing);
        assertTrue(new BLSceneDataManager().sceneCacheList().isEmpty());
    }

    /** The listed scene's run button runs it in the cloud: its state comes back through the relay, its lamp (a3) is on. */
    @Test
    public void runSceneAndSeeItsStatus() throws Exception {
        lampsWithPower("Porch lamp", "Stair lamp", "Morning lamp");
        Fragment oneKey = oneKeyTab("13960000403");
        createScene(oneKey, "Morning");
        relay = startRelay();
        waitFor(() -> WebSocketClientFactory.getInstance().isOpen());
        firstListed(home, oneKey).findViewById(R.id.tv_execute_state).performClick();
        waitFor(() -> watcher.states.size() == 2);
        assertEquals(Arrays.asList("running", "success"), watcher.states);
        assertEquals(1, BLLet.Controller.dnaControl("000000000000000000000000000000a3", null, EndpointControlDataUtils.queryDeviceStatus("pwr"), null)
                .getData().getVals().get(0).get(0).getVal());
    }

    /**
     * Home's "my scenes" -> the scene's page: its run of two commands (a second each) is aborted there; run again, then run with
     * its lamp unplugged, the three runs are in its history, which reads the same after the first command is deleted (Edit).
     */
    @Test
    public void cancelRunningScene() throws Exception {
        lampsWithPower("Attic lamp", "Cellar lamp", "Garden lamp", "Gate lamp"); // the lamp added is the fourth
        Fragment oneKey = oneKeyTab("13961000404");
        ActivityController<SceneEditOneKeyActivity> edit = newScene(oneKey);
        addCommand(edit, "Lamp off", 0);
        name(edit.get(), "Night");
        saveScene(edit.get());
        relay = startRelay();
        waitFor(() -> WebSocketClientFactory.getInstance().isOpen());
        Activity info = scenePage();
        info.findViewById(R.id.iv_float).performClick();
        waitFor(() -> watcher.states.contains("running"));
        Thread.sleep(500); // the button takes one tap each half second
        info.findViewById(R.id.iv_float).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> watcher.states.contains("cancel"));
        assertEquals("cancel", watcher.states.get(watcher.states.size() - 1));
        assertFalse(watcher.states.contains("success"));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(); // the page takes the cancel: its button starts a run again
        info.findViewById(R.id.iv_float).performClick();
        waitFor(() -> watcher.states.contains("success"));
        Path devices = Paths.get(System.getProperty("bl.devices.file"));
        String lamp = "\"did\":\"000000000000000000000000000000a4\"";
        Files.write(devices, new String(Files.readAllBytes(devices)).replace(lamp, "\"state\":3," + lamp).getBytes()); // unplugged
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.iv_float).performClick();
        waitFor(() -> watcher.states.contains("fail"));
        String history = history(info);
        assertTrue(history.matches("Failed\n13961000404\n.+\nDesk lamp Lamp on Failed\nDone\n13961000404\n.+\nStopped\n13961000404\n.+\n")); // newest first
        Activity editPage = menu(info, 0);
        ListView commands = editPage.findViewById(R.id.lv_content);
        waitFor(() -> rows(commands).getChildCount() == 2);
        commands.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertTrue(tapShown(editPage.getWindow().getDecorView(), "Save"));
        waitFor(editPage::isFinishing);
        assertEquals(history, history(info));
    }

    /** The scene page's menu -> properties: a part of day (none is refused), a category, the history page (empty: never run), delete. */
    @Test
    public void sceneProperties() throws Exception {
        // a lamp a5 in place of a4, which the cancel test of this JVM may have added already
        Path devices = File.createTempFile("bl_devices", ".json").toPath();
        Files.write(devices, new String(Files.readAllBytes(Paths.get(System.getProperty("bl.devices.file")))).replace("a4", "a5").getBytes());
        System.setProperty("bl.devices.file", devices.toString());
        Fragment oneKey = oneKeyTab("13961000405");
        createScene(oneKey, "Reading");
        Activity property = menu(scenePage(), 1);
        property.findViewById(R.id.sv_history).performClick();
        Activity history = open(nextStarted(property));
        property.findViewById(R.id.sv_time).performClick();
        Activity time = open(nextStarted(property));
        for (int box : new int[]{R.id.cb_am, R.id.cb_pm, R.id.cb_night, R.id.cb_midnight}) {
            ((CheckBox) time.findViewById(box)).setChecked(false);
        }
        ViewGroup save = time.findViewById(R.id.right_container_layout);
        save.getChildAt(0).performClick();
        assertEquals("Select at least one period", ShadowToast.getTextOfLatestToast());
        ((CheckBox) time.findViewById(R.id.cb_pm)).setChecked(true);
        Thread.sleep(500); // the button takes one tap each half second
        save.getChildAt(0).performClick();
        returned(property, time);
        assertEquals("Afternoon", ((BLSingleItemView) property.findViewById(R.id.sv_time)).getValue());
        property.findViewById(R.id.rl_type).performClick();
        Activity cats = open(nextStarted(property));
        RecyclerView grid = cats.findViewById(R.id.rv_content);
        rows(grid).getChildAt(2).findViewById(R.id.item_view).performClick();
        returned(property, cats);
        BLSceneInfo saved = new BLSceneDataManager().sceneCacheList().get(0);
        assertEquals(2, saved.getExtendInfo().getPeriodTime());
        assertEquals("icon_scene_lamp_off", saved.getIcon());
        assertEquals(0, rows(history.findViewById(R.id.rv_content)).getChildCount());
        property.findViewById(R.id.sv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> new BLSceneDataManager().sceneCacheList().isEmpty());
    }

    /** The run states the pages are sent. */
    public static class Watcher {
        final List<String> states = new ArrayList<>();

        @Subscribe
        public void onStatus(HashMap<String, SceneExecuteTaskInfo> status) {
            for (SceneExecuteTaskInfo task : status.values()) {
                states.add(task.getResult());
            }
        }
    }

    /** Home's "my scenes" link -> the scene list -> its first row. */
    private Activity scenePage() throws Exception {
        home.pause().resume(); // back from the editor: home's scene strip reloads
        home.get().findViewById(R.id.ll_menu).findViewWithTag("TAB_HOMEPAGE").performClick();
        ShadowLooper.idleMainLooper();
        View link = home.get().findViewById(R.id.tv_my_scene);
        link.performClick();
        Activity list = open(nextStarted(home.get()));
        ListView rows = list.findViewById(R.id.lv_content);
        waitFor(() -> rows(rows).getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.rl_content).performClick();
        return open(nextStarted(list));
    }

    /** The scene page's menu -> this item of it (0 edit, 1 properties). */
    private static Activity menu(Activity info, int item) throws Exception {
        Thread.sleep(500); // the menu takes one tap each half second
        ViewGroup right = info.findViewById(R.id.right_container_layout);
        right.getChildAt(right.getChildCount() - 1).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_list_view);
        menu.performItemClick(null, item, item);
        return open(nextStarted(info));
    }

    /** The scene page's menu -> properties -> history: the texts of its three runs. */
    private static String history(Activity info) throws Exception {
        Activity property = menu(info, 1);
        property.findViewById(R.id.sv_history).performClick();
        RecyclerView runs = open(nextStarted(property)).findViewById(R.id.rv_content);
        waitFor(() -> rows(runs).getChildCount() == 3);
        return texts(runs);
    }

    /** The host hands the finished page's result back to the property page. */
    private static void returned(Activity property, Activity page) throws Exception {
        waitFor(page::isFinishing);
        shadowOf(property).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    private void createScene(Fragment oneKey, String name) throws Exception {
        ActivityController<SceneEditOneKeyActivity> edit = newScene(oneKey);
        name(edit.get(), name);
        saveScene(edit.get());
        assertTrue(edit.get().isFinishing());
    }

    private ActivityController<SceneEditOneKeyActivity> newScene(Fragment oneKey) throws Exception {
        View add = oneKey.getView().findViewById(R.id.tv_add);
        if (add.getVisibility() == View.VISIBLE && ((View) add.getParent()).getVisibility() == View.VISIBLE) {
            add.performClick();
        } else {
            firstListed(home, oneKey).findViewById(R.id.tv_item_add).performClick();
        }
        ActivityController<SceneEditOneKeyActivity> edit = Robolectric.buildActivity(SceneEditOneKeyActivity.class, nextStarted(home.get())).setup();
        addCommand(edit, "Lamp on", 1);
        return edit;
    }

    private static void name(Activity edit, String name) {
        ((BLInputTextView) edit.findViewById(R.id.edit_scene_name)).getEditText().setText(name);
    }

    /** Typed login, a lamp added from the LAN, home on its scene tab's one-key page. */
    private Fragment oneKeyTab(String phone) throws Exception {
        home = sceneTab(phone, R.id.tv_one_key);
        return fragment(home.get(), "SceneOnKeyFragment");
    }

    private static ViewGroup rows(View list) {
        return (ViewGroup) layout(list);
    }
}
