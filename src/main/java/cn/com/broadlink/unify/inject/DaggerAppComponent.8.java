package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomAddActivity;
import cn.com.broadlink.unify.app.family.activity.RoomAddActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomAddRecommendActivity;
import cn.com.broadlink.unify.app.family.activity.RoomAddRecommendActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyJoinInfoActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyListActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyMemberManagementActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyNameModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilySetActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomAddActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomAddRecommendActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomInfoActivity;
import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyJoinInfoPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberSetPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyQrSharePresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilySetPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;

import java.util.Objects;

public final class DaggerAppComponent implements AppComponent {

  /**
   * A non-static inner class with a private constructor, so only a DaggerAppComponent instance can
   * create it. Every subcomponent it builds can reach that component through
   * DaggerAppComponent.this. After build the builder still holds a reference to the seeded
   * activity for as long as the builder itself lives.
   */
  public final class FamilyListActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder {
    private FamilyListActivity seedInstance;

    private FamilyListActivitySubcomponentBuilder() {
    }

    /**
     * Null is rejected with a NullPointerException before the field is touched, so this method
     * never stores null. A second call replaces the earlier activity, and only the last one seeded
     * reaches build.
     */
    @Override
    public void seedInstance(FamilyListActivity instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent build() {
      // build hands the stored seed to e.d.a.a.b.a_2.e before any subcomponent is constructed. The
      // field starts out null, so it is still null here if seedInstance was never called.
      e.d.a.a.b.a_2.e(seedInstance, FamilyListActivity.class);
      return new FamilyListActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class FamilyMemberManagementActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder {
    private FamilyMemberManagementActivity seedInstance;

    private FamilyMemberManagementActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(FamilyMemberManagementActivity instance) {
      // Same null rule as the other builders: a null activity fails here, not later in build.
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FamilyMemberManagementActivity.class);
      return new FamilyMemberManagementActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class RoomInfoActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder {
    private RoomInfoActivity seedInstance;

    @Override
    public void seedInstance(RoomInfoActivity instance) {
      // Null fails here with a NullPointerException. A repeated call overwrites the earlier
      // activity.
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, RoomInfoActivity.class);
      return new RoomInfoActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class RoomAddRecommendActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomAddRecommendActivity.RoomAddRecommendActivitySubcomponent.Builder {
    private RoomAddRecommendActivity seedInstance;

    private RoomAddRecommendActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(RoomAddRecommendActivity instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentFamilyActivities_RoomAddRecommendActivity.RoomAddRecommendActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, RoomAddRecommendActivity.class);
      return new RoomAddRecommendActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class FamilyJoinInfoActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder {
    private FamilyJoinInfoActivity seedInstance;

    private FamilyJoinInfoActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(FamilyJoinInfoActivity instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FamilyJoinInfoActivity.class);
      return new FamilyJoinInfoActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class FamilyMemberSetActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder {
    private FamilyMemberSetActivity seedInstance;

    private FamilyMemberSetActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(FamilyMemberSetActivity instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FamilyMemberSetActivity.class);
      return new FamilyMemberSetActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class FamilyNameModifyActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder {
    private FamilyNameModifyActivity seedInstance;

    private FamilyNameModifyActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(FamilyNameModifyActivity instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FamilyNameModifyActivity.class);
      return new FamilyNameModifyActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class FamilySetActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder {
    private FamilySetActivity seedInstance;

    private FamilySetActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(FamilySetActivity instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FamilySetActivity.class);
      return new FamilySetActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class RoomAddActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent.Builder {
    private RoomAddActivity seedInstance;

    private RoomAddActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(RoomAddActivity instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, RoomAddActivity.class);
      return new RoomAddActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class FamilyQrCodeShareActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder {
    private FamilyQrCodeShareActivity seedInstance;

    private FamilyQrCodeShareActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(FamilyQrCodeShareActivity instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FamilyQrCodeShareActivity.class);
      return new FamilyQrCodeShareActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds no state. The activity passed to the constructor is dropped, and each inject call
   * creates a new set of dependencies instead of reusing earlier ones.
   */
  public final class FamilyListActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent {
    private FamilyListActivitySubcomponentImpl(FamilyListActivity activity) {
    }

    private AFamilyDataLoadHelper getAFamilyDataLoadHelper() {
      // Built fresh on every call. The room and scene managers given to the helper are never the
      // ones injected straight into the activity, so one FamilyListActivity injection ends up
      // holding two different BLRoomDataManager objects. The endpoint manager comes from the
      // enclosing component's getBLEndpointDataManager.
      return new AFamilyDataLoadHelper(DaggerAppComponent.this.getBLEndpointDataManager(), new BLRoomDataManager(), new BLSceneDataManager());
    }

    /**
     * Every dependency here is created with new, so one call constructs one BLFamilyDataManager,
     * two BLRoomDataManager and one BLSceneDataManager, and calls getBLEndpointDataManager twice
     * (once directly, once for the helper). Whether those two endpoint managers are the same
     * object depends on that method, not on this class.
     */
    private FamilyListActivity injectFamilyListActivity(FamilyListActivity instance) {
      FamilyListActivity_MembersInjector.injectMFamilyDataManager(instance, new BLFamilyDataManager());
      // Unqualified, this call resolves to the enclosing DaggerAppComponent, the same method used
      // through DaggerAppComponent.this in the helper.
      FamilyListActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      FamilyListActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      FamilyListActivity_MembersInjector.injectMAFamilyDataLoadHelper(instance, getAFamilyDataLoadHelper());
      return instance;
    }

    /**
     * injectFamilyListActivity returns the very object it was given, so ignoring the return value
     * loses nothing.
     */
    @Override
    public void inject(FamilyListActivity activity) {
      injectFamilyListActivity(activity);
    }
  }

  public final class FamilyMemberManagementActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent {
    private FamilyMemberManagementActivitySubcomponentImpl(FamilyMemberManagementActivity activity) {
    }

    /**
     * A new presenter is built for each call, with its own BLFamilyDataManager and
     * BLAccountService. Nothing is shared between two injections of this activity.
     */
    private FamilyMemberManagementPresenter getFamilyMemberManagementPresenter() {
      return new FamilyMemberManagementPresenter(new BLFamilyDataManager(), new BLAccountService());
    }

    private FamilyMemberManagementActivity injectFamilyMemberManagementActivity(FamilyMemberManagementActivity instance) {
      FamilyMemberManagementActivity_MembersInjector.injectMFamilyMemberManagementPresenter(instance, getFamilyMemberManagementPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyMemberManagementActivity activity) {
      injectFamilyMemberManagementActivity(activity);
    }
  }

  public final class RoomAddRecommendActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomAddRecommendActivity.RoomAddRecommendActivitySubcomponent {
    private RoomAddRecommendActivitySubcomponentImpl(RoomAddRecommendActivity activity) {
    }

    private RoomAddPresenter getRoomAddPresenter() {
      return new RoomAddPresenter(new BLRoomDataManager());
    }

    /**
     * As in RoomAddActivity, the presenter and the activity each get their own BLRoomDataManager.
     */
    private RoomAddRecommendActivity injectRoomAddRecommendActivity(RoomAddRecommendActivity instance) {
      RoomAddRecommendActivity_MembersInjector.injectMRoomAddPresenter(instance, getRoomAddPresenter());
      RoomAddRecommendActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(RoomAddRecommendActivity activity) {
      injectRoomAddRecommendActivity(activity);
    }
  }

  public final class FamilyJoinInfoActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent {
    private FamilyJoinInfoActivitySubcomponentImpl(FamilyJoinInfoActivity activity) {
    }

    /**
     * A new presenter per call. Its BLAccountService and BLFamilyDataManager are not shared with
     * any other activity.
     */
    private FamilyJoinInfoPresenter getFamilyJoinInfoPresenter() {
      return new FamilyJoinInfoPresenter(new BLAccountService(), new BLFamilyDataManager());
    }

    private FamilyJoinInfoActivity injectFamilyJoinInfoActivity(FamilyJoinInfoActivity instance) {
      FamilyJoinInfoActivity_MembersInjector.injectMFamilyJoinInfoPresenter(instance, getFamilyJoinInfoPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyJoinInfoActivity activity) {
      injectFamilyJoinInfoActivity(activity);
    }
  }

  public final class FamilyMemberSetActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent {
    private FamilyMemberSetActivitySubcomponentImpl(FamilyMemberSetActivity activity) {
    }

    /**
     * A fresh presenter per injection, with its own BLFamilyDataManager.
     */
    private FamilyMemberSetPresenter getFamilyMemberSetPresenter() {
      return new FamilyMemberSetPresenter(new BLFamilyDataManager());
    }

    private FamilyMemberSetActivity injectFamilyMemberSetActivity(FamilyMemberSetActivity instance) {
      FamilyMemberSetActivity_MembersInjector.injectMFamilyMemberSetPresenter(instance, getFamilyMemberSetPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyMemberSetActivity activity) {
      injectFamilyMemberSetActivity(activity);
    }
  }

  public final class FamilyNameModifyActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent {
    private FamilyNameModifyActivitySubcomponentImpl(FamilyNameModifyActivity activity) {
    }

    /**
     * The presenter is built with its own BLFamilyDataManager and BLWeatherManager. Each injection
     * of FamilyNameModifyActivity receives fresh ones.
     */
    private FamilyInfoModifyPresenter getFamilyInfoModifyPresenter() {
      return new FamilyInfoModifyPresenter(new BLFamilyDataManager(), new BLWeatherManager());
    }

    private FamilyNameModifyActivity injectFamilyNameModifyActivity(FamilyNameModifyActivity instance) {
      FamilyNameModifyActivity_MembersInjector.injectMFamilyInfoModifyPresenter(instance, getFamilyInfoModifyPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyNameModifyActivity activity) {
      injectFamilyNameModifyActivity(activity);
    }
  }

  public final class FamilySetActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent {
    private FamilySetActivitySubcomponentImpl(FamilySetActivity activity) {
    }

    /**
     * Same construction as in FamilyMemberManagementActivity, but a separate instance. The two
     * activities never share one presenter.
     */
    private FamilyMemberManagementPresenter getFamilyMemberManagementPresenter() {
      return new FamilyMemberManagementPresenter(new BLFamilyDataManager(), new BLAccountService());
    }

    private FamilySetPresenter getFamilySetPresenter() {
      return new FamilySetPresenter(new BLFamilyDataManager());
    }

    /**
     * The two presenters each receive their own BLFamilyDataManager, so state held in one is not
     * visible through the other. One injection constructs two BLFamilyDataManager, one
     * BLAccountService, one BLRoomDataManager and one BLSceneDataManager. getBLEndpointDataManager
     * resolves to the enclosing component, since this class declares no such method.
     */
    private FamilySetActivity injectFamilySetActivity(FamilySetActivity instance) {
      FamilySetActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      FamilySetActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      FamilySetActivity_MembersInjector.injectMSceneDataManager(instance, new BLSceneDataManager());
      FamilySetActivity_MembersInjector.injectMFamilySetPresenter(instance, getFamilySetPresenter());
      FamilySetActivity_MembersInjector.injectMFamilyMemberManagementPresenter(instance, getFamilyMemberManagementPresenter());
      return instance;
    }

    @Override
    public void inject(FamilySetActivity activity) {
      injectFamilySetActivity(activity);
    }
  }

  public final class RoomAddActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent {
    private RoomAddActivitySubcomponentImpl(RoomAddActivity activity) {
    }

    private RoomAddPresenter getRoomAddPresenter() {
      return new RoomAddPresenter(new BLRoomDataManager());
    }

    /**
     * The presenter's BLRoomDataManager and the activity's mRoomDataManager are separate
     * instances. Code that expects them to share state would see two independent objects.
     */
    private RoomAddActivity injectRoomAddActivity(RoomAddActivity instance) {
      RoomAddActivity_MembersInjector.injectMRoomAddPresenter(instance, getRoomAddPresenter());
      RoomAddActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(RoomAddActivity activity) {
      injectRoomAddActivity(activity);
    }
  }

  public final class FamilyCreateSelectAddressActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent {
    private FamilyCreatePresenter getFamilyCreatePresenter() {
      return new FamilyCreatePresenter(new BLFamilyDataManager(), new BLWeatherManager());
    }
  }

  public final class FamilyQrCodeShareActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent {
    private FamilyQrCodeShareActivitySubcomponentImpl(FamilyQrCodeShareActivity activity) {
    }

    /**
     * A fresh presenter per injection, with its own BLFamilyDataManager.
     */
    private FamilyQrSharePresenter getFamilyQrSharePresenter() {
      return new FamilyQrSharePresenter(new BLFamilyDataManager());
    }

    private FamilyQrCodeShareActivity injectFamilyQrCodeShareActivity(
        FamilyQrCodeShareActivity instance) {
      FamilyQrCodeShareActivity_MembersInjector.injectMFamilyQrSharePresenter(instance, getFamilyQrSharePresenter());
      return instance;
    }

    @Override
    public void inject(FamilyQrCodeShareActivity activity) {
      injectFamilyQrCodeShareActivity(activity);
    }
  }
}
