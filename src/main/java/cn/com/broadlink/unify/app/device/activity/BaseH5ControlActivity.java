/*
 * Serves one endpoint's H5 page through the IDeviceH5JsBridger calls: it returns the endpoint,
 * opens the endpoint's properties screen and gives the base path of its language resources. When
 * the page subscribes with a JS function name, the activity queries the device status on an IO
 * thread. Back on the main thread it calls that function with the result as JSON, and repeats
 * every STATUS_INTERVAL while resumed. mResumed, mStatusCallbackMethod and mStatusGeneration are
 * changed only on the main thread. They decide whether a reply is delivered and whether another
 * query is scheduled.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.h5_bridge.IDeviceH5JsBridger;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * A device's H5 page: the device it shows, its properties page, and the device status the page
 * subscribes to (read from the device while the page is in front and handed to the page's JS).
 */
public class BaseH5ControlActivity extends BaseCordovaActivity implements IDeviceH5JsBridger {

    /**
     * Delay in milliseconds between one status reply and the next query.
     */
    private static final long STATUS_INTERVAL = 5000;

    public BLEndpointDataManager mEndpointDataManager;

    protected BLEndpointInfo mEndpointInfo;

    private String mStatusCallbackMethod;
    private boolean mResumed;
    /**
     * Incremented on every subscribe call, so a query started under an earlier subscription cannot
     * schedule another poll. For example, a query taken at generation 3 that returns after a
     * resubscribe (now 4) may still deliver to the page if the name matches, but its chain stops
     * there.
     */
    private int mStatusGeneration;
    private final Handler mStatusHandler = new Handler(Looper.getMainLooper());
    private final Runnable mStatusRunnable = new Runnable() {
        @Override
        public void run() {
            queryDeviceStatus();
        }
    };

    @Override
    public BLEndpointInfo endpointInfo() {
        return mEndpointInfo;
    }

    @Override
    public void subscribeDeviceStatus(String callbackMethod) {
        // An empty or null name unsubscribes: the pending poll is removed and nothing new is
        // posted.
        mStatusCallbackMethod = TextUtils.isEmpty(callbackMethod) ? null : callbackMethod;
        // Removing any pending run before posting at most one keeps a single polling chain.
        // onResume resubscribes with the same name to restart it.
        mStatusHandler.removeCallbacks(mStatusRunnable);
        mStatusGeneration++;
        if (mStatusCallbackMethod != null && mResumed) {
            mStatusHandler.post(mStatusRunnable);
        }
    }

    private void queryDeviceStatus() {
        final BLEndpointInfo endpointInfo = mEndpointInfo;
        final String callbackMethod = mStatusCallbackMethod;
        // The state is copied now because the reply arrives later, when the fields may have
        // changed.
        final int generation = mStatusGeneration;
        if (endpointInfo == null || callbackMethod == null) {
            return;
        }
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                BLStdControlResult result = BLEndpointSDKHelper.dnaCtrl(endpointInfo, EndpointControlDataUtils.queryDeviceStatus());
                // A null control result reaches the page as an empty JSON object.
                return result == null ? "{}" : JSON.toJSONString(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String status) {
                        // The reply is handed to the page only while the subscribed name is still
                        // the one this query was started for.
                        if (mCordovaWebView != null && callbackMethod.equals(mStatusCallbackMethod)) {
                            mCordovaWebView.loadUrl(String.format(Locale.ENGLISH, "javascript:%s(%s)", callbackMethod, status));
                        }
                        // The next query is scheduled only while resumed and under the same
                        // subscription, so a stale reply ends its own chain.
                        if (mResumed && generation == mStatusGeneration && callbackMethod.equals(mStatusCallbackMethod)) {
                            mStatusHandler.postDelayed(mStatusRunnable, STATUS_INTERVAL);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        subscribeDeviceStatus(mStatusCallbackMethod);
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        // Stops the loop. A query already running still delivers its reply, but with mResumed
        // false it schedules no further query.
        mStatusHandler.removeCallbacks(mStatusRunnable);
    }

    @Override
    public void devicePropertyPage() {
        // Nothing opens when there is no endpoint or when the mode is virtual.
        if (mEndpointInfo == null || DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) {
            return;
        }
        // Endpoints with flag 2 open the group properties activity with the whole endpoint,
        // instead of a page routed by id.
        if (mEndpointInfo.getDevicetypeFlag() == 2) {
            startActivity(new Intent(this, DeviceGroupAttrActivity.class).putExtra("INTENT_DEVICE", mEndpointInfo));
            return;
        }
        // Shared mode routes to the shared-attribute page, otherwise to the family attribute page;
        // both receive the endpoint id as did.
        String path = DeviceModeConfig.type == DeviceModeConfig.DeviceType.SHARED ? "/device/shareAttribute" : "/device/attribute";
        ARouter.getInstance().build(path).withString("did", mEndpointInfo.getEndpointId()).navigation(this);
    }

    @Override
    public String deviceH5BasePath() {
        // Null until an endpoint is set; otherwise the language folder is looked up by product id.
        return mEndpointInfo == null ? null : EndpointResPathProvider.languageFolder(mEndpointInfo.getProductId());
    }
}
