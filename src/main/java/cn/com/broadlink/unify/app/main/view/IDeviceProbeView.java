package cn.com.broadlink.unify.app.main.view;

import android.content.Context;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * A screen that tells of new devices found nearby.
 */
public interface IDeviceProbeView extends IBaseMvpView {

    Context getContext();

    /**
     * False while another dialog of the screen is showing.
     */
    boolean shouldShowDialog();
}
