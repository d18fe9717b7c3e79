// Stand-in for the device SDK's private-data callback interface; not the vendor's code.
package cn.com.broadlink.networkapi;

public interface NetworkCallback {
    String readPrivateData(int type, String key);

    String writePrivateData(int type, String key, String data);
}
