package cn.com.broadlink.unify.libs.ui;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountAPI;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * App 基类: 启动设备 SDK 与账号库 (licence 与服务器由子类提供), 提供 Activity / Fragment 的注入器,
 * 以及退出 App.
 */
public abstract class BaseModuleApplication extends Application implements HasActivityInjector, HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Activity> mActivityAndroidInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> mFragmentSupportInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        BLSettings.BASE_PATH = getFilesDir().getAbsolutePath();
        initBLSdk();
    }

    /**
     * SDK licence.
     */
    public abstract String license();

    /**
     * SDK licence id.
     */
    public abstract String licenseID();

    /**
     * 设备 HTTP 服务器.
     */
    public abstract String deviceHttpServer();

    /**
     * 设备 TCP 服务器.
     */
    public abstract String deviceTcpServer();

    /**
     * SDK 配置参数.
     */
    public abstract BLConfigParam sdkConfigParam();

    /**
     * 重新启动 SDK, 例如切换服务器之后: 重新读取 licence 与服务器.
     */
    public void restartBLSdk() {
        BLEndpointSDKHelper.destory();
        initBLSdk();
    }

    /**
     * 退出 App: 关闭所有界面.
     */
    public void exitApp() {
        List<Activity> activityList = new ArrayList<>(BLAppUtils.getActivityList());
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    public void finish() {
        exitApp();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return mActivityAndroidInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mFragmentSupportInjector;
    }

    private void initBLSdk() {
        // The licence id doubles as the company id and the SDK channel of this app.
        BLEndpointSDKHelper.init(license(), licenseID(), licenseID(), deviceTcpServer(), deviceHttpServer(), sdkConfigParam());
        BLAccountAPI.init();
    }
}
