package cn.com.broadlink.unify.libs.data_logic.family.db.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row per family of the logged-in user in table "FamilyInfo". The same object is the body of
 * the create and modify requests, an item of the family list reply, and is passed between screens
 * as a Parcelable.
 */
@DatabaseTable(tableName = "FamilyInfo")
public class BLFamilyInfo implements Parcelable {
    public static final Creator<BLFamilyInfo> CREATOR = new Creator<BLFamilyInfo>() {
        @Override
        public BLFamilyInfo createFromParcel(Parcel source) {
            return new BLFamilyInfo(source);
        }

        @Override
        public BLFamilyInfo[] newArray(int size) {
            return new BLFamilyInfo[size];
        }
    };
    /**
     * Primary key, given by the server when the family is created.
     */
    @DatabaseField(id = true)
    private String familyId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String icon;
    /**
     * User id of the family's administrator.
     */
    @DatabaseField
    private String master;
    @DatabaseField
    private String createuser;
    @DatabaseField
    private String createTime;
    @DatabaseField
    private String countryCode;
    @DatabaseField
    private String provinceCode;
    @DatabaseField
    private String cityCode;
    /**
     * BLFamilyExtendInfo as JSON.
     */
    @DatabaseField
    private String extend;

    /**
     * ORMLite and the JSON parsers build objects through this no-argument constructor.
     */
    public BLFamilyInfo() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public BLFamilyInfo(Parcel in) {
        familyId = in.readString();
        name = in.readString();
        icon = in.readString();
        master = in.readString();
        createuser = in.readString();
        createTime = in.readString();
        countryCode = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        extend = in.readString();
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getExtend() {
        return this.extend;
    }

    /**
     * Never null: a family without extend data gets an empty one.
     */
    @JSONField(serialize = false)
    public BLFamilyExtendInfo getExtendInfo() {
        if (TextUtils.isEmpty(extend)) {
            return new BLFamilyExtendInfo();
        }
        return JSON.parseObject(extend, BLFamilyExtendInfo.class);
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateuser() {
        return this.createuser;
    }

    public String getFamilyId() {
        return this.familyId;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getMaster() {
        return this.master;
    }

    public String getName() {
        return this.name;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateuser(String createuser) {
        this.createuser = createuser;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.familyId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.master);
        dest.writeString(this.createuser);
        dest.writeString(this.createTime);
        dest.writeString(this.countryCode);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.extend);
    }
}
