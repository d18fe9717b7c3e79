package cn.com.broadlink.tool.libs.common.tools;

import android.net.Uri;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * URL and host name helpers.
 */
public class BLUrlUtils {

    /**
     * The host of the URL, or null when it has none.
     */
    public static String host(String url) {
        return url == null ? null : Uri.parse(url).getHost();
    }

    /**
     * The host's IP address from DNS, or null when it cannot be resolved. Blocks; call off the
     * main thread.
     */
    public static String hostInetAddress(String host) {
        if (host == null) {
            return null;
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
