package cn.com.broadlink.unify.libs.data_logic.scene;

import android.content.Context;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.DBSceneHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.SceneService;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneHistory;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneList;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamDeleteScene;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamEditScene;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamSceneTask;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.SubscribeListenerManager;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeSceneExecuteStatusListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps the scene requests so the local scene tables change only after the cloud reports success;
 * every result is passed on as it came, so callers can check it. Also hands scene run status
 * pushes on to EventBus.
 */
public class BLSceneDataManager {

    private final DBSceneHelper mSceneDBHelper = new DBSceneHelper(AppDBHelper.class);

    public BLSceneDataManager() {
    }

    /**
     * An empty family id falls back to the current family.
     */
    private String familyId(String familyId) {
        return TextUtils.isEmpty(familyId) ? BLFamilyCacheHelper.curtFamilyID() : familyId;
    }

    /**
     * A scene without an id is added, otherwise modified. The scene is stored in its family (the
     * current one when it has none); on success it and its commands are cached as sent, a new
     * scene under the id the cloud gave it, which is also written into sceneInfo.
     */
    public Observable<BaseDataResult> createOrUpdateScene(final BLSceneInfo sceneInfo, final List<SceneDevItemInfo> devItemList) {
        sceneInfo.setFamilyId(familyId(sceneInfo.getFamilyId()));
        ParamEditScene param = new ParamEditScene();
        param.setSceneinfo(sceneInfo);
        param.setDevlist(devItemList);

        SceneService service = SceneService.Creater.newService(true);
        Observable<BaseDataResult<BLSceneInfo>> request = TextUtils.isEmpty(sceneInfo.getSceneId())
                ? service.addScene(sceneInfo.getFamilyId(), param)
                : service.modifyScene(sceneInfo.getFamilyId(), param);
        return request.concatMap(new Function<BaseDataResult<BLSceneInfo>, ObservableSource<? extends BaseDataResult>>() {
            @Override
            public ObservableSource<? extends BaseDataResult> apply(BaseDataResult<BLSceneInfo> result) {
                if (result != null && result.isSuccess()) {
                    BLSceneInfo saved = result.dataInfo(BLSceneInfo.class);
                    if (saved != null && !TextUtils.isEmpty(saved.getSceneId())) {
                        sceneInfo.setSceneId(saved.getSceneId());
                    }
                    mSceneDBHelper.createOrUpdateScene(sceneInfo, devItemList);
                }
                return Observable.just(result);
            }
        });
    }

    /**
     * Deletes the scenes of the current family; the cached rows go only on success.
     */
    public Observable<BaseDataResult> deleteScene(final List<String> sceneIdList) {
        ParamDeleteScene param = new ParamDeleteScene();
        param.setSceneids(sceneIdList);
        return SceneService.Creater.newService(true).deleteScene(BLFamilyCacheHelper.curtFamilyID(), param)
                .concatMap(new Function<BaseDataResult, ObservableSource<? extends BaseDataResult>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult> apply(BaseDataResult result) {
                        if (result != null && result.isSuccess()) {
                            mSceneDBHelper.deleteScene(sceneIdList);
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Asks the cloud to run the scene. Progress arrives later as status pushes (see
     * registerSceneExecuteStatusService).
     */
    public Observable<BaseDataResult<DataSceneTaskInfo>> executeSceneRemote(BLSceneInfo sceneInfo) {
        ParamSceneTask param = new ParamSceneTask();
        param.setSceneid(sceneInfo.getSceneId());
        return SceneService.Creater.newService(true).executeScene(familyId(sceneInfo.getFamilyId()), param);
    }

    /**
     * Cancels the run with this task id in the current family.
     */
    public Observable<BaseDataResult> executeSceneRemoteCancel(String taskId) {
        ParamSceneTask param = new ParamSceneTask();
        param.setTaskid(taskId);
        return SceneService.Creater.newService(true).cancelScene(BLFamilyCacheHelper.curtFamilyID(), param);
    }

    /**
     * The finished runs of the scene in the current family, newest first.
     */
    public Observable<BaseDataResult<DataSceneHistory>> sceneHistory(String sceneId) {
        ParamSceneTask param = new ParamSceneTask();
        param.setSceneid(sceneId);
        return SceneService.Creater.newService(true).sceneHistory(BLFamilyCacheHelper.curtFamilyID(), param);
    }

    /**
     * Posts each scene run status push that carries tasks, a map of scene id to run state, on
     * EventBus. One listener per kind of context: registering again replaces it.
     */
    public void registerSceneExecuteStatusService(Context context) {
        SubscribeListenerManager.getInstance().mSceneListenerMap.put(context.getClass().getName(), new ISubscribeSceneExecuteStatusListener() {
            @Override
            public void onChanged(HashMap<String, SceneExecuteTaskInfo> sceneTask) {
                if (sceneTask != null) {
                    EventBus.getDefault().post(sceneTask);
                }
            }
        });
    }

    public void unregisterSceneExecuteStatusService(Context context) {
        SubscribeListenerManager.getInstance().mSceneListenerMap.remove(context.getClass().getName());
    }

    public List<BLSceneInfo> sceneCacheList() {
        return sceneCacheList(BLFamilyCacheHelper.curtFamilyID());
    }

    /**
     * The family's cached scenes by order; an empty id means the current family.
     */
    public List<BLSceneInfo> sceneCacheList(String familyId) {
        return mSceneDBHelper.familySceneList(familyId(familyId));
    }

    /**
     * The scene's cached commands by order.
     */
    public List<SceneDevItemInfo> sceneDevCmdListList(String sceneId) {
        return mSceneDBHelper.sceneDevCmdListList(sceneId);
    }

    /**
     * Fetches the family's scenes. A successful fetch replaces the family's cached scenes and
     * commands, so ones missing from the reply also disappear locally.
     */
    public Observable<BaseDataResult<DataSceneList>> sceneList(final String familyId, boolean showError) {
        return SceneService.Creater.newService(showError).sceneList(familyId)
                .concatMap(new Function<BaseDataResult<DataSceneList>, ObservableSource<? extends BaseDataResult<DataSceneList>>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult<DataSceneList>> apply(BaseDataResult<DataSceneList> result) {
                        if (result != null && result.isSuccess()) {
                            DataSceneList data = result.dataInfo(DataSceneList.class);
                            mSceneDBHelper.replaceFamilyScenes(familyId, data != null ? data.getScenelist() : null,
                                    data != null ? data.getDevlist() : null);
                        }
                        return Observable.just(result);
                    }
                });
    }
}
