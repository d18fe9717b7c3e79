/*
 * Holds the cloud's reply to a share QR code lookup as a BaseResult carrying a list of
 * EndpointInfo. Each EndpointInfo holds four strings and implements Parcelable, so the list can be
 * passed between Android components. The reply's keys name, icon, gatewayId and userId fill the
 * fields of the same names.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.util.List;

/**
 * The endpoints a device share QR code offers: the shared device and the sub-devices that come
 * with it, each with the sharing user's id.
 */
public class ResultGetEndpointInfoListByQrCode extends BaseResult {

    /**
     * Null until it is set from the reply; no empty list is created by default.
     */
    private List<EndpointInfo> endpointInfoList;

    public List<EndpointInfo> getEndpointInfoList() {
        return endpointInfoList;
    }

    public void setEndpointInfoList(List<EndpointInfo> endpointInfoList) {
        this.endpointInfoList = endpointInfoList;
    }

    public static class EndpointInfo implements Parcelable {

        /**
         * Android locates this field by the name CREATOR to rebuild EndpointInfo objects from a
         * Parcel.
         */
        public static final Creator<EndpointInfo> CREATOR = new Creator<EndpointInfo>() {
            @Override
            public EndpointInfo createFromParcel(Parcel source) {
                return new EndpointInfo(source);
            }

            @Override
            public EndpointInfo[] newArray(int size) {
                return new EndpointInfo[size];
            }
        };

        private String name;

        private String icon;

        private String gatewayId;

        private String userId;

        public EndpointInfo() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them. A new field must be added
         * to both methods at the same position, or every value after it is read into the wrong
         * field.
         */
        protected EndpointInfo(Parcel in) {
            name = in.readString();
            icon = in.readString();
            gatewayId = in.readString();
            userId = in.readString();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGatewayId() {
            return gatewayId;
        }

        public void setGatewayId(String gatewayId) {
            this.gatewayId = gatewayId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the Parcel constructor: name, icon, gatewayId,
            // userId.
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(gatewayId);
            dest.writeString(userId);
        }
    }
}
