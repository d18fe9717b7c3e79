package cn.com.broadlink.unify.libs.data_logic.device;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.data.MessageEndpointUiResInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.product.service.ProductUIScriptManager;

import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Started service that brings the control page resources of every product in the current family
 * up to date (ProductUIScriptManager downloads those whose version differs from the cloud's), then
 * posts MessageEndpointUiResInfo and stops itself for that start.
 */
public class BLEndpointUIResSyncService extends Service {

    private BLEndpointDataManager mEndpointDataManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mEndpointDataManager = new BLEndpointDataManager(new EndpointServiceAPI());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Set<String> pids = new LinkedHashSet<>();
        for (BLEndpointInfo endpointInfo : mEndpointDataManager.endpointCacheList()) {
            if (!TextUtils.isEmpty(endpointInfo.getProductId())) {
                pids.add(endpointInfo.getProductId());
            }
        }
        if (pids.isEmpty()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        BLLogUtils.i("Starting UI resource sync of " + pids.size() + " products");
        final Set<String> pending = new LinkedHashSet<>(pids);
        for (String pid : pids) {
            // Completions are posted to this (main) thread, so pending is only touched here.
            ProductUIScriptManager.getInstance().downLoadDevUiScript(pid, new ProductUIScriptManager.DownLoadProgressListener() {
                @Override
                public void onCompleted(String pid, Boolean bSuc) {
                    pending.remove(pid);
                    if (pending.isEmpty()) {
                        EventBus.getDefault().post(new MessageEndpointUiResInfo());
                        stopSelf(startId);
                    }
                }

                @Override
                public void onProgress(String pid, float fSize) {
                }
            });
        }
        return START_NOT_STICKY;
    }
}
