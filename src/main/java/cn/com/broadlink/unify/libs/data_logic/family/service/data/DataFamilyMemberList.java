/*
 * Holds the member list reply as a list of FamilyMember, each carrying just a user id and able to
 * travel between screens in a Parcel.
 */
package cn.com.broadlink.unify.libs.data_logic.family.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply data of the family member request. The administrator comes first.
 */
public class DataFamilyMemberList {

    /**
     * This is null until it is set.
     */
    private List<FamilyMember> familymember;

    public List<FamilyMember> getFamilymember() {
        return familymember;
    }

    public void setFamilymember(List<FamilyMember> familymember) {
        this.familymember = familymember;
    }

    /**
     * One member, passed between screens as a Parcelable.
     */
    public static class FamilyMember implements Parcelable {
        /**
         * Android rebuilds a FamilyMember from a Parcel through this CREATOR; newArray only
         * allocates the array.
         */
        public static final Creator<FamilyMember> CREATOR = new Creator<FamilyMember>() {
            @Override
            public FamilyMember createFromParcel(Parcel source) {
                return new FamilyMember(source);
            }

            @Override
            public FamilyMember[] newArray(int size) {
                return new FamilyMember[size];
            }
        };

        private String userid;

        public FamilyMember() {
        }

        /**
         * This reads the same single string that writeToParcel writes, so a new field has to be
         * added to both, in the same position.
         */
        public FamilyMember(Parcel in) {
            userid = in.readString();
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userid);
        }
    }
}
