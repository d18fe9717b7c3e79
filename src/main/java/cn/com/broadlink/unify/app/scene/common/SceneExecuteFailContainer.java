/*
 * Process-wide, lazily created store of scene execution task info keyed by an id string, used to
 * record failed runs. Entries are added, removed and checked by id. getFailMap returns the live
 * map itself, so changes made through it show up for every caller.
 */
package cn.com.broadlink.unify.app.scene.common;

import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;

import java.util.HashMap;

public class SceneExecuteFailContainer {

    private static volatile SceneExecuteFailContainer mInstance;

    private HashMap<String,SceneExecuteTaskInfo> mSceneResultMap = new HashMap<>();

    private SceneExecuteFailContainer() {
    }

    public static SceneExecuteFailContainer instance() {
        // Double-checked creation: the volatile field is tested again inside the lock so two
        // threads cannot both build an instance. The lock object is the ProbeDeviceContainer
        // class.
        if (mInstance == null) {
            synchronized (ProbeDeviceContainer.class) {
                if (mInstance == null) {
                    mInstance = new SceneExecuteFailContainer();
                }
            }
        }
        return mInstance;
    }

    public void addFailInfo(String id, SceneExecuteTaskInfo taskInfo){
        // A second add with the same id replaces the earlier task info.
        mSceneResultMap.put(id,taskInfo);
    }

    public void removeFailInfo(String id){
        mSceneResultMap.remove(id);
    }

    public boolean existFailInfo(String id){
        // An id mapped to null counts as absent, the same as an unknown id.
        return mSceneResultMap.get(id) != null;
    }

    public HashMap<String, SceneExecuteTaskInfo> getFailMap(){
        return mSceneResultMap;
    }

    public void clear(){
        mSceneResultMap.clear();
    }

}
