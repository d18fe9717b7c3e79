package cn.com.broadlink.unify.app.product.view;

import cn.com.broadlink.sdk.data.controller.BLAPInfo;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

/**
 * Called from the scan timer's thread, not the main thread.
 */
public interface IProductConfigApListMvpView extends IBaseMvpView {

    void showProgressBar();

    /**
     * The access points the device sees; a null list with ProductConfigApListPrestener.ERROR_TIMOOUT
     * when none was found in time.
     */
    void onConfigApListFound(List<BLAPInfo> list, int status);
}
