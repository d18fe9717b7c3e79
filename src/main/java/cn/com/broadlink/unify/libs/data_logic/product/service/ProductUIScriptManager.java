/*
 * Makes sure a device's control script and its HTML page package are present and current before
 * use. A caller asks for a pid with a listener; one background thread per pid compares the cloud's
 * latest script and UI versions with versions recorded in SharedPreferences, downloads whatever
 * differs, unzips the page package, and reports progress and the final result to whichever
 * listener is registered for that pid when the work ends. Script and UI progress are merged into
 * one 0 to 100 scale, with the script taking the first tenth. Pids that finish successfully are
 * remembered for the life of the process so later requests skip the version checks.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import cn.com.broadlink.base.BLCommonTools;
import cn.com.broadlink.base.BLFileStorageUtils;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLQueryResoureVersionResult;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.rxjava.IDownloadProgressListener;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.h5_bridge.IAppCloudService;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ProductUIScriptManager {

    /**
     * Raw progress of one download, with fSize being the percentage the HTTP download reports.
     */
    public  interface ResDownLoadProgressListener
    {
        public void onProgress(String pid,float fSize);
    }

    /**
     * Adds the final outcome; onProgress values seen through this interface are on the merged 0 to
     * 100 scale.
     */
    public  interface DownLoadProgressListener extends ResDownLoadProgressListener
    {
        public void onCompleted(String pid,Boolean bSuc);
    }

    private static volatile ProductUIScriptManager mInstance;

    /**
     * Pids fully prepared in this process; a synchronized list because worker threads add to it
     * while other threads read it.
     */
    private List<String> mDownloadedPids = Collections.synchronizedList(new ArrayList<String>());

    private static final String TAG = "ProductUIScriptManager_";

    /**
     * Current listener for each pid being downloaded. A key being present means a worker is
     * running for that pid; every access locks on the map itself.
     */
    private volatile HashMap<String,DownLoadProgressListener> mPiDownloadProgressMap = new HashMap<>();


    private ProductUIScriptManager(){
        // Downloaded versions live in their own preferences file under keys "script-<pid>" and
        // "ui-<pid>", so they survive restarts.
        mVersionPreferences = BLAppUtils.getApp().getSharedPreferences("EndpointResourceVersion", Context.MODE_PRIVATE);
    }

    public static ProductUIScriptManager getInstance() {
        if (mInstance == null) {
            synchronized (ProductUIScriptManager.class) {
                if (mInstance == null) {
                    mInstance = new ProductUIScriptManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * Runs on a worker thread and blocks on network calls. Order: script first, UI only if the
     * script step succeeded, then the device profile must be readable; the pid is marked done only
     * when all three succeed. Returns false for an empty pid.
     */
    private boolean downLoadDevUiScriptSync(final String pid) {
        if(TextUtils.isEmpty(pid))
            return false;
        BLLogUtils.i("ProductUIScriptManager_downLoadDevUiScript pid",""+pid);
        //检测本地脚本版本和服务器版本，如果不同则下载脚本
        String scriptPath = EndpointResPathProvider.scriptPath(pid);
        EndpointResPathProvider.h5IndexPath(pid);
        // Fast path: a pid finished earlier in this process whose script file still exists needs
        // no version query.
        if (mDownloadedPids.contains(pid)&&(new File(scriptPath)).exists()) {
            BLLogUtils.d("ProductUIScriptManager_BLResuore Check", pid + " is new version");
            return true;
        }

        // Null when the cloud query fails or lists no version; then nothing is downloaded and the
        // method returns false.
        String lScriptVer = queryDevLuaNewVerison(pid);

         Boolean bRet = false;


        if(lScriptVer != null) {
            bRet = chekVerionAndDownloadScript(pid, lScriptVer, new ResDownLoadProgressListener() {
                @Override
                public void onProgress(String pid, float fSize) {

                    BLLogUtils.i(TAG, "downLoadDevUiScript progress:" + pid + " " + fSize);

                    DownLoadProgressListener listener;
                    synchronized (mPiDownloadProgressMap) { listener = mPiDownloadProgressMap.get(pid); }
                    if (listener != null) {
                        // Maps the script's 0 to 100 onto 0 to 10 and truncates: 55% gives 5.5,
                        // passed on as 5.
                        listener.onProgress(pid,(long) (fSize/100.0f*10.0f));
                    }
                }
            });
        }

        // then the page package (its progress after the script's tenth)
        if(bRet) {
            bRet = chekVerionAndDownloadUI(pid, queryDevUiNewVerison(pid), new ResDownLoadProgressListener() {
                @Override
                public void onProgress(String pid, float fSize) {
                    DownLoadProgressListener listener;
                    synchronized (mPiDownloadProgressMap) { listener = mPiDownloadProgressMap.get(pid); }
                    if (listener != null) {
                        // Example: 50% of the page package gives 10 + 45 = 55.
                        listener.onProgress(pid, 10 + fSize * 0.9f);
                    }
                }
            });
        }

        if(!bRet){
            return false;
        }

        // Even with both files in place, a pid whose profile cannot be read counts as failed and
        // is not added to the done list, so the next request checks everything again.
        if(EndpointProfileTools.profileInfoByPid(pid)==null)
        {
            return false;
        }

        BLLogUtils.d(TAG, pid + " download script android ui success");

        mDownloadedPids.add(pid);

        return true;
    }

    /**
     * Starts a worker only when none is running for the pid; a second call while one runs just
     * replaces the listener, so only the latest listener gets progress and onCompleted. Checking
     * and putting under one lock keeps two calls from both starting threads. The Handler binds to
     * the calling thread, which must have a Looper, and completion is posted there.
     */
    public void downLoadDevUiScript(final String pid,final DownLoadProgressListener listener)
    {

        synchronized (mPiDownloadProgressMap) {
        if(!mPiDownloadProgressMap.containsKey(pid)){
            Handler mHandler = new Handler();
            Thread thread = new Thread(new downloadRunable(mHandler,pid));
            thread.start();
        }
        mPiDownloadProgressMap.put(pid,listener);
        }

    }

    public class downloadRunable implements Runnable{

        private Handler mHandler;

        private String pid;

        public downloadRunable(Handler handler,String pid){
            super();
            mHandler = handler;
            this.pid = pid;
        }

        @Override
        public void run() {

            // Removing the entry both takes the listener and frees the pid, so any request after
            // this point starts a fresh worker.
            final boolean bRet = downLoadDevUiScriptSync(pid);

            final DownLoadProgressListener listener;
            synchronized (mPiDownloadProgressMap) {
                listener = mPiDownloadProgressMap.remove(pid);
            }
            if(listener != null)
            {
                // Only onCompleted goes through the Handler to the requester's thread; progress
                // callbacks are not posted through it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompleted(pid,bRet);
                    }
                });
            }

        }
    }

    /**
     * Returns true without downloading when the stored version equals the server's. Otherwise it
     * downloads and records the server version only after success, so a failed download keeps the
     * old record and is retried next time. A stored version counts only while the script file
     * exists, and any exception gives false.
     */
    private boolean chekVerionAndDownloadScript(String pid,String serverVer,ResDownLoadProgressListener listener){
        try {
            Boolean bRet;
            if(TextUtils.isEmpty(serverVer))
                return false;
            String localVer = null;
            String scriptPath = EndpointResPathProvider.scriptPath(pid);
            if ((new File(scriptPath)).exists()) {
                localVer = scriptVersion(pid);
            }
            BLLogUtils.i(TAG,"pid: "+pid+" localVersion: "+localVer+" cloudVersion: "+serverVer);
            // A null local version, from no file or no record, forces a download.
            if (localVer==null||!localVer.equals(serverVer)){
               bRet = downLoadScriptHttp(pid,listener);
                BLLogUtils.i(TAG,"download script result: "+bRet);
                if (bRet == null||!bRet){
                    return false;
                }
                return setScriptVersion(pid, serverVer);
            }
            return true;

        }catch (Exception e){
            BLLogUtils.e(TAG+"download sdk err",e.getMessage(),e);
        }
        return false;
    }

    /**
     * Same steps as the script check but for the page package, whose presence is judged by its H5
     * index file.
     */
    private boolean chekVerionAndDownloadUI(String pid,String serverVer,ResDownLoadProgressListener listener){
        try {
            Boolean bRet ;
            if(TextUtils.isEmpty(serverVer))
                return false;
            String localVer = null;
            String uiPath = EndpointResPathProvider.h5IndexPath(pid);
            if ((uiPath != null&&(new File(uiPath)).exists())) {
                localVer = uiVersion(pid);
            }
            if (localVer==null||!localVer.equals(serverVer)){
                bRet = downLoadUIHttp(pid,listener);
                if (bRet == null||!bRet){
                    return false;
                }
                return setUIVersion(pid, serverVer);
            }
            return true;

        }catch (Exception e){
            BLLogUtils.e(TAG,e.getMessage(),e);
        }
        return false;
    }


    /**
     * Takes the first entry of the SDK's version list as the latest; null when the query fails or
     * the list is empty.
     */
    private String queryDevLuaNewVerison(String pid){
        BLQueryResoureVersionResult result = BLLet.Controller.queryScriptVersion(pid);
        if (result != null && result.succeed()) {
            if (result.getVersions() != null && !result.getVersions().isEmpty()){
                return result.getVersions().get(0).getVersion();
            }
        }
        return null;
    }

    private String queryDevUiNewVerison(String pid){
        BLQueryResoureVersionResult result = BLLet.Controller.queryUIVersion(pid);
        if (result != null && result.succeed()) {
            if (result.getVersions() != null && !result.getVersions().isEmpty()){
                return result.getVersions().get(0).getVersion();
            }
        }
        return null;
    }

    private Boolean downLoadScriptHttp(String pid,ResDownLoadProgressListener listener){
        BLLogUtils.i(TAG,"down ["+pid+"] main script");
        Boolean bRet = downloadRes(pid,true,listener);
        BLLogUtils.e(TAG,"down ["+pid+"] main script end:"+bRet);
        return bRet;
    }

    private Boolean downLoadUIHttp(String pid,ResDownLoadProgressListener listener){
        BLLogUtils.i(TAG,"down ["+pid+"] main ui");
        Boolean bRet = downloadRes(pid,false,listener);
        BLLogUtils.i(TAG,"down ["+pid+"] main ui end:"+bRet);
        return bRet;
    }

    /**
     * Downloads one resource from the cloud's download endpoint, blocking until the body arrives.
     * A script is written to the SDK's default script path; the UI comes as a zip saved under the
     * base path, unzipped into the default UI folder and then deleted. Returns null when there is
     * no body and false when writing or unzipping fails.
     */
    private Boolean downloadRes(final String pid, boolean bScript,final ResDownLoadProgressListener progressListener){

        String fullPath;
        String downUrl = AppServiceFactory.BASE_URL;
        if(bScript) {
            downUrl = downUrl+"/ec4/v1/system/resource/download?resourcetype=enscript&pid="+pid;
            fullPath = BLFileStorageUtils.getDefaultLuaScriptPath(pid);
        }
        else{
            downUrl = downUrl+"/ec4/v1/system/resource/download?resourcetype=ui&pid="+pid;
            fullPath = BLSettings.BASE_PATH+File.separator+pid+".zip";
        }

        IDownloadProgressListener listenerProgress = new IDownloadProgressListener() {
            @Override
            public void onProgress(int percent) {
                if (progressListener != null){
                    progressListener.onProgress(pid,percent);
                }
            }
        };

        Observable<ResponseBody> resB = IAppCloudService.Creater.newService(listenerProgress).request(new HashMap<String, String>(),downUrl);

        // blockingSingle waits on this worker thread and rethrows a stream error; the callers' try
        // blocks turn that into false.
        ResponseBody body = resB.blockingSingle();

        if (body!=null){
            Boolean bRet = BLFileIOUtils.writeFileFromIS(fullPath, body.byteStream());
            if(bRet){
                if (!bScript){
                    try {
                        // UI资源为zip包，解压后删除压缩包
                        BLCommonTools.upZipFile(new File(fullPath),BLFileStorageUtils.getDefaultUIPath(pid));

                        (new File(fullPath)).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return  false;
                    }
                }
            }
            BLLogUtils.i(TAG+"chekVerionAndDownloadScript result:"+bRet);
            return bRet;
        }
        return null;

    }

    private SharedPreferences mVersionPreferences ;

    /**
     * Always reports true; apply saves the preference in the background.
     */
    private boolean setScriptVersion(String pid,String version){
        String index = "script-" + pid;
        setVersion(index,version);
        return true;
    }

    private boolean setUIVersion(String pid,String version){
        String index = "ui-" + pid;
        setVersion(index,version);
        return true;
    }

    private String scriptVersion(String pid){
        String index = "script-" + pid;
        return getVersion(index);
    }

    private String uiVersion(String pid){
        String index = "ui-" + pid;
        return getVersion(index);
    }


    private String getVersion(String index){
        return mVersionPreferences.getString(index, null);

    }

    private void setVersion(String index,String version){
        SharedPreferences.Editor editor = mVersionPreferences.edit();
        editor.putString(index,version);
        editor.apply();
    }

}
