/*
 * Sets up the application process. On start it loads function configs, injects base-class members,
 * creates the endpoint table helper, prepares route lookup and registers database tables, then
 * wires the SDK-facing services in initAppInfo; restartBLSdk runs initAppInfo again after the SDK
 * restarts. initAppInfo points the HTTP services and API groups at one base URL, and registers
 * login, session-expiry and device-session listeners on the SDK. It also installs a crash handler
 * that ends the process, and sets the language and login mode. The server values the base class
 * asks for through license, licenseID and the device server methods all come from
 * AppServiceManager's server info.
 */
package cn.com.broadlink.unify;

import android.text.TextUtils;

import android.support.v7.app.AppCompatDelegate;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.base.BLApiUrls;
import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.bleconfig.BLSBLEConfigApi;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.interfaces.controller.BLDeviceStateChangedListener;
import cn.com.broadlink.sdk.interfaces.controller.BLLoginChangedListener;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.db.BLDBCreateHelper;
import cn.com.broadlink.tool.libs.common.db.IDBExtendProvider;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.rxjava.IRxHttpInterceptorListener;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLCrashUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tools.UIWidgetTextResourceProvider;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.inject.AppComponent;
import cn.com.broadlink.unify.inject.DaggerAppComponent;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.DBFamilyHelper;
import cn.com.broadlink.unify.libs.data_logic.room.db.DBRoomHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.DBSceneHelper;
import cn.com.broadlink.unify.libs.data_logic.timer.db.DBTimerTaskHelper;
import cn.com.broadlink.unify.libs.data_picker.BLDataPicker;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;
import cn.com.broadlink.unify.libs.ircode.IRAcCodeFileManager;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.logger.BLLogger;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;
import cn.com.broadlink.unify.libs.ui.BaseModuleApplication;

import com.Philips.coolhome.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UnifyApplication extends BaseModuleApplication {

    /**
     * Built in onCreate and used there to inject this object.
     */
    private AppComponent           mDaggerAppComponent;

    /**
     * Read by the device-session callback. It is set in onCreate before initAppInfo registers that
     * callback, which would otherwise dereference null.
     */
    private DBEndpointHelper       mEndpointDBHelper;

    /**
     * A single worker thread, so device-session writes to the endpoint table run one at a time, in
     * the order they were submitted.
     */
    private final ExecutorService  mDevSessionExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the configs are loaded before the base class starts and
        // before the steps below read them.
        AppFunctionConfigs.init();
        super.onCreate();
        mDaggerAppComponent = DaggerAppComponent.create();
        mDaggerAppComponent.inject(this);
        mEndpointDBHelper = new DBEndpointHelper(AppDBHelper.class);
        // ARouter is set up before initAppInfo, because its session handlers navigate to the login
        // route.
        arouterInit();
        initDB();
        initAppInfo();
        BLSBLEConfigApi.init(this);
    }

    @Override
    public void restartBLSdk() {
        // After the base class restarts the SDK, initAppInfo runs again to set the SDK listeners,
        // URLs, logger and crash handler.
        super.restartBLSdk();
        initAppInfo();
    }

    /**
     * Steps feed each other in order: AppServiceFactory.init runs first and initApiUrl later reads
     * AppServiceFactory.BASE_URL, while BLDataPicker takes license() together with the SDK license
     * id.
     */
    private void initAppInfo() {
        // app服务初始化配置
        initAppServiceFactory();

        // 初始化日志
        BLLogger.init();

        // 初始化应用本地文件管理
        LocalFileManager.init();
        // 初始化ir码读取和清除
        IRAcCodeFileManager.init();

        // 初始化数据管理
        BLDataPicker.init(this, license(), BLLet.getLicenseId());

        // 初始化API url
        initApiUrl();

        // 捕获异常信息
        initCrashUtil();

        regDevSessionCallback();

        AppI18NResourceServicer.getInstance().init(AppFunctionConfigs.defaultLanguage);

        // Uses the same mutex flag that sdkConfigParam passes to the SDK as IS_LOGIN_MUTEXMODE, so
        // the cached user info and the SDK agree on login mode.
        BLAccountCacheHelper.userInfo().setLoginMode(AppFunctionConfigs.account.isMutex());
    }

    /**
     * 注册设备session变化监听，更新本地保存的设备session
     */
    private void regDevSessionCallback(){
        BLLet.Controller.setOnDeviceStateChangedListener(new BLDeviceStateChangedListener() {
            @Override
            public void onChanged(String eid, int state) {

            }

            @Override
            public void onDevSessionChanged(final String eid, final String sessionId) {
                // The database write runs on a single background thread, off the SDK callback, in
                // the order the changes arrive. An eid with no stored endpoint is ignored.
                mDevSessionExecutor.execute(new Runnable() {
                    public void run() {
                        BLLogUtils.d("jyq_devsession", eid + " " + sessionId);
                        // A read-modify-write of one row; the single executor keeps two changes
                        // for the same eid from interleaving.
                        BLEndpointInfo endpoint = mEndpointDBHelper.endpointInfo(eid);
                        if(endpoint != null) {
                            endpoint.setDevSession(sessionId);
                            mEndpointDBHelper.updateEndpointInfo(endpoint);
                        }
                    }
                });
            }
        });
    }

    private void initApiUrl() {
        // The online H5 manager and all six API URL groups get the same base,
        // AppServiceFactory.BASE_URL, read at the time this runs.
        OnlineH5UrlManager.init(AppServiceFactory.BASE_URL);

        BLApiUrls.Family.setPrivateUrlBase(AppServiceFactory.BASE_URL);
        BLApiUrls.Family.setUrlBase(AppServiceFactory.BASE_URL);
        BLApiUrls.Account.setUrlBase(AppServiceFactory.BASE_URL);
        BLApiUrls.APPFront.setUrlBase(AppServiceFactory.BASE_URL);
        BLApiUrls.APPManager.setUrlBase(AppServiceFactory.BASE_URL);
        BLApiUrls.IRCode.setUrlBase(AppServiceFactory.BASE_URL);
    }

    private void initAppServiceFactory() {
        // The listener gives the HTTP layer text lookups by resource id or by language code, and a
        // hook for an invalid account session.
        AppServiceFactory.init(BLLet.getLicenseId(), APPSettingConfig.info().getHost(), new IRxHttpInterceptorListener() {
            @Override
            public String multiLanguageText(int resId) {
                return BLMultiResourceFactory.text(resId);
            }

            @Override
            public String multiLanguageText(String code){
                return AppI18NResourceServicer.getInstance().multiLangStr(code);
            }

            @Override
            public void onAccountSessionInvalid() {
                BLLogUtils.e("-------登陆失效-------");
                // Acts only when a session is cached and the app is in the foreground. It clears
                // the user, logs the account module in with an empty result, opens the login route
                // and shows a toast. In the background, or with no session, nothing happens.
                if (!TextUtils.isEmpty(BLAccountCacheHelper.userInfo().getSession()) && BLAppUtils.isAppForeground()) {
                    BLAccountCacheHelper.userInfo().loginOut();
                    BLAccount.localLogin(new BLLoginResult());
                    ARouter.getInstance().build("/account/login").navigation();
                    BLToastUtils.show(R.string.common_invalid_login_session);
                }
            }
        });

        // Sends text lookups from the UI widget library through the multi-language factory,
        // passing the format arguments along.
        UIWidgetTextResourceProvider.getInstance().setTextProvider(new UIWidgetTextResourceProvider.TextProvider() {
            @Override
            public String text(int resId, Object... args) {
                return BLMultiResourceFactory.text(resId, args);
            }
        });

        //SDK 的登陆回调
        BLLet.Controller.setLoginChangedListener(new BLLoginChangedListener(){

            @Override
            public void onChanged() {
                // When the SDK reports a login change and a session is cached, the cached session
                // and user id go to BLAccount.localLogin so the account module matches the cache.
                if (!TextUtils.isEmpty(BLAccountCacheHelper.userInfo().getSession())) {
                    BLLoginResult loginResult = new BLLoginResult();
                    loginResult.setLoginsession(BLAccountCacheHelper.userInfo().getSession());
                    loginResult.setUserid(BLAccountCacheHelper.userInfo().getUserId());
                    BLAccount.localLogin(loginResult);
                }
            }

            @Override
            public void sessionExpired() {
                // Same guard and steps as the HTTP-side invalid-session hook, but with no toast.
                if (!TextUtils.isEmpty(BLAccountCacheHelper.userInfo().getSession()) && BLAppUtils.isAppForeground()) {
                    BLAccountCacheHelper.userInfo().loginOut();
                    BLAccount.localLogin(new BLLoginResult());
                    ARouter.getInstance().build("/account/login").navigation();
                }
            }
        });
    }

    /**
     * 崩溃信息处理
     */
    private void initCrashUtil() {
        // On a crash reported by BLCrashUtils it logs the crash, closes the app through finish,
        // then kills its own process; System.exit(1) runs only if control comes back from
        // killProcess.
        BLCrashUtils.init(new BLCrashUtils.OnCrashListener() {
            @Override
            public void onCrash(String crashInfo, Throwable e) {
                BLLogUtils.e("crash", crashInfo, e);

                UnifyApplication.this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });
    }

    /**
     * 初始化ARouter.
     */
    private void arouterInit(){
        // ARouter finds its generated route classes by scanning the dex, which Robolectric has not:
        // name them in the cache ARouter reads while the app version is unchanged.
        if (PackageUtils.isNewVersion(this)) {
            // The version is recorded first, so only the first start after a version change
            // rewrites the list; later starts skip this block.
            PackageUtils.updateVersion(this);
            // The three class names are stored under ARouter's own cache and key names; commit
            // writes them synchronously, before ARouter.init runs below.
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit().putStringSet(Consts.AROUTER_SP_KEY_MAP,
                    new HashSet<>(Arrays.asList(ARouter$$Root$$app.class.getName(), ARouter$$Root$$arouterapi.class.getName(),
                            ARouter$$Providers$$arouterapi.class.getName()))).commit();
        }
        ARouter.init(UnifyApplication.this);
    }

    @Override
    public String license() {
        // This and the three methods below read the server info from AppServiceManager on every
        // call; nothing is cached here.
        return AppServiceManager.getInstance().serverInfo(this).getLicense();
    }

    @Override
    public String deviceHttpServer() {
        return AppServiceManager.getInstance().serverInfo(this).getDeviceHttpServer();
    }

    @Override
    public String deviceTcpServer() {
        return AppServiceManager.getInstance().serverInfo(this).getDeviceTcpServer();
    }

    @Override
    public String licenseID() {
        return AppServiceManager.getInstance().serverInfo(this).getLid();
    }


    @Override
    public BLConfigParam sdkConfigParam() {
        BLConfigParam blConfigParam = new BLConfigParam();
        // The SDK controller and its native layer both get log level 0, passed as strings.
        blConfigParam.put("CONTROLLER_LOG_LEVEL", "0");
        blConfigParam.put("CONTROLLER_JNI_LOG_LEVEL", "0");
        // "1" when the account config is in mutex mode, otherwise "0".
        blConfigParam.put("IS_LOGIN_MUTEXMODE", AppFunctionConfigs.account.isMutex() ? "1" : "0");
        return blConfigParam;
    }

    public static void changeNightMode(String mode) {
        // Maps the three exact strings to AppCompatDelegate modes 2 (night), 1 (day) and -1
        // (follow system), matching the third string exactly as written. Any other value,
        // including null, follows the system when night mode is enabled in AppFunctionConfigs and
        // forces day otherwise.
        if ("NIGHT_MODE_YES".equals(mode)) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else if ("NIGHT_MODE_NO".equals(mode)) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if("NIGTH_MODE_FOLLOW_SYSTEM".equals(mode)){
            AppCompatDelegate.setDefaultNightMode(-1);
        }else if (AppFunctionConfigs.setting.isNightModeEnable()) {
            AppCompatDelegate.setDefaultNightMode(-1);
        }else{
            AppCompatDelegate.setDefaultNightMode(1);
        }

    }

    private void initDB() {
        // 初始化数据库
        BLDBCreateHelper.init(new IDBExtendProvider() {
            @Override
            public int dbVersion() {
                // Schema version 1; dbs opens the six table helpers on the shared connection
                // source.
                return 1;
            }

            @Override
            public void dbs(ConnectionSource connectionSource) throws SQLException {
                DBRoomHelper.init(connectionSource);
                DBSceneHelper.init(connectionSource);
                DBEndpointHelper.init(connectionSource);
                DBIRCodeHelper.init(connectionSource);
                DBFamilyHelper.init(connectionSource);
                DBTimerTaskHelper.init(connectionSource);
            }

            @Override
            public void clearDB(ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException {
                DBRoomHelper.dropTable(connectionSource);
                DBSceneHelper.dropTable(connectionSource);
                DBEndpointHelper.dropTable(connectionSource);
                DBIRCodeHelper.dropTable(connectionSource);
                DBFamilyHelper.dropTable(connectionSource);
                // The five other tables are always dropped; the timer task table is dropped only
                // when the old version is above 4, so it is kept at old version 3 and dropped at
                // 5.
                if (oldVersion > 4) {
                    DBTimerTaskHelper.dropTable(connectionSource);
                }
            }
        });
    }

    @Override
    public void finish() {
        // Called by the crash handler before the process is killed; it hands off to the base class
        // exit.
        super.exitApp();
    }
}
