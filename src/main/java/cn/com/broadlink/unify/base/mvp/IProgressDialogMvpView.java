/*
 * Adds to the base view a getter for a progress dialog that presenters can use.
 */
package cn.com.broadlink.unify.base.mvp;

import cn.com.broadlink.uiwidget.BLProgressDialog;

/**
 * 带进度框的 MVP 界面.
 */
public interface IProgressDialogMvpView extends IBaseMvpView {

    BLProgressDialog progressDialog();
}
