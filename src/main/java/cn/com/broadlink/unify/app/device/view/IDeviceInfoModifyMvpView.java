package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;

import java.util.List;

public interface IDeviceInfoModifyMvpView extends IProgressDialogMvpView {

    enum Act {
        MODIFY_NAME, MODIFY_GROUP, MODIFY_ROOM, MODIFY_ALL_ATTR
    }

    /**
     * groupInfoList: the groups whose names clash; null when the edited name itself clashes.
     */
    void endpointNameExist(List<BLDevGroupInfo> groupInfoList);

    void modifyInfoResult(Act act, BaseDataResult result);
}
