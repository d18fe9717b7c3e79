/*
 * Reads the shared devices from the endpoint cache, keyed by the logged-in user's id. Its only
 * state is the data manager passed in.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

/**
 * The devices other users share with the current user, and their order in the share tab.
 */
public class HomepageShareDevPresenter extends IBasePresenter<HomeEndpointListEditPresenter.IEndpointEditView> {

    private BLEndpointDataManager mEndpointDataManager;

    public HomepageShareDevPresenter(BLEndpointDataManager endpointDataManager) {
        mEndpointDataManager = endpointDataManager;
    }

    public List<BLEndpointInfo> shareDeviceList() {
        // The cache's list is returned without a null check. In contrast,
        // HomePageDeviceEditPresenter.roomList checks the same call's result for null.
        return mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());
    }
}
