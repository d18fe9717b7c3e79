/*
 * View contract for the scene list screen. The dialog getters return a dialog for the caller to
 * show and dismiss, as SceneListPresenter does with showUpdateSceneDialog. That presenter also
 * uses refreshSceneList, the update outcomes and onStartExecFail, and only calls them while the
 * view is attached.
 */
package cn.com.broadlink.unify.app.scene.view;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.scene.common.ExecuteState;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;

import java.util.List;

/**
 * A family's scene list: loading, deleting, updating and running its scenes.
 */
public interface ISceneListMvpView extends IBaseMvpView {

    void refreshSceneList(List<BLSceneInfo> list);

    BLProgressDialog deleteProgressDialog();

    void oDeleteSuccess();

    /**
     * The delete left the family without scenes.
     */
    void oDeleteAllSuccess();

    void oDeleteFail();

    BLProgressDialog showUpdateSceneDialog();

    void onUpdateSceneSucc(BLSceneInfo sceneInfo);

    void onUpdateSceneFail();

    void onStartExecFail(BLSceneInfo sceneInfo);

    BLProgressDialog cancelProgressDialog();

    void onCancelExecFail(String msg);

    void sceneExecuteProgressUpdate(BLSceneInfo sceneInfo, ExecuteState state);
}
