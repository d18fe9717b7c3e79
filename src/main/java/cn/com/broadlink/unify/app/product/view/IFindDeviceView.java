package cn.com.broadlink.unify.app.product.view;

import android.content.Context;
import android.os.Parcelable;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.ArrayList;

public interface IFindDeviceView extends IBaseMvpView {

    Context getContext();

    /**
     * Devices were found on the LAN: Wi-Fi devices, sub-devices and fastcon devices.
     */
    void toSelectDevice(ArrayList<Parcelable> deviceList);

    void toSmartConfig();

    void toAPConfig();
}
