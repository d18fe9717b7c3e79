package cn.com.broadlink.unify.app.device.common;

import android.text.TextUtils;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointGroupTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

import java.util.List;

/**
 * Name checks within a room: a device name, or the name of one of its virtual groups, must be
 * unique among the room's devices and their groups.
 */
public class BLEndpointNameFactory {

    private BLEndpointDataManager mEndpointDataManager;

    public BLEndpointNameFactory(BLEndpointDataManager endpointDataManager) {
        mEndpointDataManager = endpointDataManager;
    }

    /**
     * True when a device of the room, or one of its groups, is already called name.
     */
    public boolean existName(String roomId, String name) {
        return existName(null, roomId, name);
    }

    /**
     * Like existName(roomId, name), leaving the endpoint endpointId itself out.
     */
    public boolean existName(String endpointId, String roomId, String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (BLEndpointInfo endpointInfo : mEndpointDataManager.endpointCacheListByRoom(roomId)) {
            if (endpointInfo.getEndpointId().equals(endpointId)) {
                continue;
            }
            if (name.equals(endpointInfo.getFriendlyName()) || groupNameUsed(endpointInfo.getVGroup(), name, null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when name is taken in the room, or by another group of the endpoint (its saved groups and
     * the product's default groups), the group of params itself left out.
     */
    public boolean existGroupName(String endpointId, String roomId, String name,
                                  List<BLProductProfileInfo.GroupInfo> groupInfoList, List<String> params) {
        if (existName(endpointId, roomId, name)) {
            return true;
        }
        BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(endpointId);
        if (endpointInfo != null && (name.equals(endpointInfo.getFriendlyName())
                || groupNameUsed(endpointInfo.getVGroup(), name, params))) {
            return true;
        }
        if (groupInfoList != null) {
            for (BLProductProfileInfo.GroupInfo groupInfo : groupInfoList) {
                if (name.equals(groupInfo.getName()) && !sameParams(groupInfo.getParams(), params)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean groupNameUsed(String vGroup, String name, List<String> exceptParams) {
        List<BLDevGroupInfo> groupInfoList = EndpointGroupTools.parseGroupInfoList(vGroup);
        if (groupInfoList != null) {
            for (BLDevGroupInfo groupInfo : groupInfoList) {
                if (groupInfo.getVDevice() != null && name.equals(groupInfo.getVDevice().getName())
                        && !sameParams(groupInfo.getParams(), exceptParams)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean sameParams(List<String> a, List<String> b) {
        return a != null && b != null && a.containsAll(b) && b.containsAll(a);
    }
}
