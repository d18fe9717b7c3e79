/*
 * Declares an AndroidInjector for HomepageActivity with an abstract Builder; the abstract method
 * takes this Builder, a Factory under dagger.android, as the activity's AndroidInjector.Factory.
 * The private constructor prevents instances.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.HomepageActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_HomepageActivity {

    private ComponentMainActivities_HomepageActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomepageActivitySubcomponent.Builder builder);

    public interface HomepageActivitySubcomponent extends AndroidInjector<HomepageActivity> {

        abstract class Builder extends AndroidInjector.Builder<HomepageActivity> {
        }
    }
}
