package cn.com.broadlink.unify.libs.notification.model.response;

import java.util.List;

/**
 * The token types ("app") the user's pushes go to; empty when push is off.
 */
public class QueryPushEnableResponse extends BaseResponse {

    private List<String> tousertypelist;

    public List<String> getTousertypelist() {
        return tousertypelist;
    }

    public void setTousertypelist(List<String> tousertypelist) {
        this.tousertypelist = tousertypelist;
    }
}
