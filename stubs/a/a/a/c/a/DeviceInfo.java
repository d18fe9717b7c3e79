// Stand-in for the analytics core's device and app details; not the vendor's code.
package a.a.a.c.a;

public class DeviceInfo {
    public String operator;
    public String brand;
    public String model;
    public String sdkVersion;
    public int appVersionCode;
    public String appVersionName;
    public String sdkVersionName = "1.0";
    public String coordinate = "";
    public String net;
}
