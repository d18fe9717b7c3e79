/*
 * Answer of the push switch query: the switch state on success, otherwise the server's response.
 */
package cn.com.broadlink.unify.libs.notification.interfaces;

import cn.com.broadlink.unify.libs.notification.model.response.QueryPushEnableResponse;

public interface QueryPushEnableCallback {

    void onEnableResult(boolean enable);

    void onFail(QueryPushEnableResponse response);
}
