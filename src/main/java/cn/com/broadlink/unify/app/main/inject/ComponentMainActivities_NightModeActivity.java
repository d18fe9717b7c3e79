/*
 * Declares an AndroidInjector for NightModeActivity along with its abstract Builder; the abstract
 * method takes that Builder, a Factory in dagger.android, as this activity's
 * AndroidInjector.Factory. The private constructor rules out instances.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.NightModeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_NightModeActivity {

    private ComponentMainActivities_NightModeActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NightModeActivitySubcomponent.Builder builder);

    public interface NightModeActivitySubcomponent extends AndroidInjector<NightModeActivity> {

        abstract class Builder extends AndroidInjector.Builder<NightModeActivity> {
        }
    }
}
