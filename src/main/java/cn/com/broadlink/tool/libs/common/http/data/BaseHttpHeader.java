/*
 * Bean for the common request headers. HttpHeaderInterceptor reads each non-null field
 * reflectively and sends it as a header named after the field, so renaming a field also renames
 * its header.
 */
package cn.com.broadlink.tool.libs.common.http.data;

import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;

public class BaseHttpHeader {

    private String userid;

    private String familyId;

    private String loginsession;
    private String loginmode;
    private String licenseid;
    /**
     * Preset from the phone's language setting when the object is built. The other fields start
     * null, so they stay out of requests until they are set.
     */
    private String language = BLPhoneUtils.getLanguage();


    public String getFamilyId() {
        return familyId;
    }

    public String getLanguage() {
        return language;
    }

    public String getLicenseid() {
        return licenseid;
    }

    public String getLoginmode() {
        return loginmode;
    }

    public String getLoginsession() {
        return loginsession;
    }

    public String getUserid() {
        return userid;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLicenseid(String licenseid) {
        this.licenseid = licenseid;
    }

    public void setLoginmode(String loginmode) {
        this.loginmode = loginmode;
    }

    public void setLoginsession(String loginsession) {
        this.loginsession = loginsession;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
