package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;

import f.b.a_2;

/**
 * Declarations only. The private constructor stops any other top-level class from creating or
 * extending it.
 */
public abstract class ComponentProductActivities_AddCustomRoomActivity {
    private ComponentProductActivities_AddCustomRoomActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(AddCustomRoomActivitySubcomponent.Builder builder);
    public interface AddCustomRoomActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * The type argument is what ties this builder to AddCustomRoomActivity.
         */
        abstract class Builder extends a_2.a_3<AddCustomRoomActivity> {}
    }
}
