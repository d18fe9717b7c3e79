/*
 * Repeatedly fetches an access-point list through ApConfigHelper and passes each result to the
 * view. startScanAPTimer starts a run at once on a java.util.Timer thread. Each run drops
 * empty-SSID entries, reports the list and status, adds them to a running total, and schedules the
 * next run 3 s later on a new timer. Scanning ends on stopScanAPTimer, or when the time limit
 * passes with nothing found, which reports ERROR_TIMOOUT instead. Timer and task fields are
 * changed only under the presenter's monitor.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLAPInfo;
import cn.com.broadlink.sdk.data.controller.BLGetAPListResult;
import cn.com.broadlink.unify.app.product.view.IProductConfigApListMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.ApConfigHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ProductConfigApListPrestener extends IBasePresenter<IProductConfigApListMvpView> {
    private ScanHomeWifiListTask       mScanHomeWifiTask;
    private Timer                      mTimer;
    private Long                       mStartScanTime;
    private List<BLAPInfo>             mScanWifiList  = new ArrayList<>();
    private ApConfigHelper             mApConfigHelper = new ApConfigHelper();
    /**
     * Status passed with a null list when the time limit passes without any access point found.
     */
    public static int                  ERROR_TIMOOUT   = -1001;


    public ProductConfigApListPrestener(Context context) {
    }

    private void deleteEmptySsidWifi(List<BLAPInfo> list) {
        if (list == null) {
            return;
        }
        // Removing through the iterator avoids a ConcurrentModificationException during the loop.
        for (Iterator<BLAPInfo> iterator = list.iterator(); iterator.hasNext(); ) {
            BLAPInfo value = iterator.next();
            /*
             * 防止空ssid的wifi被搜索到,如果是空ssid，则从列表中扣除.
             */
            if (TextUtils.isEmpty(value.getSsid())) {
                iterator.remove();
            }
        }
    }

    /**
     * Always replaces timer and task: a cancelled TimerTask cannot be scheduled again, and
     * stopScanAPTimer leaves both null, so the checks below always create new ones.
     */
    public synchronized void startScanAPTimer() {
        stopScanAPTimer();
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mScanHomeWifiTask == null) {
            mScanHomeWifiTask = new ScanHomeWifiListTask();
        }
        mStartScanTime = System.currentTimeMillis();
        mTimer.schedule(mScanHomeWifiTask, 0);
    }

    public synchronized void stopScanAPTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mScanHomeWifiTask != null) {
            mScanHomeWifiTask.cancel();
            mScanHomeWifiTask = null;
        }

    }

    public class ScanHomeWifiListTask extends TimerTask {

        /**
         * True once the next 3 s rescan would end past 20 s, i.e. after 17 s: at 17500 ms, 17500 +
         * 3000 = 20500 > 20000.
         */
        private boolean isTimeOut() {
            long diffTime = System.currentTimeMillis() - mStartScanTime;
            return diffTime > 1000 * 20 || (diffTime + 1000 * 3) > 1000 * 20;
        }

        @Override
        public void run() {
            // run executes on the Timer thread, so these view methods are called off the main
            // thread.
            if (getMvpView() != null) {
                getMvpView().showProgressBar();
            }
            BLGetAPListResult datas;
            datas = mApConfigHelper.apList();

            List<BLAPInfo> list = datas.getList();
            deleteEmptySsidWifi(list);
            if (getMvpView() != null) {
                getMvpView().onConfigApListFound(list, datas.getStatus());
            }
            if (list != null) {
                mScanWifiList.addAll(list);
            }

            // Once any access point has been found the total stays non-empty, so runs then
            // continue every 3 s until stopScanAPTimer is called.
            if (isTimeOut() && mScanWifiList.size() == 0) {
                if (getMvpView() != null) {
                    getMvpView().onConfigApListFound(null, ERROR_TIMOOUT);
                }
            } else {
                synchronized (ProductConfigApListPrestener.this) {
                    // A run whose task was replaced or stopped in the meantime exits without
                    // rescheduling, so a stop during a scan is not undone.
                    if (mScanHomeWifiTask != this) {
                        return;
                    }
                    // Cancelling the current timer from inside its own task is allowed; this run
                    // finishes, and the new timer carries the next run.
                    stopScanAPTimer();
                    mTimer = new Timer();
                    mScanHomeWifiTask = new ScanHomeWifiListTask();
                    mTimer.schedule(mScanHomeWifiTask, 1000 * 3);
                }
            }
        }
    }


}
