/*
 * Declares the Dagger subcomponent that injects AppActivateQRCodeInputActivity, and binds that
 * subcomponent's builder as the activity's AndroidInjector factory.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_AppActivateQRCodeInputActivity {

    /**
     * A private constructor, so the holder class cannot be instantiated or extended elsewhere.
     */
    private ComponentMainActivities_AppActivateQRCodeInputActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppActivateQRCodeInputActivitySubcomponent.Builder builder);

    public interface AppActivateQRCodeInputActivitySubcomponent extends AndroidInjector<AppActivateQRCodeInputActivity> {

        abstract class Builder extends AndroidInjector.Builder<AppActivateQRCodeInputActivity> {
        }
    }
}
