/*
 * Declares an AndroidInjector for AppActivateScanQRCodeActivity and its abstract Builder; the
 * abstract method takes that Builder, which dagger.android makes a Factory, as the activity's
 * AndroidInjector.Factory. The private constructor prevents any instance from being created.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_ScanAppActivateQRCodeActivity {

    private ComponentMainActivities_ScanAppActivateQRCodeActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppActivateScanQRCodeActivitySubcomponent.Builder builder);

    public interface AppActivateScanQRCodeActivitySubcomponent extends AndroidInjector<AppActivateScanQRCodeActivity> {

        abstract class Builder extends AndroidInjector.Builder<AppActivateScanQRCodeActivity> {
        }
    }
}
