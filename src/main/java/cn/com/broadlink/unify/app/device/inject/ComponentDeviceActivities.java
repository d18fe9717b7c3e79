/*
 * Declares twelve argument-free abstract accessors, one for each device-module activity, each
 * returning the activity type it names. Every accessor has a companion class in this package named
 * ComponentDeviceActivities_ plus the accessor's capitalised name. Each companion declares an
 * AndroidInjector subcomponent for the same activity type, so adding an activity here means adding
 * its companion as well.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceSNInputActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;

/**
 * Has no fields or bodies. An activity is linked to this class only through an accessor's return
 * type.
 */
public abstract class ComponentDeviceActivities {

    public abstract DeviceH5Activity deviceH5Activity();

    public abstract DeviceInfoActivity deviceInfoActivity();

    public abstract DeviceShareActivity deviceShareActivity();

    public abstract DeviceQrCodeShareActivity deviceQrCodeShareActivity();

    public abstract DeviceShareInfoActivity deviceShareInfoActivity();

    /**
     * The name says appliance, but the method returns DeviceGroupSetActivity. Its companion class
     * takes its name from this method rather than from the activity type.
     */
    public abstract DeviceGroupSetActivity deviceApplianceSetActivity();

    public abstract DeviceGroupListSetActivity deviceGroupListSetActivity();

    public abstract DeviceAttrActivity deviceAttrActivity();

    public abstract DeviceFirmwareActivity deviceFirmwareActivity();

    public abstract SubDeviceListActivity subDeviceListActivity();

    public abstract ShareDeviceAttrActivity shareDeviceAttrActivity();

    public abstract DeviceSNInputActivity deviceSNInputActivity();

}
