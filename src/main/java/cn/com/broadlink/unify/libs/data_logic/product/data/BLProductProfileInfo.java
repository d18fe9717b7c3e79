package cn.com.broadlink.unify.libs.data_logic.product.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A product profile: {"srvs": ["category.protocol[.version]"], "suids": [{"intfs": {name:
 * [{"ifttt"}]}}], "issubdev", "fccap", "groups": [{"name", "params"}]}, plus the device type
 * ("extern") the app adds when it pairs a device.
 */
public class BLProductProfileInfo {

    private List<String> srvs;

    private List<SuidInfo> suids;

    /**
     * 1 for a sub-device reached through a gateway.
     */
    private int issubdev;

    /**
     * Capability bits; bit 1 set marks a fastcon gateway.
     */
    private int fccap;

    private List<GroupInfo> groups;

    private String extern;

    public List<String> getSrvs() {
        return srvs;
    }

    public void setSrvs(List<String> srvs) {
        this.srvs = srvs;
    }

    public List<SuidInfo> getSuids() {
        return suids;
    }

    public void setSuids(List<SuidInfo> suids) {
        this.suids = suids;
    }

    public int getIssubdev() {
        return issubdev;
    }

    public void setIssubdev(int issubdev) {
        this.issubdev = issubdev;
    }

    public int getFccap() {
        return fccap;
    }

    public void setFccap(int fccap) {
        this.fccap = fccap;
    }

    public List<GroupInfo> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupInfo> groups) {
        this.groups = groups;
    }

    public String getExtern() {
        return extern;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    /**
     * One sub-unit of the product with its interfaces, keyed by interface name (e.g. "pwr").
     */
    public static class SuidInfo {

        private HashMap<String, List<InftsInfo>> intfs;

        public HashMap<String, List<InftsInfo>> getIntfs() {
            return intfs;
        }

        public void setIntfs(HashMap<String, List<InftsInfo>> intfs) {
            this.intfs = intfs;
        }

        /**
         * The interface names; empty, never null, when there are none.
         */
        @JSONField(serialize = false)
        public List<String> getIntfsList() {
            List<String> names = new ArrayList<>();
            if (intfs != null) {
                names.addAll(intfs.keySet());
            }
            return names;
        }

        /**
         * Null when the interface is not there.
         */
        public List<InftsInfo> getIntfValue(String intf) {
            return intfs != null ? intfs.get(intf) : null;
        }

        public static class InftsInfo {

            /**
             * Use in scenes: 2 or 3 means the interface can be a scene action.
             */
            private int ifttt;

            public int getIfttt() {
                return ifttt;
            }

            public void setIfttt(int ifttt) {
                this.ifttt = ifttt;
            }
        }
    }

    /**
     * A default group of the product: its name and the parameters it controls.
     */
    public static class GroupInfo {

        private String name;

        private List<String> params;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getParams() {
            return params;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }
    }
}
