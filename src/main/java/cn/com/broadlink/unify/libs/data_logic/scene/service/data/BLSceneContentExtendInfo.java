package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

/**
 * Extra data of a scene command. h5Extend is the device page's own JSON string for the command
 * (e.g. {"did": ...}), handed back to the page when the command is edited.
 */
public class BLSceneContentExtendInfo {

    private String h5Extend;

    public String getH5Extend() {
        return h5Extend;
    }

    public void setH5Extend(String h5Extend) {
        this.h5Extend = h5Extend;
    }
}
