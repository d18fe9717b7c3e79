/*
 * Performs the request on an AsyncTask. doInBackground parses the JSON passed as the first execute
 * argument and copies each headerJson entry as a header. It attaches bodys as a JSON body only for
 * a post and returns the reply text. Any failure, including malformed JSON or a missing url,
 * returns null and leaves the exception text in mError for onPostExecute to report.
 */
package cn.com.broadlink.unify.libs.h5_bridge.jsbridge;

import android.os.AsyncTask;

import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

/**
 * An HTTP request an H5 page asks for: {"method", "url", "headerJson", "bodys"}; the reply body
 * goes back to the page.
 */
public class TaskJsBridgeHttpRequest extends AsyncTask<String, Void, String> {

    private final CallbackContext mCallbackContext;
    private String mError;

    public TaskJsBridgeHttpRequest(CallbackContext callbackContext) {
        mCallbackContext = callbackContext;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject param = new JSONObject(params[0]);
            Request.Builder builder = new Request.Builder().url(param.getString("url"));
            JSONObject headers = param.optJSONObject("headerJson");
            if (headers != null) {
                for (Iterator<String> it = headers.keys(); it.hasNext(); ) {
                    String key = it.next();
                    builder.addHeader(key, headers.optString(key));
                }
            }
            // The method match ignores case; any other or absent method leaves the builder's
            // default GET.
            if ("post".equalsIgnoreCase(param.optString("method"))) {
                builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.optString("bodys")));
            }
            // A plain new OkHttpClient carries only the headers taken from headerJson.
            // Try-with-resources closes the response after its body is read.
            try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
                return response.body() == null ? "" : response.body().string();
            }
        } catch (Exception e) {
            mError = e.toString();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            mCallbackContext.error(mError);
        } else {
            mCallbackContext.success(result);
        }
    }
}
