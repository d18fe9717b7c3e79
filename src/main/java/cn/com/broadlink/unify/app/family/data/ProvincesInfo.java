/*
 * Holds a province's code and name and can travel in an Intent or Bundle as a Parcelable, rebuilt
 * through CREATOR.
 */
package cn.com.broadlink.unify.app.family.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A province or state of a family's address: code and name.
 */
public class ProvincesInfo implements Parcelable {

    private String code;

    private String province;

    public ProvincesInfo(String code, String province) {
        this.code = code;
        this.province = province;
    }

    /**
     * Reads code, then province, in the order writeToParcel writes them. Changing either order
     * alone swaps the two fields after a round trip.
     */
    protected ProvincesInfo(Parcel in) {
        code = in.readString();
        province = in.readString();
    }

    public static final Creator<ProvincesInfo> CREATOR = new Creator<ProvincesInfo>() {
        @Override
        public ProvincesInfo createFromParcel(Parcel in) {
            return new ProvincesInfo(in);
        }

        @Override
        public ProvincesInfo[] newArray(int size) {
            return new ProvincesInfo[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getProvince() {
        return province;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(province);
    }
}
