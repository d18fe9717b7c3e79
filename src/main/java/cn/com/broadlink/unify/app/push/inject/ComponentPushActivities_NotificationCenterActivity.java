/*
 * Declares a Dagger Android subcomponent that injects NotificationCenterActivity, and an abstract
 * method that binds its builder as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.push.inject;

import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentPushActivities_NotificationCenterActivity {

    private ComponentPushActivities_NotificationCenterActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationCenterActivitySubcomponent.Builder builder);

    public interface NotificationCenterActivitySubcomponent extends AndroidInjector<NotificationCenterActivity> {

        abstract class Builder extends AndroidInjector.Builder<NotificationCenterActivity> {
        }
    }
}
