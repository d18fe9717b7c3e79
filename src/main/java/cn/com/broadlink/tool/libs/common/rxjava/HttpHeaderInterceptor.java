/*
 * Adds common headers to each outgoing request before it proceeds: timestamp, language, messageId,
 * appVersion and the platform names, then every non-null field of AppServiceFactory's
 * BaseHttpHeader. A header is added only if the request does not already carry that name, so a
 * single request can override any of them. The request's own header names are gathered
 * case-insensitively and logged at debug level.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.http.data.BaseHttpHeader;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.tool.libs.common.tools.DataParseUtils;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

public final class HttpHeaderInterceptor implements Interceptor {
    /**
     * Checks each field name against the original request, not the builder. Any reflection error
     * is printed and swallowed, so the request goes out without the base headers that were not yet
     * added.
     */
    private void addBaseHeader(Interceptor.Chain chain, Request.Builder newBuilder) {
        try {
            BaseHttpHeader header = AppServiceFactory.getBaseHttpHeader();

            for (Field field : DataParseUtils.getFields(header.getClass(), Object.class)) {
                field.setAccessible(true);
                if (field.get(header) != null) {
                    String key = field.getName();
                    if (TextUtils.isEmpty(chain.request().header(key))) {
                        newBuilder.addHeader(key, String.valueOf(field.get(header)));
                    }
                }
            }
        }catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        Headers headers = request.headers();
        Objects.requireNonNull(headers);
        // Case-insensitive, so a request carrying "Timestamp" suppresses the default "timestamp".
        TreeSet<String> names = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0, size = headers.size(); i < size; i++) {
            names.add(headers.name(i));
        }
        Set<String> nameSet =  Collections.unmodifiableSet(names);

        if (!nameSet.contains("timestamp")) {
            // timestamp is in seconds, while messageId below is in milliseconds; for example,
            // 1234567 ms gives a timestamp of 1234.
            builder.addHeader("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        }
        if (!nameSet.contains("language")) {
            builder.addHeader("language", BLPhoneUtils.getLanguage());
        }
        if (!nameSet.contains("messageId")) {
            builder.addHeader("messageId", String.valueOf(System.currentTimeMillis()));
        }
        if (!nameSet.contains("appVersion")) {
            builder.addHeader("appVersion", BLAppUtils.getAppVersionName());
        }
        if (!nameSet.contains("system")) {
            builder.addHeader("system", "android");
        }
        if (!nameSet.contains("appPlatform")) {
            builder.addHeader("appPlatform", "android");
        }
        addBaseHeader(chain, builder);
        // Logs only the headers the request already had, not the ones added here; headers.get
        // returns the last value for each name.
        Iterator<String> rIterator = nameSet.iterator();
        while (rIterator.hasNext()) {
            String key = rIterator.next();
            BLLogUtils.d("dev_http_header", key + ": " + headers.get(key));
        }
        return chain.proceed(builder.build());
    }
}
