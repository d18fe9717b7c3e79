// Stand-in for the sign-in SDK's user info result; not the vendor's code.
package cn.com.broadlink.account.result;

import cn.com.broadlink.base.BLBaseResult;

import java.util.ArrayList;
import java.util.List;

public class BLGetUserInfoResult extends BLBaseResult {
    private List<UserInfo> info = new ArrayList<>();

    public List<UserInfo> getInfo() { return info; }
    public void setInfo(List<UserInfo> info) { this.info = info; }

    public static class UserInfo {
        private String userid;
        private String nickname;
        private String icon;

        public String getUserid() { return userid; }
        public void setUserid(String userid) { this.userid = userid; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
    }
}
