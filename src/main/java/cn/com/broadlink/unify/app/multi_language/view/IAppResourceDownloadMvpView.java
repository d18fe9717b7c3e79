package cn.com.broadlink.unify.app.multi_language.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * The language resource screen of the first start.
 */
public interface IAppResourceDownloadMvpView extends IBaseMvpView {

    /**
     * The texts of the language are ready; the start goes on.
     */
    void onResourceReady();
}
