package cn.com.broadlink.unify.libs.h5_bridge.data;

/**
 * A title bar button an H5 page asks for: icon or text, colour, and the JS handler it calls.
 */
public class TitleBtnInfo {

    private String text;
    private String icon;
    private String color;
    private String handler;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }
}
