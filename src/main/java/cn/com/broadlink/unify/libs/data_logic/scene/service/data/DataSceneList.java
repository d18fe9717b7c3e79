package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;

import java.util.List;

/**
 * Reply data of the scene list request: the family's scenes and the commands of all of them,
 * each command naming its scene by sceneId.
 */
public class DataSceneList {

    private List<BLSceneInfo> scenelist;
    private List<SceneDevItemInfo> devlist;

    public List<SceneDevItemInfo> getDevlist() {
        return devlist;
    }

    public List<BLSceneInfo> getScenelist() {
        return scenelist;
    }

    public void setDevlist(List<SceneDevItemInfo> devlist) {
        this.devlist = devlist;
    }

    public void setScenelist(List<BLSceneInfo> scenelist) {
        this.scenelist = scenelist;
    }
}
