package com.norvidor.lib_data_download.Java;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import java.util.List;

/**
 * One family with its devices, as gathered for the data export. The device list stays null for a
 * family without devices.
 */
public class BLFamilyAllInfo {

    private BLFamilyInfo familyInfo;

    private List<BLEndpointInfo> deviceList;

    public BLFamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    public void setFamilyInfo(BLFamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
    }

    public List<BLEndpointInfo> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<BLEndpointInfo> deviceList) {
        this.deviceList = deviceList;
    }
}
