package cn.com.broadlink.unify.libs.data_logic.device.data;

/**
 * One firmware version offered by the cloud: its version number (as text) and the download url.
 */
public class BLFwVersionInfo {

    private String version;

    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
