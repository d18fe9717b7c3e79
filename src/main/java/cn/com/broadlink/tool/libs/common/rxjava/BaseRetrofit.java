/*
 * Builds a Retrofit instance from a subclass's client and base URL, with Gson conversion and
 * RxJava2 call adapting. get validates the URL before it asks for the client. A null URL throws
 * NullPointerException, and a URL that cannot be parsed, or whose path does not end in /, throws
 * IllegalArgumentException.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRetrofit {

    public abstract OkHttpClient httpClient();

    public abstract String serviceBaseUrl();

    /**
     * Each call builds a new Retrofit and calls both abstract methods again.
     */
    public Retrofit get() {
        String baseUrl = serviceBaseUrl();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl httpUrl = null;
        try {
            httpUrl = HttpUrl.get(baseUrl);
        } catch (IllegalArgumentException e) {
            // an unparsable URL is reported below
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        List<String> pathSegments = httpUrl.pathSegments();
        // HttpUrl yields an empty last path segment only for a trailing slash: the path /v1/ gives
        // segments ["v1", ""], while /v1 gives ["v1"].
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        OkHttpClient client = httpClient();
        Objects.requireNonNull(client, "client == null");
        // Retrofit puts its built-in converters before gson and the platform's call adapter after
        // RxJava2's.
        return new Retrofit.Builder().client(client).baseUrl(httpUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
