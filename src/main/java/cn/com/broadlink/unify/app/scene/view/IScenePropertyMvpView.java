package cn.com.broadlink.unify.app.scene.view;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * Outcomes of saving or deleting a scene's properties.
 */
public interface IScenePropertyMvpView extends IBaseMvpView {

    void onSaveSucc();

    void onDelSucc();

    BLProgressDialog saveProgressDialog();

    BLProgressDialog deleteProgressDialog();
}
