package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;

import f.b.a_2;

public abstract class ComponentDeviceActivities_SubDeviceListActivity {
    /**
     * The private constructor stops this abstract holder from being subclassed or created outside
     * the class.
     */
    private ComponentDeviceActivities_SubDeviceListActivity() {

    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(SubDeviceListActivitySubcomponent.Builder builder);

    public interface SubDeviceListActivitySubcomponent extends a_2<SubDeviceListActivity> {

        abstract class Builder extends a_2.a_3<SubDeviceListActivity> {
        }
    }
}
