package cn.com.broadlink.unify.libs.data_logic.account;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/**
 * What the logged-in user may do in a family: only a family's administrator (its master) edits
 * it, its rooms, devices and scenes.
 */
public class BLUserPermissions {

    private BLUserPermissions() {
    }

    /**
     * True when the user administers the current family.
     */
    public static boolean isAdmin() {
        return isFamilyAdmin(BLFamilySwitchHelper.familyInfo());
    }

    /**
     * True when the user is the family's master. No family, or no logged-in user, gives false.
     */
    public static boolean isFamilyAdmin(BLFamilyInfo familyInfo) {
        String userId = BLAccountCacheHelper.userInfo().getUserId();
        return familyInfo != null && userId != null && userId.equals(familyInfo.getMaster());
    }
}
