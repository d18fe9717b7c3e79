package cn.com.broadlink.unify.libs.data_logic.family.service.data;

/**
 * Body of the request that hands the family's administration to another member.
 */
public class ParamFamilyAdminTransfer {

    private String newmaster;

    public void setNewmaster(String newmaster) {
        this.newmaster = newmaster;
    }
}
