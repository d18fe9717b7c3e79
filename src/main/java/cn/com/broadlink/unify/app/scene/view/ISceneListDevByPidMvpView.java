package cn.com.broadlink.unify.app.scene.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

/**
 * Shows the devices found for a set of product ids.
 */
public interface ISceneListDevByPidMvpView extends IBaseMvpView {

    void refreshData(List<BLEndpointInfo> blEndpointInfoList);
}
