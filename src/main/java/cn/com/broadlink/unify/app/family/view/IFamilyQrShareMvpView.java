package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * The invitation QR screen: a new code is being asked for, then its payload (empty on failure).
 */
public interface IFamilyQrShareMvpView extends IBaseMvpView {

    void onStartRefreshQrCode();

    void createQrCodeSuccess(String data);
}
