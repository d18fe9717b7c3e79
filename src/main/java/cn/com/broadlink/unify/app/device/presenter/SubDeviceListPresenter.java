/*
 * Presenter that gives an attached view the endpoint list the endpoint data manager returns for
 * one gateway id. The lookup and the view callback happen in one call on the caller's thread.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.app.device.view.ISubDeviceListView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

/**
 * The sub-devices of a gateway, as the family's device list holds them.
 */
public class SubDeviceListPresenter extends IBasePresenter<ISubDeviceListView> {

    private BLEndpointDataManager mEndpointDataManager;

    public SubDeviceListPresenter(BLEndpointDataManager endpointDataManager) {
        mEndpointDataManager = endpointDataManager;
    }

    /**
     * When no view is attached, the lookup is skipped and nothing is delivered, so the view must
     * be attached first.
     */
    public void loadSubDeviceList(String gatewayId) {
        if (isViewAttached()) {
            getMvpView().onSubDeviceList(mEndpointDataManager.endpointListForGeteway(gatewayId));
        }
    }
}
