/*
 * Declares the online-status contract for endpoints: per-device checks for local reachability and
 * offline state, a raw integer state query, and one listener slot per device id that receives
 * status changes.
 */
package cn.com.broadlink.unify.libs.data_logic.device.intfs;

public interface IEndpointOnlineStatusModel {

    interface IDevOnlineStatusChangerListener {

        void onStatusChange(String deviceId, int status);
    }

    boolean isLocal(String deviceId);

    boolean isOffline(String deviceId);

    int queryDeviceState(String deviceId);

    void registerDevStatusListener(String deviceId, IDevOnlineStatusChangerListener listener);

    void unregisterDevStatusListener(String deviceId);
}
