package cn.com.broadlink.unify.libs.data_logic.scene.data;

import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;

import java.util.List;

/**
 * EventBus message: the current family's scenes changed. Status 0 carries the scenes after a
 * sync; -1 (with a null list) means the sync failed or the sender only asks for a refresh.
 */
public class MessageSceneListInfo {

    private List<BLSceneInfo> sceneList;
    private int status;

    public MessageSceneListInfo(List<BLSceneInfo> sceneList, int status) {
        this.sceneList = sceneList;
        this.status = status;
    }

    public List<BLSceneInfo> getSceneList() {
        return sceneList;
    }

    public int getStatus() {
        return status;
    }
}
