package cn.com.broadlink.unify.libs.data_logic.device.db.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

/**
 * One endpoint (device, sub-device or group device) of a family, in table "EndpointInfo". The
 * same object is the cloud's endpoint record and is passed around as a Parcelable.
 */
@DatabaseTable(tableName = "EndpointInfo")
public class BLEndpointInfo implements Parcelable {

    public static final Creator<BLEndpointInfo> CREATOR = new Creator<BLEndpointInfo>() {
        @Override
        public BLEndpointInfo createFromParcel(Parcel source) {
            return new BLEndpointInfo(source);
        }

        @Override
        public BLEndpointInfo[] newArray(int size) {
            return new BLEndpointInfo[size];
        }
    };

    /**
     * Primary key: the device's did.
     */
    @DatabaseField(id = true)
    private String endpointId;
    @DatabaseField
    private String friendlyName;
    @DatabaseField
    private String mac;
    /**
     * The gateway's endpoint id for a sub-device, empty otherwise. Queried as "gatewayId".
     */
    @DatabaseField
    private String gatewayId;
    /**
     * Queried as "productId".
     */
    @DatabaseField
    private String productId;
    /**
     * 2 marks a group device.
     */
    @DatabaseField
    private int devicetypeFlag;
    /**
     * Base64 JSON with the device's credentials, see EndpointUtils.
     */
    @DatabaseField
    private String cookie;
    @DatabaseField
    private String devSession;
    /**
     * Queried as "familyId".
     */
    @DatabaseField
    private String familyId;
    /**
     * Queried as "roomId".
     */
    @DatabaseField
    private String roomId;
    @DatabaseField
    private String icon;
    /**
     * Sort key of the endpoint lists, column "order".
     */
    @DatabaseField
    private int order;
    @DatabaseField
    private int type;
    /**
     * JSON object whose "vGroups" array holds the virtual groups.
     */
    @DatabaseField
    private String vGroup;
    /**
     * JSON object read by getExtendInfo.
     */
    @DatabaseField
    private String extend;
    @DatabaseField
    private String extern;
    /**
     * Members of a group device.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<BLGroupItemInfo> groupdevice;

    /**
     * ORMLite and JSON build rows through this no-argument constructor.
     */
    public BLEndpointInfo() {
    }

    @SuppressWarnings("unchecked")
    protected BLEndpointInfo(Parcel in) {
        endpointId = in.readString();
        friendlyName = in.readString();
        mac = in.readString();
        gatewayId = in.readString();
        productId = in.readString();
        devicetypeFlag = in.readInt();
        cookie = in.readString();
        devSession = in.readString();
        familyId = in.readString();
        roomId = in.readString();
        icon = in.readString();
        order = in.readInt();
        type = in.readInt();
        vGroup = in.readString();
        extend = in.readString();
        extern = in.readString();
        groupdevice = (ArrayList<BLGroupItemInfo>) in.readSerializable();
    }

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getDevicetypeFlag() {
        return devicetypeFlag;
    }

    public void setDevicetypeFlag(int devicetypeFlag) {
        this.devicetypeFlag = devicetypeFlag;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getDevSession() {
        return devSession;
    }

    public void setDevSession(String devSession) {
        this.devSession = devSession;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVGroup() {
        return vGroup;
    }

    public void setVGroup(String vGroup) {
        this.vGroup = vGroup;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getExtern() {
        return extern;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    public List<BLGroupItemInfo> getGroupdevice() {
        return groupdevice;
    }

    /**
     * Copies the list, so a later change to the caller's list does not reach this endpoint.
     */
    public void setGroupdevice(List<BLGroupItemInfo> groupdevice) {
        this.groupdevice = groupdevice == null ? null : new ArrayList<>(groupdevice);
    }

    /**
     * Parsed from extend on each call; an empty extend gives an info with no values set.
     */
    @JSONField(serialize = false)
    public BLEndpointExtendInfo getExtendInfo() {
        if (TextUtils.isEmpty(extend)) {
            return new BLEndpointExtendInfo();
        }
        return JSON.parseObject(extend, BLEndpointExtendInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endpointId);
        dest.writeString(friendlyName);
        dest.writeString(mac);
        dest.writeString(gatewayId);
        dest.writeString(productId);
        dest.writeInt(devicetypeFlag);
        dest.writeString(cookie);
        dest.writeString(devSession);
        dest.writeString(familyId);
        dest.writeString(roomId);
        dest.writeString(icon);
        dest.writeInt(order);
        dest.writeInt(type);
        dest.writeString(vGroup);
        dest.writeString(extend);
        dest.writeString(extern);
        dest.writeSerializable(groupdevice);
    }
}
