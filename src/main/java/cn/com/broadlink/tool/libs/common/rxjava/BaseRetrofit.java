package cn.com.broadlink.tool.libs.common.rxjava;

import i.s;
import i.w;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import l.a_2;
import l.k_2;
import l.n;
import l.q.a.g_2;

/**
 * Subclasses supply the client and the base URL. get() checks both and builds a new instance on
 * every call.
 */
public abstract class BaseRetrofit {

    public abstract w httpClient();

    public abstract String serviceBaseUrl();

    public n get() {
        k_2 platform = k_2.a;
        List converterFactories = new ArrayList<>();
        List callAdapterFactories = new ArrayList<>();
        converterFactories.add(new a_2());

        String baseUrl = serviceBaseUrl();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        s httpUrl = null;
        try {
            s.a_2 urlBuilder = new s.a_2();
            urlBuilder.c(null, baseUrl);
            httpUrl = urlBuilder.a();
        } catch (IllegalArgumentException e) {
            // an unparsable URL is reported below
        }
        // A parse exception and a null parse result are both reported as "Illegal URL".
        if (httpUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        List<String> pathSegments = httpUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        converterFactories.add(new l.r.a.a_2());
        callAdapterFactories.add(new g_2(null, false));

        w client = httpClient();
        Objects.requireNonNull(client, "client == null");
        Executor callbackExecutor = platform.b();

        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.add(platform.a(callbackExecutor));
        List converters = new ArrayList<>(converterFactories);
        return new n(client, httpUrl, converters, adapterFactories, callbackExecutor, false);
    }
}
