/*
 * Sends one code to the activation service on the io scheduler and delivers the outcome on the
 * main thread to whichever view is attached at that moment. A call succeeds only after three
 * checks pass in turn: a successful result, a non-empty family id, and a true return from saving.
 * Only then does the view get the family id.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.app.main.view.IAppActivateView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateFileManager;
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Activates the app with a code: the cloud checks the code and answers with the activation, which
 * is stored by AppActivateFileManager. A refused code or a failed request is an invalid code.
 */
public class AppActivatePresenter extends IBasePresenter<IAppActivateView> {

    /**
     * The request body is a one-entry map under the key "code". Every view call below first checks
     * isViewAttached, because the answer can arrive after the screen has gone.
     */
    public void downloadActivateInfo(final String code) {
        Map<String, String> param = new HashMap<>();
        param.put("code", code);
        AppActivateService.Creater.newService().activate(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<AppActivateService.DataAppActivate>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseDataResult<AppActivateService.DataAppActivate> result) {
                        AppActivateService.DataAppActivate data = result != null && result.isSuccess() ?
                                result.dataInfo(AppActivateService.DataAppActivate.class) : null;
                        // The save runs only when a family id is present. A false return from
                        // saveActivateInfo is handled like a refused code, so activateSuccess is
                        // reached only once the info is stored.
                        if (data == null || TextUtils.isEmpty(data.getFamilyid())
                                || !AppActivateFileManager.getInstance().saveActivateInfo(code, data.getFamilyid(), data.getIcon())) {
                            if (isViewAttached()) {
                                // The server's message is passed only when a result came back and
                                // failed. A success with missing data or a failed save passes
                                // null.
                                getMvpView().invalidQrCode(result != null && !result.isSuccess() ? result.getMsg() : null);
                            }
                            return;
                        }
                        if (isViewAttached()) {
                            getMvpView().activateSuccess(data.getFamilyid());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // A transport or parsing error carries no server message, so null is
                            // passed.
                            getMvpView().invalidQrCode(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
