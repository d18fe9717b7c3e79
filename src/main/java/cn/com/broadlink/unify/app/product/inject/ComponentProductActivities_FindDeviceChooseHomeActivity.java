package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;

import f.b.a_2;

/**
 * Holds declarations only. The private constructor blocks outside instantiation and subclassing.
 */
public abstract class ComponentProductActivities_FindDeviceChooseHomeActivity {
    private ComponentProductActivities_FindDeviceChooseHomeActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(FindDeviceChooseHomeActivitySubcomponent.Builder builder);
    public interface FindDeviceChooseHomeActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * Only this type argument names FindDeviceChooseHomeActivity, because inject accepts any
         * Object.
         */
        abstract class Builder extends a_2.a_3<FindDeviceChooseHomeActivity> {}
    }
}
