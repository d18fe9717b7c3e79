package cn.com.broadlink.unify.app.scene.view;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * Outcomes of running, cancelling and updating the scene shown on the scene info screen.
 */
public interface ISceneInfoMvpView extends IBaseMvpView {

    void onCancelComplete();

    void onCancelFail();

    void onStartExecFail();

    void onUpdateSceneSucc();

    void onUpdateSceneFail();

    BLProgressDialog showUpdateDialog();
}
