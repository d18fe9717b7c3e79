/*
 * Plain bean for the title bar an H5 page asks for: main and secondary text, text and background
 * colours, and two flags. It has no logic; colours arrive as strings and are applied elsewhere.
 */
package cn.com.broadlink.unify.libs.h5_bridge.data;

/**
 * The title bar an H5 page asks for.
 */
public class TitleBarInfo {

    private String title;
    private String viceTitle;
    private String color;
    private String backgroundColor;
    /**
     * Defaults to true, so a page that omits visibility still gets a shown bar; padding defaults
     * to false.
     */
    private boolean visibility = true;
    private boolean padding;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public boolean isPadding() {
        return padding;
    }

    public void setPadding(boolean padding) {
        this.padding = padding;
    }
}
