/*
 * Sends a request to a fixed URL whose headers and body come from arbitrary objects, either
 * blocking in exec or queued in execAsync. Each path builds the OkHttpClient once from the
 * inherited verification setting and caches it. It then calls addHeaderData, and addBodyData sets
 * the POST body according to postData's type. The result is the response body text, or null on a
 * non-2xx status or any failure. Request data is logged as JSON through fastjson.
 */
package cn.com.broadlink.unify.libs.notification.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class HttpPost extends HttpBase {

    private String url;

    private Object headerData;

    /**
     * May be a String, byte[], File, Map or plain object, converted by addBodyData. When it is
     * null, the request keeps OkHttp's default GET method and has no body.
     */
    private Object postData;

    /**
     * Cached after the first call, so setting verification afterwards has no effect on this
     * instance.
     */
    private OkHttpClient mOkHttpClient;

    public void setHeaderData(Object headerData) {
        this.headerData = headerData;
    }

    public void setPostData(Object postData) {
        this.postData = postData;
    }

    /**
     * A String postData is sent as a text/plain body.
     */
    public HttpPost(String url, String postData) {
        this.url = url;
        this.postData = postData;
    }

    public HttpPost(String url) {
        this.url = url;
    }

    public HttpPost(String url, Object headerData, Object postData) {
        this.headerData = headerData;
        this.url = url;
        this.postData = postData;
    }

    @Override
    public String exec() {
        try {
            // TWO_WAY builds no client, so a fresh instance skips the request and returns null.
            if (verification != VerificateType.TWO_WAY) {
                if (verification == VerificateType.ONE_WAY) {
                    if (mOkHttpClient == null) {
                        mOkHttpClient = verificateOneWay();
                    }
                } else {
                    if (mOkHttpClient == null) {
                        mOkHttpClient = verificateNone();
                    }
                }
            }

            if (mOkHttpClient != null) {
                Request.Builder mRequestBuilder = new Request.Builder();
                mRequestBuilder.url(url);

                addHeaderData(headerData, mRequestBuilder);
                // Works on the same builder after the URL and headers are set. It may throw
                // IllegalStateException for an empty Map or an all-null object, and the catch
                // below turns that into a null result.
                addBodyData(postData, mRequestBuilder);

                Request mRequest =mRequestBuilder.build();
                Call call = mOkHttpClient.newCall(mRequest);
                Response response =  call.execute();
                Log.d("HttpBase", "HttpPost this.url=" + url);
                // Logged after the call completes, so the request appears in the log only once a
                // response has arrived.
                Log.d("HttpBase", "HttpPost this.request=" + JSON.toJSONString(postData));
                Log.d("HttpBase", "HttpPost response.code=" + response.code());
                Log.d("HttpBase", "HttpPost response.message=" + response.message());
                if (response.isSuccessful()) {
                    // string() consumes and closes the body, so only the error branch has to close
                    // explicitly.
                    String str = response.body().string();
                    Log.d("HttpBase", "HttpPost response=" + str);
                    return str;
                }
                response.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void execAsync(final HttpRequestCallBack callBack) {
        try {
            if (verification != VerificateType.TWO_WAY) {
                if (verification == VerificateType.ONE_WAY) {
                    if (mOkHttpClient == null) {
                        mOkHttpClient = verificateOneWay();
                    }
                } else {
                    if (mOkHttpClient == null) {
                        mOkHttpClient = verificateNone();
                    }
                }
            }

            if (mOkHttpClient != null) {
                Request.Builder mRequestBuilder = new Request.Builder();
                mRequestBuilder.url(url);

                addHeaderData(headerData, mRequestBuilder);
                addBodyData(postData, mRequestBuilder);

                Request mRequest =mRequestBuilder.build();
                Call call = mOkHttpClient.newCall(mRequest);
                okhttp3.Callback mCallBack = new okhttp3.Callback() {

                    @Override
                    public void onFailure(Call failedCall, IOException ioException) {
                        ioException.printStackTrace();
                        if (callBack != null) {
                            callBack.onException(ioException);
                        }
                    }

                    @Override
                    public void onResponse(Call finishedCall, Response response) throws IOException {
                        String resultStr = null;
                        if (response != null) {
                            Log.d("HttpBase", "HttpPost this.url=" + url);
                            Log.d("HttpBase", "HttpPost this.header=" + JSON.toJSONString(headerData));
                            Log.d("HttpBase", "HttpPost this.req=" + JSON.toJSONString(postData));
                            Log.d("HttpBase", "HttpPost response.code=" + response.code());
                            // Only 2xx bodies are read. Other statuses close the response and
                            // deliver null to onCallBack, so a null result here means a
                            // non-success status rather than an exception.
                            if (response.isSuccessful()) {
                                resultStr = response.body().string();
                            } else {
                                response.close();
                            }

                            Log.d("HttpBase", "HttpPost response.resultStr=" + resultStr);
                        }
                        if (callBack != null) {
                            callBack.onCallBack(resultStr);
                        }
                    }
                };
                call.enqueue(mCallBack);

            }

        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onException(e);
            }
        }

    }

}
