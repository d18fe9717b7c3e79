/*
 * Binds the whole process's traffic to a Wi-Fi network and later releases that binding. bind2wifi
 * stores the ConnectivityManager and, if some network is connected, registers a one-shot callback
 * for Wi-Fi. When a Wi-Fi network becomes available, the callback unregisters itself, binds the
 * process to it and reports the outcome to the OnBindCallback. unBind2wifi drops any pending
 * request and clears the binding, and does nothing until bind2wifi has set the manager.
 */
package cn.com.broadlink.unify.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.util.Locale;

/**
 * @brief  绑定进程的wifi网络
 */
public class BoundParticularNetHelper {
    private static final String TAG = "ApConfig-BoundParticularNet";

    /**
     * Double-checked singleton; volatile so other threads see a fully built instance.
     */
    public volatile static BoundParticularNetHelper sHelper;

    private ConnectivityManager mCms;

    private OnBindCallback mBindCallback;

    /**
     * Tracks whether mNetworkCallback is registered, so it is not registered twice nor
     * unregistered when absent.
     */
    private volatile boolean mCallbackRegistered;

    public static BoundParticularNetHelper getInstance() {
        if (sHelper == null) {
            synchronized (BoundParticularNetHelper.class) {
                if (sHelper == null) {
                    sHelper = new BoundParticularNetHelper();
                }
            }
        }
        return sHelper;
    }

    /**
     * Checks that any network is connected, not Wi-Fi in particular.
     */
    private boolean isNetworkConnected() {
        if (mCms == null) {
            return false;
        }

        //获取NetworkInfo对象
        NetworkInfo networkInfo = mCms.getActiveNetworkInfo();

        //判断NetworkInfo对象是否为空,是否已连接
        return (networkInfo != null) && networkInfo.isConnected();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void bind2wifi(Context context) {
        mCms = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (isNetworkConnected()) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();

            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

            NetworkRequest request = builder.build();

            // The same callback object is registered again for each new request, so any earlier
            // registration is removed first.
            if (mCallbackRegistered) {
                mCms.unregisterNetworkCallback(mNetworkCallback);
            }
            mCms.registerNetworkCallback(request, mNetworkCallback);
            mCallbackRegistered = true;
        } else {
            // With no connection, the callback, if set, hears false at once and nothing is
            // registered.
            BLLogUtils.w(TAG, "bind2wifi fail: not available!");

            if (mBindCallback != null) {
                mBindCallback.onBindResult(false);
            }
        }
    }

    /**
     * The callback set here receives the results of later bind2wifi calls, so set it before
     * calling bind2wifi.
     */
    public void setBindCallback(OnBindCallback bindCallback) {
        mBindCallback = bindCallback;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private final ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            if (network != null) {
                // Captured before rebinding, for the log line only.
                Network oldNetwork = mCms.getBoundNetworkForProcess();
                // Unregisters on the first available network so that later Wi-Fi networks do not
                // rebind the process.
                mCms.unregisterNetworkCallback(this);
                mCallbackRegistered = false;
                boolean  isBindOk = mCms.bindProcessToNetwork(network);

                Log.w(TAG, String.format(Locale.ENGLISH,
                        "bound wifi from [%s] to [%s]", oldNetwork,
                        network));
                if (mBindCallback != null) {
                    mBindCallback.onBindResult(isBindOk);
                }
            }
        }
    };

    public void unBind2wifi() {
        if (mCms != null) {
            Network network = mCms.getBoundNetworkForProcess();
            Log.w(TAG, String.format(Locale.ENGLISH, "unBind2wifi from [%s]",
                    network));
            if (mCallbackRegistered) {
                mCms.unregisterNetworkCallback(mNetworkCallback);
                mCallbackRegistered = false;
            }
            // Passing null removes the process binding, so traffic follows the system default
            // network again.
            mCms.bindProcessToNetwork(null);
        }
    }

    public interface OnBindCallback {
        void onBindResult(boolean isOk);
    }
}
