package cn.com.broadlink.unify.libs.data_logic.family;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.DBFamilyHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/**
 * The family the app currently shows. Its id (and country) is kept by BLFamilyCacheHelper; the
 * family itself is read back from the local family table.
 */
public class BLFamilySwitchHelper {

    private BLFamilySwitchHelper() {
    }

    /**
     * The current family as stored now, or null when none is chosen or it is no longer stored.
     */
    public static BLFamilyInfo familyInfo() {
        return new DBFamilyHelper(AppDBHelper.class).getFamily(BLFamilyCacheHelper.curtFamilyID());
    }

    /**
     * Makes familyInfo the current family. Requests that name no family then go to this one.
     */
    public static void switchFamilyID(BLFamilyInfo familyInfo) {
        BLFamilyCacheHelper.cacheFamily(familyInfo.getFamilyId(), familyInfo.getCountryCode());
    }
}
