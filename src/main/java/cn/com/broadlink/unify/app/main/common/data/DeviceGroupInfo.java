package cn.com.broadlink.unify.app.main.common.data;

/**
 * One group of the "all devices" list when group display is on: the devices of one product
 * category, shown under the category's name.
 */
public class DeviceGroupInfo {

    private String  name;

    private String  category;

    private boolean supportPwr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isSupportPwr() {
        return supportPwr;
    }

    public void setSupportPwr(boolean supportPwr) {
        this.supportPwr = supportPwr;
    }
}
