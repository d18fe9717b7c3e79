/*
 * Declares an AndroidInjector for CommonQrInputActivity with an abstract Builder; the abstract
 * method accepts that Builder, itself an AndroidInjector.Factory in dagger.android, as the
 * activity's factory. No instances are possible, because the constructor is private.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_QrInputActivity {

    private ComponentMainActivities_QrInputActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommonQrInputActivitySubcomponent.Builder builder);

    public interface CommonQrInputActivitySubcomponent extends AndroidInjector<CommonQrInputActivity> {

        abstract class Builder extends AndroidInjector.Builder<CommonQrInputActivity> {
        }
    }
}
