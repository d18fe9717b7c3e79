package cn.com.broadlink.unify.libs.notification.http;

import android.util.Log;

import i.c0;
import i.d_2;
import i.e_2;
import i.w;
import i.y;
import i.z;

import java.io.IOException;

public class HttpGet extends HttpBase {

    private String            url;

    private Object               headerData;

    private w mOkHttpClient;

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
                z.a_2 mRequestBuilder = new z.a_2();
                mRequestBuilder.e(url);
                addHeaderData(headerData, mRequestBuilder);
                z mRequest = mRequestBuilder.b();
                y call =(y) mOkHttpClient.a(mRequest);
                c0 response =  call.b();
                Log.d("HttpBase","HttpGet response.code()=="+response.d);
                Log.d("HttpBase","HttpGet response.message()=="+response.e_4);

                if(response.d()) {
                    return  response.h.string();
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
                z.a_2 mRequestBuilder = new z.a_2();
                mRequestBuilder.e(url);
                addHeaderData(headerData, mRequestBuilder);
                z mRequest = mRequestBuilder.b();
                y call = (y) mOkHttpClient.a(mRequest);
                e_2 mCallBack = new e_2() {

                    @Override
                    public void onFailure(d_2 failedCall, IOException ioException) {
                        ioException.printStackTrace();
                        if(callBack != null) {
                            callBack.onException(ioException);
                        }
                    }

                    @Override
                    public void onResponse(d_2 finishedCall, c0 response) {
                        String resultStr = null;
                        if(response != null) {
                            Log.d("HttpBase","HttpPost this.url=="+url);
                            Log.d("HttpBase","HttpPost response.code="+response.d);
                            resultStr =  response.h.string();
                            Log.d("HttpBase","HttpPost response.resultStr="+resultStr);
                        }
                        if(callBack != null) {
                            callBack.onCallBack(resultStr);
                        }
                    }
                };
                call.a(mCallBack);

            }

        } catch (Exception e) {
            e.printStackTrace();
            if(callBack != null) {
                callBack.onException(e);
            }
        }

    }

}
