/*
 * Wraps BLSceneDataManager for the scene property screen. deleteScene, saveScene and updateName
 * send requests through the private subscribe helper, which shows the view's delete or save
 * progress dialog, reports success to the view and shows a toast on failure. The name checks and
 * isSceneEmpty read the manager's scene cache on the calling thread, and parsePeriodTime2Str turns
 * a period bit mask into localized text.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.view.IScenePropertyMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves and deletes one scene's properties (name, period of use, category) and checks a new name.
 */
public class ScenePropertyPresenter extends IBasePresenter<IScenePropertyMvpView> {
    private BLSceneDataManager mSceneDataManager;

    public ScenePropertyPresenter(BLSceneDataManager sceneDataManager) {
        mSceneDataManager = sceneDataManager;
    }

    public void deleteScene(BLSceneInfo sceneInfo) {
        List<String> sceneIdList = new ArrayList<>();
        sceneIdList.add(sceneInfo.getSceneId());
        // The id list holds only this scene; true selects the delete dialog and the onDelSucc
        // callback.
        subscribe(mSceneDataManager.deleteScene(sceneIdList), true);
    }

    public boolean isContainsIllegalChars(String name) {
        // Returns true if either BLRegexUtils check matches the name.
        return BLRegexUtils.isSpecialChar(name) || BLRegexUtils.isEmoji(name);
    }

    /**
     * True when another cached scene of the family has exactly this name.
     */
    public boolean isNameAlreadyUsed(String name, String sceneId) {
        for (BLSceneInfo sceneInfo : mSceneDataManager.sceneCacheList()) {
            // The scene with the given id is skipped, so keeping a scene's own name is not
            // reported as used. With a null sceneId, every cached scene with this name and a
            // non-null id counts. The comparison is case-sensitive, and name must be non-null
            // because equals is called on it.
            if (name.equals(sceneInfo.getFriendlyName()) && !TextUtils.equals(sceneId, sceneInfo.getSceneId())) {
                return true;
            }
        }
        return false;
    }

    public boolean isSceneEmpty() {
        List<BLSceneInfo> list = mSceneDataManager.sceneCacheList();
        // A null cache list is treated as empty.
        return list == null || list.isEmpty();
    }

    /**
     * Bits 0-3 of periodTime select am, pm, night and midnight; 0x0f is all day.
     */
    public String parsePeriodTime2Str(int periodTime) {
        // Checked before the loop, so a full mask reads as the single all-day text rather than
        // four joined names.
        if (periodTime == 0x0f) {
            return BLMultiResourceFactory.text(R.string.common_scene_use_time_allday);
        }
        int[] names = {R.string.common_scene_use_time_am, R.string.common_scene_use_time_pm,
                R.string.common_scene_use_time_night, R.string.common_scene_use_time_midnight};
        StringBuilder userTimeSb = new StringBuilder();
        for (int bit = 0; bit < names.length; bit++) {
            // Bits are read in the order of the names array: 0x05 (bits 0 and 2) gives the am
            // text, "、", then the night text. Bits above 3 are ignored, so 0 or 0x10 gives an
            // empty string, and 0x1f is not treated as all day but lists all four names.
            if ((periodTime >>> bit & 0x1) == 1) {
                // The separator goes only between names, never before the first.
                if (userTimeSb.length() > 0) {
                    userTimeSb.append("、");
                }
                userTimeSb.append(BLMultiResourceFactory.text(names[bit]));
            }
        }
        return userTimeSb.toString();
    }

    /**
     * Saves the scene with its cached commands, which the save must carry to keep them.
     */
    public void saveScene(BLSceneInfo sceneInfo) {
        // false selects the save dialog and the onSaveSucc callback.
        subscribe(mSceneDataManager.createOrUpdateScene(sceneInfo, mSceneDataManager.sceneDevCmdListList(sceneInfo.getSceneId())), false);
    }

    /**
     * Renames the cached scene with this id.
     */
    public void updateName(String sceneId, String name) {
        for (BLSceneInfo sceneInfo : mSceneDataManager.sceneCacheList()) {
            // The first scene with a matching id is renamed and saved, and the loop stops there;
            // an id that matches no cached scene does nothing.
            if (sceneInfo.getSceneId().equals(sceneId)) {
                sceneInfo.setFriendlyName(name);
                saveScene(sceneInfo);
                return;
            }
        }
    }

    /**
     * delete picks which progress dialog is shown and which success callback runs; the failure
     * toasts are the same for both kinds of request.
     */
    private void subscribe(Observable<BaseDataResult> request, final boolean delete) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // Created together with the Observer, before the subscription starts; it is
                    // null when no view is attached, and show and dismiss are then skipped.
                    private BLProgressDialog progressDialog = !isViewAttached() ? null
                            : delete ? getMvpView().deleteProgressDialog() : getMvpView().saveProgressDialog();

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult result) {
                        // A null or unsuccessful result shows the save-failure text for either
                        // kind of request, and the toast does not depend on a view being attached.
                        if (result != null && result.isSuccess()) {
                            if (isViewAttached()) {
                                if (delete) {
                                    getMvpView().onDelSucc();
                                } else {
                                    getMvpView().onSaveSucc();
                                }
                            }
                        } else {
                            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_save_failure));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                        // RxJava ends a stream with either onError or onComplete, not both, so
                        // onComplete is called here; otherwise the dialog would stay up after a
                        // failure.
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
