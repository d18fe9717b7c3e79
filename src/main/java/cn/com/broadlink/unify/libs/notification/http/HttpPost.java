package cn.com.broadlink.unify.libs.notification.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import i.c0;
import i.d_2;
import i.e_2;
import i.w;
import i.y;
import i.z;

import java.io.IOException;

public class HttpPost extends HttpBase {

    private String url;

    private Object headerData;

    private Object postData;

    private w mOkHttpClient;

    public void setHeaderData(Object headerData) {
        this.headerData = headerData;
    }

    public void setPostData(Object postData) {
        this.postData = postData;
    }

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
                z.a_2 mRequestBuilder = new z.a_2();
                mRequestBuilder.e(url);

                addHeaderData(headerData, mRequestBuilder);
                addBodyData(postData, mRequestBuilder);

                z mRequest =mRequestBuilder.b();
                y call = (y) mOkHttpClient.a(mRequest);
                c0 response =  call.b();
                Log.d("HttpBase", "HttpPost this.url=" + url);
                Log.d("HttpBase", "HttpPost this.request=" + JSON.toJSONString(postData));
                Log.d("HttpBase", "HttpPost response.code=" + response.d);
                Log.d("HttpBase", "HttpPost response.message=" + response.e_4);
                if (response.d()) {
                    String str = response.h.string();
                    Log.d("HttpBase", "HttpPost response=" + str);
                    return str;
                }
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
                z.a_2 mRequestBuilder = new z.a_2();
                mRequestBuilder.e(url);

                addHeaderData(headerData, mRequestBuilder);
                addBodyData(postData, mRequestBuilder);

                z mRequest =mRequestBuilder.b();
                y call = (y) mOkHttpClient.a(mRequest);
                e_2 mCallBack = new e_2() {

                    @Override
                    public void onFailure(d_2 failedCall, IOException ioException) {
                        ioException.printStackTrace();
                        if (callBack != null) {
                            callBack.onException(ioException);
                        }
                    }

                    @Override
                    public void onResponse(d_2 finishedCall, c0 response) {
                        String resultStr = null;
                        if (response != null) {
                            Log.d("HttpBase", "HttpPost this.url=" + url);
                            Log.d("HttpBase", "HttpPost this.header=" + JSON.toJSONString(headerData));
                            Log.d("HttpBase", "HttpPost this.req=" + JSON.toJSONString(postData));
                            Log.d("HttpBase", "HttpPost response.code=" + response.d);
                            if (response.d()) {
                                resultStr = response.h.string();
                            }

                            Log.d("HttpBase", "HttpPost response.resultStr=" + resultStr);
                        }
                        if (callBack != null) {
                            callBack.onCallBack(resultStr);
                        }
                    }
                };
                call.a(mCallBack);

            }

        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onException(e);
            }
        }

    }

}
