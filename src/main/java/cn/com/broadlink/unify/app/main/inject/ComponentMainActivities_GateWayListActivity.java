/*
 * Declares an AndroidInjector for GateWayListActivity plus its abstract Builder, which
 * dagger.android makes an AndroidInjector.Factory; the abstract method accepts that Builder as the
 * activity's factory. The class cannot be instantiated.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.GateWayListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_GateWayListActivity {

    private ComponentMainActivities_GateWayListActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GateWayListActivitySubcomponent.Builder builder);

    public interface GateWayListActivitySubcomponent extends AndroidInjector<GateWayListActivity> {

        abstract class Builder extends AndroidInjector.Builder<GateWayListActivity> {
        }
    }
}
