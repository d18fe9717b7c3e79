package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * Device data for H5 pages, as JSON strings.
 */
public interface IDeviceJSBridger {

    String deivceList();

    String deviceControl(String deviceId, String pdid, String data, String command, String extrParam);

    String deviceInfo(String did);

    String deviceVGroupInfo(String deviceId);

    String subDeivceList(String did);
}
