/*
 * View contract with a single callback, which receives a list of device groups from its presenter.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;

import java.util.List;

public interface IDeviceGroupListSetView extends IBaseMvpView {

    void onGroupList(List<BLDevGroupInfo> groupList);
}
