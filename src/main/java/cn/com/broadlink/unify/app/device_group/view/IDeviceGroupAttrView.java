package cn.com.broadlink.unify.app.device_group.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * A group's properties: name, room, devices, removal.
 */
public interface IDeviceGroupAttrView extends IProgressDialogMvpView {

    void groupNameExist();

    /**
     * Result of a name or room change; null when the request failed.
     */
    void onModifyResult(BaseResult result);

    /**
     * Result of removing the group; null when the request failed.
     */
    void onDeleteResult(BaseResult result);
}
