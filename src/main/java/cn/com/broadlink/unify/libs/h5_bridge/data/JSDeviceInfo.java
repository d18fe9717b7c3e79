/*
 * Plain bean for the device an H5 page controls. It nests further JSDeviceInfo entries in
 * groupDevices, so a group device carries its members in the same shape. It has no logic, and
 * unset fields keep Java defaults.
 */
package cn.com.broadlink.unify.libs.h5_bridge.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The device an H5 page controls, as the page's "deviceinfo" call reads it.
 */
public class JSDeviceInfo {

    private String deviceID;
    private String subDeviceID;
    private String deviceName;
    /**
     * An int status code with no named values in this class; it reads 0 when never set.
     */
    private int deviceStatus;
    private String deviceMac;
    private String productID;
    private boolean vDevice;
    private String key;
    private String devSession;
    /**
     * Starts as an empty list rather than null, so a device with no members serialises with an
     * empty array. Calling setGroupDevices can still put null back.
     */
    private List<JSDeviceInfo> groupDevices = new ArrayList<>();

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getSubDeviceID() {
        return subDeviceID;
    }

    public void setSubDeviceID(String subDeviceID) {
        this.subDeviceID = subDeviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public boolean isVDevice() {
        return vDevice;
    }

    public void setVDevice(boolean vDevice) {
        this.vDevice = vDevice;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDevSession() {
        return devSession;
    }

    public void setDevSession(String devSession) {
        this.devSession = devSession;
    }

    public List<JSDeviceInfo> getGroupDevices() {
        return groupDevices;
    }

    public void setGroupDevices(List<JSDeviceInfo> groupDevices) {
        this.groupDevices = groupDevices;
    }
}
