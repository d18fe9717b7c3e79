/*
 * Request body of IPrivateDataService.privateDataUpdate; callers add one DataPrivateDataInfo per
 * key to getDatalist().
 */
package cn.com.broadlink.unify.libs.private_data.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries to store for the family; datalist starts empty.
 */
public class ParamUpdatePrivateData {

    private String familyid;

    /**
     * Initialised so callers can append to getDatalist() without a null check; setDatalist
     * replaces the list with whatever it is given.
     */
    private List<DataPrivateDataInfo> datalist = new ArrayList<>();

    public String getFamilyid() {
        return familyid;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public List<DataPrivateDataInfo> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DataPrivateDataInfo> datalist) {
        this.datalist = datalist;
    }
}
