package cn.com.broadlink.unify.app.product.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;

import java.util.List;

public interface IChooseNameMvpView extends IProgressDialogMvpView {

    /**
     * A name clashes in the target room: null for the endpoint's own name, else the groups whose
     * device names clash.
     */
    void endpointNameExist(List<BLDevGroupInfo> groupInfoList);

    void modifyRoomResult(BaseDataResult result);
}
