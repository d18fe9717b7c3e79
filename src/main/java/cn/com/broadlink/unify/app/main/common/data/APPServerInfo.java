/*
 * Holds one configured server's settings as plain fields that whoever reads the server resource
 * fills through the setters. Nothing is checked, parsed or derived here, so each getter returns
 * exactly what was set, or the Java default (null, 0 or false) if nothing was.
 */
package cn.com.broadlink.unify.app.main.common.data;

/**
 * One server entry of res/xml/app_servers.xml. The title is a string resource id, the host is
 * "name[:port]" without a scheme.
 */
public class APPServerInfo {

    private String  serverId;

    /**
     * A string resource id, not text, so it has to be resolved before it is shown; 0 if it was
     * never set.
     */
    private int     title;

    /**
     * Holds the host and optional port only, so any scheme has to be added where a URL is built.
     */
    private String  host;

    private boolean test;

    private boolean defaultServer;

    private String  defaultCountryCode;

    private String  deviceHttpServer;

    private String  deviceTcpServer;

    private String  companyId;

    private String  license;

    private String  lid;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public boolean isDefaultServer() {
        return defaultServer;
    }

    public void setDefaultServer(boolean defaultServer) {
        this.defaultServer = defaultServer;
    }

    public String getDefaultCountryCode() {
        return defaultCountryCode;
    }

    public void setDefaultCountryCode(String defaultCountryCode) {
        this.defaultCountryCode = defaultCountryCode;
    }

    public String getDeviceHttpServer() {
        return deviceHttpServer;
    }

    public void setDeviceHttpServer(String deviceHttpServer) {
        this.deviceHttpServer = deviceHttpServer;
    }

    public String getDeviceTcpServer() {
        return deviceTcpServer;
    }

    public void setDeviceTcpServer(String deviceTcpServer) {
        this.deviceTcpServer = deviceTcpServer;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }
}
