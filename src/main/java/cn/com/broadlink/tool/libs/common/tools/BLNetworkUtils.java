package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * Network state and facts of the connected Wi-Fi.
 */
public class BLNetworkUtils {

    public static boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static WifiInfo wifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /**
     * The SSID without the quotes Android adds, or "" when no Wi-Fi is connected.
     */
    public static String wifiSSID(Context context) {
        WifiInfo info = wifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID) || ssid.equals("0x")) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * True when the connected Wi-Fi runs in the 5 GHz band.
     */
    public static boolean wifiIs5G(Context context) {
        WifiInfo info = wifiInfo(context);
        int frequency = info == null ? 0 : info.getFrequency();
        return frequency > 4900 && frequency < 5900;
    }

    /**
     * The phone's Wi-Fi address as "a.b.c.d", or null without one.
     */
    public static String localIp(Context context) {
        WifiInfo info = wifiInfo(context);
        int ip = info == null ? 0 : info.getIpAddress();
        return ip == 0 ? null : intToIp(ip);
    }

    /**
     * The gateway address from DHCP as "a.b.c.d", or null without one.
     */
    public static String wifiGateWay(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int gateway = wifiManager == null || wifiManager.getDhcpInfo() == null ? 0 : wifiManager.getDhcpInfo().gateway;
        return gateway == 0 ? null : intToIp(gateway);
    }

    /**
     * The BSSID (MAC of the access point) as "aa:bb:cc:dd:ee:ff", or null without one.
     */
    public static String wifiGateWayMac(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? null : info.getBSSID();
    }

    private static String intToIp(int ip) {
        return String.format(Locale.ENGLISH, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }
}
