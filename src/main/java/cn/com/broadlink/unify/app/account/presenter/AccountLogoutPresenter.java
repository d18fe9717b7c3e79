/*
 * Logs the user out: it shows the view's progress dialog, tears down push registration when push
 * is enabled, then clears local state. The cleanup in onComplete runs on every outcome of the push
 * teardown (success, failure or exception), or directly when push is off. It ends by calling the
 * listener and dismissing the dialog.
 */
package cn.com.broadlink.unify.app.account.presenter;

import android.content.Context;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;

public class AccountLogoutPresenter extends IBasePresenter<IProgressDialogMvpView> {

    public BLFamilyDataManager mFamilyDataManager;

    public BLEndpointDataManager mEndpointDataManger;

    public BLAccountService mIAccountService;

    public AccountLogoutPresenter(BLAccountService iAccountService,
                                  BLFamilyDataManager familyDataManager,
                                  BLEndpointDataManager endpointDataManger) {
        mFamilyDataManager = familyDataManager;
        mEndpointDataManger = endpointDataManger;
        mIAccountService = iAccountService;
    }

    public void loginOut(final Context context, final LogoutListener listener) {
        // The dialog stays null when the view is detached; each later use checks for null first.
        BLProgressDialog progressDialog = null;
        if (isViewAttached()) {
            progressDialog = getMvpView().progressDialog();
        }
        if (progressDialog != null) {
            progressDialog.show();
        }

        PushManager instance = PushManager.getInstance();
        // The push step is skipped when the push feature is disabled or no PushManager instance
        // exists, and cleanup then runs straight away.
        if (AppFunctionConfigs.push.isEnable() && instance != null) {

            // Copied into a final local so the anonymous callback can use it.
            final BLProgressDialog finalProgressDialog = progressDialog;
            instance.destroy(new Callback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.succeed()) {
                        BLLogUtils.d("push logout success");
                    }
                    // Cleanup runs whether or not the push response succeeded; success only adds a
                    // debug log.
                    onComplete(context, listener, finalProgressDialog);
                }

                @Override
                public void onFail(BaseResponse response) {
                    onComplete(context, listener, finalProgressDialog);
                }

                @Override
                public void onException(String errorMsg) {
                    onComplete(context, listener, finalProgressDialog);
                }
            });

        } else {
            onComplete(context, listener, progressDialog);
        }
    }

    private void onComplete(Context context, LogoutListener listener, BLProgressDialog progressDialog) {
        // Order: the snapshot server, cached family list and endpoint records are removed first.
        // Then the account service logs out and BLAccount.localLogin gets a newly constructed
        // BLLoginResult. The listener is called last, before the dialog is dismissed.
        AppSnapshotServer.getInstance().destroy(context);
        mFamilyDataManager.getFamilyDBHelper().deleteAllFamilyList();
        mEndpointDataManger.deleteAllDBEndpoints();
        mIAccountService.loginOut();
        BLAccount.localLogin(new BLLoginResult());
        // The listener is called without a null check, so callers must pass one.
        listener.finish();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public interface LogoutListener {
        void finish();
    }
}
