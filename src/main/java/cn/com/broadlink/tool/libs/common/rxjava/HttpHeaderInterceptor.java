package cn.com.broadlink.tool.libs.common.rxjava;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.http.data.BaseHttpHeader;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.tool.libs.common.tools.DataParseUtils;

import i.c0;
import i.g0.g.f_2;
import i.r;
import i.t;
import i.z;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

public final class HttpHeaderInterceptor implements t {
    private void addBaseHeader(t.a_2 chain, z.a_2 newBuilder) {
        try {
            BaseHttpHeader header = AppServiceFactory.getBaseHttpHeader();

            // A header is added only if the original request has no value under that name; an
            // empty value counts as absent. An exception stops the loop, but headers already added
            // are kept.
            for (Field field : DataParseUtils.getFields(header.getClass(), Object.class)) {
                field.setAccessible(true);
                if (field.get(header) != null) {
                    String key = field.getName();
                    if (TextUtils.isEmpty(((f_2)chain).f.c.a(key))) {
                        newBuilder.a(key, String.valueOf(field.get(header)));
                    }
                }
            }
        }catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public c0 intercept(t.a_2 chain) {
        z request = ((f_2) chain).f;
        Objects.requireNonNull(request);
        z.a_2 builder = new z.a_2(request);
        f_2 myChain = (f_2)chain;
        r headers = myChain.f.c;
        Objects.requireNonNull(headers);
        // Names are compared case-insensitively, so a caller's "Timestamp" stops "timestamp" from
        // being added. Headers the caller set always win.
        TreeSet<String> names = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0, size = headers.e(); i < size; i++) {
            names.add(headers.b(i));
        }
        Set<String> nameSet =  Collections.unmodifiableSet(names);

        if (!nameSet.contains("timestamp")) {
            // Seconds here but milliseconds for messageId: at 12345678 ms, timestamp is "12345"
            // and messageId is "12345678".
            builder.a("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        }
        if (!nameSet.contains("language")) {
            builder.a("language", BLPhoneUtils.getLanguage());
        }
        if (!nameSet.contains("messageId")) {
            builder.a("messageId", String.valueOf(System.currentTimeMillis()));
        }
        if (!nameSet.contains("appVersion")) {
            builder.a("appVersion", BLAppUtils.getAppVersionName());
        }
        if (!nameSet.contains("system")) {
            builder.a("system", "android");
        }
        if (!nameSet.contains("appPlatform")) {
            builder.a("appPlatform", "android");
        }
        addBaseHeader(chain, builder);
        // Logs only the headers of the original request, not the ones added above.
        Iterator<String> rIterator = nameSet.iterator();
        while (rIterator.hasNext()) {
            String key = rIterator.next();
            BLLogUtils.d("dev_http_header", key + ": " + headers.a(key));
        }
        return myChain.b(builder.b(), myChain.b, myChain.c, myChain.d);
    }
}
