/*
 * Fills the injectable fields of a FamilySetActivity from five javax.inject Providers, following
 * Dagger's MembersInjector contract. The providers are captured once, either by the constructor or
 * through the static create factory. Each injectMembers call asks every provider for a value and
 * writes it into the matching activity field. The static per-field methods set one field from a
 * value supplied directly, without a provider.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilySetPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilySetActivity_MembersInjector implements MembersInjector<FamilySetActivity> {
    /**
     * Held for the injector's lifetime and called on every injectMembers call, so the provider's
     * own scoping decides whether the activity gets a shared or a new instance.
     */
    private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

    private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

    private final Provider<BLSceneDataManager> mSceneDataManagerProvider;

    private final Provider<FamilySetPresenter> mFamilySetPresenterProvider;

    private final Provider<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider;


    /**
     * Stores the providers in parameter order without null checks, so a null provider only fails
     * when injectMembers calls get() on it.
     */
    public FamilySetActivity_MembersInjector(Provider<BLEndpointDataManager> endpointDataManagerProvider,
                                             Provider<BLRoomDataManager> roomDataManagerProvider,
                                             Provider<BLSceneDataManager> sceneDataManagerProvider,
                                             Provider<FamilySetPresenter> familySetPresenterProvider,
                                             Provider<FamilyMemberManagementPresenter> familyMemberManagementPresenterProvider) {
        mEndpointDataManagerProvider = endpointDataManagerProvider;
        mRoomDataManagerProvider = roomDataManagerProvider;
        mSceneDataManagerProvider = sceneDataManagerProvider;
        mFamilySetPresenterProvider = familySetPresenterProvider;
        mFamilyMemberManagementPresenterProvider = familyMemberManagementPresenterProvider;
    }

    /**
     * Factory equivalent to the constructor, typed as the MembersInjector interface so callers
     * depend only on injectMembers.
     */
    public static MembersInjector<FamilySetActivity> create(Provider<BLEndpointDataManager> endpointDataManagerProvider,
                                                            Provider<BLRoomDataManager> roomDataManagerProvider,
                                                            Provider<BLSceneDataManager> sceneDataManagerProvider,
                                                            Provider<FamilySetPresenter> familySetPresenterProvider,
                                                            Provider<FamilyMemberManagementPresenter> familyMemberManagementPresenterProvider) {
        return new FamilySetActivity_MembersInjector(endpointDataManagerProvider, roomDataManagerProvider, sceneDataManagerProvider, familySetPresenterProvider, familyMemberManagementPresenterProvider);
    }

    @Override
    public void injectMembers(FamilySetActivity instance) {
        injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
        injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
        injectMSceneDataManager(instance, mSceneDataManagerProvider.get());
        injectMFamilySetPresenter(instance, mFamilySetPresenterProvider.get());
        injectMFamilyMemberManagementPresenter(instance, mFamilyMemberManagementPresenterProvider.get());
    }

    /**
     * Writes the field directly, which requires FamilySetActivity's field to be visible from this
     * package; the value is stored as given, including null.
     */
    public static void injectMEndpointDataManager(FamilySetActivity instance, BLEndpointDataManager mEndpointDataManager) {
        instance.mEndpointDataManager = mEndpointDataManager;
    }

    public static void injectMRoomDataManager(FamilySetActivity instance, BLRoomDataManager mRoomDataManager) {
        instance.mRoomDataManager = mRoomDataManager;
    }

    public static void injectMSceneDataManager(FamilySetActivity instance, BLSceneDataManager mSceneDataManager) {
        instance.mSceneDataManager = mSceneDataManager;
    }

    public static void injectMFamilySetPresenter(FamilySetActivity instance, FamilySetPresenter mFamilySetPresenter) {
        instance.mFamilySetPresenter = mFamilySetPresenter;
    }

    public static void injectMFamilyMemberManagementPresenter(FamilySetActivity instance, FamilyMemberManagementPresenter mFamilyMemberManagementPresenter) {
        instance.mFamilyMemberManagementPresenter = mFamilyMemberManagementPresenter;
    }
}
