package cn.com.broadlink.unify.libs.data_logic.family.service.data;

/**
 * Reply data of creating or joining a family: the family's id, its name and its create time.
 */
public class DataCreatFamily {

    private String familyId;
    private String name;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getName() {
        return name;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
