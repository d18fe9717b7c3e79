package cn.com.broadlink.unify.libs.h5_bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's native UI as H5 pages reach it: native pages, settings, pictures and location.
 */
public interface IAppUIJSBridger {

    void openNativePage(String path, HashMap<String, Object> params, INativePageCallbacker callbacker);

    String getAppSetting();

    void onH5PageLoadingListener(boolean loadCompleted);

    void selectPicture(ArrayList<String> picSource, int[] outSizePx, INativePageCallbacker callbacker);

    void gpsLocation(Context context, INativePageCallbacker callbacker);

    void deviceLinkageParamsSet(String act, String did, ArrayList<String> pids, ArrayList<String> protocols,
                                INativePageCallbacker callbacker);
}
