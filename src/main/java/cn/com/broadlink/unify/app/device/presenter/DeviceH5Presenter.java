/*
 * Drives a screen that shows a device's HTML5 control page or parameter page from local files.
 * Construction seeds the UI base folder with two Cordova script files from the app assets.
 * loadDevicePage resolves a page path from an adjusted product id, downloads the product's UI
 * script bundle when local files are absent, and asks the attached view to load a file URL.
 * Separately, checkDeviceFwVersion polls the device for its firmware version on an IO thread,
 * compares it with the newest cloud version, and reports the outcome to the view on the main
 * thread.
 */
package cn.com.broadlink.unify.app.device.presenter;

import android.text.TextUtils;

import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.device.view.IDeviceH5MvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointFwVersionHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.ProductUIScriptManager;
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class DeviceH5Presenter extends IBasePresenter<IDeviceH5MvpView> {

    public static final int ACTION_SELECT_PARAMS = 1;
    private static final String TAG = "DeviceH5Presenter";
    private BLEndpointFwVersionHelper mBlEndpointFwVersionHelper;
    /**
     * Newest cloud firmware found by the last check when it differs from the device's version,
     * else null.
     */
    private BLFwVersionInfo           mFwNewVersion;
    /**
     * Last action passed to loadDevicePage; it starts at 0, so isDeviceControlPage reports true
     * before any page has been loaded.
     */
    private int                       mAction;
    /**
     * Written on the IO thread by the polling callable and read later in onNext on the main
     * thread.
     */
    private BLFirmwareVersionResult mCurDeveVersionResult;

    public DeviceH5Presenter() {
        copyAssertJSToASDCard();
        mBlEndpointFwVersionHelper = new BLEndpointFwVersionHelper();
    }

    /**
     * Copies each file only when it is absent, so files already in the folder are kept; mkdirs
     * first creates the folder and any missing parents.
     */
    private void copyAssertJSToASDCard() {
        String path = EndpointResPathProvider.uiBaseFolder();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        String cordovaFileName = path + "/cordova.js";
        String JsPluginsFileName = path + "/cordova_plugins.js";

        if (!new File(cordovaFileName).exists()) {
            BLFileUtils.copyAssertFile(BLAppUtils.getApp(), "js/cordova.js", cordovaFileName);
        }
        if (!new File(JsPluginsFileName).exists()) {
            BLFileUtils.copyAssertFile(BLAppUtils.getApp(), "js/cordova_plugins.js", JsPluginsFileName);
        }
    }

    /**
     * Shows the view's progress dialog if a view is attached, then starts the script download for
     * the endpoint's product. On success it calls loadDevicePage again with the same arguments, so
     * the page loads from the fresh files.
     */
    private void downLoadDevUiScript(final BLEndpointInfo endpointInfo, final String urlParam, final int action) {
        final BLProgressDialog progressDialog =
                isViewAttached() ? getMvpView().downLoadResProgressDialog() : null;
        if (progressDialog != null) {
            progressDialog.show();
        }
        ProductUIScriptManager.getInstance().downLoadDevUiScript(endpointInfo.getProductId(),
                new ProductUIScriptManager.DownLoadProgressListener() {
                    @Override
                    public void onProgress(String pid, float progress) {
                    }

                    @Override
                    public void onCompleted(String pid, Boolean isSuc) {
                        // Completions for other product ids are ignored, which leaves the dialog
                        // open until this product's own completion arrives.
                        if (!endpointInfo.getProductId().equals(pid)) {
                            return;
                        }
                        // With the view detached nothing happens here, so the dialog is not
                        // dismissed either.
                        if (isViewAttached()) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // A null result counts as failure, the same as false.
                            if (isSuc == null || !isSuc) {
                                getMvpView().downLoadUIResFailed();
                                return;
                            }
                            loadDevicePage(endpointInfo, urlParam, action);
                        }
                    }
                }
        );
    }


    /**
     * Polls up to 50 times, one second apart (about 50 seconds at most), until the device returns
     * a successful version result. It then asks the cloud for versions matching that version and
     * the endpoint type. If every attempt fails the callable returns null, which RxJava 2 delivers
     * as an error rather than an item, so onError runs instead of onNext.
     */
    private Observable<ArrayList<BLFwVersionInfo>> fwCloudNewVersion(final BLEndpointInfo endpointInfo) {
        return Observable.fromCallable(new Callable<ArrayList<BLFwVersionInfo>>() {
            @Override
            public ArrayList<BLFwVersionInfo> call() throws InterruptedException {
                for (int i = 0; i < 50; i++) {
                    mCurDeveVersionResult = mBlEndpointFwVersionHelper.queryFwVersion(endpointInfo);
                    if (mCurDeveVersionResult != null && mCurDeveVersionResult.succeed()) {
                        return mBlEndpointFwVersionHelper.queryCloudFwVersion(mCurDeveVersionResult.getVersion(), endpointInfo.getType());
                    }
                    // Throws InterruptedException if the thread is interrupted, which ends the
                    // poll through onError.
                    Thread.sleep(1000);
                }
                return null;
            }
        });
    }

    /**
     * Derives the page key from the product id plus the type fields in the endpoint's extern JSON.
     * Example: with the first listed id and type_int 0x3050 (12368), which lies inside 0x3000 to
     * 0x31FF, the result is that id followed by "_0x3000". A type_hex of "0X1200" matches
     * case-insensitively and gives "_0x1200". Unlisted products, or types outside these cases,
     * keep the plain id.
     */
    private String getPid(BLEndpointInfo endpointInfo) {
        String finalPid = endpointInfo.getProductId();
        // Unparsable extern, or a missing type_int or type_hex key, throws inside this block and
        // leaves finalPid as the plain product id.
        try {
            JSONObject json = new JSONObject(endpointInfo.getExtern());
            int type = json.getInt("type_int");
            String typeHex = json.getString("type_hex");
            switch (endpointInfo.getProductId()) {
                case "000000000000000000000000d2ac0000":
                    // The range test runs first, so a type inside the range wins even if type_hex
                    // also reads 0x1200 or 0x1000.
                    if (type >= 0x3000 && type <= 0x31FF) {
                        finalPid = "000000000000000000000000d2ac0000" + "_" + "0x3000";
                    } else if (typeHex.equalsIgnoreCase("0x1200")) {
                        finalPid = "000000000000000000000000d2ac0000" + "_" + "0x1200";
                    } else if (typeHex.equalsIgnoreCase("0x1000")) {
                        finalPid = "000000000000000000000000d2ac0000" + "_" + "0x1000";
                    }
                    break;
                case "00000000000000000000000014ae0000":
                    if (typeHex.equalsIgnoreCase("0x1200")) {
                        finalPid = "00000000000000000000000014ae0000" + "_" + "0x1200";
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // fall back to the plain product id
        }
        return finalPid;
    }

    /**
     * Subscribes on the IO scheduler so the blocking poll stays off the main thread, and results
     * come back on the main thread. The subscription is not kept, and onError and onComplete do
     * nothing.
     */
    public void checkDeviceFwVersion(final BLEndpointInfo endpointInfo) {
        fwCloudNewVersion(endpointInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ArrayList<BLFwVersionInfo>>() {
                    @Override
                    public void onNext(ArrayList<BLFwVersionInfo> fw) {
                        if (isViewAttached()) {
                            // Only a cloud maximum that differs from the device version is stored;
                            // otherwise mFwNewVersion stays null.
                            mFwNewVersion = null;
                            if (!fw.isEmpty()) {
                                // The cloud maximum's version is compared with the device version
                                // by exact string equality; equal strings mean the device is
                                // already current.
                                if (!mBlEndpointFwVersionHelper.isCloudMaxNewFwVersion(fw).getVersion()
                                        .equals(mCurDeveVersionResult.getVersion())) {
                                    mFwNewVersion = mBlEndpointFwVersionHelper.isCloudMaxNewFwVersion(fw);
                                }
                            }

                            // A true first argument means no newer version is known.
                            getMvpView().onCheckFwVersionResult(mFwNewVersion == null, mCurDeveVersionResult, mFwNewVersion);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public boolean isDeviceControlPage() {
        return mAction != ACTION_SELECT_PARAMS;
    }

    public void loadDevicePage(BLEndpointInfo endpointInfo, String urlParam, int action) {
        mAction = action;
        BLLogUtils.i(TAG, "info pid: " + endpointInfo.getProductId());
        String pid = getPid(endpointInfo);
        BLLogUtils.i(TAG, "final pid: " + pid);
        String filePath;
        if (mAction == ACTION_SELECT_PARAMS) {
            filePath = EndpointResPathProvider.deviceParamPath(pid);
        } else {
            filePath = EndpointResPathProvider.h5IndexPath(pid);
        }

        String url = "file:///" + filePath;
        if (!TextUtils.isEmpty(urlParam)) {
            url = url + urlParam;
        }
        String scriptPath = EndpointResPathProvider.scriptPath(endpointInfo.getProductId());
        // Ids carrying a "_0x" suffix from getPid skip the download check and load as they are.
        // Other ids trigger a download when the page path is empty, the page file is missing, or
        // the product's script file is missing. The script path uses the raw product id, not the
        // suffixed one.
        if (!pid.contains("_0x")
                && (TextUtils.isEmpty(filePath)
                || !new File(filePath).exists()
                || !new File(scriptPath).exists())) {
            downLoadDevUiScript(endpointInfo, urlParam, action);
            return;
        }
        if (isViewAttached()) {
            // The nav bar config is looked up by the suffixed id and applied before the page
            // loads.
            NativeTitleInfo titleInfo = EndpointResPathProvider.navBarDefaultConfig(pid);
            if (titleInfo != null) {
                getMvpView().navBar(titleInfo);
            }
            getMvpView().loadH5(url);
        }
    }

    /**
     * Looks up the nav bar config by the raw product id, not the getPid result, and returns false
     * when there is none.
     */
    public boolean monitorH5Loading(BLEndpointInfo endpointInfo) {
        NativeTitleInfo titleInfo = EndpointResPathProvider.navBarDefaultConfig(endpointInfo.getProductId());
        if (titleInfo != null) {
            return titleInfo.isCordovaLoading();
        }
        return false;
    }
}
