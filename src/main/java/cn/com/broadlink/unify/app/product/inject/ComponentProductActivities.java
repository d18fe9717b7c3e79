/*
 * Lists the product-flow screens that take part in dagger.android injection, with one abstract
 * method per activity type and no bodies, fields or state. For each of the 15 activities named
 * here, a class named ComponentProductActivities_ followed by the activity name declares an
 * AndroidInjector subcomponent for that activity. That class also binds the subcomponent's builder
 * as the activity's injector factory. This list and those classes name the same activities, so
 * they are kept in step.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.view.activity.BlueFindActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceApplianceSelectActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.view.activity.SelectCategoryActivity;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;

/**
 * Abstract, with no constructor, fields or behaviour. The return types of its methods are the only
 * information it carries.
 */
public abstract class ComponentProductActivities {

    /**
     * Each method name is the activity name with a lowercase first letter. Its return type matches
     * the activity of the paired ComponentProductActivities_ class, here
     * ComponentProductActivities_ApConfigInputConnectSSIDActivity.
     */
    public abstract ApConfigInputConnectSSIDActivity apConfigInputConnectSSIDActivity();

    public abstract DeviceSmartConfigWifiInfoActivity deviceSmartConfigWifiInfoActivity();

    public abstract DeviceApplianceSelectActivity deviceApplianceSelectActivity();

    public abstract DeviceAddDataUsageDescriptionActivity deviceAddDataUsageDescriptionActivity();

    public abstract SmartConfigDeviceListActivity smartConfigDeviceListActivity();

    public abstract FindDeviceActivity findDeviceActivity();

    public abstract FindDeviceAddActivity findDeviceAddActivity();

    public abstract FindDeviceListActivity findDeviceListActivity();

    public abstract FindDeviceSetNameActivity findDeviceSetNameActivity();

    public abstract BlueFindActivity blueFindActivity();

    public abstract FindDeviceChooseHomeActivity findDeviceChooseHomeActivity();

    public abstract FindDeviceChooseRoomActivity findDeviceChooseRoomActivity();

    public abstract SelectCategoryActivity selectCategoryActivity();

    public abstract SubDeviceHintActivity subDeviceHintActivity();

    public abstract AddCustomRoomActivity addCustomRoomActivity();

}
