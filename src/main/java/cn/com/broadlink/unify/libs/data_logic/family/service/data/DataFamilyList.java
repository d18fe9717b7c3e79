package cn.com.broadlink.unify.libs.data_logic.family.service.data;

import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import java.util.List;

/**
 * Reply data of the family list request: every family the user belongs to.
 */
public class DataFamilyList {

    private List<BLFamilyInfo> familyList;

    public List<BLFamilyInfo> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<BLFamilyInfo> familyList) {
        this.familyList = familyList;
    }
}
