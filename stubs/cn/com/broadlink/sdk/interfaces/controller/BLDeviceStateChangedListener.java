// Stand-in for the device SDK's device state listener; not the vendor's code.
package cn.com.broadlink.sdk.interfaces.controller;

public interface BLDeviceStateChangedListener {
    void onChanged(String did, int state);

    void onDevSessionChanged(String did, String sessionId);
}
