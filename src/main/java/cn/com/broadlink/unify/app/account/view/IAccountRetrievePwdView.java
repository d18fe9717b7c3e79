package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Setting a new password with a retrieve code, then logging in with it.
 */
public interface IAccountRetrievePwdView extends IProgressDialogMvpView {

    void onRetrievePwdSucc(String account, String pwd);

    void onRetrievePwdFail(BLBaseResult result);

    void toMainActivity();

    void toCreateFamilyActivity();
}
