package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

import java.util.List;

/**
 * Body of a scene delete: the ids of the scenes to remove.
 */
public class ParamDeleteScene {

    private List<String> sceneids;

    public void setSceneids(List<String> sceneids) {
        this.sceneids = sceneids;
    }
}
