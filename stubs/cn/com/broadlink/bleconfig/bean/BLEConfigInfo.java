// Stand-in for the BLE config SDK's Wi-Fi info for a device; not the vendor's code.
package cn.com.broadlink.bleconfig.bean;

public class BLEConfigInfo {
    private final String ssid;
    private final String password;
    private final String server;

    public BLEConfigInfo(String ssid, String password, String server) {
        this.ssid = ssid;
        this.password = password;
        this.server = server;
    }

    public String getSsid() { return ssid; }
    public String getPassword() { return password; }
    public String getServer() { return server; }
}
