package cn.com.broadlink.unify.libs.data_logic.family.service.data;

/**
 * Body of the request that removes a member from a family.
 */
public class ParamDeleteFamilyMember {

    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
