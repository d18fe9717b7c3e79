package cn.com.broadlink.unify.libs.data_logic.device.db.data;

/**
 * The parsed "extend" JSON of an endpoint: its place in the group list and the serial number the
 * user entered.
 */
public class BLEndpointExtendInfo {

    private int order;

    private String sn;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
