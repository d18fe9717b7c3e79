// Stand-in for the device SDK's resource version result; not the vendor's code.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

import java.util.ArrayList;
import java.util.List;

public class BLQueryResoureVersionResult extends BLBaseResult {
    private List<ResourceVersion> versions = new ArrayList<>();

    public List<ResourceVersion> getVersions() { return versions; }
    public void setVersions(List<ResourceVersion> versions) { this.versions = versions; }

    public static class ResourceVersion {
        private String pid;
        private String version;

        public String getPid() { return pid; }
        public void setPid(String pid) { this.pid = pid; }
        public String getVersion() { return version; }
        public void setVersion(String version) { this.version = version; }
    }
}
