package cn.com.broadlink.unify.app.product.model.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A Wi-Fi network the user chose for device setup: its SSID, password and security
 * ("capabilities", e.g. "WPA/WPA2", "WEP" or a scan result's "[WPA2-PSK-CCMP]"). Passed between the
 * add-device screens as a Serializable and stored as JSON by WifiInfoModel.
 */
public class BLWifiInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ssid;

    private String password;

    private String capabilities;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    /**
     * Security type code read from the capabilities: 0 none, 1 WEP, 2 WPA, 3 WPA2, 4 WPA/WPA2.
     */
    @JSONField(serialize = false)
    public int getType() {
        String upper = capabilities == null ? "" : capabilities.toUpperCase();
        boolean wpa2 = upper.contains("WPA2");
        boolean wpa = upper.replace("WPA2", "").contains("WPA");
        if (wpa && wpa2) {
            return 4;
        } else if (wpa2) {
            return 3;
        } else if (wpa) {
            return 2;
        } else if (upper.contains("WEP")) {
            return 1;
        }
        return 0;
    }
}
