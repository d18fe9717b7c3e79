package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

public interface IDeviceQrShareView extends IBaseMvpView {

    /**
     * qrCode null: the cloud made none.
     */
    void onQrCode(String qrCode);
}
