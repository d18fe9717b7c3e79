package cn.com.broadlink.unify.app.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.com.broadlink.unify.app.main.common.BLAssetUICopyHelper;

/**
 * Copies the device control pages and product data bundled under assets config/product_res into
 * internal storage (the helper works on its own threads), then stops for that start.
 */
public class BLCopyAssetUIService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BLAssetUICopyHelper copyHelper = new BLAssetUICopyHelper();
        copyHelper.copyAllAssetDevRes(this);
        copyHelper.copyAllAssetProductRes(this);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
