/*
 * View contract for the room device list; SceneListPwrDevPresenter passes it a newly built list
 * each time it loads a room.
 */
package cn.com.broadlink.unify.app.scene.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

/**
 * Shows the devices of one room.
 */
public interface ISceneListPwrDevMvpView extends IBaseMvpView {

    void refreshData(List<BLEndpointInfo> blEndpointInfoList);
}
