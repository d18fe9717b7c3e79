/*
 * Declares the member injector and its builder for RoomAddRecommendActivity, and exposes the
 * builder through an abstract factory-typed method.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomAddRecommendActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomAddRecommendActivity {
  private ComponentFamilyActivities_RoomAddRecommendActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomAddRecommendActivitySubcomponent.Builder builder);

  public interface RoomAddRecommendActivitySubcomponent extends AndroidInjector<RoomAddRecommendActivity> {
    /**
     * The override only narrows the parameter type; it adds no behaviour beyond
     * AndroidInjector.inject.
     */
    @Override
    void inject(RoomAddRecommendActivity instance);

    abstract class Builder extends AndroidInjector.Builder<RoomAddRecommendActivity> {}
  }
}
