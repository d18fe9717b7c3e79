/*
 * Android service that refreshes the current family's cached timer tasks from the server and
 * announces the result over EventBus. Each start request runs BLTimerTaskDataManager.timerTaskList
 * on an IO thread. On success it posts the cached devControl tasks with state 0 from the main
 * thread. Every outcome ends in stopSelf with that request's startId. The nested receiver starts
 * the service once a connection becomes available.
 */
package cn.com.broadlink.unify.libs.data_logic.timer;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppComponentUtil;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.unify.libs.data_logic.timer.data.MessageTimerTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TaskResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BLTimerTaskSyncService extends Service {

    /**
     * Collects each sync subscription so that onDestroy can cancel any that are still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private BLTimerTaskDataManager mTaskDataManager;

    public BLTimerTaskSyncService() {
    }

    /**
     * Static method to get a start intent for this service.
     *
     * @param context Context for the intent.
     * @return Intent for this service.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, BLTimerTaskSyncService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void notifySceneListDataChange(List<BLTimerTaskInfo> list, int state) {
        EventBus.getDefault().post(new MessageTimerTaskInfo(list, state));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once in onCreate, so all start requests share one manager and its database
        // helper.
        mTaskDataManager = new BLTimerTaskDataManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent only requests a stop, and no sync begins.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // Get familyId, which is required so bail if we don't have it
        final String familyId = BLFamilyCacheHelper.curtFamilyID();
        // Without a family id there is nothing to query, so this request ends at once.
        if (TextUtils.isEmpty(familyId)) {
            BLLogUtils.i("FamilyId is null");
            // Stop the service so it doesn't continue running
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        BLLogUtils.i("Starting sync familyId:\"" + familyId + "\" TimerTask");

        mTaskDataManager.timerTaskList(familyId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskResult>() {
                    @Override
                    public void onComplete() {
                        // stopSelf(startId) stops the service only if no newer start request has
                        // arrived, so a later sync still running is not cut short.
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors end the request like completion, and no message is posted.
                        onComplete();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TaskResult sceneListInfo) {
                        if (sceneListInfo != null && sceneListInfo.isSuccess()) {
                            // timerTaskList has just replaced the cache, so this read returns the
                            // fresh devControl tasks.
                            notifySceneListDataChange(mTaskDataManager.timerTaskCacheList(BLTimerTaskDataManager.TYPE_DEV_CONTROL), 0);
                        } else {
                            onError(null);
                        }
                    }
                });
        // START_STICKY asks the system to recreate the service if it is killed; such a restart may
        // bring a null intent, which the first check turns into a stop.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mDisposables.dispose();
        super.onDestroy();
    }

    public static class TimerSyncOnConnectionAvailable extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Only a connectivity change that leaves a working network, as judged by
            // BLNetworkUtils.checkNetwork, triggers a sync.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)
                    && BLNetworkUtils.checkNetwork(context)) {
                BLLogUtils.i("Connection is now available, triggering sync...");
                // Disable self because we only want to run the job once when the connection
                // becomes available
                BLAppComponentUtil.toggleComponent(context, getClass(), false);
                // Start timer task sync
                context.startService(BLTimerTaskSyncService.getStartIntent(context));
            }
        }
    }

}
