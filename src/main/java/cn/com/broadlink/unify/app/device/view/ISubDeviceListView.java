/*
 * View contract that receives a gateway's sub-device endpoints; SubDeviceListPresenter calls it
 * only while the view is attached.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

public interface ISubDeviceListView extends IBaseMvpView {

    void onSubDeviceList(List<BLEndpointInfo> subDeviceList);
}
