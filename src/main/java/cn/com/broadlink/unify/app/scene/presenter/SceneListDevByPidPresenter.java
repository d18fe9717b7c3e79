/*
 * Gathers the cached endpoints for a set of product ids and gives them to the view as one list, in
 * the order the ids are given. An id listed twice adds its devices twice.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import cn.com.broadlink.unify.app.scene.view.ISceneListDevByPidMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.ArrayList;
import java.util.List;

public class SceneListDevByPidPresenter extends IBasePresenter<ISceneListDevByPidMvpView> {
    private BLEndpointDataManager mDataManager;

    public SceneListDevByPidPresenter(BLEndpointDataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Runs on the caller's thread and appends each id's cache list whole; pids must not be null.
     */
    public void loadDevListByPid(ArrayList<String> pids) {
        ArrayList<BLEndpointInfo> endpointInfoArrayList = new ArrayList<>();
        for (String pid : pids) {
            List<BLEndpointInfo> devList = mDataManager.endpointCacheListForPid(pid);
            endpointInfoArrayList.addAll(devList);
        }
        if (isViewAttached()) {
            getMvpView().refreshData(endpointInfoArrayList);
        }
    }

}
