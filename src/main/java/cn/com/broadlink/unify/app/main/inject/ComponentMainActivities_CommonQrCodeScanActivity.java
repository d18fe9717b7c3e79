/*
 * Declares the Dagger subcomponent for CommonQrCodeScanActivity and binds its builder as the
 * factory that injects that activity.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_CommonQrCodeScanActivity {

    /**
     * A private constructor, so this holder cannot be created or subclassed elsewhere.
     */
    private ComponentMainActivities_CommonQrCodeScanActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommonQrCodeScanActivitySubcomponent.Builder builder);

    public interface CommonQrCodeScanActivitySubcomponent extends AndroidInjector<CommonQrCodeScanActivity> {

        abstract class Builder extends AndroidInjector.Builder<CommonQrCodeScanActivity> {
        }
    }
}
