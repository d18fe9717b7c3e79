/*
 * Runs one POST to the app's cloud on an AsyncTask. doInBackground parses the page's JSON, joins
 * interfaceName onto AppServiceFactory.BASE_URL and posts httpBody as JSON through BLOkHttpClient.
 * It returns the body text, or null with mError set. onPostExecute then reports success or error
 * to the page unless the activity is finishing.
 */
package cn.com.broadlink.unify.libs.h5_bridge.jsbridge;

import android.app.Activity;
import android.os.AsyncTask;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.rxjava.BLOkHttpClient;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

/**
 * A call of the app's own cloud that an H5 page asks for: {"interfaceName": path, "httpBody": body},
 * sent with the signed-in user's headers; the reply goes back to the page.
 */
public class TaskJsBridgeCloudService extends AsyncTask<Void, Void, String> {

    private final Activity mActivity;
    private final String mParam;
    private final CallbackContext mCallbackContext;
    private String mError;

    public TaskJsBridgeCloudService(Activity activity, String param, CallbackContext callbackContext) {
        mActivity = activity;
        mParam = param;
        mCallbackContext = callbackContext;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            JSONObject param = new JSONObject(mParam);
            String path = param.getString("interfaceName");
            Object body = param.opt("httpBody");
            // A slash is added only when the path lacks one, so "user/info" and "/user/info" give
            // the same URL. A missing httpBody is sent as {}.
            Request request = new Request.Builder()
                    .url(AppServiceFactory.BASE_URL + (path.startsWith("/") ? "" : "/") + path)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body == null ? "{}" : body.toString()))
                    .build();
            try (Response response = new BLOkHttpClient().get().newCall(request).execute()) {
                return response.body() == null ? "" : response.body().string();
            }
        } catch (Exception e) {
            mError = e.toString();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Once the activity is finishing, no callback is made, so a page being torn down gets no
        // reply at all.
        if (mActivity.isFinishing()) {
            return;
        }
        if (result == null) {
            mCallbackContext.error(mError);
        } else {
            mCallbackContext.success(result);
        }
    }
}
