package cn.com.broadlink.unify.app.multi_language.presenter;

import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.multi_language.view.IAppResourceDownloadMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;

/**
 * Readies the texts of the system language on the first start. The app's texts ship with it in
 * res/ (read through AppI18NResourceServicer), so there is nothing to fetch: the language check
 * is recorded as done and the view goes on.
 */
public class AppResourceDownloadPresenter extends IBasePresenter<IAppResourceDownloadMvpView> {

    public AppResourceDownloadPresenter() {
    }

    public void loadResource(String language) {
        APPSettingConfig.info().setFirstDetectioned();
        if (isViewAttached()) {
            getMvpView().onResourceReady();
        }
    }
}
