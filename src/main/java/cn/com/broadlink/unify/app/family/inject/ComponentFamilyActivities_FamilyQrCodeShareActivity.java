package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;

import f.b.a_2;

/**
 * The private constructor stops outside code from creating or subclassing this declaration holder.
 */
public abstract class ComponentFamilyActivities_FamilyQrCodeShareActivity {
  private ComponentFamilyActivities_FamilyQrCodeShareActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FamilyQrCodeShareActivitySubcomponent.Builder builder);

  public interface FamilyQrCodeShareActivitySubcomponent extends a_2 {
    /**
     * inject takes any Object; only the builder's type names FamilyQrCodeShareActivity.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FamilyQrCodeShareActivity> {}
  }
}
