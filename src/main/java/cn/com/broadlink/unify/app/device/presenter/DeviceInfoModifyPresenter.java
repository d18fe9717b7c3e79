/*
 * Applies user edits to a device endpoint: its name, one virtual group, its room, or all its
 * attributes at once. Where relevant, each edit first checks for a name clash; a clash is reported
 * through endpointNameExist and the edit stops. Otherwise the change goes through
 * BLEndpointDataManager on the IO scheduler and the result is handled on the main thread. Every
 * request shows the view's progress dialog while it runs, hands the result to modifyInfoResult
 * tagged with the kind of edit, and dismisses the dialog when the request ends normally or with an
 * error.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.device.view.IDeviceInfoModifyMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointGroupTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoModifyPresenter extends IBasePresenter<IDeviceInfoModifyMvpView> {

    private BLEndpointDataManager  mBLEndpointDataManager;
    private BLEndpointNameFactory mEndpointNameFactory;

    public DeviceInfoModifyPresenter(BLEndpointDataManager endpointDataManager,
                                     BLEndpointNameFactory endpointNameFactory) {
        mBLEndpointDataManager = endpointDataManager;
        mEndpointNameFactory = endpointNameFactory;
    }

    /**
     * Looks the endpoint up synchronously through the data manager, on the caller's thread.
     */
    public BLEndpointInfo endpointInfo(String endpointId) {
        return mBLEndpointDataManager.endpointInfo(endpointId);
    }

    public void modifyName(final BLEndpointInfo endpointInfo, final String endpointName) {
        // The clash is judged by endpoint id, room id and the new name. It ends the method only
        // when a view is also attached; with no view attached the rename request is sent anyway.
        if (mEndpointNameFactory.existName(endpointInfo.getEndpointId(),
                endpointInfo.getRoomId(),
                endpointName) && isViewAttached()) {
            getMvpView().endpointNameExist(null);
            return;
        }
        mBLEndpointDataManager.modifyEndpointName(endpointInfo.getEndpointId(), endpointName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // The dialog is fetched when the observer is built, just before subscribing,
                    // so a view detached at that moment means no dialog for the whole request.
                    private BLProgressDialog progressDialog =
                            isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.setMessage(
                                    BLMultiResourceFactory.text(R.string.common_general_saving));
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseDataResult result) {
                        if (isViewAttached()) {
                            getMvpView().modifyInfoResult(IDeviceInfoModifyMvpView.Act.MODIFY_NAME, result);
                        }
                    }

                    // Errors reuse onComplete to dismiss the dialog; on failure the view gets no
                    // modifyInfoResult call.
                    @Override
                    public void onError(@NonNull Throwable e) {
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

    public void modifyGroup(List<BLProductProfileInfo.GroupInfo> groupInfoList, final BLEndpointInfo endpointInfo, BLDevGroupInfo newGroupInfo) {

        // The group's virtual device name and params are checked against the product's group list
        // for a clash in the endpoint's room. As in modifyName, the check stops the edit only when
        // a view is attached.
        if (mEndpointNameFactory.existGroupName(endpointInfo.getEndpointId(),
                endpointInfo.getRoomId(),
                newGroupInfo.getVDevice().getName(), groupInfoList, newGroupInfo.getParams())
                && isViewAttached()) {
            getMvpView().endpointNameExist(null);
            return;
        }
        // The endpoint's stored group string is rebuilt with newGroupInfo, and the whole string is
        // sent, not just the changed group.
        String groups = endpointInfo.getVGroup();
        groups = EndpointGroupTools.rePackageVGroup(groups, newGroupInfo);
        mBLEndpointDataManager.modifyEndpointGroup(endpointInfo.getEndpointId(), groups)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {

                    // Unlike the other edits, no saving message is set here, so the dialog keeps
                    // whatever message it already holds.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseDataResult result) {
                        if (isViewAttached()) {
                            getMvpView().modifyInfoResult(IDeviceInfoModifyMvpView.Act.MODIFY_GROUP, result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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

    public void modifyRoom(final BLEndpointInfo endpointInfo, final String roomId) {
        // Moving a device checks two kinds of clash in the target room: the device's own friendly
        // name, and the name of each parsed group's virtual device. Groups without a virtual
        // device are skipped, and a null parse result means there are no groups to check.
        boolean existRoomName = mEndpointNameFactory.existName(roomId, endpointInfo.getFriendlyName());
        List<BLDevGroupInfo> groupInfoList = EndpointGroupTools.parseGroupInfoList(endpointInfo.getVGroup());
        ArrayList<BLDevGroupInfo> existGroupNameList = new ArrayList<BLDevGroupInfo>();
        if (groupInfoList != null) {
            for (BLDevGroupInfo info : groupInfoList) {
                if (info.getVDevice() != null) {
                    boolean existGroupName = mEndpointNameFactory.existName(roomId, info.getVDevice().getName());
                    if (existGroupName) {
                        existGroupNameList.add(info);
                    }
                }
            }
        }
        // On a clash this passes the list of clashing groups, which is empty when only the
        // device's own name clashes; the other edits pass null instead.
        if ((existRoomName || !existGroupNameList.isEmpty()) && isViewAttached()) {
            getMvpView().endpointNameExist(existGroupNameList);
            return;
        }

        mBLEndpointDataManager.modifyEndpointRoom(endpointInfo.getEndpointId(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    private BLProgressDialog progressDialog =
                            isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.setMessage(
                                    BLMultiResourceFactory.text(R.string.common_general_saving));
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseDataResult result) {
                        if (isViewAttached()) {
                            getMvpView().modifyInfoResult(IDeviceInfoModifyMvpView.Act.MODIFY_ROOM, result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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

    /**
     * Sends the whole endpoint record with no clash check, using the same dialog and result
     * pattern as the other edits.
     */
    public void modifyEndpointAllAttrInfo(final BLEndpointInfo endpointInfo) {
        mBLEndpointDataManager.modifyEndpointAllAttrInfo(endpointInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    private BLProgressDialog progressDialog =
                            isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.setMessage(
                                    BLMultiResourceFactory.text(R.string.common_general_saving));
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseDataResult result) {
                        if (isViewAttached()) {
                            getMvpView().modifyInfoResult(IDeviceInfoModifyMvpView.Act.MODIFY_ALL_ATTR, result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
