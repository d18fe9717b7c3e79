package cn.com.broadlink.unify.libs.h5_bridge;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

/**
 * An activity that shows one device's H5 page.
 */
public interface IDeviceH5JsBridger {

    BLEndpointInfo endpointInfo();

    void subscribeDeviceStatus(String callbackMethod);
}
