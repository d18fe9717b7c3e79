package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * A screen that activates the app with a scanned or typed code.
 */
public interface IAppActivateView extends IBaseMvpView {

    void activateSuccess(String familyID);

    /**
     * An empty err means the generic invalid-code text.
     */
    void invalidQrCode(String err);
}
