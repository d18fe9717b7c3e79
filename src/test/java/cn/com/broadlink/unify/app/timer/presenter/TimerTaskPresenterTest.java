package cn.com.broadlink.unify.app.timer.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.uiwidget.BLProgressDialog;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerTaskPresenterTest {

    /** Editing a saved task: the actions loaded with it stay when another action is added. */
    @Test
    public void addedActionKeepsLoadedOnes() {
        TaskDevItemInfo devItem = new TaskDevItemInfo();
        devItem.setEndpointId("dev1");
        TimerTaskDataInfo loaded = new TimerTaskDataInfo();
        loaded.setType(TaskConstants.DataType.DEV_CONTROL);
        loaded.setData(JSON.toJSONString(devItem));
        BLTimerTaskInfo task = new BLTimerTaskInfo();
        task.setJobId("job1");
        task.setData(JSON.toJSONString(Collections.singletonList(loaded)));
        new DBTimerTaskHelper(AppDBHelper.class).createOrUpdateTask("family1", task);

        final List<TimerTaskDataInfo> shown = new ArrayList<>();
        TimerTaskPresenter presenter = new TimerTaskPresenter(new BLTimerTaskDataManager());
        presenter.attachView(new ITimerTaskMvpView() {
            public void onTaskList(List<BLTimerTaskInfo> list) { }
            public void onTaskEditSuccess() { }
            public void onTaskDeleteSuccess() { }
            public void onTaskFailed(int error, String msg) { }
            public BLProgressDialog showProgressDialog() { return null; }
            public void refreshSceneData(BLTimerTaskInfo taskInfo, List<TimerTaskDataInfo> list) {
                shown.clear();
                shown.addAll(list);
            }
            public void selectDevCmd(int position) { }
        });

        assertEquals(1, presenter.getDevItemList("job1").size());
        presenter.selectDeviceCmd(-1);
        Intent intent = new Intent();
        intent.putExtra(TaskConstants.INTENT_DATA, "{\"did\":\"dev2\",\"name\":\"On\",\"cmds\":[{\"params\":[\"pwr\"],\"vals\":[1]}]}");
        presenter.intentDeviceCmdData(intent);

        assertEquals(2, shown.size());
        assertEquals("dev1", shown.get(0).devItemInfo().getEndpointId());
        assertEquals("dev2", shown.get(1).devItemInfo().getEndpointId());
    }
}
