package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * Account deletion progress: step 0 family data, 1 account, 2 finishing, 3 done.
 */
public interface IDestoryAccountView extends IBaseMvpView {

    void onDestoryStep(int step);

    /**
     * @param errorCode the step that failed, passed on to the failure screen
     */
    void destoryFail(int errorCode);

    void destorySuccess();
}
