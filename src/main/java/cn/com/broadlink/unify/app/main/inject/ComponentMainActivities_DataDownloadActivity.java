/*
 * Declares an AndroidInjector for DataDownloadActivity with an abstract Builder; the abstract
 * method takes that Builder, itself a factory in dagger.android, as the activity's
 * AndroidInjector.Factory. The private constructor rules out instances.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_DataDownloadActivity {

    private ComponentMainActivities_DataDownloadActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DataDownloadActivitySubcomponent.Builder builder);

    public interface DataDownloadActivitySubcomponent extends AndroidInjector<DataDownloadActivity> {

        abstract class Builder extends AndroidInjector.Builder<DataDownloadActivity> {
        }
    }
}
