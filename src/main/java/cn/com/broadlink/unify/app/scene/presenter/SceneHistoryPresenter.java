package cn.com.broadlink.unify.app.scene.presenter;

import cn.com.broadlink.unify.app.scene.view.ISceneHistoryMvpView;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneHistoryAdapter;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import java.util.ArrayList;

/**
 * Presenter for the scene history view. It holds the scene data manager passed to its constructor.
 */
public class SceneHistoryPresenter extends IBasePresenter<ISceneHistoryMvpView> {
    private BLSceneDataManager mSceneDataManager;

    public SceneHistoryPresenter(BLSceneDataManager sceneDataManager) {
        mSceneDataManager = sceneDataManager;
    }

    public ArrayList<SceneHistoryAdapter.SceneHistoryBean> getHistoryDataFromCloud(String sceneId) {
        ArrayList<SceneHistoryAdapter.SceneHistoryBean> sceneHistoryBeans = new ArrayList<>();

        return sceneHistoryBeans;
    }
}
