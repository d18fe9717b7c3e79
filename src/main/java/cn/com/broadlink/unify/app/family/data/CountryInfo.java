/*
 * Holds a country's region code and display name and can travel in an Intent or Bundle as a
 * Parcelable, rebuilt through CREATOR.
 */
package cn.com.broadlink.unify.app.family.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country of a family's address: ISO region code and display name.
 */
public class CountryInfo implements Parcelable {

    /**
     * Region code as built by CountryContentProvider; findContryInfoByCode compares it ignoring
     * case.
     */
    private String code;

    private String country;

    public CountryInfo(String code, String country) {
        this.code = code;
        this.country = country;
    }

    /**
     * Reads code, then country, matching the write order in writeToParcel.
     */
    protected CountryInfo(Parcel in) {
        code = in.readString();
        country = in.readString();
    }

    public static final Creator<CountryInfo> CREATOR = new Creator<CountryInfo>() {
        @Override
        public CountryInfo createFromParcel(Parcel in) {
            return new CountryInfo(in);
        }

        @Override
        public CountryInfo[] newArray(int size) {
            return new CountryInfo[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(country);
    }
}
