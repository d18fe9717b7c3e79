package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

/**
 * A scene category: its id, kept in the scene's extend info, and its icon, which becomes the
 * scene's icon.
 */
public class SceneClassifyInfo {

    private String typeid;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
