package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;

import f.b.a_2;

/**
 * The private constructor stops outside code from creating or subclassing this type; it only
 * declares the binding below.
 */
public abstract class ComponentFamilyActivities_FamilyCreateSelectAddressActivity {
  private ComponentFamilyActivities_FamilyCreateSelectAddressActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FamilyCreateSelectAddressActivitySubcomponent.Builder builder);

  public interface FamilyCreateSelectAddressActivitySubcomponent extends a_2 {
    /**
     * inject takes any Object, so a screen other than FamilyCreateSelectAddressActivity is not
     * rejected when compiling.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FamilyCreateSelectAddressActivity> {}
  }
}
