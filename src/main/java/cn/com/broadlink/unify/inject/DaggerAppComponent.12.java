package cn.com.broadlink.unify.inject;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_BlueFindActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceListActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SelectCategoryActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SubDeviceHintActivity;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceListPresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter;
import cn.com.broadlink.unify.app.product.presenter.SelectCategoryPresenter;
import cn.com.broadlink.unify.app.product.presenter.SmartConfigDeviceListPresenter;
import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.view.activity.BlueFindActivity;
import cn.com.broadlink.unify.app.product.view.activity.BlueFindActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.SelectCategoryActivity;
import cn.com.broadlink.unify.app.product.view.activity.SelectCategoryActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;
import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneEditActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneEditNameActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneHistoryActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneInfoActivity;
import cn.com.broadlink.unify.app.scene.presenter.SceneEditPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneInfoPresenter;
import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditNameActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditNameActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneHistoryActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity_MembersInjector;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import dagger.internal.Preconditions;
import java.util.Objects;

/**
 * Root component for the app's activities. Each activity gets a pair of nested classes: a Builder
 * is seeded with the activity, its build() returns a subcomponent Impl, and that Impl's inject()
 * sets the activity's fields. The nested classes are inner (not static) so they can call the outer
 * getBLEndpointDataManager(). Every Builder has a private constructor, so only this class creates
 * them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Injects the same presenter type as the FindDeviceListActivity subcomponent below, and builds
   * it the same way.
   */
  public final class BlueFindActivitySubcomponentImpl
      implements ComponentProductActivities_BlueFindActivity.BlueFindActivitySubcomponent {
    private BlueFindActivitySubcomponentImpl(BlueFindActivity activity) {

    }

    /**
     * Builds a new presenter on every call, with a new BLFamilyDataManager each time, so two
     * injected activities never share a family data manager through this path.
     */
    private FindDeviceListPresenter getFindDeviceListPresenter() {
      return new FindDeviceListPresenter(getBLEndpointDataManager(), new BLFamilyDataManager());
    }

    /**
     * Overwrites the presenter field on every call, so injecting one activity twice replaces its
     * presenter with a fresh one. It returns the same instance it was given.
     */
    private BlueFindActivity injectBlueFindActivity(BlueFindActivity instance) {
      BlueFindActivity_MembersInjector.injectMFindDeviceListPresenter(instance, getFindDeviceListPresenter());
      return instance;
    }

    @Override
    public void inject(BlueFindActivity activity) {
      // All field setting happens in injectBlueFindActivity; this method only forwards to it.
      injectBlueFindActivity(activity);
    }
  }

  /**
   * seedInstance must be called with a non-null activity before build(). Calling it again replaces
   * the earlier activity.
   */
  public final class BlueFindActivitySubcomponentBuilder extends ComponentProductActivities_BlueFindActivity.BlueFindActivitySubcomponent.Builder {
    private BlueFindActivity seedInstance;

    private BlueFindActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(BlueFindActivity instance) {
      // A null activity fails here with NullPointerException, before build() is reached.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentProductActivities_BlueFindActivity.BlueFindActivitySubcomponent build() {
      // Throws IllegalStateException if build() runs before seedInstance, so a subcomponent is
      // never created without its activity.
      Preconditions.checkBuilderRequirement(seedInstance, BlueFindActivity.class);
      return new BlueFindActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class DeviceAddDataUsageDescriptionActivitySubcomponentImpl implements ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent {
    private DeviceAddDataUsageDescriptionActivitySubcomponentImpl(DeviceAddDataUsageDescriptionActivity activity) {

    }

    /**
     * Sets no fields on the activity and returns without touching it.
     */
    @Override
    public void inject(DeviceAddDataUsageDescriptionActivity activity) {
    }
  }

  public final class DeviceAddDataUsageDescriptionActivitySubcomponentBuilder extends ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder {
    private DeviceAddDataUsageDescriptionActivity seedInstance;

    private DeviceAddDataUsageDescriptionActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DeviceAddDataUsageDescriptionActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, DeviceAddDataUsageDescriptionActivity.class);
      return new DeviceAddDataUsageDescriptionActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class FindDeviceListActivitySubcomponentImpl
      implements ComponentProductActivities_FindDeviceListActivity.FindDeviceListActivitySubcomponent {
    private FindDeviceListActivitySubcomponentImpl(FindDeviceListActivity activity) {

    }

    /**
     * Builds the same presenter as the BlueFindActivity subcomponent: new on every call, with its
     * own new BLFamilyDataManager.
     */
    private FindDeviceListPresenter getFindDeviceListPresenter() {
      return new FindDeviceListPresenter(getBLEndpointDataManager(), new BLFamilyDataManager());
    }

    private FindDeviceListActivity injectFindDeviceListActivity(FindDeviceListActivity instance) {
      FindDeviceListActivity_MembersInjector.injectMFindDeviceListPresenter(instance, getFindDeviceListPresenter());
      return instance;
    }

    @Override
    public void inject(FindDeviceListActivity activity) {
      injectFindDeviceListActivity(activity);
    }
  }

  public final class FindDeviceSetNameActivitySubcomponentImpl
      implements ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent {
    private FindDeviceSetNameActivitySubcomponentImpl(FindDeviceSetNameActivity activity) {

    }

    /**
     * Builds a new name factory on every call, backed by its own getBLEndpointDataManager() call.
     */
    private BLEndpointNameFactory getBLEndpointNameFactory() {
      return new BLEndpointNameFactory(getBLEndpointDataManager());
    }

    private FindDeviceSetNamePresenter getFindDeviceSetNamePresenter() {
      // Each presenter calls getBLEndpointDataManager() twice: once here and once inside the name
      // factory. Whether both see the same manager depends on that method. The BLRoomDataManager
      // is always new.
      return new FindDeviceSetNamePresenter(getBLEndpointDataManager(), new BLRoomDataManager(), getBLEndpointNameFactory());
    }

    private FindDeviceSetNameActivity injectFindDeviceSetNameActivity(FindDeviceSetNameActivity instance) {
      // The presenter is built in full, including its name factory, before the field is set.
      FindDeviceSetNameActivity_MembersInjector.injectMPresenter(instance, getFindDeviceSetNamePresenter());
      return instance;
    }

    @Override
    public void inject(FindDeviceSetNameActivity activity) {
      injectFindDeviceSetNameActivity(activity);
    }
  }

  public final class FindDeviceSetNameActivitySubcomponentBuilder extends ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder {
    private FindDeviceSetNameActivity seedInstance;

    private FindDeviceSetNameActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(FindDeviceSetNameActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, FindDeviceSetNameActivity.class);
      return new FindDeviceSetNameActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class ApConfigInputConnectSSIDActivitySubcomponentImpl
      implements ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent {
    private ApConfigInputConnectSSIDActivitySubcomponentImpl(ApConfigInputConnectSSIDActivity activity) {

    }

    /**
     * Sets no fields on the activity and returns without touching it.
     */
    @Override
    public void inject(ApConfigInputConnectSSIDActivity activity) {
    }
  }

  public final class ApConfigInputConnectSSIDActivitySubcomponentBuilder extends ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder {
    private ApConfigInputConnectSSIDActivity seedInstance;

    private ApConfigInputConnectSSIDActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(ApConfigInputConnectSSIDActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, ApConfigInputConnectSSIDActivity.class);
      return new ApConfigInputConnectSSIDActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SelectCategoryActivitySubcomponentImpl
      implements ComponentProductActivities_SelectCategoryActivity.SelectCategoryActivitySubcomponent {
    private SelectCategoryActivitySubcomponentImpl(SelectCategoryActivity activity) {

    }

    private SelectCategoryActivity injectSelectCategoryActivity(SelectCategoryActivity instance) {
      // The presenter takes no constructor arguments, and a new one is created on every injection.
      SelectCategoryActivity_MembersInjector.injectMPresenter(instance, new SelectCategoryPresenter());
      return instance;
    }

    @Override
    public void inject(SelectCategoryActivity activity) {
      injectSelectCategoryActivity(activity);
    }
  }

  public final class SelectCategoryActivitySubcomponentBuilder extends ComponentProductActivities_SelectCategoryActivity.SelectCategoryActivitySubcomponent.Builder {
    private SelectCategoryActivity seedInstance;

    private SelectCategoryActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SelectCategoryActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentProductActivities_SelectCategoryActivity.SelectCategoryActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SelectCategoryActivity.class);
      return new SelectCategoryActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SmartConfigDeviceListActivitySubcomponentImpl
      implements ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent {
    private SmartConfigDeviceListActivitySubcomponentImpl(SmartConfigDeviceListActivity activity) {

    }

    private SmartConfigDeviceListActivity injectSmartConfigDeviceListActivity(
        SmartConfigDeviceListActivity instance) {
      // The presenter takes no constructor arguments, and a new one is created on every injection.
      SmartConfigDeviceListActivity_MembersInjector.injectMPresenter(instance, new SmartConfigDeviceListPresenter());
      return instance;
    }

    @Override
    public void inject(SmartConfigDeviceListActivity activity) {
      injectSmartConfigDeviceListActivity(activity);
    }
  }

  public final class SmartConfigDeviceListActivitySubcomponentBuilder extends ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder {
    private SmartConfigDeviceListActivity seedInstance;

    private SmartConfigDeviceListActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SmartConfigDeviceListActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SmartConfigDeviceListActivity.class);
      return new SmartConfigDeviceListActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SubDeviceHintActivitySubcomponentImpl
      implements ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent {
    private SubDeviceHintActivitySubcomponentImpl(SubDeviceHintActivity activity) {

    }

    private SubDeviceHintActivity injectSubDeviceHintActivity(SubDeviceHintActivity instance) {
      // Sets both data-manager fields on every call. The room manager is always new, so two
      // instances of this activity never share one.
      SubDeviceHintActivity_MembersInjector.injectMBLEndpointDataManager(instance, getBLEndpointDataManager());
      SubDeviceHintActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(SubDeviceHintActivity activity) {
      injectSubDeviceHintActivity(activity);
    }
  }

  public final class SubDeviceHintActivitySubcomponentBuilder extends ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder {
    private SubDeviceHintActivity seedInstance;

    private SubDeviceHintActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SubDeviceHintActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SubDeviceHintActivity.class);
      return new SubDeviceHintActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneEditActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneEditActivity.SceneEditActivitySubcomponent {
    private SceneEditActivitySubcomponentImpl(SceneEditActivity activity) {

    }

    private SceneEditPresenter getSceneEditPresenter() {
      // The presenter gets its own new BLSceneDataManager, which no field of the activity holds.
      return new SceneEditPresenter(new BLSceneDataManager());
    }

    private SceneEditActivity injectSceneEditActivity(SceneEditActivity instance) {
      // Sets three fields independently; none depends on another. Their order only decides when
      // getBLEndpointDataManager() runs relative to building the presenter. The room manager is
      // new on every call.
      SceneEditActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      SceneEditActivity_MembersInjector.injectMSceneEditPresenter(instance, getSceneEditPresenter());
      SceneEditActivity_MembersInjector.injectMBLRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(SceneEditActivity activity) {
      injectSceneEditActivity(activity);
    }
  }

  public final class SceneEditActivitySubcomponentBuilder extends ComponentSceneActivities_SceneEditActivity.SceneEditActivitySubcomponent.Builder {
    private SceneEditActivity seedInstance;

    private SceneEditActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneEditActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentSceneActivities_SceneEditActivity.SceneEditActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneEditActivity.class);
      return new SceneEditActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneEditNameActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneEditNameActivity.SceneEditNameActivitySubcomponent {
    private SceneEditNameActivitySubcomponentImpl(SceneEditNameActivity activity) {

    }

    private ScenePropertyPresenter getScenePropertyPresenter() {
      // Creates a BLSceneDataManager separate from the one set on the activity's own field.
      return new ScenePropertyPresenter(new BLSceneDataManager());
    }

    private SceneEditNameActivity injectSceneEditNameActivity(SceneEditNameActivity instance) {
      // The activity and its property presenter each get a separate new BLSceneDataManager, so
      // state held in one is not seen through the other.
      SceneEditNameActivity_MembersInjector.injectMSceneDataManager(instance, new BLSceneDataManager());
      SceneEditNameActivity_MembersInjector.injectMPropertyPresenter(instance, getScenePropertyPresenter());
      return instance;
    }

    @Override
    public void inject(SceneEditNameActivity activity) {
      injectSceneEditNameActivity(activity);
    }
  }

  public final class SceneEditNameActivitySubcomponentBuilder extends ComponentSceneActivities_SceneEditNameActivity.SceneEditNameActivitySubcomponent.Builder {
    private SceneEditNameActivity seedInstance;

    private SceneEditNameActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneEditNameActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentSceneActivities_SceneEditNameActivity.SceneEditNameActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneEditNameActivity.class);
      return new SceneEditNameActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneInfoActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneInfoActivity.SceneInfoActivitySubcomponent {
    private SceneInfoActivitySubcomponentImpl(SceneInfoActivity activity) {

    }

    private SceneInfoPresenter getSceneInfoPresenter() {
      // The presenter gets its own new BLSceneDataManager, created on every call.
      return new SceneInfoPresenter(new BLSceneDataManager());
    }

    private SceneInfoActivity injectSceneInfoActivity(SceneInfoActivity instance) {
      // Sets three fields independently. The room manager is new on every call, so it is never
      // shared with other activities through this path.
      SceneInfoActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      SceneInfoActivity_MembersInjector.injectMSceneInfoPresenter(instance, getSceneInfoPresenter());
      SceneInfoActivity_MembersInjector.injectMRoomDataManger(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(SceneInfoActivity activity) {
      injectSceneInfoActivity(activity);
    }
  }

  public final class SceneInfoActivitySubcomponentBuilder extends ComponentSceneActivities_SceneInfoActivity.SceneInfoActivitySubcomponent.Builder {
    private SceneInfoActivity seedInstance;

    private SceneInfoActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneInfoActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentSceneActivities_SceneInfoActivity.SceneInfoActivitySubcomponent build() {
      // Same rule as the other builders: seedInstance must come first, or this throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(seedInstance, SceneInfoActivity.class);
      return new SceneInfoActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same seeding rules as the other builders: a null activity is rejected in seedInstance, and
   * build() needs seedInstance to have run first.
   */
  public final class SceneHistoryActivitySubcomponentBuilder extends ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent.Builder {
    private SceneHistoryActivity seedInstance;

    @Override
    public void seedInstance(SceneHistoryActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent build() {
      // Throws IllegalStateException if no activity was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, SceneHistoryActivity.class);
      return new SceneHistoryActivitySubcomponentImpl(seedInstance);
    }
  }


}
