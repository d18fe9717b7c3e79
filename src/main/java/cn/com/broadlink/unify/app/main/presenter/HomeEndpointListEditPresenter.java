/*
 * Lets the user reorder the devices of one room. endpointList reads the cached list, and saveOrder
 * writes each list position into the order of the devices that moved. saveEndpoints then uploads
 * those devices one at a time on an IO thread, shows the view's progress dialog while it runs, and
 * reports a single success or failure on the main thread. saveEndpoints is static and
 * package-level, and HomeGroupEditPresenter calls it with its own changed devices.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the device order of one room ("ID_ALL_DEVICE": the whole family): the list position
 * becomes each device's order, and only devices whose order changed are sent.
 */
public class HomeEndpointListEditPresenter extends IBasePresenter<HomeEndpointListEditPresenter.IEndpointEditView> {

    private BLEndpointDataManager mEndpointDataManager;

    public HomeEndpointListEditPresenter(BLEndpointDataManager endpointDataManager) {
        mEndpointDataManager = endpointDataManager;
    }

    public List<BLEndpointInfo> endpointList(String roomId) {
        // The literal ID_ALL_DEVICE returns every cached device of the family; any other id
        // filters the cache by that room.
        if ("ID_ALL_DEVICE".equals(roomId)) {
            return mEndpointDataManager.endpointCacheList();
        }
        return mEndpointDataManager.endpointCacheListByRoom(roomId);
    }

    /**
     * Example: the cached orders are A=0, B=1, C=2, and the user moves C up, giving [A, C, B]. A
     * at 0 is unchanged. C becomes 1 and B becomes 2, so only C and B are sent.
     */
    public void saveOrder(List<BLEndpointInfo> orderList) {
        List<BLEndpointInfo> changed = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            // Compared with the cached order, which only a confirmed save changes, so a failed
            // save is sent again.
            BLEndpointInfo cached = mEndpointDataManager.endpointInfo(orderList.get(i).getEndpointId());
            // A device missing from the cache is compared by its own order instead.
            if ((cached == null ? orderList.get(i) : cached).getOrder() != i) {
                // The order is set on the list's own object, and that object is the one uploaded.
                orderList.get(i).setOrder(i);
                changed.add(orderList.get(i));
            }
        }
        saveEndpoints(mEndpointDataManager, changed, this);
    }

    /**
     * Sends the endpoints one after another, stopping at the first failure; the view hears the
     * outcome once.
     */
    static void saveEndpoints(final BLEndpointDataManager endpointDataManager, List<BLEndpointInfo> endpoints,
                              final IBasePresenter<? extends IEndpointEditView> presenter) {
        // When the view is already detached, no dialog is shown, but the upload still runs.
        final IEndpointEditView view = presenter.getMvpView();
        final cn.com.broadlink.uiwidget.BLProgressDialog dialog = view != null ? view.progressDialog() : null;
        if (dialog != null) {
            dialog.show();
        }
        // concatMap starts the next upload only after the previous one completes, so requests go
        // out in list order. An empty list emits nothing and goes straight to success.
        Observable.fromIterable(endpoints)
                .concatMap(new Function<BLEndpointInfo, ObservableSource<BaseDataResult>>() {
                    @Override
                    public ObservableSource<BaseDataResult> apply(BLEndpointInfo endpointInfo) {
                        return endpointDataManager.modifyEndpointAllAttrInfo(endpointInfo)
                                .concatMap(new Function<BaseDataResult, ObservableSource<BaseDataResult>>() {
                                    @Override
                                    public ObservableSource<BaseDataResult> apply(BaseDataResult result) {
                                        // A null or unsuccessful result becomes an error. The
                                        // error stops the chain before any later device is sent
                                        // and goes to the failure handler.
                                        if (result == null || !result.isSuccess()) {
                                            return Observable.error(new IllegalStateException());
                                        }
                                        return Observable.just(result);
                                    }
                                });
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<BaseDataResult>>() {
                    @Override
                    public void accept(List<BaseDataResult> results) {
                        finish(presenter, dialog, true);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        finish(presenter, dialog, false);
                    }
                });
    }

    /**
     * Dismisses the dialog even when the view has detached, then reports the outcome only to an
     * attached view.
     */
    private static void finish(IBasePresenter<? extends IEndpointEditView> presenter,
                               cn.com.broadlink.uiwidget.BLProgressDialog dialog, boolean success) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (presenter.isViewAttached()) {
            presenter.getMvpView().onSaveResult(success);
        }
    }

    /**
     * Also the view type of HomeGroupEditPresenter and HomepageShareDevPresenter. It needs a
     * progress dialog and the save outcome.
     */
    public interface IEndpointEditView extends cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView {

        void onSaveResult(boolean success);
    }
}
