package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;

import f.b.a_2;

/**
 * Holds declarations only. No other top-level class can create or extend it.
 */
public abstract class ComponentProductActivities_FindDeviceSetNameActivity {
    private ComponentProductActivities_FindDeviceSetNameActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(FindDeviceSetNameActivitySubcomponent.Builder builder);
    public interface FindDeviceSetNameActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * The type argument alone ties this builder to FindDeviceSetNameActivity, because inject
         * accepts Object.
         */
        abstract class Builder extends a_2.a_3<FindDeviceSetNameActivity> {}
    }
}
