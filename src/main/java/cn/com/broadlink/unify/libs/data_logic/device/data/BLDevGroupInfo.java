package cn.com.broadlink.unify.libs.data_logic.device.data;

import java.util.List;

/**
 * One virtual group of a device, kept in the "vGroups" array of the endpoint's vGroup JSON: the
 * control params that make up the group and the virtual device shown for it.
 */
public class BLDevGroupInfo {

    private List<String> params;

    private VDeviceInfo vDevice;

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public VDeviceInfo getVDevice() {
        return vDevice;
    }

    public void setVDevice(VDeviceInfo vDevice) {
        this.vDevice = vDevice;
    }

    /**
     * The virtual device of a group: the name it is shown under.
     */
    public static class VDeviceInfo {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
