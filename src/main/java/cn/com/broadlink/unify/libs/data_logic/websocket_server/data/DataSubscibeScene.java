package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of a scenestatus sub/unsub frame: {"familyList": [{"familyId"}, ...]}. Starts with an
 * empty list that callers fill.
 */
public class DataSubscibeScene {

    private List<SubscribeFamilyInfo> familyList = new ArrayList<>();

    public List<SubscribeFamilyInfo> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<SubscribeFamilyInfo> familyList) {
        this.familyList = familyList;
    }
}
