package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;

import f.b.a_2;

/**
 * Declarations only. The private constructor keeps other top-level classes from creating or
 * extending it.
 */
public abstract class ComponentProductActivities_FindDeviceChooseRoomActivity {
    private ComponentProductActivities_FindDeviceChooseRoomActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(FindDeviceChooseRoomActivitySubcomponent.Builder builder);
    public interface FindDeviceChooseRoomActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * Only this type argument ties the builder to FindDeviceChooseRoomActivity, since inject
         * accepts Object.
         */
        abstract class Builder extends a_2.a_3<FindDeviceChooseRoomActivity> {}
    }
}
