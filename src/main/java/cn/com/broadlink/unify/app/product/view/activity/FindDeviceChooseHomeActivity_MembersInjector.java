/*
 * Fills the family data manager field of a FindDeviceChooseHomeActivity for Dagger: each
 * injectMembers call takes a value from the stored provider and passes it to the static setter,
 * which writes it straight into the activity.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FindDeviceChooseHomeActivity_MembersInjector implements MembersInjector<FindDeviceChooseHomeActivity> {
    /**
     * Asked once per injectMembers call.
     */
    private final Provider<BLFamilyDataManager> mFamilyDataManagerProvider;

    public FindDeviceChooseHomeActivity_MembersInjector(Provider<BLFamilyDataManager> provider) {
        this.mFamilyDataManagerProvider = provider;
    }

    public static MembersInjector<FindDeviceChooseHomeActivity> create(Provider<BLFamilyDataManager> provider) {
        return new FindDeviceChooseHomeActivity_MembersInjector(provider);
    }

    /**
     * Assigns whatever is passed, null included, with no provider involved.
     */
    public static void injectMFamilyDataManager(FindDeviceChooseHomeActivity findDeviceChooseHomeActivity, BLFamilyDataManager bLFamilyDataManager) {
        findDeviceChooseHomeActivity.mFamilyDataManager = bLFamilyDataManager;
    }

    /**
     * Should run before the activity reads mFamilyDataManager.
     */
    public void injectMembers(FindDeviceChooseHomeActivity findDeviceChooseHomeActivity) {
        injectMFamilyDataManager(findDeviceChooseHomeActivity, this.mFamilyDataManagerProvider.get());
    }
}
