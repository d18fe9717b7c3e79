/*
 * Dagger members injector for SceneDevListActivity. It keeps one provider per manager and, in
 * injectMembers, takes a value from each provider and writes it straight into the activity's
 * public fields. The static helpers let each field be set on its own with an already obtained
 * value.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneDevListActivity_MembersInjector
        implements MembersInjector<SceneDevListActivity> {
    private final Provider<BLRoomDataManager> mRoomDataManagerProvider;
    private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public SceneDevListActivity_MembersInjector(Provider<BLRoomDataManager> mRoomDataManagerProvider,
                                                Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
        this.mRoomDataManagerProvider = mRoomDataManagerProvider;
        this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    }

    public static MembersInjector<SceneDevListActivity> create(Provider<BLRoomDataManager> mRoomDataManagerProvider,
                                                                  Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
        return new SceneDevListActivity_MembersInjector(mRoomDataManagerProvider, mEndpointDataManagerProvider);
    }

    @Override
    public void injectMembers(SceneDevListActivity instance) {
        // The room manager is set first, then the endpoint manager. Each call to injectMembers
        // calls get on both providers again.
        injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
        injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    }

    /**
     * Plain field assignment with no null check, so a null argument leaves the field null.
     */
    public static void injectMRoomDataManager(SceneDevListActivity instance, BLRoomDataManager mRoomDataManager) {
        instance.mRoomDataManager = mRoomDataManager;
    }

    public static void injectMEndpointDataManager(SceneDevListActivity instance, BLEndpointDataManager mEndpointDataManager) {
        instance.mEndpointDataManager = mEndpointDataManager;
    }
}
