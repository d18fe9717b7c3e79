// Stand-in for the sign-in SDK's user info result; not the vendor's code.
package cn.com.broadlink.account.result;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.base.BLBaseResult;

import java.util.ArrayList;
import java.util.List;

public class BLGetUserInfoResult extends BLBaseResult {
    private List<UserInfo> info = new ArrayList<>();

    public List<UserInfo> getInfo() { return info; }
    public void setInfo(List<UserInfo> info) { this.info = info; }

    /** Parcelable: the app passes a user between screens. */
    public static class UserInfo implements Parcelable {
        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel in) {
                UserInfo info = new UserInfo();
                info.userid = in.readString();
                info.nickname = in.readString();
                info.icon = in.readString();
                return info;
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };

        private String userid;
        private String nickname;
        private String icon;

        public String getUserid() { return userid; }
        public void setUserid(String userid) { this.userid = userid; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userid);
            dest.writeString(nickname);
            dest.writeString(icon);
        }
    }
}
