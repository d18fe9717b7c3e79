/*
 * Sends a GET to a fixed URL with optional headers, either blocking in exec or queued on OkHttp's
 * dispatcher in execAsync. Both paths build the OkHttpClient once from the inherited verification
 * setting, cache it in mOkHttpClient, and add headers through addHeaderData. Failures are not
 * thrown: they give a null result or are reported through the callback.
 */
package cn.com.broadlink.unify.libs.notification.http;

import android.util.Log;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class HttpGet extends HttpBase {

    private String            url;

    /**
     * A Map or a plain object, as read by addHeaderData; null sends no extra headers.
     */
    private Object               headerData;

    /**
     * Built lazily on the first exec or execAsync and reused after that. Later changes to
     * verification, ca_inputstream or verifyHostList do not rebuild it.
     */
    private OkHttpClient mOkHttpClient;

    public HttpGet(String url) {
        this.url = url;
    }

    public void setHeaderData(Object headerData) {
        this.headerData = headerData;
    }

    public HttpGet(String url,Object headerData) {
        this.url = url;
        this.headerData=headerData;
    }

    @Override
    public String exec() {
        try {
            // TWO_WAY builds nothing here, so on a fresh instance the client stays null and exec
            // returns null without sending anything.
            if(verification != VerificateType.TWO_WAY) {
                if(verification ==  VerificateType.ONE_WAY) {
                    if(mOkHttpClient == null) {
                        mOkHttpClient = verificateOneWay();
                    }
                } else {
                    if(mOkHttpClient == null) {
                        mOkHttpClient = verificateNone();
                    }
                }
            }

            if(mOkHttpClient != null) {
                Request.Builder mRequestBuilder = new Request.Builder();
                mRequestBuilder.url(url);
                addHeaderData(headerData, mRequestBuilder);
                Request mRequest = mRequestBuilder.build();
                Call call = mOkHttpClient.newCall(mRequest);
                // Blocks the calling thread until the response headers arrive.
                Response response =  call.execute();
                Log.d("HttpBase","HttpGet response.code()=="+response.code());
                Log.d("HttpBase","HttpGet response.message()=="+response.message());

                // string() reads the whole body and closes the response. A non-2xx response is
                // closed below and gives null, and so does any exception.
                if(response.isSuccessful()) {
                    return  response.body().string();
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
            if(verification != VerificateType.TWO_WAY) {
                if(verification ==  VerificateType.ONE_WAY) {
                    if(mOkHttpClient == null) {
                        mOkHttpClient = verificateOneWay();
                    }
                } else {
                    if(mOkHttpClient == null) {
                        mOkHttpClient = verificateNone();
                    }
                }
            }

            if(mOkHttpClient != null) {
                Request.Builder mRequestBuilder = new Request.Builder();
                mRequestBuilder.url(url);
                addHeaderData(headerData, mRequestBuilder);
                Request mRequest = mRequestBuilder.build();
                Call call = mOkHttpClient.newCall(mRequest);
                okhttp3.Callback mCallBack = new okhttp3.Callback() {

                    @Override
                    public void onFailure(Call failedCall, IOException ioException) {
                        ioException.printStackTrace();
                        if(callBack != null) {
                            callBack.onException(ioException);
                        }
                    }

                    @Override
                    public void onResponse(Call finishedCall, Response response) throws IOException {
                        String resultStr = null;
                        if(response != null) {
                            Log.d("HttpBase","HttpPost this.url=="+url);
                            Log.d("HttpBase","HttpPost response.code="+response.code());
                            resultStr =  response.body().string();
                            Log.d("HttpBase","HttpPost response.resultStr="+resultStr);
                        }
                        if(callBack != null) {
                            callBack.onCallBack(resultStr);
                        }
                    }
                };
                call.enqueue(mCallBack);

            }

        } catch (Exception e) {
            e.printStackTrace();
            if(callBack != null) {
                callBack.onException(e);
            }
        }

    }

}
