/*
 * Dagger Android binding that makes AppResourceDownloadActivity injectable: it declares a
 * subcomponent for the activity, built through its Builder, and a factory binding for that
 * builder. The private constructor keeps the holder from being created.
 */
package cn.com.broadlink.unify.app.multi_language.inject;

import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentLanguageActivities_AppResourceDownloadActivity {

    private ComponentLanguageActivities_AppResourceDownloadActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppResourceDownloadActivitySubcomponent.Builder builder);

    public interface AppResourceDownloadActivitySubcomponent extends AndroidInjector<AppResourceDownloadActivity> {

        abstract class Builder extends AndroidInjector.Builder<AppResourceDownloadActivity> {
        }
    }
}
