package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;

import java.util.List;

/**
 * Body of a scene add or modify: the scene and its whole command list, which replaces the stored
 * one.
 */
public class ParamEditScene {

    private BLSceneInfo sceneinfo;
    private List<SceneDevItemInfo> devlist;

    public void setDevlist(List<SceneDevItemInfo> devlist) {
        this.devlist = devlist;
    }

    public void setSceneinfo(BLSceneInfo sceneinfo) {
        this.sceneinfo = sceneinfo;
    }
}
