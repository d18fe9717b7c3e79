/*
 * Request body for changing push subscriptions: the user id, a language string and a list of
 * ManageTypeInfo entries, each subscribing or unsubscribing one token.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

import cn.com.broadlink.unify.libs.notification.model.ManageTypeInfo;

import java.util.List;

public class ManagePushRequest {

    private String               userid;
    private String               language;
    /**
     * Several entries fit in one request, so several tokens can be switched at once.
     */
    private List<ManageTypeInfo> managetypeinfo;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<ManageTypeInfo> getManagetypeinfo() {
        return managetypeinfo;
    }

    public void setManagetypeinfo(List<ManageTypeInfo> managetypeinfo) {
        this.managetypeinfo = managetypeinfo;
    }
}
