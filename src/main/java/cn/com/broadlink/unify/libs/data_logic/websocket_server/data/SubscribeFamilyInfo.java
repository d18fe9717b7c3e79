package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

/**
 * One family in a scenestatus sub/unsub frame: {"familyId"}.
 */
public class SubscribeFamilyInfo {

    private String familyId;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
}
