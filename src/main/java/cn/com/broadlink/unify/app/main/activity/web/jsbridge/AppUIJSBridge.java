/*
 * Answers an H5 page's native UI requests for one activity. openNativePage and selectPicture start
 * other activities and keep the page's callback in a field. The activity must forward its results
 * to onActivityResult, which matches the request code, clears the field and calls the callback
 * once. getAppSetting, gpsLocation and the loading listener answer at once. Each kind of request
 * keeps only its newest callback, so a second request of the same kind before the first result
 * replaces the first callback.
 */
package cn.com.broadlink.unify.app.main.activity.web.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.libs.h5_bridge.IAppUIJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.INativePageCallbacker;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The native side of an H5 page's UI calls: opens the app's pages by route (a page that answers
 * sets the string extra "INTENT_VALUE" in its result), picks pictures, reads settings and location.
 */
public class AppUIJSBridge implements IAppUIJSBridger {

    /**
     * Request codes that let onActivityResult tell a page result from a picture result.
     */
    private static final int REQUEST_NATIVE_PAGE = 3001;
    private static final int REQUEST_PICTURE = 3002;

    private final Activity mActivity;
    /**
     * Callback of the pending page opened by openNativePage; null when nothing is waiting.
     */
    private INativePageCallbacker mPageCallbacker;
    private INativePageCallbacker mPictureCallbacker;

    public AppUIJSBridge(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void openNativePage(String path, HashMap<String, Object> params, INativePageCallbacker callbacker) {
        // The page is looked up by route, and its extras are filled from params before navigating.
        Postcard postcard = ARouter.getInstance().build(path);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // Booleans and Integers keep their types and other values become strings, so a
                // Long 5 arrives as the string "5". Null values are skipped.
                if (value instanceof Boolean) {
                    postcard.withBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Integer) {
                    postcard.withInt(entry.getKey(), (Integer) value);
                } else if (value != null) {
                    postcard.withString(entry.getKey(), value.toString());
                }
            }
        }
        // Set even when callbacker is null, so a page opened without a callback also clears any
        // earlier waiting one.
        mPageCallbacker = callbacker;
        if (callbacker == null) {
            postcard.navigation(mActivity);
        } else {
            // Only a page whose answer is wanted is started for a result, so only that page can
            // reach onActivityResult.
            postcard.navigation(mActivity, REQUEST_NATIVE_PAGE);
        }
    }

    @Override
    public String getAppSetting() {
        // The page receives a JSON string such as {"vibrateEnable":true}. A JSON error leaves
        // "{}".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vibrateEnable", APPSettingConfig.info().getVibrateStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void onH5PageLoadingListener(final boolean loadCompleted) {
        // Only a BaseCordovaActivity can show the loading view; other activities ignore the call.
        if (mActivity instanceof cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity) {
            // The view change is posted to the UI thread, because the caller's thread is not known
            // here.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity) mActivity).setH5PageLoadingView(!loadCompleted);
                }
            });
        }
    }

    @Override
    public void selectPicture(ArrayList<String> picSource, int[] outSizePx, INativePageCallbacker callbacker) {
        mPictureCallbacker = callbacker;
        // Opens any app that can return an image; the result comes back under REQUEST_PICTURE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_PICTURE);
    }

    @Override
    public void gpsLocation(Context context, INativePageCallbacker callbacker) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Picks the newest last-known fix among the enabled providers; no fresh fix is
            // requested. For example, a GPS fix taken before a network fix loses to the network
            // fix.
            Location location = null;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            try {
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                }
            } catch (SecurityException e) {
                // Missing location permission is treated like having no fix.
                location = null;
            }
            // Status is -1 with no coordinates when no fix was found, otherwise 0 with latitude
            // and longitude.
            jsonObject.put("status", location == null ? -1 : 0);
            if (location != null) {
                jsonObject.put("latitude", location.getLatitude());
                jsonObject.put("longitude", location.getLongitude());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The answer is sent at once on the caller's thread.
        callbacker.onBack(jsonObject.toString());
    }

    /**
     * The app has no linkage page: like getLinkageList, this answers nothing.
     */
    @Override
    public void deviceLinkageParamsSet(String act, String did, ArrayList<String> pids, ArrayList<String> protocols,
                                       INativePageCallbacker callbacker) {
    }

    /**
     * Each callback is taken out of its field before it is called, so a callback that starts a new
     * request can register again without being wiped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_NATIVE_PAGE && mPageCallbacker != null) {
            INativePageCallbacker callbacker = mPageCallbacker;
            mPageCallbacker = null;
            // Cancelling, or a result without an intent, answers null; otherwise the opened page's
            // "INTENT_VALUE" extra, which may itself be null.
            callbacker.onBack(resultCode == Activity.RESULT_OK && intent != null ? intent.getStringExtra("INTENT_VALUE") : null);
        } else if (requestCode == REQUEST_PICTURE && mPictureCallbacker != null) {
            INativePageCallbacker callbacker = mPictureCallbacker;
            mPictureCallbacker = null;
            // The picked image is copied into the app cache, and the page gets the copy's path or
            // null.
            callbacker.onBack(resultCode == Activity.RESULT_OK && intent != null ? copyPicture(intent.getData()) : null);
        }
    }

    /**
     * Copies the content behind uri into a cache file named like "h5_picture_<millis>.jpg".
     * Returns the file path, or null for a null uri, a failed write or any exception.
     */
    private String copyPicture(Uri uri) {
        if (uri == null) {
            return null;
        }
        File file = new File(mActivity.getCacheDir(), "h5_picture_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = mActivity.getContentResolver().openInputStream(uri);
            return BLFileIOUtils.writeFileFromIS(file.getPath(), in) ? file.getPath() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
