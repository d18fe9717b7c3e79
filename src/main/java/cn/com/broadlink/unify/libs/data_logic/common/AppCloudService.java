/*
 * Sends already encoded bytes by POST to a full URL and parses the JSON reply into the class the
 * caller names. The singleton keeps no state of its own. Each request builds a new Retrofit
 * factory, passes false to showToastError, and wraps the bytes unchanged as an octet-stream body.
 * Parsing runs inside map, so a body that is not valid JSON for the class ends the stream with an
 * error.
 */
package cn.com.broadlink.unify.libs.data_logic.common;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 云端通用请求: 把已编码好的请求体 POST 到完整的 url, 按给定类型解析返回的 JSON.
 */
public class AppCloudService {

    /**
     * volatile is needed for the double-checked lock below, so another thread never sees a
     * half-built instance.
     */
    private static volatile AppCloudService mInstance;

    private AppCloudService() {
    }

    public static AppCloudService getInstance() {
        if (mInstance == null) {
            synchronized (AppCloudService.class) {
                // Checked again under the lock so that two threads that both passed the first
                // check create only one instance.
                if (mInstance == null) {
                    mInstance = new AppCloudService();
                }
            }
        }
        return mInstance;
    }

    /**
     * @param url         full url, e.g. "https://host/account/login"
     * @param headerMap   request headers
     * @param requestBody body bytes as sent
     */
    public <T> Observable<T> request(String url, Map<String, String> headerMap, byte[] requestBody, final Class<T> cls) {
        AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
        factory.showToastError(false);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), requestBody);
        return factory.get().create(ICloudService.class).request(url, headerMap, body)
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body once; a parse exception thrown here
                        // reaches the subscriber as onError.
                        return JSON.parseObject(responseBody.string(), cls);
                    }
                });
    }

    interface ICloudService {

        @POST
        Observable<ResponseBody> request(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RequestBody body);
    }
}
