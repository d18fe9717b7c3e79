package cn.com.broadlink.unify.app.main.common.data;

/**
 * One row of the "me" tab, read from res/xml/me_settings: icon and name resources, the route it
 * opens and the online page id handed to it as "url".
 */
public class MeTableLabelInfo {

    private int     icon;

    private int     nameKey;

    private String  intentPath;

    private String  urlId;

    private boolean debug;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getNameKey() {
        return nameKey;
    }

    public void setNameKey(int nameKey) {
        this.nameKey = nameKey;
    }

    public String getIntentPath() {
        return intentPath;
    }

    public void setIntentPath(String intentPath) {
        this.intentPath = intentPath;
    }

    public String getUrlId() {
        return urlId;
    }

    public void setUrlId(String urlId) {
        this.urlId = urlId;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
