/*
 * Holds a country's display name, region code and area code, and is Parcelable so it can travel in
 * intent extras, as in the "INTENT_DATA" result of SelectCountryServerActivity. The parcel holds
 * the three strings in a fixed order: name, code, area code.
 */
package cn.com.broadlink.unify.app.account.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country with its region code (ISO, e.g. "CN") and its phone area code (e.g. "86").
 */
public class CountryZipCodeInfo implements Parcelable {

    private String countryName;
    private String countryCode;
    private String countryAreaCode;

    public CountryZipCodeInfo(String countryName, String countryCode, String countryAreaCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.countryAreaCode = countryAreaCode;
    }

    /**
     * Must read in the same order that writeToParcel writes, or the fields get swapped.
     */
    protected CountryZipCodeInfo(Parcel in) {
        countryName = in.readString();
        countryCode = in.readString();
        countryAreaCode = in.readString();
    }

    public static final Creator<CountryZipCodeInfo> CREATOR = new Creator<CountryZipCodeInfo>() {
        @Override
        public CountryZipCodeInfo createFromParcel(Parcel in) {
            return new CountryZipCodeInfo(in);
        }

        @Override
        public CountryZipCodeInfo[] newArray(int size) {
            return new CountryZipCodeInfo[size];
        }
    };

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryAreaCode() {
        return countryAreaCode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reading constructor.
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeString(countryAreaCode);
    }
}
