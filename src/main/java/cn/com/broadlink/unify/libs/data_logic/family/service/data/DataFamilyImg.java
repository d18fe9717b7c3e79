package cn.com.broadlink.unify.libs.data_logic.family.service.data;

/**
 * Reply data of a family icon upload: where the server keeps the icon.
 */
public class DataFamilyImg {

    private String iconPath;

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
}
