package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomAddRecommendActivity;

import f.b.a_2;

/**
 * Cannot be created or extended from outside; it only declares the RoomAddRecommendActivity
 * binding.
 */
public abstract class ComponentFamilyActivities_RoomAddRecommendActivity {
  private ComponentFamilyActivities_RoomAddRecommendActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(RoomAddRecommendActivitySubcomponent.Builder builder);

  public interface RoomAddRecommendActivitySubcomponent extends a_2 {
    /**
     * The Object parameter means the compiler does not check which screen is passed.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<RoomAddRecommendActivity> {}
  }
}
