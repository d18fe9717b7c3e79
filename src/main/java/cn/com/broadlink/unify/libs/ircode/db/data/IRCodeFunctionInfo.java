/*
 * An ORMLite row holding the IR code of one remote key: deviceId is a plain string column with no
 * foreign-key declaration, so lookups must filter on it explicitly, while function names the key
 * and code carries its bytes.
 */
package cn.com.broadlink.unify.libs.ircode.db.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The IR code of one key (function, e.g. "power") of a remote, as hex bytes.
 */
@DatabaseTable(tableName = "IRCodeFunctionInfo")
public class IRCodeFunctionInfo implements Serializable {

    /**
     * The database assigns this id on insert, and ORMLite writes it back into the object, so a new
     * row's id stays 0 until it is created.
     */
    @DatabaseField(generatedId = true)
    private long   id;
    @DatabaseField
    private String deviceId;
    @DatabaseField
    private String function;
    @DatabaseField
    private String code;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
