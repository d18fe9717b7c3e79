package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.presenter.DeviceShareInfoPresenter;
import cn.com.broadlink.unify.app.device.presenter.ShareDeviceAttrPresenter;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceApplianceSelectActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceListActivity;
import cn.com.broadlink.unify.app.product.presenter.DeviceSmartConfigWifiInfoPresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceAddProductPresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceChooseNamePresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDevicePresenter;
import cn.com.broadlink.unify.app.product.presenter.ProductApplianceListPresenter;
import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceApplianceSelectActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceApplianceSelectActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import java.util.Objects;

/**
 * Subcomponent implementations and builders for the product and device activities, which
 * inject their presenters and data managers into each activity.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Subcomponent for FindDeviceActivity. Its only job is to give the activity a fresh
   * FindDevicePresenter.
   */
  public final class FindDeviceActivitySubcomponentImpl implements ComponentProductActivities_FindDeviceActivity.FindDeviceActivitySubcomponent {
    private FindDeviceActivitySubcomponentImpl(FindDeviceActivity activity) {

    }

    private FindDeviceActivity injectFindDeviceActivity(FindDeviceActivity instance) {
      // A new presenter on every inject call. Nothing is cached between activities.
      FindDeviceActivity_MembersInjector.injectMPresenter(instance, new FindDevicePresenter());
      return instance;
    }

    /**
     * Acts only on the object passed in, which need not be the seeded instance. The activity
     * returned by the helper is discarded, since the fields are set on the argument itself.
     */
    @Override
    public void inject(FindDeviceActivity activity) {
      injectFindDeviceActivity(activity);
    }
  }

  public final class FindDeviceActivitySubcomponentBuilder extends ComponentProductActivities_FindDeviceActivity.FindDeviceActivitySubcomponent.Builder {
    private FindDeviceActivity seedInstance;

    /**
     * Private, so builders are created only from within DaggerAppComponent. The private Impl
     * constructors are likewise reached only from code in this file, such as build().
     */
    private FindDeviceActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FindDeviceActivity seedInstance) {
      // A null seed fails here with NullPointerException before the field is written, so a
      // rejected call keeps any instance stored earlier.
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentProductActivities_FindDeviceActivity.FindDeviceActivitySubcomponent build() {
      // Uses whatever seedInstance last stored. Calling build() twice yields two independent
      // subcomponents.
      e.d.a.a.b.a_2.e(seedInstance, FindDeviceActivity.class);
      return new FindDeviceActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for FindDeviceAddActivity. It wires a FindDeviceAddProductPresenter that depends
   * on the component's endpoint data manager.
   */
  public final class FindDeviceAddActivitySubcomponentImpl implements ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent {
    private FindDeviceAddActivitySubcomponentImpl(FindDeviceAddActivity activity) {

    }

    private FindDeviceAddProductPresenter getFindDeviceAddProductPresenter() {
      // The endpoint data manager comes from the enclosing component through
      // DaggerAppComponent.this. That is why these subcomponents are inner rather than static
      // nested classes.
      return new FindDeviceAddProductPresenter(DaggerAppComponent.this.getBLEndpointDataManager());
    }

    private FindDeviceAddActivity injectFindDeviceAddActivity(FindDeviceAddActivity instance) {
      FindDeviceAddActivity_MembersInjector.injectMAddProudctPresenter(instance, getFindDeviceAddProductPresenter());
      return instance;
    }

    @Override
    public void inject(FindDeviceAddActivity activity) {
      injectFindDeviceAddActivity(activity);
    }
  }

  public final class FindDeviceAddActivitySubcomponentBuilder extends ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder {
    private FindDeviceAddActivity seedInstance;

    private FindDeviceAddActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FindDeviceAddActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FindDeviceAddActivity.class);
      return new FindDeviceAddActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for FindDeviceChooseHomeActivity. It supplies only a family data manager.
   */
  public final class FindDeviceChooseHomeActivitySubcomponentImpl implements ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent {
    private FindDeviceChooseHomeActivitySubcomponentImpl(FindDeviceChooseHomeActivity activity) {

    }

    private FindDeviceChooseHomeActivity injectFindDeviceChooseHomeActivity(FindDeviceChooseHomeActivity instance) {
      // The family data manager is constructed directly, one per injection, and is not taken from
      // the enclosing component.
      FindDeviceChooseHomeActivity_MembersInjector.injectMFamilyDataManager(instance, new BLFamilyDataManager());
      return instance;
    }

    @Override
    public void inject(FindDeviceChooseHomeActivity activity) {
      injectFindDeviceChooseHomeActivity(activity);
    }
  }

  public final class FindDeviceChooseHomeActivitySubcomponentBuilder extends ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder {
    private FindDeviceChooseHomeActivity seedInstance;

    private FindDeviceChooseHomeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FindDeviceChooseHomeActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FindDeviceChooseHomeActivity.class);
      return new FindDeviceChooseHomeActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for FindDeviceChooseRoomActivity, the one with the most dependencies here: two
   * room managers, the endpoint data manager and a name presenter.
   */
  public final class FindDeviceChooseRoomActivitySubcomponentImpl implements ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent {
    private FindDeviceChooseRoomActivitySubcomponentImpl(FindDeviceChooseRoomActivity activity) {

    }

    private BLEndpointNameFactory getBLEndpointNameFactory() {
      // A new factory per call. getFindDeviceChooseNamePresenter calls this exactly once per
      // injection.
      return new BLEndpointNameFactory(DaggerAppComponent.this.getBLEndpointDataManager());
    }

    private FindDeviceChooseNamePresenter getFindDeviceChooseNamePresenter() {
      // Builds a second BLRoomDataManager, separate from the one the activity gets. It also asks
      // the enclosing component for the endpoint data manager again rather than reusing the
      // factory's argument.
      return new FindDeviceChooseNamePresenter(DaggerAppComponent.this.getBLEndpointDataManager(), new BLRoomDataManager(), getBLEndpointNameFactory());
    }

    private FindDeviceChooseRoomActivity injectFindDeviceChooseRoomActivity(FindDeviceChooseRoomActivity instance) {
      // Each injection creates a new BLRoomDataManager. The activity's field and the name
      // presenter's manager are never the same instance.
      FindDeviceChooseRoomActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      FindDeviceChooseRoomActivity_MembersInjector.injectMBLEndpointDataManager(instance, DaggerAppComponent.this.getBLEndpointDataManager());
      // Set last, after both data-manager fields. Every inject call builds a fresh presenter with
      // its own name factory, so re-injecting an activity replaces rather than reuses them.
      FindDeviceChooseRoomActivity_MembersInjector.injectMFindDeviceChooseNamePresenter(instance, getFindDeviceChooseNamePresenter());
      return instance;
    }

    @Override
    public void inject(FindDeviceChooseRoomActivity activity) {
      injectFindDeviceChooseRoomActivity(activity);
    }
  }

  public final class FindDeviceChooseRoomActivitySubcomponentBuilder extends ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder {
    private FindDeviceChooseRoomActivity seedInstance;

    private FindDeviceChooseRoomActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FindDeviceChooseRoomActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FindDeviceChooseRoomActivity.class);
      return new FindDeviceChooseRoomActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class FindDeviceListActivitySubcomponentImpl implements ComponentProductActivities_FindDeviceListActivity.FindDeviceListActivitySubcomponent {
    private FindDeviceListActivitySubcomponentImpl(FindDeviceListActivity activity) {

    }

    @Override
    public void inject(FindDeviceListActivity activity) {
      injectFindDeviceListActivity(activity);
    }
  }

  public final class FindDeviceListActivitySubcomponentBuilder extends ComponentProductActivities_FindDeviceListActivity.FindDeviceListActivitySubcomponent.Builder {
    private FindDeviceListActivity seedInstance;

    private FindDeviceListActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FindDeviceListActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentProductActivities_FindDeviceListActivity.FindDeviceListActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FindDeviceListActivity.class);
      return new FindDeviceListActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ShareDeviceAttrActivity. It builds its presenter from the endpoint data
   * manager and a new account service.
   */
  public final class ShareDeviceAttrActivitySubcomponentImpl implements ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent {
    private ShareDeviceAttrActivitySubcomponentImpl(ShareDeviceAttrActivity activity) {

    }

    private ShareDeviceAttrPresenter getShareDeviceAttrPresenter() {
      // Argument order here is endpoint data manager, then account service.
      // DeviceShareInfoPresenter takes the same two in the opposite order.
      return new ShareDeviceAttrPresenter(DaggerAppComponent.this.getBLEndpointDataManager(), new BLAccountService());
    }

    private ShareDeviceAttrActivity injectShareDeviceAttrActivity(ShareDeviceAttrActivity instance) {
      ShareDeviceAttrActivity_MembersInjector.injectMShareDeviceAttrPresenter(instance, getShareDeviceAttrPresenter());
      return instance;
    }

    @Override
    public void inject(ShareDeviceAttrActivity activity) {
      injectShareDeviceAttrActivity(activity);
    }
  }

  public final class ShareDeviceAttrActivitySubcomponentBuilder extends ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder {
    private ShareDeviceAttrActivity seedInstance;

    private ShareDeviceAttrActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(ShareDeviceAttrActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, ShareDeviceAttrActivity.class);
      return new ShareDeviceAttrActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for DeviceShareInfoActivity. It uses the same two dependencies as the
   * share-attribute screen, each created per injection.
   */
  public final class DeviceShareInfoActivitySubcomponentImpl implements ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent {
    private DeviceShareInfoActivitySubcomponentImpl(DeviceShareInfoActivity activity) {

    }

    private DeviceShareInfoPresenter getDeviceShareInfoPresenter() {
      // Account service first, endpoint data manager second, the reverse of
      // ShareDeviceAttrPresenter's constructor.
      return new DeviceShareInfoPresenter(new BLAccountService(), DaggerAppComponent.this.getBLEndpointDataManager());
    }

    private DeviceShareInfoActivity injectDeviceShareInfoActivity(DeviceShareInfoActivity instance) {
      DeviceShareInfoActivity_MembersInjector.injectMDeviceShareInfoPresenter(instance, getDeviceShareInfoPresenter());
      return instance;
    }

    @Override
    public void inject(DeviceShareInfoActivity activity) {
      injectDeviceShareInfoActivity(activity);
    }
  }

  public final class DeviceShareInfoActivitySubcomponentBuilder extends ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent.Builder {
    private DeviceShareInfoActivity seedInstance;

    private DeviceShareInfoActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(DeviceShareInfoActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceShareInfoActivity.class);
      return new DeviceShareInfoActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for DeviceSmartConfigWifiInfoActivity. Its presenter takes no arguments.
   */
  public final class DeviceSmartConfigWifiInfoActivitySubcomponentImpl implements ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent {
    private DeviceSmartConfigWifiInfoActivitySubcomponentImpl(
        DeviceSmartConfigWifiInfoActivity activity) {

    }

    private DeviceSmartConfigWifiInfoActivity injectDeviceSmartConfigWifiInfoActivity(
        DeviceSmartConfigWifiInfoActivity instance) {
      // A no-argument presenter, new for each injection.
      DeviceSmartConfigWifiInfoActivity_MembersInjector.injectMPresenter(instance, new DeviceSmartConfigWifiInfoPresenter());
      return instance;
    }

    @Override
    public void inject(DeviceSmartConfigWifiInfoActivity activity) {
      injectDeviceSmartConfigWifiInfoActivity(activity);
    }
  }

  public final class DeviceSmartConfigWifiInfoActivitySubcomponentBuilder extends ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder {
    private DeviceSmartConfigWifiInfoActivity seedInstance;

    private DeviceSmartConfigWifiInfoActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(DeviceSmartConfigWifiInfoActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceSmartConfigWifiInfoActivity.class);
      return new DeviceSmartConfigWifiInfoActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for DeviceApplianceSelectActivity. Its appliance list presenter takes no
   * arguments.
   */
  public final class DeviceApplianceSelectActivitySubcomponentImpl implements ComponentProductActivities_DeviceApplianceSelectActivity.DeviceApplianceSelectActivitySubcomponent {
    private DeviceApplianceSelectActivitySubcomponentImpl(DeviceApplianceSelectActivity activity) {

    }

    private DeviceApplianceSelectActivity injectDeviceApplianceSelectActivity(
        DeviceApplianceSelectActivity instance) {
      // A new presenter per injection, with no shared state between activities.
      DeviceApplianceSelectActivity_MembersInjector.injectMProductApplianceListPresenter(instance, new ProductApplianceListPresenter());
      return instance;
    }

    @Override
    public void inject(DeviceApplianceSelectActivity activity) {
      injectDeviceApplianceSelectActivity(activity);
    }
  }

  public final class DeviceApplianceSelectActivitySubcomponentBuilder extends ComponentProductActivities_DeviceApplianceSelectActivity.DeviceApplianceSelectActivitySubcomponent.Builder {
    private DeviceApplianceSelectActivity seedInstance;

    private DeviceApplianceSelectActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(DeviceApplianceSelectActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentProductActivities_DeviceApplianceSelectActivity.DeviceApplianceSelectActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceApplianceSelectActivity.class);
      return new DeviceApplianceSelectActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * This builder is declared ahead of its Impl, unlike the other pairs. Java resolves nested
   * classes regardless of order.
   */
  public final class CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder extends ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder {
    private AddCustomRoomActivity seedInstance;

    private CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AddCustomRoomActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, AddCustomRoomActivity.class);
      return new CPA_ACRA_AddCustomRoomActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for AddCustomRoomActivity. It gives the activity a RoomAddPresenter holding its
   * own BLRoomDataManager.
   */
  public final class CPA_ACRA_AddCustomRoomActivitySubcomponentImpl implements ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent {
    private CPA_ACRA_AddCustomRoomActivitySubcomponentImpl(AddCustomRoomActivity activity) {

    }

    /**
     * Written with full package names because RoomAddPresenter and its injector are not imported.
     */
    private cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter getRoomAddPresenter() {
      return new cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter(new BLRoomDataManager());
    }

    private AddCustomRoomActivity injectAddCustomRoomActivity(AddCustomRoomActivity instance) {
      cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity_MembersInjector.injectMRoomAddPresenter(instance, getRoomAddPresenter());
      return instance;
    }

    @Override
    public void inject(AddCustomRoomActivity activity) {
      injectAddCustomRoomActivity(activity);
    }
  }
}
