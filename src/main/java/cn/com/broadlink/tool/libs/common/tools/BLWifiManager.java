/*
 * Wraps the system WifiManager to work out a network's cipher from its security text and to join a
 * network. The join switches Wi-Fi on, adds a configuration built by createConfig, enables it and
 * reconnects.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Joins a Wi-Fi network by SSID and password.
 */
public class BLWifiManager {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS
    }

    private final WifiManager mWifiManager;

    public BLWifiManager(WifiManager wifiManager) {
        this.mWifiManager = wifiManager;
    }

    public int getWifiState() {
        return mWifiManager.getWifiState();
    }

    /**
     * The cipher named by a scan result's capabilities or a security name ("WEP", "WPA2", ...).
     */
    public WifiCipherType wifiCipherType(String capabilities) {
        if (capabilities == null) {
            return WifiCipherType.WIFICIPHER_NOPASS;
        }
        String upper = capabilities.toUpperCase();
        // WEP is tested before WPA, so text naming both gives WEP; "[WPA2-PSK-CCMP][ESS]" gives
        // WPA and "[ESS]" gives no password.
        if (upper.contains("WEP")) {
            return WifiCipherType.WIFICIPHER_WEP;
        }
        if (upper.contains("WPA")) {
            return WifiCipherType.WIFICIPHER_WPA;
        }
        return WifiCipherType.WIFICIPHER_NOPASS;
    }

    /**
     * Switches Wi-Fi on if needed, adds the network and asks the system to join it. True when the
     * system accepted the request.
     */
    public boolean connectWIFI(String ssid, String password, WifiCipherType type) {
        if (!mWifiManager.isWifiEnabled()) {
            // Turning Wi-Fi on does not wait for it to be ready before the network is added.
            mWifiManager.setWifiEnabled(true);
        }
        int netId = mWifiManager.addNetwork(createConfig(ssid, password, type));
        // addNetwork returns -1 when the system rejects the configuration.
        if (netId == -1) {
            return false;
        }
        // The true argument also disables the other saved networks so this one is chosen.
        boolean enabled = mWifiManager.enableNetwork(netId, true);
        mWifiManager.saveConfiguration();
        // reconnect is only called when enableNetwork succeeded, because && short-circuits.
        return enabled && mWifiManager.reconnect();
    }

    private WifiConfiguration createConfig(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes an SSID and keys inside double quotes when they are plain text.
        config.SSID = "\"" + ssid + "\"";
        if (type == WifiCipherType.WIFICIPHER_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            // WEP uses key slot 0 with shared-key authentication.
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else if (type == WifiCipherType.WIFICIPHER_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            // An open network allows no key management.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }
}
