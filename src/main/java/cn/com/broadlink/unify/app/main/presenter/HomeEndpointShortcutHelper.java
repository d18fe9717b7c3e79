/*
 * Decides whether a device has a shortcut page and opens it through ARouter. The routes come from
 * an asset JSON file, loaded on first use into two maps: product ID to path and category to path.
 * A product ID match wins; otherwise the category taken from the product profile is tried.
 * openShortcut first checks the online state of the device or its gateway. deviceControl wraps a
 * blocking SDK control call in an Observable.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeEndpointShortcutHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HomeEndpointShortcutHelper mInstance= null;
    private HomeEndpointShortcutHelper () { }
    private HashMap<String, String> mPidPathMap = null;
    private HashMap<String, String> mCategoryPathMap = null;
    public static HomeEndpointShortcutHelper getInstance () {
        if(mInstance==null){
            synchronized (HomeEndpointShortcutHelper.class){
                if(mInstance==null){
                    mInstance = new HomeEndpointShortcutHelper();
                }
            }
        }
        return  mInstance;
    }

    /**
     * Loads only once: the null check on mPidPathMap is the guard, so after an empty asset or a
     * parse error the maps stay as left and are never reloaded.
     */
    private void initData() {
        if (mPidPathMap == null) {
            mPidPathMap = new HashMap<>();
            mCategoryPathMap = new HashMap<>();

            String jsonConifg = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), "main/shortcut_config.json");
            if (!TextUtils.isEmpty(jsonConifg)) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(jsonConifg);
                    // Each array element pairs a path with its "pids" and "categorys" arrays; a
                    // key that appears in several elements keeps the path from the later one.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        JSONArray pidsJSONArray = object.optJSONArray("pids");
                        String path = object.optString("path");
                        for (int j = 0; j < pidsJSONArray.length(); j++) {
                            String pid = pidsJSONArray.optString(j);
                            mPidPathMap.put(pid, path);
                        }
                        JSONArray categorysJSONArray = object.optJSONArray("categorys");
                        for (int j = 0; j < categorysJSONArray.length(); j++) {
                            String category = categorysJSONArray.optString(j);
                            mCategoryPathMap.put(category, path);
                        }

                    }

                } catch (JSONException e) {
                    // Entries read before the failing element stay in the maps.
                    e.printStackTrace();
                }
            }
        }
    }

    public void openShortcut(final BLEndpointInfo info) {
        // A gateway child takes its online state from its gateway ID; other devices use their own
        // endpoint ID.
        String devID = !TextUtils.isEmpty(info.getGatewayId()) ? info.getGatewayId() : info.getEndpointId();
        int online = BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(devID);
        // State 3 shows the offline message and state 0 returns silently; other values go on to
        // routing.
        if (online == 3) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_control_device_offline_copywriting));
            return;
        }
        if (online == 0) {
            return;
        }
        initData();
        // The device is passed to the target page as a Parcelable under "INTENT_DEVICE".
        if (mPidPathMap.containsKey(info.getProductId())) {
            ARouter.getInstance().build(mPidPathMap.get(info.getProductId()))
                    .withParcelable("INTENT_DEVICE", info)
                    .navigation();
            return;
        }
        // Category fallback: if the profile is missing or its category has no path, nothing opens
        // and no message is shown.
        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(info.getProductId());
        if (profileInfo != null) {
            String category = EndpointProfileTools.getDevCategory(profileInfo.getSrvs());
            if (mCategoryPathMap.containsKey(category)) {
                ARouter.getInstance().build(mCategoryPathMap.get(category))
                        .withParcelable("INTENT_DEVICE", info)
                        .navigation();
            }
        }
    }

    /**
     * Uses the same lookup order as openShortcut but skips the online check, so true means a route
     * exists, not that it can open now.
     */
    public boolean supportShortcut(String pid) {
        initData();
        if (mPidPathMap.containsKey(pid)) {
            return true;
        }
        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(pid);
        if (profileInfo != null) {
            String category = EndpointProfileTools.getDevCategory(profileInfo.getSrvs());
            if (mCategoryPathMap.containsKey(category)) {
                return true;
            }
        }

        return false;
    }

    public Observable<BLStdControlResult> deviceControl(final BLEndpointInfo info,
                                                        final BLStdControlParam stdControlParam) {
        // fromCallable defers the SDK call until subscription and runs it on the subscriber's
        // scheduler; a thrown exception reaches onError.
        return Observable.fromCallable(new Callable<BLStdControlResult>() {
            @Override
            public BLStdControlResult call() throws Exception {
                return BLEndpointSDKHelper.dnaCtrl(info, stdControlParam);
            }
        });
    }
}
