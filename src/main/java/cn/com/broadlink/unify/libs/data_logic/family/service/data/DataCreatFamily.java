package cn.com.broadlink.unify.libs.data_logic.family.service.data;

/**
 * Reply data of creating or joining a family: the family's id and its create time.
 */
public class DataCreatFamily {

    private String familyId;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
}
