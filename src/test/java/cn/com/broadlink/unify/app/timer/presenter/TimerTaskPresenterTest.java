/*
 * Robolectric tests that drive timed auto scenes through the app's screens. Each UI test logs in
 * with its own phone number and lands on the scene tab's auto page, then creates a task through
 * the edit screen. It checks the listed row and the task cached by BLTimerTaskDataManager.
 * createTimed, openListed and setTime are the shared steps. setTime fills the time sheet and, when
 * weekday rows are given, walks the repeat page and hands its result back by hand. The last test
 * skips the UI and drives TimerTaskPresenter directly against a task written to the local
 * database.
 */
package cn.com.broadlink.unify.app.timer.presenter;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.addCommand;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.firstListed;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.fragment;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.saveScene;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.sceneTab;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.Philips.coolhome.R;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditAutoActivity;
import cn.com.broadlink.unify.app.timer.ITimerTaskMvpView;
import cn.com.broadlink.unify.app.timer.data.TaskConstants;
import cn.com.broadlink.unify.libs.data_logic.timer.BLTimerTaskDataManager;
import cn.com.broadlink.unify.libs.data_logic.timer.data.TaskDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.data.TimerTaskDataInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.db.DBTimerTaskHelper;
import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Timed auto scenes from the scene tab of home, with a lamp added from the LAN after a typed login. */
@RunWith(RobolectricTestRunner.class)
public class TimerTaskPresenterTest {

    /**
     * This is the same rule the LAN tests use; the tests here keep apart by using a different
     * phone number each.
     */
    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    /**
     * autoTab sets this; addedActionKeepsLoadedOnes never calls autoTab, so home can stay null and
     * closeHome must check for it.
     */
    private ActivityController<HomepageActivity> home;

    @After
    public void closeHome() {
        if (home != null) {
            // Home goes through pause, stop and destroy in turn, so none of its pages outlive this
            // test.
            home.pause().stop().destroy();
        }
    }

    /** Name, 07:30 on Monday and Wednesday, a lamp action -> created and listed; an empty name is refused. */
    @Test
    public void timedSceneIsCreatedAndListed() throws Exception {
        Fragment auto = autoTab("13960000411");
        auto.getView().findViewById(R.id.tv_add).performClick();
        ActivityController<SceneEditAutoActivity> edit = Robolectric.buildActivity(SceneEditAutoActivity.class, nextStarted(home.get())).setup();
        addCommand(edit, "Lamp on", 1);
        // Weekday rows 1 and 3 are picked here; the task below is expected to store them as the
        // digit string "13".
        setTime(edit.get(), 7, 30, 1, 3);
        // The first save comes before any name is set, so it must be refused with a toast and
        // leave the editor open.
        saveScene(edit.get());
        assertEquals("Enter scene name", ShadowToast.getTextOfLatestToast());
        ((BLInputTextView) edit.get().findViewById(R.id.edit_scene_name)).getEditText().setText("Wake up");
        saveScene(edit.get());
        assertTrue(edit.get().isFinishing());
        assertEquals("Wake up", ((TextView) firstListed(home, auto).findViewById(R.id.tv_name)).getText().toString());
        BLTimerTaskInfo task = new BLTimerTaskDataManager().timerTaskCacheList(BLTimerTaskDataManager.TYPE_DEV_CONTROL).get(0);
        assertEquals("13", task.getWeekdays());
        // The stored time is passed as the failure message, so a mismatch shows the whole value
        // and not only the "T07:30" part.
        assertTrue(task.getTime(), task.getTime().contains("T07:30"));
        // The task's actions are looked up by its job id, and there should be one: the lamp
        // command added above.
        assertEquals(1, new BLTimerTaskDataManager().taskDataInfoList(task.getJobId()).size());
    }

    /** The listed task's toggle switches it off in the cloud. */
    @Test
    public void timedSceneIsSwitchedOff() throws Exception {
        Fragment auto = createTimed("13960000412");
        firstListed(home, auto).findViewById(R.id.iv_enable).performClick();
        // The toggle's effect does not land within performClick, so waitFor polls the cache until
        // the first task reads disabled.
        waitFor(() -> !new BLTimerTaskDataManager().timerTaskCacheList(BLTimerTaskDataManager.TYPE_DEV_CONTROL).get(0).isEnable());
        firstListed(home, auto);
        BLTimerTaskDataManager tasks = new BLTimerTaskDataManager();
        // This refetches the family's task list and blocks on its first emission, so the next
        // assert reads the reloaded state rather than only what the toggle wrote locally.
        tasks.timerTaskList(tasks.timerTaskCacheList(BLTimerTaskDataManager.TYPE_DEV_CONTROL).get(0).getFamilyId(), true).blockingFirst();
        assertFalse(tasks.timerTaskCacheList(BLTimerTaskDataManager.TYPE_DEV_CONTROL).get(0).isEnable());
    }

    /** The listed task opens with its time and action; a new name and time are saved with the action kept. */
    @Test
    public void timedSceneIsEdited() throws Exception {
        Fragment auto = createTimed("13960000413");
        ActivityController<SceneEditAutoActivity> edit = openListed(auto);
        assertEquals("07:30", ((TextView) edit.get().findViewById(R.id.tv_time)).getText().toString());
        assertEquals(1, (rows(edit.get().findViewById(R.id.rlv_device))).getChildCount());
        ((BLInputTextView) edit.get().findViewById(R.id.edit_scene_name)).getEditText().setText("Wake up late");
        // No weekday rows are given, so setTime skips the repeat page; the "13" checked below must
        // survive the edit unchanged.
        setTime(edit.get(), 9, 15);
        saveScene(edit.get());
        assertTrue(edit.get().isFinishing());
        assertEquals("Wake up late", ((TextView) firstListed(home, auto).findViewById(R.id.tv_name)).getText().toString());
        BLTimerTaskInfo task = new BLTimerTaskDataManager().timerTaskCacheList(BLTimerTaskDataManager.TYPE_DEV_CONTROL).get(0);
        assertTrue(task.getTime(), task.getTime().contains("T09:15"));
        assertEquals("13", task.getWeekdays());
        // The action count is still one, so saving the new name and time did not drop or duplicate
        // the loaded action.
        assertEquals(1, new BLTimerTaskDataManager().taskDataInfoList(task.getJobId()).size());
    }

    /** The listed task's page deletes it; the tab shows its add panel again. */
    @Test
    public void timedSceneIsDeleted() throws Exception {
        Fragment auto = createTimed("13960000414");
        ActivityController<SceneEditAutoActivity> edit = openListed(auto);
        edit.get().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // Deletion finishes the editor only after the dialog's confirm is handled, so waitFor
        // polls for it.
        waitFor(edit.get()::isFinishing);
        // The pause and resume make the tab reload its list, so the add panel reflects the
        // now-empty task cache.
        home.pause().resume();
        assertEquals(View.VISIBLE, auto.getView().findViewById(R.id.ll_add).getVisibility());
        assertTrue(new BLTimerTaskDataManager().timerTaskCacheList(BLTimerTaskDataManager.TYPE_DEV_CONTROL).isEmpty());
    }

    /** A task "Wake up" at 07:30 on Monday and Wednesday with a lamp action, made on the auto tab. */
    private Fragment createTimed(String phone) throws Exception {
        Fragment auto = autoTab(phone);
        auto.getView().findViewById(R.id.tv_add).performClick();
        ActivityController<SceneEditAutoActivity> edit = Robolectric.buildActivity(SceneEditAutoActivity.class, nextStarted(home.get())).setup();
        addCommand(edit, "Lamp on", 1);
        setTime(edit.get(), 7, 30, 1, 3);
        ((BLInputTextView) edit.get().findViewById(R.id.edit_scene_name)).getEditText().setText("Wake up");
        saveScene(edit.get());
        assertTrue(edit.get().isFinishing());
        return auto;
    }

    private ActivityController<SceneEditAutoActivity> openListed(Fragment auto) throws Exception {
        // Robolectric only records the started intent, so the editor is built from that intent
        // here to bring it through setup.
        firstListed(home, auto).findViewById(R.id.rl_item).performClick();
        return Robolectric.buildActivity(SceneEditAutoActivity.class, nextStarted(home.get())).setup();
    }

    /** The time row's sheet: the hour and minute, and (when given) the weekday rows picked on the repeat page. */
    private static void setTime(Activity edit, int hour, int minute, int... weekRows) throws Exception {
        edit.findViewById(R.id.rl_set_time).performClick();
        // The latest dialog is the sheet opened by the time row's click just above.
        Dialog sheet = ShadowDialog.getLatestDialog();
        TimePicker picker = sheet.findViewById(R.id.wheel_time);
        picker.setHour(hour);
        picker.setMinute(minute);
        if (weekRows.length > 0) {
            sheet.findViewById(R.id.siv_period).performClick();
            // The intent is kept because it is passed back below as the request the period page's
            // result answers.
            Intent periodPage = nextStarted(edit);
            Activity period = open(periodPage);
            RecyclerView weeks = period.findViewById(R.id.rlv_weeks);
            for (int row : weekRows) {
                rows(weeks).getChildAt(row).findViewById(R.id.iv_select).performClick();
                // The pause is longer than half a second, so each row's tap is counted and not
                // swallowed as a repeat.
                Thread.sleep(600); // a view takes one tap per half second
            }
            ViewGroup right = period.findViewById(R.id.right_container_layout);
            // The first child of the title bar's right container is the period page's confirm
            // button, which sets its result.
            right.getChildAt(0).performClick();
            // Robolectric does not pass results between activities, so the period page's result
            // intent is delivered to the editor by hand.
            shadowOf(edit).receiveResult(periodPage, Activity.RESULT_OK, shadowOf(period).getResultIntent());
        }
        // The sheet's confirm comes last, so the hour, the minute and any chosen weekdays are
        // applied together.
        sheet.findViewById(R.id.tv_right).performClick();
    }

    /** Typed login, a lamp added from the LAN, home on its scene tab's auto page. */
    private Fragment autoTab(String phone) throws Exception {
        // sceneTab does the login and lamp setup and selects the tab whose id it is given, here
        // the auto page.
        home = sceneTab(phone, R.id.tv_auto);
        return fragment(home.get(), "SceneAutoFragment");
    }

    /** Editing a saved task: the actions loaded with it stay when another action is added. */
    @Test
    public void addedActionKeepsLoadedOnes() {
        // The task has one loaded action. It is a DEV_CONTROL entry whose data is the JSON of a
        // device item for "dev1".
        TaskDevItemInfo devItem = new TaskDevItemInfo();
        devItem.setEndpointId("dev1");
        TimerTaskDataInfo loaded = new TimerTaskDataInfo();
        loaded.setType(TaskConstants.DataType.DEV_CONTROL);
        loaded.setData(JSON.toJSONString(devItem));
        BLTimerTaskInfo task = new BLTimerTaskInfo();
        task.setJobId("job1");
        // The task's data field holds the JSON of a list of entries, here a list of one.
        task.setData(JSON.toJSONString(Collections.singletonList(loaded)));
        // The task is written straight to the database under "family1", so the presenter finds it
        // without any UI or cloud step.
        new DBTimerTaskHelper(AppDBHelper.class).createOrUpdateTask("family1", task);

        final List<TimerTaskDataInfo> shown = new ArrayList<>();
        TimerTaskPresenter presenter = new TimerTaskPresenter(new BLTimerTaskDataManager());
        presenter.attachView(new ITimerTaskMvpView() {
            public void onTaskList(List<BLTimerTaskInfo> list) { }
            public void onTaskEditSuccess() { }
            public void onTaskDeleteSuccess() { }
            public void onTaskFailed(int error, String msg) { }
            public BLProgressDialog showProgressDialog() { return null; }
            // The view's refresh callback keeps the latest list it is given, and the asserts below
            // read it.
            public void refreshSceneData(BLTimerTaskInfo taskInfo, List<TimerTaskDataInfo> list) {
                shown.clear();
                shown.addAll(list);
            }
            public void selectDevCmd(int position) { }
        });

        // This loads job1's actions, one in all, as the presenter's current list.
        assertEquals(1, presenter.getDevItemList("job1").size());
        // With -1 chosen, the command delivered next is expected to be appended (two entries
        // below) and not to replace row 0.
        presenter.selectDeviceCmd(-1);
        Intent intent = new Intent();
        // The extra is a command JSON for device "dev2" that sets param "pwr" to 1.
        intent.putExtra(TaskConstants.INTENT_DATA, "{\"did\":\"dev2\",\"name\":\"On\",\"cmds\":[{\"params\":[\"pwr\"],\"vals\":[1]}]}");
        presenter.intentDeviceCmdData(intent);

        // The loaded action stays first and the added one comes second, so the earlier list is
        // extended and not rebuilt.
        assertEquals(2, shown.size());
        assertEquals("dev1", shown.get(0).devItemInfo().getEndpointId());
        assertEquals("dev2", shown.get(1).devItemInfo().getEndpointId());
    }

    private static ViewGroup rows(View list) {
        // layout(list) gives the view that holds the list's laid-out rows; the tests count and
        // index its children.
        return (ViewGroup) layout(list);
    }
}
