package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

import java.util.List;

/**
 * A room's device list on the home screen.
 */
public interface IHomeEndpointListView extends IProgressDialogMvpView {

    /**
     * Items are BLEndpointInfo, or DeviceGroupInfo headers when group display is on.
     */
    void onEndpointListSuccess(List<Object> endpointInfoList);

    void notifyEndpointStatusChanged();

    void showMarketDialog();
}
