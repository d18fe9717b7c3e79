/*
 * Sorts endpoints into two groups by product category. The first method flattens them into a list
 * that mixes DeviceGroupInfo headers with devices; the second picks one group's devices back out
 * of a device list. Both methods use groupKey, so a header's category matches the keys of its
 * devices. The only state is the lazily created shared instance.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.ConstantsMain;
import cn.com.broadlink.unify.app.main.common.EndpointPwrStatusQueryHelper;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Groups the "all devices" list for group display: lights (categories of
 * ConstantsMain.LAMPSRVS) in one group, every other device in a second one. Groups come in the
 * order their first device appears.
 */
public class DeviceGroupHelper {

    private static final String GROUP_LAMP  = "lamp";
    private static final String GROUP_OTHER = "other";

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built object to other threads.
     */
    private static volatile DeviceGroupHelper mInstance;

    private DeviceGroupHelper() {
    }

    public static DeviceGroupHelper getInstance() {
        if (mInstance == null) {
            synchronized (DeviceGroupHelper.class) {
                if (mInstance == null) {
                    mInstance = new DeviceGroupHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Each group header is followed by its devices, e.g. [Lights, lamp1, lamp2, Other devices, plug].
     */
    public List<Object> groupDeviceList(List<BLEndpointInfo> endpointList) {
        // endpointList must be non-null, and an empty list gives an empty result. LinkedHashMap
        // keeps groups in first-seen order, so [plug, lamp1, lamp2] yields [Other devices, plug,
        // Lights, lamp1, lamp2].
        LinkedHashMap<String, List<BLEndpointInfo>> groupMap = new LinkedHashMap<>();
        for (BLEndpointInfo endpointInfo : endpointList) {
            String key = groupKey(endpointInfo);
            if (!groupMap.containsKey(key)) {
                groupMap.put(key, new ArrayList<BLEndpointInfo>());
            }
            groupMap.get(key).add(endpointInfo);
        }

        List<Object> result = new ArrayList<>();
        for (String key : groupMap.keySet()) {
            List<BLEndpointInfo> devices = groupMap.get(key);
            DeviceGroupInfo groupInfo = new DeviceGroupInfo();
            groupInfo.setCategory(key);
            // The header name is chosen from the key, and any key other than lamp gets the
            // other-devices label.
            groupInfo.setName(BLMultiResourceFactory.text(GROUP_LAMP.equals(key) ? R.string.common_main_group_lights : R.string.common_main_group_other_devices));
            // A group supports power when at least one of its devices' products does; the loop
            // stops at the first such device.
            boolean supportPwr = false;
            for (BLEndpointInfo device : devices) {
                if (EndpointPwrStatusQueryHelper.getInstance().supportPwr(device.getProductId())) {
                    supportPwr = true;
                    break;
                }
            }
            groupInfo.setSupportPwr(supportPwr);
            result.add(groupInfo);
            result.addAll(devices);
        }
        return result;
    }

    /**
     * The devices of all that belong to the group, in the order of all.
     */
    public List<BLEndpointInfo> groupDeviceList(List<BLEndpointInfo> all, DeviceGroupInfo groupInfo) {
        List<BLEndpointInfo> result = new ArrayList<>();
        if (all != null) {
            for (BLEndpointInfo endpointInfo : all) {
                // Keys are recomputed from product profiles, so the group's category must be lamp
                // or other, as the first method sets it; any other category matches nothing. A
                // null list gives an empty result.
                if (groupKey(endpointInfo).equals(groupInfo.getCategory())) {
                    result.add(endpointInfo);
                }
            }
        }
        return result;
    }

    private String groupKey(BLEndpointInfo endpointInfo) {
        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(endpointInfo.getProductId());
        // A product without a profile falls into other. A lamp is a device whose category, derived
        // from its profile's services, is listed in ConstantsMain.LAMPSRVS. The array is wrapped
        // in a List on every call so that contains can be used.
        if (profileInfo != null && Arrays.asList(ConstantsMain.LAMPSRVS).contains(EndpointProfileTools.getDevCategory(profileInfo.getSrvs()))) {
            return GROUP_LAMP;
        }
        return GROUP_OTHER;
    }
}
