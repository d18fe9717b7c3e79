/*
 * ORMLite entity for the IRDeviceInfo table, with IrDeviceInfoDao as its DAO class, holding one
 * record's location, brand, model, code source and display fields. Its primary key is a
 * caller-supplied string rather than a generated one, and getNewDid offers a way to build such a
 * string. The content field travels with the object in memory and through Java serialization, but
 * it is not a column.
 */
package cn.com.broadlink.unify.libs.ircode.db.data;

import cn.com.broadlink.unify.libs.ircode.db.dao.IrDeviceInfoDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(daoClass = IrDeviceInfoDao.class, tableName = "IRDeviceInfo")
public class IRDeviceInfo implements Serializable {
    @DatabaseField
    private String brand;
    @DatabaseField
    private String cityId;
    @DatabaseField
    private String codeUrl;
    /**
     * 这个内容不存数据库
     */
    private String content;

    @DatabaseField
    private String familyId;
    @DatabaseField
    private String iconPath;
    /**
     * Because id = true, ORMLite uses this string as the primary key and does not generate it, so
     * it must be set before the record is created, and a record reusing an existing id refers to
     * the same row.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String irId;
    @DatabaseField
    private String irSource;
    @DatabaseField
    private String model;
    @DatabaseField
    private String name;
    @DatabaseField
    private int order;
    @DatabaseField
    private String providerId;
    @DatabaseField
    private String provinceId;
    @DatabaseField
    private int type;
    @DatabaseField
    private String countryId;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * Builds an ID from wall-clock milliseconds and a random number: it drops the first six digits
     * of the timestamp and appends a random value from 10000 to 99998. For example, a timestamp of
     * 1700000123456 keeps 0123456, and Math.random() returning 0.5 gives (int)(44999.5 + 10000) =
     * 54999, so the result is 012345654999.
     */
    public static String getNewDid() {
        String elapsedRealtime = Long.toString(System.currentTimeMillis());
        String substring = Integer.toString((int) ((Math.random() * 89999.0d) + 10000));
        return new StringBuilder().append(elapsedRealtime.substring(6, elapsedRealtime.length())).append(substring).toString();
    }

    public String getBrand() {
        return this.brand;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getCodeUrl() {
        return this.codeUrl;
    }

    /**
     * Returns only what was set on this instance; an object loaded by the DAO leaves this null,
     * since no column feeds it.
     */
    public String getContent() {
        return this.content;
    }

    public String getFamilyId() {
        return this.familyId;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public String getId() {
        return this.id;
    }

    public String getIrId() {
        return this.irId;
    }

    public String getIrSource() {
        return this.irSource;
    }

    public String getModel() {
        return this.model;
    }

    public String getName() {
        return this.name;
    }

    public int getOrder() {
        return this.order;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public String getProvinceId() {
        return this.provinceId;
    }

    public int getType() {
        return this.type;
    }


    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIrId(String irId) {
        this.irId = irId;
    }

    public void setIrSource(String irSource) {
        this.irSource = irSource;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
