package cn.com.broadlink.unify.libs.notification.http;

import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts the hosts of the list; a null list accepts every host.
 */
public class TrustHostnameVerifier implements HostnameVerifier {

    private List<String> mHostList;

    public TrustHostnameVerifier(List<String> hostList) {
        mHostList = hostList;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return mHostList == null || mHostList.contains(hostname);
    }
}
