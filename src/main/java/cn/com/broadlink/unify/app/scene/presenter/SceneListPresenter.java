/*
 * Backs the scene list screen. initData pushes the manager's cached scenes to the view.
 * executeRemoteScene and updateScene run their requests on an io thread and report back on the
 * main thread, and the register and unregister methods pass a Context through to the manager's
 * execute-status service. Every view callback is guarded by isViewAttached, so a result that
 * arrives after the view detaches is dropped.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.scene.view.ISceneListMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneTaskInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the current family's cached scenes, runs them and updates a scene whose commands changed.
 */
public class SceneListPresenter extends IBasePresenter<ISceneListMvpView> {
    private BLSceneDataManager mSceneDataManager;

    public SceneListPresenter(BLSceneDataManager sceneDataManager) {
        mSceneDataManager = sceneDataManager;
    }

    public void initData() {
        if (isViewAttached()) {
            // Whatever sceneCacheList returns is read on the calling thread; no request is made
            // here.
            getMvpView().refreshSceneList(mSceneDataManager.sceneCacheList());
        }
    }

    /**
     * Only the start is checked here; progress arrives as status pushes.
     */
    public void executeRemoteScene(final BLSceneInfo sceneInfo) {
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, where the view may be touched; onSubscribe ignores the Disposable, so the
        // request is not cancelled when the view detaches.
        mSceneDataManager.executeSceneRemote(sceneInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataSceneTaskInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseDataResult<DataSceneTaskInfo> result) {
                        // A null result and a result whose isSuccess is false both count as a
                        // failed start; a successful start needs no action here.
                        if ((result == null || !result.isSuccess()) && isViewAttached()) {
                            getMvpView().onStartExecFail(sceneInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and then reported exactly like an unsuccessful result.
                        BLLogUtils.e("executeScene onError:" + e);
                        if (isViewAttached()) {
                            getMvpView().onStartExecFail(sceneInfo);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Pair each call with unregisterSceneExecuteStatusService on the same Context.
     */
    public void registerSceneExecuteStatusService(Context context) {
        mSceneDataManager.registerSceneExecuteStatusService(context);
    }

    public void unregisterSceneExecuteStatusService(Context context) {
        mSceneDataManager.unregisterSceneExecuteStatusService(context);
    }

    /**
     * Saves the scene with the given commands, their order rewritten to 0..n-1.
     */
    public void updateScene(final BLSceneInfo sceneInfo, List<SceneDevItemInfo> sceneDevItemInfoList) {
        // The order values are written into the caller's list objects, so the caller sees them
        // too; three commands get orders 0, 1 and 2 by list position.
        for (int index = 0; index < sceneDevItemInfoList.size(); index++) {
            sceneDevItemInfoList.get(index).setOrder(index);
        }
        mSceneDataManager.createOrUpdateScene(sceneInfo, sceneDevItemInfoList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // Created together with the Observer, before the subscription starts; it is
                    // null if no view is attached at that moment, and show and dismiss are then
                    // both skipped.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView().showUpdateSceneDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult result) {
                        // A null result counts as a failure, and neither outcome reaches a
                        // detached view.
                        if (isViewAttached()) {
                            if (result != null && result.isSuccess()) {
                                getMvpView().onUpdateSceneSucc(sceneInfo);
                            } else {
                                getMvpView().onUpdateSceneFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onUpdateSceneFail();
                        }
                        // RxJava ends a stream with either onError or onComplete, not both, so
                        // onError calls onComplete itself to dismiss the dialog after a failure
                        // too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }
}
