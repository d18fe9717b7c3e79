/*
 * Runs one scene fetch per start on an IO thread and reports its outcome on the main thread.
 * onCreate builds the one BLSceneDataManager that all starts share. Each start checks for a
 * current family and subscribes to sceneList. The observer posts the cached scenes or a failure,
 * then stops the service for that start. onDestroy clears the shared CompositeDisposable, so a
 * destroyed service posts nothing more.
 */
package cn.com.broadlink.unify.libs.data_logic.scene;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.scene.data.MessageSceneListInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Started service that pulls the current family's scenes once, refreshes the cache, posts the
 * result as a MessageSceneListInfo and stops itself for that start id.
 */
public class BLSceneSyncService extends Service {

    private BLSceneDataManager mSceneDataManager;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, BLSceneSyncService.class);
    }

    /**
     * A non-null list is posted with status 0, a null one with -1 (failure).
     */
    private void notifySceneListDataChange(List<BLSceneInfo> list) {
        // An empty list still counts as success (0); only null gives -1.
        EventBus.getDefault().post(new MessageSceneListInfo(list, list != null ? 0 : -1));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before any onStartCommand call and reused by every start of this instance.
        mSceneDataManager = new BLSceneDataManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String familyId = BLFamilyCacheHelper.curtFamilyID();
        // With no current family there is nothing to fetch, but subscribers still get a failure
        // message and this start ends at once.
        if (TextUtils.isEmpty(familyId)) {
            BLLogUtils.i("FamilyId is null");
            notifySceneListDataChange(null);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        BLLogUtils.i("Starting sync familyId:\"" + familyId + "\" scene");

        // false keeps error toasts off for this background fetch. The cache replacement inside
        // sceneList runs on the IO thread before onNext runs on the main thread.
        mSceneDataManager.sceneList(familyId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataSceneList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel a request still in flight.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseDataResult<DataSceneList> result) {
                        // The posted list is read back from the cache that sceneList has just
                        // replaced.
                        notifySceneListDataChange(result != null && result.isSuccess() ? mSceneDataManager.sceneCacheList(familyId) : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifySceneListDataChange(null);
                        // RxJava does not call onComplete after onError, so the stop is called
                        // here by hand; without it the service would keep running after a failed
                        // fetch.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // stopSelf(startId) stops the service only if no later start has arrived,
                        // so an overlapping start keeps it alive until its own fetch ends.
                        stopSelf(startId);
                    }
                });
        // START_STICKY lets the system recreate the service after it is killed; the intent may
        // then be null, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mDisposables.dispose();
        super.onDestroy();
    }
}
