package cn.com.broadlink.unify.app.device_group.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Picking the devices of a group.
 */
public interface IGroupDeviceListSelectView extends IProgressDialogMvpView {

    /**
     * The result of saving an existing group's devices; null when the request failed.
     */
    void onModifyResult(BaseResult result);
}
