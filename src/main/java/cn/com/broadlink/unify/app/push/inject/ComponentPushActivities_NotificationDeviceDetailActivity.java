/*
 * Declares a Dagger Android subcomponent that injects NotificationDeviceDetailActivity, and an
 * abstract method that binds its builder as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.push.inject;

import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentPushActivities_NotificationDeviceDetailActivity {

    private ComponentPushActivities_NotificationDeviceDetailActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationDeviceDetailActivitySubcomponent.Builder builder);

    public interface NotificationDeviceDetailActivitySubcomponent extends AndroidInjector<NotificationDeviceDetailActivity> {

        abstract class Builder extends AndroidInjector.Builder<NotificationDeviceDetailActivity> {
        }
    }
}
