package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Binding or changing the phone number or email with a modify code.
 */
public interface IAccountModifyPhoneOrEmailView extends IProgressDialogMvpView {

    void onBoundSuccess(BLBaseResult result);

    void onBoundFaild(BLBaseResult result);
}
