/*
 * Backs the scene detail screen: it starts and cancels remote runs of a scene, forwards
 * execute-status service registration to BLSceneDataManager, and saves edits to the scene. Each
 * remote call runs on the io scheduler and reports to the view on the main thread. Every view call
 * is guarded by isViewAttached, so results that arrive after the view detaches are dropped. Start
 * and cancel report failures to the view; a successful start is not reported here.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.scene.view.ISceneInfoMvpView;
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

public class SceneInfoPresenter extends IBasePresenter<ISceneInfoMvpView> {
    private BLSceneDataManager mSceneDataManager;

    public SceneInfoPresenter(BLSceneDataManager dataManager) {mSceneDataManager = dataManager;}

    /**
     * Asks the cloud to stop a running scene. A failed result or an error calls onCancelFail.
     */
    public void cancelRemoteScene(String sceneId) {
        mSceneDataManager.executeSceneRemoteCancel(sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseDataResult baseDataResult) {
                        BLLogUtils.i("cancelRemoteScene onNext:" + baseDataResult.getMsg());
                        if (!baseDataResult.isSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().onCancelFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onCancelFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext even after a failed result, so the view can
                        // get onCancelFail and then onCancelComplete. After onError, RxJava skips
                        // onComplete, so onCancelComplete is not called in that case.
                        if (isViewAttached()) {
                            getMvpView().onCancelComplete();
                        }
                    }
                });

    }

    /**
     * Starts a remote run of the scene. The returned task info is not read here; only a failed
     * result or an error reaches the view, as onStartExecFail.
     */
    public void executeRemoteScene(BLSceneInfo sceneInfo) {

        mSceneDataManager.executeSceneRemote(sceneInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataSceneTaskInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseDataResult<DataSceneTaskInfo> baseResult) {
                        BLLogUtils.i("executeScene onNext:" + baseResult.getMsg());
                        if (!baseResult.isSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().onStartExecFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLLogUtils.e("executeScene onError:" + e);
                        if (isViewAttached()) {
                            getMvpView().onStartExecFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hands the Context to the data manager's execute-status registration;
     * unregisterSceneExecuteStatusService passes a Context to the matching unregister call.
     */
    public void registerSceneExecuteStatusService(Context context) {
        mSceneDataManager.registerSceneExecuteStatusService(context);
    }

    public void unregisterSceneExecuteStatusService(Context context) {
        mSceneDataManager.unregisterSceneExecuteStatusService(context);
    }

    /**
     * Saves the edited scene without the duplicate-name check or the scene-order step that
     * SceneEditPresenter.saveScene uses. Row orders are renumbered 0..n-1 by list index, then the
     * scene is created or updated behind the dialog from showUpdateDialog.
     */
    public void updateScene(final BLSceneInfo sceneInfo, List<SceneDevItemInfo> sceneDevItemInfoList) {
        for (int index = 0; index < sceneDevItemInfoList.size(); index++) {
            sceneDevItemInfoList.get(index).setOrder(index);
        }
        mSceneDataManager.createOrUpdateScene(sceneInfo, sceneDevItemInfoList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // Taken from the view when the observer is built, before onSubscribe shows it.
                    // It is null if no view is attached.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView()
                            .showUpdateDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult baseDataResult) {
                        if (isViewAttached()) {
                            if (baseDataResult != null && baseDataResult.isSuccess()) {
                                getMvpView().onUpdateSceneSucc();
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
                        // RxJava does not follow onError with onComplete, so it is called here to
                        // dismiss the dialog.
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
