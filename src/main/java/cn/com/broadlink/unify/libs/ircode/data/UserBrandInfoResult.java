/*
 * Parses the replies of BLIRCodeManager.getIrCode and searchBackupCodeList. getIrCode takes only
 * the first UserBrandInfo and fails when respbody is null or empty, while searchBackupCodeList
 * returns the whole list or an empty one. backupCode sends the same UserBrandInfo as the body that
 * shares a remote's codes.
 */
package cn.com.broadlink.unify.libs.ircode.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.libs.ircode.db.data.IRCodeFunctionInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Code sets of remotes: backups shared by users (search) or one set of the official library.
 */
public class UserBrandInfoResult extends BaseResult {

    private List<UserBrandInfo> respbody;

    public List<UserBrandInfo> getRespbody() {
        return respbody;
    }

    public void setRespbody(List<UserBrandInfo> respbody) {
        this.respbody = respbody;
    }

    public static class UserBrandInfo implements Serializable {

        private String ircodeid;

        private String brand;

        private String model;

        private int type;

        private String codeUrl;

        /**
         * Kept as a concrete ArrayList, a Serializable type, whereas the List interface type makes
         * no such promise.
         */
        private ArrayList<IRCodeFunctionInfo> codeList;

        public String getIrcodeid() {
            return ircodeid;
        }

        public void setIrcodeid(String ircodeid) {
            this.ircodeid = ircodeid;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public ArrayList<IRCodeFunctionInfo> getCodeList() {
            return codeList;
        }

        /**
         * Copies the given list into a new ArrayList, so later changes to the caller's list do not
         * reach this object, and any List implementation is accepted. Null stays null rather than
         * becoming empty.
         */
        public void setCodeList(List<IRCodeFunctionInfo> codeList) {
            this.codeList = codeList == null ? null : new ArrayList<>(codeList);
        }
    }
}
