/*
 * Finds the lights by looking up each cached device's product profile, deriving a category from
 * the profile's services, and keeping devices whose category is listed in ConstantsMain.LAMPSRVS.
 * isNeedAddLampOnAndOff and getLampRoomInfos both rebuild that list from the cache on each call.
 * Their answers therefore follow the cache as it stands at call time.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.ConstantsMain;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home scene row's one-key light switches: shown when the current family has lights
 * (categories of ConstantsMain.LAMPSRVS, group devices left out), offered per room.
 */
public class HomeScenePresenter {

    private BLEndpointDataManager mEndpointDataManager;
    private BLRoomDataManager     mRoomDataManager;

    public HomeScenePresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
    }

    public boolean isNeedAddLampOnAndOff() {
        return !lampList().isEmpty();
    }

    /**
     * "All devices" (id ID_ALL_DEVICE) first, then each room holding a light.
     */
    public List<BLRoomInfo> getLampRoomInfos() {
        List<BLRoomInfo> result = new ArrayList<>();
        List<BLEndpointInfo> lamps = lampList();
        // No lights gives an empty list, without even the all-devices entry.
        if (lamps.isEmpty()) {
            return result;
        }
        BLRoomInfo allRoom = new BLRoomInfo();
        allRoom.setName(BLMultiResourceFactory.text(R.string.common_main_home_my_device));
        allRoom.setRoomid("ID_ALL_DEVICE");
        result.add(allRoom);
        // Rooms keep the room cache's order. The inner loop stops at the first matching light, so
        // each room entry is added at most once however many lights it holds.
        for (BLRoomInfo roomInfo : mRoomDataManager.roomCacheList()) {
            for (BLEndpointInfo lamp : lamps) {
                // A room with a null id never matches, not even a light whose room id is null.
                if (roomInfo.getRoomid() != null && roomInfo.getRoomid().equals(lamp.getRoomId())) {
                    result.add(roomInfo);
                    break;
                }
            }
        }
        return result;
    }

    private List<BLEndpointInfo> lampList() {
        // Wraps the array as a list for the contains check below.
        List<String> lampSrvs = Arrays.asList(ConstantsMain.LAMPSRVS);
        List<BLEndpointInfo> result = new ArrayList<>();
        List<BLEndpointInfo> endpointInfos = mEndpointDataManager.endpointCacheList();
        if (endpointInfos != null) {
            for (BLEndpointInfo endpointInfo : endpointInfos) {
                BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(endpointInfo.getProductId());
                // Devices whose product profile is not found, and devices with a devicetype flag
                // of 2, are skipped.
                if (profileInfo != null && endpointInfo.getDevicetypeFlag() != 2) {
                    String category = EndpointProfileTools.getDevCategory(profileInfo.getSrvs());
                    // A device whose category comes back empty is never counted as a light.
                    if (!TextUtils.isEmpty(category) && lampSrvs.contains(category)) {
                        result.add(endpointInfo);
                    }
                }
            }
        }
        return result;
    }
}
