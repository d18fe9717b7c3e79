// Stand-in for the analytics core's start-up task: reads the app version and network type; not the vendor's code.
package a.a.a.c.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InitTask implements Runnable {
    private final PyramidImpl impl;

    public InitTask(PyramidImpl impl) {
        this.impl = impl;
    }

    @Override
    public void run() {
        try {
            PackageInfo info = impl.context.getPackageManager().getPackageInfo(impl.packageName, 0);
            impl.deviceInfo.appVersionCode = info.versionCode;
            impl.deviceInfo.appVersionName = info.versionName;
        } catch (Exception e) {
            impl.deviceInfo.appVersionName = "";
        }
        ConnectivityManager manager = (ConnectivityManager) impl.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        impl.deviceInfo.net = network == null || !network.isConnected() ? "none"
                : network.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
