/*
 * Runs a one-shot sync of the current family's room list from the server into the local cache and
 * posts the outcome over EventBus as a MessageRoomListInfo. Each start first checks for a current
 * family and network access. Without a network it enables the RoomSyncOnConnectionAvailable
 * receiver, which disables itself and restarts the service once connectivity returns. The fetch
 * runs on the IO scheduler and its results are handled on the main thread. The service stops
 * itself when the stream ends or fails, and onDestroy disposes any subscription still running.
 */
package cn.com.broadlink.unify.libs.data_logic.room;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppComponentUtil;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BLRoomSyncService extends Service {

    private BLRoomDataManager mRoomDataManager;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, BLRoomSyncService.class);
    }

    /**
     * A list gives result 0 for success; a null list means the sync failed or was skipped and
     * gives -1.
     */
    private void notifyRoomListDataChange(List<BLRoomInfo> list) {
        MessageRoomListInfo message = new MessageRoomListInfo(list);
        message.setResult(list != null ? 0 : -1);
        EventBus.getDefault().post(message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRoomDataManager = new BLRoomDataManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        // A sticky service restarted by the system after its process was killed gets a null
        // intent; that case stops instead of syncing.
        if(intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        String familyId = BLFamilyCacheHelper.curtFamilyID();

        if (TextUtils.isEmpty(familyId)) {
            BLLogUtils.i("FamilyId is null");
            // stopSelf with the start ID stops the service only if no newer start request has
            // arrived since.
            this.stopSelf(startId);
            return START_NOT_STICKY;
        }

        if (!BLNetworkUtils.checkNetwork(this)) {

            BLLogUtils.i("Sync canceled, connection not available");

            // Turns on the receiver so the next connectivity change triggers this sync again.
            BLAppComponentUtil.toggleComponent(this, RoomSyncOnConnectionAvailable.class, true);

            notifyRoomListDataChange(null);

            this.stopSelf(startId);
            return START_NOT_STICKY;
        }

        BLLogUtils.i("Starting sync familyId:\"" + familyId + "\" data");

        // roomList rewrites the cache before it emits a successful result, so onNext can read the
        // fresh list back from the cache.
        mRoomDataManager.roomList(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<DataFamilyRoom>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseDataResult<DataFamilyRoom> value) {

                if (value != null && value.isSuccess()) {
                    notifyRoomListDataChange(mRoomDataManager.roomCacheList());
                }else {
                    notifyRoomListDataChange(null);
                }
            }

            @Override
            public void onError(Throwable e) {

                notifyRoomListDataChange(null);

                // RxJava never calls onComplete after onError, so it is called here to make sure
                // the service stops.
                onComplete();
            }

            @Override
            public void onComplete() {
                BLRoomSyncService.this.stopSelf(startId);
            }
        });

        // START_STICKY lets the system restart the service if it is killed mid-sync; such a
        // restart arrives with the null intent handled above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {

        // Disposing cancels an unfinished request so its callbacks do not post messages after the
        // service is gone.
        mDisposables.dispose();

        super.onDestroy();
    }

    public static class RoomSyncOnConnectionAvailable extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (BLNetworkUtils.checkNetwork(context)) {
                    BLLogUtils.i("Connection is now available, triggering sync...");
                    // Disables itself first so later connectivity changes start no further syncs
                    // until the service enables it again.
                    BLAppComponentUtil.toggleComponent(context, getClass(), false);
                    context.startService(BLRoomSyncService.getStartIntent(context));
                }
            }
        }
    }

}
