/*
 * Describes a sub-device by its own did and pid and the did of its parent. It is Parcelable so it
 * can travel in Intents and Bundles. Fields go to the parcel in a fixed order: did, pid, pDid.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A not yet configured fastcon sub-device found through its parent device (pDid).
 */
public class FastconEndpointInfo implements Parcelable {

    /**
     * Android needs this static CREATOR to rebuild the object from a parcel.
     */
    public static final Creator<FastconEndpointInfo> CREATOR = new Creator<FastconEndpointInfo>() {
        @Override
        public FastconEndpointInfo createFromParcel(Parcel source) {
            return new FastconEndpointInfo(source);
        }

        @Override
        public FastconEndpointInfo[] newArray(int size) {
            return new FastconEndpointInfo[size];
        }
    };

    private String did;

    private String pid;

    private String pDid;

    public FastconEndpointInfo() {
    }

    /**
     * Must read in the same order writeToParcel writes. If either side is reordered, the ids swap
     * fields without any error.
     */
    protected FastconEndpointInfo(Parcel in) {
        did = in.readString();
        pid = in.readString();
        pDid = in.readString();
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getpDid() {
        return pDid;
    }

    public void setpDid(String pDid) {
        this.pDid = pDid;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(did);
        dest.writeString(pid);
        dest.writeString(pDid);
    }
}
