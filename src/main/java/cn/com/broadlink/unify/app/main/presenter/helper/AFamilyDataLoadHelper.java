/*
 * Chains three requests with concatMap, so each starts only after the previous one has answered:
 * rooms, then devices, then scenes. A null or failed result is passed through unchanged instead of
 * starting the next request. Every step's result is widened to BaseResult, so a failure at any
 * stage reaches the listener the same way.
 */
package cn.com.broadlink.unify.app.main.presenter.helper;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads one family's rooms, devices and scenes into the local tables, in that order. The
 * first step that fails ends the download.
 */
public class AFamilyDataLoadHelper {

    private BLEndpointDataManager mEndpointDataManager;
    private BLRoomDataManager     mRoomDataManager;
    private BLSceneDataManager    mSceneDataManager;

    public AFamilyDataLoadHelper(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager, BLSceneDataManager sceneDataManager) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
        mSceneDataManager = sceneDataManager;
    }

    /**
     * showError turns on the error toasts of the requests. The listener gets, on the main thread,
     * the failed step's result, or the last step's result when all succeed, or null when a request
     * broke off. With no family (an account without a home yet) there is nothing to load.
     */
    public void dowanLoadFamilyData(final BLFamilyInfo familyInfo, final boolean showError, final OnFamilyDataLoadListener listener) {
        // A null family ends here, and the listener is never called.
        if (familyInfo == null) {
            return;
        }
        final String familyId = familyInfo.getFamilyId();
        mRoomDataManager.roomList(familyId, showError)
                .concatMap(new Function<BaseDataResult<DataFamilyRoom>, ObservableSource<? extends BaseResult>>() {
                    @Override
                    public ObservableSource<? extends BaseResult> apply(BaseDataResult<DataFamilyRoom> result) {
                        // A failed room result skips both later requests and passes through the
                        // second step unchanged, so the listener receives the room result itself.
                        if (result == null || !result.isSuccess()) {
                            return Observable.just(result);
                        }
                        // The device request takes the whole family info, not just its id.
                        return mEndpointDataManager.endpointList(familyInfo, showError);
                    }
                })
                .concatMap(new Function<BaseResult, ObservableSource<? extends BaseResult>>() {
                    @Override
                    public ObservableSource<? extends BaseResult> apply(BaseResult result) {
                        // A failed device result, or a room failure passed through, is forwarded
                        // as is, and the scene request is not made.
                        if (result == null || !result.isSuccess()) {
                            return Observable.just(result);
                        }
                        return mSceneDataManager.sceneList(familyId, showError);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // Called for each result that reaches the end of the chain, whether it
                        // succeeded or not, so the listener must check isSuccess itself.
                        listener.onResult(familyId, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the chain reaches the listener as a null result, paired
                        // with the family id.
                        listener.onResult(familyId, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The family id lets a listener tell which family finished when loads for several families run
     * at once.
     */
    public interface OnFamilyDataLoadListener {
        void onResult(String familyId, BaseResult result);
    }
}
