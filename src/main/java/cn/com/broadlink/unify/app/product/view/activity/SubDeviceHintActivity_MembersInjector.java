/*
 * Fills the activity's two public manager fields from two providers. Each injectMembers call draws
 * one instance from each provider, the endpoint manager first and the room manager second, and
 * hands them to static setters that can also be called alone. The fields must stay non-private in
 * the activity for these direct assignments to compile.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubDeviceHintActivity_MembersInjector implements MembersInjector<SubDeviceHintActivity> {
    private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;
    private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

    public SubDeviceHintActivity_MembersInjector(Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider, Provider<BLRoomDataManager> mRoomDataManagerProvider) {
        this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
        this.mRoomDataManagerProvider = mRoomDataManagerProvider;
    }

    public static MembersInjector<SubDeviceHintActivity> create(Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider, Provider<BLRoomDataManager> mRoomDataManagerProvider) {
        return new SubDeviceHintActivity_MembersInjector(mBLEndpointDataManagerProvider, mRoomDataManagerProvider);
    }

    public void injectMembers(SubDeviceHintActivity instance) {
        // Each call gets fresh values from the providers, so whether they are shared objects
        // depends on how the providers are bound.
        injectMBLEndpointDataManager(instance, this.mBLEndpointDataManagerProvider.get());
        injectMRoomDataManager(instance, this.mRoomDataManagerProvider.get());
    }

    public static void injectMBLEndpointDataManager(SubDeviceHintActivity instance, BLEndpointDataManager mBLEndpointDataManager) {
        instance.mBLEndpointDataManager = mBLEndpointDataManager;
    }

    public static void injectMRoomDataManager(SubDeviceHintActivity instance, BLRoomDataManager mRoomDataManager) {
        instance.mRoomDataManager = mRoomDataManager;
    }
}
