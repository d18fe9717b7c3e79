/*
 * Request body of IPrivateDataService.privateDataQuery: the family id and the key together select
 * the stored entries, which come back as ResultPrivateDataInfo.
 */
package cn.com.broadlink.unify.libs.private_data.data;

/**
 * Asks for the family's private data under one key.
 */
public class ParamQueryPrivateData {

    private String familyid;

    private String mkeyid;

    public String getFamilyid() {
        return familyid;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public String getMkeyid() {
        return mkeyid;
    }

    public void setMkeyid(String mkeyid) {
        this.mkeyid = mkeyid;
    }
}
