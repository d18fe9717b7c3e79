/*
 * Builds the channel list of one device by walking the groups of its product profile in order. For
 * each group it takes the matching saved entry from the endpoint's vGroup, or makes a new entry
 * named after the profile group when none fits. The result goes to the attached view on the
 * calling thread; nothing here runs in the background.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.app.device.view.IDeviceGroupListSetView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointGroupTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels (groups of the product profile) of a device, each under the name the user gave it
 * in the device's vGroup, else under the profile's name.
 */
public class DeviceGroupListSetPresenter extends IBasePresenter<IDeviceGroupListSetView> {

    private BLEndpointDataManager mEndpointDataManager;

    public DeviceGroupListSetPresenter(BLEndpointDataManager endpointDataManager) {
        mEndpointDataManager = endpointDataManager;
    }

    public BLEndpointInfo endpointInfo(String endpointId) {
        return mEndpointDataManager.endpointInfo(endpointId);
    }

    public List<BLProductProfileInfo.GroupInfo> defaultGroupList(String endpointId) {
        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByDid(endpointId);
        // No profile, or a profile without groups, yields an empty list, so loadGroupList then
        // reports no channels.
        return profileInfo == null || profileInfo.getGroups() == null
                ? new ArrayList<BLProductProfileInfo.GroupInfo>() : profileInfo.getGroups();
    }

    public void loadGroupList(String endpointId) {
        BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(endpointId);
        // An unknown endpoint gives the parser null in place of a vGroup string.
        List<BLDevGroupInfo> saved = EndpointGroupTools.parseGroupInfoList(endpointInfo == null ? null : endpointInfo.getVGroup());
        List<BLDevGroupInfo> groupList = new ArrayList<>();
        for (BLProductProfileInfo.GroupInfo groupInfo : defaultGroupList(endpointId)) {
            // Saved entries are matched by the profile group's params.
            BLDevGroupInfo devGroupInfo = EndpointGroupTools.queryGroupInfo(saved, groupInfo.getParams());
            // A saved entry with no vDevice has no name to show, so it is replaced as if missing.
            // Example: profile groups with params p1 named Switch 1 and p2 named Switch 2, and a
            // vGroup holding p1 named Lamp, give the list Lamp, Switch 2.
            if (devGroupInfo == null || devGroupInfo.getVDevice() == null) {
                devGroupInfo = new BLDevGroupInfo();
                devGroupInfo.setParams(groupInfo.getParams());
                BLDevGroupInfo.VDeviceInfo vDevice = new BLDevGroupInfo.VDeviceInfo();
                vDevice.setName(groupInfo.getName());
                devGroupInfo.setVDevice(vDevice);
            }
            groupList.add(devGroupInfo);
        }
        if (isViewAttached()) {
            getMvpView().onGroupList(groupList);
        }
    }
}
