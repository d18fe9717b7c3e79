/*
 * Declares the two injection targets of the app component: the application object and the device
 * probe service.
 */
package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService;

public interface AppComponent {

    //在UnifyApplication中注入
    void inject(UnifyApplication broadlinkApp);

    void inject(DeviceProbeService deviceProbeService);

}
