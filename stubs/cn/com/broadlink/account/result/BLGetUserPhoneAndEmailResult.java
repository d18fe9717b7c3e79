// Stand-in for the sign-in SDK's phone/e-mail result; not the vendor's code.
package cn.com.broadlink.account.result;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.base.BLBaseResult;

public class BLGetUserPhoneAndEmailResult extends BLBaseResult implements Parcelable {
    private String phone;
    private String email;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getStatus());
        dest.writeString(getMsg());
        dest.writeString(phone);
        dest.writeString(email);
    }

    public static final Creator<BLGetUserPhoneAndEmailResult> CREATOR = new Creator<BLGetUserPhoneAndEmailResult>() {
        @Override
        public BLGetUserPhoneAndEmailResult createFromParcel(Parcel source) {
            BLGetUserPhoneAndEmailResult result = new BLGetUserPhoneAndEmailResult();
            result.setStatus(source.readInt());
            result.setMsg(source.readString());
            result.phone = source.readString();
            result.email = source.readString();
            return result;
        }

        @Override
        public BLGetUserPhoneAndEmailResult[] newArray(int size) {
            return new BLGetUserPhoneAndEmailResult[size];
        }
    };
}
