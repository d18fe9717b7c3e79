/*
 * Declares the scene calls to the cloud as a Retrofit interface, and Creater turns it into a
 * working instance. Each method is a POST that takes the family in a header and, except list, a
 * JSON body, and returns an Observable of the wrapped reply. The scene list reply matches what
 * DBSceneHelper.replaceFamilyScenes takes: the scenes plus all their commands.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneHistory;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneList;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamDeleteScene;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamEditScene;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamSceneTask;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The scene requests of the app's cloud. The family the scenes belong to travels in the
 * "familyId" header. Add and modify answer with the stored scene, which carries the id.
 */
public interface SceneService {

    /**
     * Sends no body; the header alone picks the family.
     */
    @POST("/appfront/v1/scene/list")
    Observable<BaseDataResult<DataSceneList>> sceneList(@Header("familyId") String familyId);

    @POST("/appfront/v1/scene/add")
    Observable<BaseDataResult<BLSceneInfo>> addScene(@Header("familyId") String familyId, @Body ParamEditScene param);

    @POST("/appfront/v1/scene/modify")
    Observable<BaseDataResult<BLSceneInfo>> modifyScene(@Header("familyId") String familyId, @Body ParamEditScene param);

    /**
     * The reply carries only the status fields, with no data type.
     */
    @POST("/appfront/v1/scene/delete")
    Observable<BaseDataResult> deleteScene(@Header("familyId") String familyId, @Body ParamDeleteScene param);

    /**
     * The returned taskid is what cancelScene sends back to stop this run.
     */
    @POST("/appfront/v1/scene/execute")
    Observable<BaseDataResult<DataSceneTaskInfo>> executeScene(@Header("familyId") String familyId, @Body ParamSceneTask param);

    @POST("/appfront/v1/scene/cancel")
    Observable<BaseDataResult> cancelScene(@Header("familyId") String familyId, @Body ParamSceneTask param);

    @POST("/appfront/v1/scene/history")
    Observable<BaseDataResult<DataSceneHistory>> sceneHistory(@Header("familyId") String familyId, @Body ParamSceneTask param);

    class Creater {

        /**
         * Creates a new factory on every call, so each service gets its own toast setting.
         */
        public static SceneService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            // Error toasts stay off unless a first argument is given and is true.
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            // Retrofit builds a proxy whose methods turn these annotations into requests.
            return factory.get().create(SceneService.class);
        }

    }
}
