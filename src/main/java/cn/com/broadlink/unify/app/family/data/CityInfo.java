/*
 * Holds a city's code and name and can travel in an Intent or Bundle as a Parcelable, rebuilt
 * through CREATOR.
 */
package cn.com.broadlink.unify.app.family.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of a family's address: code and name.
 */
public class CityInfo implements Parcelable {

    private String code;

    private String city;

    public CityInfo(String code, String city) {
        this.code = code;
        this.city = city;
    }

    /**
     * Reads in the order writeToParcel writes, code then city. Changing one order without the
     * other swaps the two fields after a round trip.
     */
    protected CityInfo(Parcel in) {
        code = in.readString();
        city = in.readString();
    }

    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getCity() {
        return city;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(city);
    }
}
