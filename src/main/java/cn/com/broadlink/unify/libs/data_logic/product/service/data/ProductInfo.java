/*
 * Holds one catalogue product as flat strings, so it can be read from the product list reply,
 * cached and parcelled with no nested types. The profile stays raw JSON text and nothing in this
 * class parses it into BLProductProfileInfo. Parcelling writes and reads the seven fields in one
 * fixed order.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product of the catalogue: {"pid", "name", "model", "icon", "shortcuticon", "profile" (the
 * profile JSON as a string), "extern" (device type the app adds, JSON string)}. Passed between
 * the add-device screens as a Parcelable.
 */
public class ProductInfo implements Parcelable {

    /**
     * Android rebuilds a ProductInfo from a Parcel through this CREATOR; newArray only allocates
     * the array.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    private String pid;

    private String name;

    private String model;

    private String icon;

    private String shortcuticon;

    /**
     * This is raw JSON text and is null until set, so check it before parsing it into a profile.
     */
    private String profile;

    /**
     * This is a JSON string, not an object, so a reader has to parse it.
     */
    private String extern;

    public ProductInfo() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected ProductInfo(Parcel in) {
        pid = in.readString();
        name = in.readString();
        model = in.readString();
        icon = in.readString();
        shortcuticon = in.readString();
        profile = in.readString();
        extern = in.readString();
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getShortcuticon() {
        return shortcuticon;
    }

    public void setShortcuticon(String shortcuticon) {
        this.shortcuticon = shortcuticon;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getExtern() {
        return extern;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads strings in this same order; a field added in only one
        // place, or at a different position, shifts every later field.
        dest.writeString(pid);
        dest.writeString(name);
        dest.writeString(model);
        dest.writeString(icon);
        dest.writeString(shortcuticon);
        dest.writeString(profile);
        dest.writeString(extern);
    }
}
