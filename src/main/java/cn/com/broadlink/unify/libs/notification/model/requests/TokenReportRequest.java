/*
 * Request body that registers a push target for a user: toUser is the target and toUserType its
 * kind, the same pair that ManageTypeInfo.TokenType carries.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

public class TokenReportRequest {

    private String userId;
    private String toUser;
    private String toUserType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getToUserType() {
        return toUserType;
    }

    public void setToUserType(String toUserType) {
        this.toUserType = toUserType;
    }
}
