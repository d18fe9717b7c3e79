/*
 * Decides whether an endpoint's status tile must be redrawn, and serves cached status values for
 * display. Which functions a product supports is read from the interface list of the first suid in
 * its product profile. endpointStatusChange compares one chosen key of an incoming status map
 * against the snapshot cached by AppSnapshotServer. The helper is a lazily created singleton, and
 * its list of timed-out endpoint ids is shared by every caller.
 */
package cn.com.broadlink.unify.app.main.common;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.IDeviceAutoRefreshImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EndpointPwrStatusQueryHelper implements IDeviceAutoRefreshImpl {

    private static final String   FUNC_CHILD_LOCK  = "childlock";
    private static final String   FUNC_PWR         = "pwr";
    public static final  String   FUNC_TEMP_SENSOR = "envtemp";
    private static final String   FUNC_DOOR_SENSOR = "doorsensor_status";
    private static final String   FUNC_HUM_SENSOR  = "envhumid";
    private static volatile EndpointPwrStatusQueryHelper mInstance;
    /**
     * Grows with each addTimeoutEndpoint call, duplicates included, and is read only by
     * isEndpointStatusTimeout; it is a plain ArrayList with no locking.
     */
    private              List<String>                 mTimeoutEndpoints;

    private EndpointPwrStatusQueryHelper() {
        mTimeoutEndpoints = new ArrayList<>();
    }

    /**
     * Treats every key that contains "childlock" as a lock flag, so a device with several such
     * keys counts as locked if any one of them is 1. For example, {"childlock1":0,"childlock2":1}
     * gives 1, while a null map or a map with no matching key gives 0. Values under matching keys
     * are cast to Integer.
     */
    private Integer getChildLockStatus(HashMap<String, Object> status) {
        Integer result = 0;
        if (status != null) {
            for (String s : status.keySet()) {
                if (s.contains(EndpointPwrStatusQueryHelper.FUNC_CHILD_LOCK)) {
                    Integer value = (Integer) status.get(s);
                    if (value != null) {
                        if (value == 1) {
                            result = 1;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    public static EndpointPwrStatusQueryHelper getInstance() {
        // Double-checked locking; the volatile field makes the second null check see an instance
        // created by another thread.
        if (mInstance == null) {
            synchronized (EndpointPwrStatusQueryHelper.class) {
                if (mInstance == null) {
                    mInstance = new EndpointPwrStatusQueryHelper();
                }
            }
        }
        return mInstance;
    }

    private boolean isRMDevice(String pid) {
        return EndpointProfileTools.isRMDevice(EndpointProfileTools.profileInfoByPid(pid));
    }

    private boolean isSenSor(String pid) {
        return supportHum(pid) || supportTemp(pid) || supportDoor(pid);
    }

    /**
     * Reports a change when the key appears for the first time, or when both values are present
     * and not equal. A missing new value never counts as a change.
     */
    private boolean valChange(HashMap<String, Object> status, HashMap<String, Object> cacheStatus, String key) {
        Object oldVal = cacheStatus.get(key);
        Object newVal = status.get(key);
        // Worked cases: cache lacks the key and the new value is 1, giving true; cache 1 and new
        // 1, giving false; cache 1 and the new value missing, giving false, so a partial status
        // report does not trigger a redraw.
        if ((oldVal == null && newVal != null) || (oldVal != null && newVal != null && !oldVal.equals(newVal))) {
            return true;
        }
        return false;
    }

    /**
     * A change in the aggregated lock flag always counts. While the lock stays off (0), a power
     * change still counts, but while it stays on (1), power changes are ignored and the result is
     * false.
     */
    private boolean valChildLockChanage(HashMap<String, Object> status, HashMap<String, Object> cacheStatus) {
        Integer oldStatus = getChildLockStatus(cacheStatus);
        Integer currStatus = getChildLockStatus(status);
        if (!oldStatus.equals(currStatus)) {
            return true;
        }
        if (currStatus.equals(0)) {
            return valChange(status, cacheStatus, FUNC_PWR);
        }
        return false;
    }

    public void addTimeoutEndpoint(String endpointId) {
        mTimeoutEndpoints.add(endpointId);
    }

    /**
     * Returns null when the snapshot has no value for the key; any value present is cast to
     * Integer.
     */
    public Integer cacheStatus(String endpointId, String key) {
        Object tmp = AppSnapshotServer.getInstance().queryCacheStatus(endpointId, key);
        if (tmp != null) {
            return (Integer) tmp;
        }
        return null;
    }

    public Integer cacheStatusAcMode(String endpointId) {
        return cacheStatus(endpointId, "ac_mode");
    }

    public Integer cacheStatusAcTemp(String endpointId) {
        return cacheStatus(endpointId, "temp");
    }

    public Integer cacheStatusChildLock(String endpointId) {
        return getChildLockStatus(AppSnapshotServer.getInstance().queryCacheStatus(endpointId));
    }

    public Integer cacheStatusDoor(String endpointId) {
        return cacheStatus(endpointId, FUNC_DOOR_SENSOR);
    }

    public Integer cacheStatusHum(String endpointId) {
        return cacheStatus(endpointId, FUNC_HUM_SENSOR);
    }

    public Integer cacheStatusPwr(String endpointId) {
        return cacheStatus(endpointId, FUNC_PWR);
    }

    public Integer cacheStatusTemp(String endpointId) {
        return cacheStatus(endpointId, FUNC_TEMP_SENSOR);
    }

    @Override
    public boolean endpointStatusChange(BLEndpointInfo endpointInfo, HashMap<String, Object> status) {
        //传感类设备没有UI的不刷新
        boolean isSensor = isSenSor(endpointInfo.getProductId());
        // Sensor products without a UI resource folder never request a refresh.
        if (isSensor && EndpointResPathProvider.uiFolder(endpointInfo.getProductId()) == null) {
            return false;
        }
        HashMap<String, Object> cacheStatus = AppSnapshotServer.getInstance()
                .queryCacheStatus(endpointInfo.getEndpointId());
        if (supportChildLock(endpointInfo.getProductId())) {
            return valChildLockChanage(status, cacheStatus);
        } else if (supportPwr(endpointInfo.getProductId())) {
            return valChange(status, cacheStatus, FUNC_PWR);
        } else if (supportTemp(endpointInfo.getProductId())) {
            return valChange(status, cacheStatus, FUNC_TEMP_SENSOR);
        } else if (supportHum(endpointInfo.getProductId())) {
            return valChange(status, cacheStatus, FUNC_HUM_SENSOR);
        } else if (supportDoor(endpointInfo.getProductId())) {
            return valChange(status, cacheStatus, FUNC_DOOR_SENSOR);
        } else if (supportAcTemp(endpointInfo.getProductId())) {
            return valChange(status, cacheStatus, "temp");
        } else if (supportAcMode(endpointInfo.getProductId())) {
            return valChange(status, cacheStatus, "ac_mode");
        }
        return false;
    }

    public boolean isEndpointStatusTimeout(String endpointId) {
        return mTimeoutEndpoints.contains(endpointId);
    }

    @Override
    public boolean meetRefreshConditions(BLEndpointInfo endpointInfo) {
        return supportShowStatus(endpointInfo.getProductId());
    }

    public boolean supportAcMode(String pid) {
        return supportFunction(pid, "ac_mode");
    }

    public boolean supportAcTemp(String pid) {
        return supportFunction(pid, "temp");
    }

    /**
     * Unlike supportFunction, this uses a substring match, so any interface name containing
     * "childlock" counts. Only the first suid of the profile is examined.
     */
    public boolean supportChildLock(String pid) {
        BLProductProfileInfo info = EndpointProfileTools.profileInfoByPid(pid);
        if (info != null && info.getSuids() != null && info.getSuids().size() > 0) {
            for (String intf : info.getSuids().get(0).getIntfsList()) {
                if (intf.contains(EndpointPwrStatusQueryHelper.FUNC_CHILD_LOCK)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean supportDoor(String pid) {
        return supportFunction(pid, FUNC_DOOR_SENSOR);
    }

    /**
     * Chooses the display function in the order pwr, envtemp, envhumid, door. Child lock and the
     * AC keys are not considered, and null is returned when none match.
     */
    public String supportFunc(BLEndpointInfo endpointInfo) {
        if (supportPwr(endpointInfo.getProductId())) {
            return FUNC_PWR;
        } else if (supportTemp(endpointInfo.getProductId())) {
            return FUNC_TEMP_SENSOR;
        } else if (supportHum(endpointInfo.getProductId())) {
            return FUNC_HUM_SENSOR;
        } else if (supportDoor(endpointInfo.getProductId())) {
            return FUNC_DOOR_SENSOR;
        }
        return null;
    }

    /**
     * Exact match against the first suid's interface list; a missing profile or an empty suid list
     * gives false.
     */
    public boolean supportFunction(String pid, String key) {
        BLProductProfileInfo info = EndpointProfileTools.profileInfoByPid(pid);
        if (info != null && info.getSuids() != null && info.getSuids().size() > 0) {
            return info.getSuids().get(0).getIntfsList().contains(key);
        }
        return false;
    }

    public boolean supportHum(String pid) {
        return supportFunction(pid, FUNC_HUM_SENSOR);
    }

    public boolean supportPwr(String pid) {
        return supportFunction(pid, FUNC_PWR);
    }

    public boolean supportShowStatus(String pid) {
        boolean isRmDevice = isRMDevice(pid);
        boolean support = false;
        // RM products are excluded before any function check, even if their profile lists pwr or a
        // sensor key.
        if (isRmDevice) {
            return support;
        }
        return supportPwr(pid) || supportTemp(pid) || supportDoor(pid) ||
                supportHum(pid) || supportChildLock(pid);
    }

    public boolean supportTemp(String pid) {
        return supportFunction(pid, FUNC_TEMP_SENSOR);
    }
}
