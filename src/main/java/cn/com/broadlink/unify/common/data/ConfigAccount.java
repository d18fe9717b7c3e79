/*
 * Holds the account section's switches as plain booleans; until a setter runs, each one reads
 * false.
 */
package cn.com.broadlink.unify.common.data;

/**
 * app_function.cfg 中的账号功能开关.
 */
public class ConfigAccount {

    private boolean mutex;

    private boolean dataDownload;

    private boolean privacyTermWithdraw;

    private boolean server;

    private boolean tempUnitSet;

    /**
     * The boolean getters use the is prefix, so bean tools see the properties as mutex,
     * dataDownload, privacyTermWithdraw, server and tempUnitSet.
     */
    public boolean isMutex() {
        return mutex;
    }

    public void setMutex(boolean mutex) {
        this.mutex = mutex;
    }

    public boolean isDataDownload() {
        return dataDownload;
    }

    public void setDataDownload(boolean dataDownload) {
        this.dataDownload = dataDownload;
    }

    public boolean isPrivacyTermWithdraw() {
        return privacyTermWithdraw;
    }

    public void setPrivacyTermWithdraw(boolean privacyTermWithdraw) {
        this.privacyTermWithdraw = privacyTermWithdraw;
    }

    public boolean isServer() {
        return server;
    }

    public void setServer(boolean server) {
        this.server = server;
    }

    public boolean isTempUnitSet() {
        return tempUnitSet;
    }

    public void setTempUnitSet(boolean tempUnitSet) {
        this.tempUnitSet = tempUnitSet;
    }
}
