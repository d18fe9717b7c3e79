package cn.com.broadlink.unify.libs.data_logic.websocket_server.listener;

import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;

import java.util.HashMap;

/**
 * Hears the running scenes of the current family, keyed by scene id; null when the push carried
 * no task list.
 */
public interface ISubscribeSceneExecuteStatusListener {

    void onChanged(HashMap<String, SceneExecuteTaskInfo> sceneTask);
}
