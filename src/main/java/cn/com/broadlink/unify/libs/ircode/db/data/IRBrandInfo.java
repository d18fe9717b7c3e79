package cn.com.broadlink.unify.libs.ircode.db.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One brand of the official IR code library for one device type. letter is the upper-case initial
 * the brand list is grouped by, "#" for any other initial; pinyin is the upper-case search key.
 */
@DatabaseTable(tableName = "IRBrandInfo")
public class IRBrandInfo implements Serializable {

    @DatabaseField(generatedId = true)
    private long   id;
    @DatabaseField
    private int    brandid;
    @DatabaseField
    private int    type;
    @DatabaseField
    private String brand;
    @DatabaseField
    private String name;
    @DatabaseField
    private String pinyin;
    @DatabaseField
    private String letter;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getBrandid() {
        return brandid;
    }

    public void setBrandid(int brandid) {
        this.brandid = brandid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
