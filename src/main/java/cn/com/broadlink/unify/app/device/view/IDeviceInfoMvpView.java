/*
 * View contract for a device information screen. The presenter pushes the service and device IPs,
 * the IR version with its match id, the hardware version and the server firmware-version result.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionOnServerResult;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

public interface IDeviceInfoMvpView extends IBaseMvpView {

    void deviceServiceIp(String devServiceIP, String ip);

    void deviceIRVersionInfo(String irVersion, String matchID);

    void deviceHardwareVersion(String hardware);

    void loadFwVersionResult(BLFirmwareVersionOnServerResult fwVersionOnServerResult);
}
