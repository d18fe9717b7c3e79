/*
 * Exports the user's families and devices as a GIF in the app's external Pictures directory.
 * packData blocks on the family list, then on each family's endpoint list, then builds rows with
 * DataParseClass, renders them with GifFormatClass, writes them with DataStorageClass and
 * broadcasts a media scan. stop() sets a flag that packData checks between stages, returning null
 * once it is seen. packData returns a status-0 BaseResult after a successful save, the failing
 * fetch result when a fetch fails, and null otherwise.
 */
package com.norvidor.lib_data_download.Java;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackageUserDataHelper {
    private String accountStr = "";
    private String userNameStr = "";
    private String deviceListStr = "";
    private String deviceNameStr = "";
    private String shareDeviceInfoStr = "";
    /**
     * volatile so that a stop() call from another thread is seen by packData's checks.
     */
    private volatile boolean mStop = false;

    public PackageUserDataHelper(String accountStr, String userNameStr, String deviceListStr, String deviceNameStr, String shareDeviceInfoStr) {
        initStrs(accountStr, userNameStr, deviceListStr, deviceNameStr, shareDeviceInfoStr);
    }

    /**
     * Cancellation is cooperative: a fetch, render or write in progress finishes, and only the
     * next check returns null.
     */
    public void stop(){
        mStop = true;
    }

    private void initStrs(String accountStr, String userNameStr, String deviceListStr, String deviceNameStr, String shareDeviceInfoStr){
        this.accountStr = accountStr;
        this.userNameStr = userNameStr;
        this.deviceListStr = deviceListStr;
        this.deviceNameStr = deviceNameStr;
        this.shareDeviceInfoStr = shareDeviceInfoStr;
    }

    /**
     *
     * @param familyDataManager the api to get family info
     * @param endpointDataManager the api to get device info
     * @return result
     * @throws Exception
     */
    public BaseResult packData(BLFamilyDataManager familyDataManager, BLEndpointDataManager endpointDataManager) throws Exception {
        // New collaborators are created on each call, so no parser state carries over between
        // exports.
        IParseDataInterface<List<List<String>>,List<BLFamilyAllInfo>,List<ShareEndpointInfo>> dataParse = new DataParseClass();
        dataParse.initStrs(accountStr, userNameStr,deviceListStr, deviceNameStr, shareDeviceInfoStr);
        IFormatDataInterface<List<List<String>>, ByteArrayOutputStream> dataFormat = new GifFormatClass();
        ISaveDataInterface<ByteArrayOutputStream> dataSave = new DataStorageClass();

        // blockingFirst blocks the calling thread until the first emission arrives.
        BaseDataResult<DataFamilyList> resultFamilyList = familyDataManager.familyList().blockingFirst();
        if(resultFamilyList != null && resultFamilyList.isSuccess()){
            if(mStop){
                return null;
            }
            List<BLFamilyAllInfo> familyAllInfos = new ArrayList<>();
            DataFamilyList dataFamilyList = resultFamilyList.dataInfo(DataFamilyList.class);
            for(BLFamilyInfo familyInfo: dataFamilyList.getFamilyList()){
                if(mStop){
                    return null;
                }
                BLFamilyAllInfo familyAllInfo = new BLFamilyAllInfo();
                familyAllInfo.setFamilyInfo(familyInfo);
                // One failed endpoint fetch ends the whole export and returns that result;
                // families gathered so far are discarded.
                BaseDataResult<DataEndpointList> resultEndpointList = endpointDataManager.endpointList(familyInfo, false).blockingFirst();
                if(resultEndpointList == null || !resultEndpointList.isSuccess()){
                    return resultEndpointList;
                }

                DataEndpointList dataEndpointList = resultEndpointList.dataInfo(DataEndpointList.class);
                // A family with no endpoint data is still included, with its device list left
                // unset.
                if(dataEndpointList != null && dataEndpointList.getEndpoints() != null){
                    List<BLEndpointInfo> deviceList = dataEndpointList.getEndpoints();
                    familyAllInfo.setDeviceList(deviceList);
                }

                familyAllInfos.add(familyAllInfo);
            }
            if(mStop){
                return null;
            }
            // Shared devices are read for the cached current user's id.
            List<List<String>> strLines = dataParse.generateData(familyAllInfos,endpointDataManager.getShareDeviceList(BLAccountCacheHelper.userInfo().getUserId()));
            ByteArrayOutputStream byteArrayOutputStream = dataFormat.formatData(strLines);
            if(mStop){
                return null;
            }
            if(byteArrayOutputStream != null){
                Log.d("DownLoadBackupDataTask", "byteArrayOutputStream-" + byteArrayOutputStream);
                // A millisecond timestamp names the file, so separate exports write separate
                // files.
                String fileName = System.currentTimeMillis() + ".gif";
                File fileUri = new File(BLAppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
                boolean saveResult = dataSave.save(fileUri,byteArrayOutputStream);
                Log.i("DownLoadBackupDataTask", "save result-" + saveResult);
                // A stop seen here still leaves the saved file on disk but skips the media scan
                // and returns null.
                if(mStop){
                    return null;
                }
                if(saveResult){
                    // 文件保存成功，通知系统相册扫描文件
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

                    // 获取文件的 Uri
                    Uri uri = Uri.fromFile(fileUri);

                    // 设置扫描的文件 Uri
                    intent.setData(uri);

                    // 发送广播，通知系统扫描文件
                    BLAppUtils.getApp().sendBroadcast(intent);

                    BaseResult baseResult = new BaseResult();
                    baseResult.setStatus(0);
                    return baseResult;
                }
            }
        }else{
            return resultFamilyList;
        }
        // Reached when rendering returned null or saving failed; no detail is returned, but
        // DataStorageClass.getBaseResult holds any save error.
        return null;
    }

    public Uri getFileUri(File file) {
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(BLAppUtils.getApp().getApplicationContext(),
                    BLAppUtils.getAppPackageName() + ".provider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }
}
