/*
 * View contract for a device's property screen: it supplies a progress dialog and receives the
 * result of deleting the endpoint.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

public interface IDeviceAttrMvpView extends IProgressDialogMvpView {

    void onDeleteEndpointResult(BaseResult result);
}
