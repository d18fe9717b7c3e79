package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;

import f.b.a_2;

/**
 * Cannot be created or subclassed from outside; only the FamilySetActivity binding lives here.
 */
public abstract class ComponentFamilyActivities_FamilySetActivity {
  private ComponentFamilyActivities_FamilySetActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FamilySetActivitySubcomponent.Builder builder);

  public interface FamilySetActivitySubcomponent extends a_2 {
    /**
     * inject takes Object, so the compiler won't catch a wrong screen.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FamilySetActivity> {}
  }
}
