/*
 * Describes one change to a user's push subscription: an action string paired with a TokenType
 * naming the push target; ManagePushRequest sends a list of these.
 */
package cn.com.broadlink.unify.libs.notification.model;

/**
 * One switch change: action "favor" subscribes the token, "quitfavor" unsubscribes it.
 */
public class ManageTypeInfo {

    private String    action;
    private TokenType tokentype;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public TokenType getTokentype() {
        return tokentype;
    }

    public void setTokentype(TokenType tokentype) {
        this.tokentype = tokentype;
    }

    public static class TokenType {

        /**
         * The same pair of strings that TokenReportRequest carries as toUser and toUserType.
         */
        private String touser;
        private String tousertype;

        public String getTouser() {
            return touser;
        }

        public void setTouser(String touser) {
            this.touser = touser;
        }

        public String getTousertype() {
            return tousertype;
        }

        public void setTousertype(String tousertype) {
            this.tousertype = tousertype;
        }
    }
}
