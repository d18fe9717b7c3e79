package cn.com.broadlink.unify.app.main.view;

import android.view.View;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

/**
 * The start screen: guide pages, or one of the screens the app goes on to.
 */
public interface ILoadingMvpView extends IBaseMvpView {

    void intoGuide(List<View> views);

    void toAccountLoginActivity();

    void toAppServerSelectActivity();

    /**
     * Restarts the device SDK and the app services after the server was changed.
     */
    void restartBLSdk();

    void toHomeActivity();

    void toAppResDownloadActivity(String language);

    void toAppActivateActivity();
}
