package cn.com.broadlink.unify.libs.data_logic.device.intfs.callback;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;

import java.util.List;

/**
 * Callback of a device network configuration: progress in percent, then the devices that joined.
 */
public interface IDevConfigListener {

    void onConfigProgress(int progress);

    void onConfigResult(List<BLDNADevice> deviceList);
}
