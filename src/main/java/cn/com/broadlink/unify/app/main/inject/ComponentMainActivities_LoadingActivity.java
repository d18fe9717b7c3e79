/*
 * Declares an AndroidInjector for LoadingActivity and its abstract Builder; the abstract method
 * receives that Builder, which dagger.android treats as a Factory, as the activity's injector
 * factory. The class cannot be instantiated.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.LoadingActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_LoadingActivity {

    private ComponentMainActivities_LoadingActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoadingActivitySubcomponent.Builder builder);

    public interface LoadingActivitySubcomponent extends AndroidInjector<LoadingActivity> {

        abstract class Builder extends AndroidInjector.Builder<LoadingActivity> {
        }
    }
}
