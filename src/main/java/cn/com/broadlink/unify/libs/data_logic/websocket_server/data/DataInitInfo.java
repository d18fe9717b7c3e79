/*
 * Holds the relayrule string carried in the init frame's data, read and written through a plain
 * getter and setter.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

/**
 * Data of the init frame: {"relayrule"}.
 */
public class DataInitInfo {

    private String relayrule;

    public String getRelayrule() {
        return relayrule;
    }

    public void setRelayrule(String relayrule) {
        this.relayrule = relayrule;
    }
}
