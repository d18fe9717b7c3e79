// Stand-in for the BLE config SDK's report (mac as 12 hex digits; state 1 found, 2 config started, 4 configured); not the vendor's code.
package cn.com.broadlink.bleconfig.bean;

public class BLEConfigCallbackInfo {
    private final String mac;
    private final int state;
    private final int type;
    private final String token;

    public BLEConfigCallbackInfo(String mac, int state, int type, String token) {
        this.mac = mac;
        this.state = state;
        this.type = type;
        this.token = token;
    }

    public String getMac() { return mac; }
    public int getState() { return state; }
    public int getType() { return type; }
    public String getToken() { return token; }
}
