package cn.com.broadlink.unify.app.scene.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.view.ISceneHistoryMvpView;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneHistoryAdapter;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteDetailInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneHistory;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the scene history view. It holds the scene data manager passed to its constructor.
 */
public class SceneHistoryPresenter extends IBasePresenter<ISceneHistoryMvpView> {
    private BLSceneDataManager mSceneDataManager;

    public SceneHistoryPresenter(BLSceneDataManager sceneDataManager) {
        mSceneDataManager = sceneDataManager;
    }

    /**
     * Shows the scene's runs from the cloud, newest first: done, stopped or failed, who ran it, when,
     * and for a run that did not succeed its first step that failed, by device and command.
     */
    public void getHistoryDataFromCloud(final String sceneId) {
        mSceneDataManager.sceneHistory(sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataSceneHistory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseDataResult<DataSceneHistory> result) {
                        DataSceneHistory data = result != null && result.isSuccess() ? result.dataInfo(DataSceneHistory.class) : null;
                        if (data != null && data.getHistorylist() != null && isViewAttached()) {
                            ArrayList<SceneHistoryAdapter.SceneHistoryBean> sceneHistoryBeans = new ArrayList<>();
                            for (DataSceneHistory.SceneRunRecord run : data.getHistorylist()) {
                                boolean success = "success".equals(run.getResult());
                                sceneHistoryBeans.add(new SceneHistoryAdapter.SceneHistoryBean(
                                        BLMultiResourceFactory.text(success ? R.string.common_scene_step_success : "cancel".equals(run.getResult())
                                                ? R.string.common_scene_execution_stopped_display : R.string.common_scene_execution_failed_display),
                                        run.getNickname(), BLDateUtils.getStringByFormat(run.getTime(), "yyyy-MM-dd HH:mm"),
                                        success ? null : failedStep(run.getDetail())));
                            }
                            getMvpView().refreshData(sceneHistoryBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLLogUtils.e("sceneHistory onError:" + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * "device command Failed" for the first step of the run that failed, by the device id and command
     * name the run's record keeps for it (not the scene's commands now); the record holds no device
     * name, so the device's name is the one it has now, and none once it is gone. Null when no step
     * failed.
     */
    private String failedStep(List<SceneExecuteDetailInfo> detail) {
        for (int i = 0; detail != null && i < detail.size(); i++) {
            if ("fail".equals(detail.get(i).getResult())) {
                BLEndpointInfo endpointInfo = new BLEndpointDataManager(new EndpointServiceAPI()).endpointInfo(detail.get(i).getEndpointId());
                return (endpointInfo == null ? "" : endpointInfo.getFriendlyName() + " ")
                        + (detail.get(i).getName() == null ? "" : detail.get(i).getName() + " ") + BLMultiResourceFactory.text(R.string.common_scene_step_fail);
            }
        }
        return null;
    }
}
