package cn.com.broadlink.unify.app.main.common.data;

/**
 * One tab of the home screen's bottom bar, read from res/xml/app_table: name and icon resources
 * and the tab's tag.
 */
public class MenuInfo {

    private int    text;

    private int    icon;

    private String tag;

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
