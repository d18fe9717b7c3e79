// Stand-in for the device SDK's device record; not the vendor's code.
package cn.com.broadlink.sdk.data.controller;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class BLDNADevice implements Parcelable {
    private String did;
    private String pDid;
    private String mac;
    private String pid;
    private String name;
    private int type;
    private String key;
    private int id;
    private int password;
    private boolean lock;
    private boolean newconfig;
    private String lanaddr;
    private String extend;
    private String devSession;
    private int deviceFlag;
    private ArrayList<String> containDevices;

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    /** The same id as getDid(). */
    public String getDeviceId() { return did; }
    public String getpDid() { return pDid; }
    public void setpDid(String pDid) { this.pDid = pDid; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getPassword() { return password; }
    public void setPassword(int password) { this.password = password; }
    public boolean isLock() { return lock; }
    public void setLock(boolean lock) { this.lock = lock; }
    public boolean isNewconfig() { return newconfig; }
    public void setNewconfig(boolean newconfig) { this.newconfig = newconfig; }
    public String getLanaddr() { return lanaddr; }
    public void setLanaddr(String lanaddr) { this.lanaddr = lanaddr; }
    public String getExtend() { return extend; }
    public void setExtend(String extend) { this.extend = extend; }
    public String getDevSession() { return devSession; }
    public void setDevSession(String devSession) { this.devSession = devSession; }
    public int getDeviceFlag() { return deviceFlag; }
    public void setDeviceFlag(int deviceFlag) { this.deviceFlag = deviceFlag; }
    public ArrayList<String> getContainDevices() { return containDevices; }
    public void setContainDevices(ArrayList<String> containDevices) { this.containDevices = containDevices; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<BLDNADevice> CREATOR = new Creator<BLDNADevice>() {
        @Override
        public BLDNADevice createFromParcel(Parcel source) {
            return JSON.parseObject(source.readString(), BLDNADevice.class);
        }

        @Override
        public BLDNADevice[] newArray(int size) {
            return new BLDNADevice[size];
        }
    };
}
