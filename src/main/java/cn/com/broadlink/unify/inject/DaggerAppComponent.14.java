package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.device.activity.BaseH5ControlActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceSNInputActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceSNInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceApplianceSetActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceGroupListSetActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceH5Activity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceSNInputActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceShareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_SubDeviceListActivity;
import cn.com.broadlink.unify.app.device.presenter.DeviceAttrPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceFirmwareUpdatePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceGroupListSetPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceH5Presenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoModifyPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceQrSharePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceSharePresenter;
import cn.com.broadlink.unify.app.device.presenter.SubDeviceListPresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import java.util.Objects;

/**
 * Supplies each device-screen activity with its presenters and data managers through one
 * builder/impl pair per activity type. Every inject call builds fresh presenter objects, so two
 * activities never share a presenter.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Subcomponent for DeviceQrCodeShareActivity. It keeps no state, so one instance can inject any
   * number of activities.
   */
  public final class DeviceQrCodeShareActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent {
    /**
     * The seeded activity is not kept. inject() fills whatever activity it is handed, not
     * necessarily the one used to build this.
     */
    private DeviceQrCodeShareActivitySubcomponentImpl(DeviceQrCodeShareActivity activity) {
    }

    @Override
    public void inject(DeviceQrCodeShareActivity activity) {
      injectDeviceQrCodeShareActivity(activity);
    }

    /**
     * A new presenter on every call. Nothing here caches it, so each injected activity owns its
     * own.
     */
    private DeviceQrSharePresenter getDeviceQrSharePresenter() {
      return new DeviceQrSharePresenter(getBLEndpointDataManager());
    }

    /**
     * Returns the same instance so calls can chain. inject() ignores the result.
     */
    private DeviceQrCodeShareActivity injectDeviceQrCodeShareActivity(DeviceQrCodeShareActivity instance) {
      DeviceQrCodeShareActivity_MembersInjector.injectMDeviceQrSharePresenter(instance, getDeviceQrSharePresenter());
      return instance;
    }
  }

  /**
   * Builder for the QR-share subcomponent. seedInstance must be called before build.
   */
  public final class DeviceQrCodeShareActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder {
    private DeviceQrCodeShareActivity seedInstance;

    private DeviceQrCodeShareActivitySubcomponentBuilder() {
    }

    /**
     * A null activity throws NullPointerException here and is never stored.
     */
    @Override
    public void seedInstance(DeviceQrCodeShareActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent build() {
      // seedInstance is still null here if seedInstance(...) was never called. It is passed on
      // with the expected class before the subcomponent is made.
      e.d.a.a.b.a_2.e(seedInstance, DeviceQrCodeShareActivity.class);
      return new DeviceQrCodeShareActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for DeviceShareActivity. Its graph mirrors the QR-share one: a single presenter
   * over the endpoint data manager.
   */
  public final class DeviceShareActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent {
    private DeviceShareActivitySubcomponentImpl(DeviceShareActivity activity) {
    }

    @Override
    public void inject(DeviceShareActivity activity) {
      injectDeviceShareActivity(activity);
    }

    private DeviceSharePresenter getDeviceSharePresenter() {
      return new DeviceSharePresenter(getBLEndpointDataManager());
    }

    private DeviceShareActivity injectDeviceShareActivity(DeviceShareActivity instance) {
      DeviceShareActivity_MembersInjector.injectMDeviceSharePresenter(instance, getDeviceSharePresenter());
      return instance;
    }
  }

  /**
   * Builder for the share subcomponent. seedInstance must be called before build.
   */
  public final class DeviceShareActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Builder {
    private DeviceShareActivity seedInstance;

    private DeviceShareActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DeviceShareActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceShareActivity.class);
      return new DeviceShareActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for DeviceSNInputActivity. It builds the same presenter graph as
   * DeviceGroupSetActivitySubcomponentImpl, so a change to one graph usually belongs in both.
   */
  public final class DeviceSNInputActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceSNInputActivity.DeviceSNInputActivitySubcomponent {
    private DeviceSNInputActivitySubcomponentImpl(DeviceSNInputActivity activity) {
    }

    @Override
    public void inject(DeviceSNInputActivity activity) {
      injectDeviceSNInputActivity(activity);
    }

    /**
     * A new name factory per presenter. Factories are never shared between injections.
     */
    private BLEndpointNameFactory getBLEndpointNameFactory() {
      return new BLEndpointNameFactory(getBLEndpointDataManager());
    }

    /**
     * getBLEndpointDataManager is called twice per presenter, once here and once inside the name
     * factory. Whether both calls yield one object depends on that outer method.
     */
    private DeviceInfoModifyPresenter getDeviceInfoModifyPresenter() {
      return new DeviceInfoModifyPresenter(getBLEndpointDataManager(), getBLEndpointNameFactory());
    }

    /**
     * The member setter named for an attr presenter receives the DeviceInfoModifyPresenter built
     * above.
     */
    private DeviceSNInputActivity injectDeviceSNInputActivity(DeviceSNInputActivity instance) {
      DeviceSNInputActivity_MembersInjector.injectMDeviceAttrPresenter(instance, getDeviceInfoModifyPresenter());
      return instance;
    }
  }

  /**
   * Builder for the SN-input subcomponent. seedInstance must be called before build.
   */
  public final class DeviceSNInputActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceSNInputActivity.DeviceSNInputActivitySubcomponent.Builder {
    private DeviceSNInputActivity seedInstance;

    private DeviceSNInputActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DeviceSNInputActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentDeviceActivities_DeviceSNInputActivity.DeviceSNInputActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceSNInputActivity.class);
      return new DeviceSNInputActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for SubDeviceListActivity. It is the only one here that gives the activity a room
   * data manager directly.
   */
  public final class SubDeviceListActivitySubcomponentImpl
      implements ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent {
    private SubDeviceListActivitySubcomponentImpl(SubDeviceListActivity activity) {
    }

    @Override
    public void inject(SubDeviceListActivity activity) {
      injectSubDeviceListActivity(activity);
    }

    private SubDeviceListPresenter getSubDeviceListPresenter() {
      return new SubDeviceListPresenter(getBLEndpointDataManager());
    }

    /**
     * Each injection gets its own new BLRoomDataManager, separate from any created for other
     * screens.
     */
    private SubDeviceListActivity injectSubDeviceListActivity(SubDeviceListActivity instance) {
      SubDeviceListActivity_MembersInjector.injectMRoomDataManger(instance, new BLRoomDataManager());
      SubDeviceListActivity_MembersInjector.injectMSubDeviceListPresenter(instance, getSubDeviceListPresenter());
      return instance;
    }
  }

  /**
   * Builder for the sub-device-list subcomponent. seedInstance must be called before build.
   */
  public final class SubDeviceListActivitySubcomponentBuilder
      extends ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder {
    private SubDeviceListActivity seedInstance;

    private SubDeviceListActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SubDeviceListActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, SubDeviceListActivity.class);
      return new SubDeviceListActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for DeviceInfoActivity. The activity receives an endpoint data manager both
   * directly and through its presenter.
   */
  public final class DeviceInfoActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent {
    private DeviceInfoActivitySubcomponentImpl(DeviceInfoActivity activity) {
    }

    @Override
    public void inject(DeviceInfoActivity activity) {
      injectDeviceInfoActivity(activity);
    }

    /**
     * The presenter gets a BLRoomDataManager of its own, created per call and shared with nothing
     * else.
     */
    private DeviceInfoPresenter getDeviceInfoPresenter() {
      return new DeviceInfoPresenter(getBLEndpointDataManager(), new BLRoomDataManager());
    }

    /**
     * The field and the presenter each take the endpoint manager from a separate
     * getBLEndpointDataManager call.
     */
    private DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity instance) {
      DeviceInfoActivity_MembersInjector.injectMDataManager(instance, getBLEndpointDataManager());
      DeviceInfoActivity_MembersInjector.injectMDeviceInfoPresenter(instance, getDeviceInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for the device-info subcomponent. seedInstance must be called before build.
   */
  public final class DeviceInfoActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent.Builder {
    private DeviceInfoActivity seedInstance;

    private DeviceInfoActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DeviceInfoActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceInfoActivity.class);
      return new DeviceInfoActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for DeviceH5Activity.
   */
  public final class DeviceH5ActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent {
    private DeviceH5ActivitySubcomponentImpl(DeviceH5Activity activity) {
    }

    @Override
    public void inject(DeviceH5Activity activity) {
      injectDeviceH5Activity(activity);
    }

    /**
     * The endpoint data manager field is set through BaseH5ControlActivity's injector, then the
     * activity's own presenter. DeviceH5Presenter takes no dependencies here.
     */
    private DeviceH5Activity injectDeviceH5Activity(DeviceH5Activity instance) {
      BaseH5ControlActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      DeviceH5Activity_MembersInjector.injectMDeviceH5Presenter(instance, new DeviceH5Presenter());
      return instance;
    }
  }

  /**
   * Builder for the H5 subcomponent. seedInstance must be called before build.
   */
  public final class DeviceH5ActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent.Builder {
    private DeviceH5Activity seedInstance;

    private DeviceH5ActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DeviceH5Activity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceH5Activity.class);
      return new DeviceH5ActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for DeviceGroupListSetActivity: a single presenter over the endpoint data
   * manager.
   */
  public final class DeviceGroupListSetActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent {
    private DeviceGroupListSetActivitySubcomponentImpl(DeviceGroupListSetActivity activity) {
    }

    @Override
    public void inject(DeviceGroupListSetActivity activity) {
      injectDeviceGroupListSetActivity(activity);
    }

    private DeviceGroupListSetPresenter getDeviceGroupListSetPresenter() {
      return new DeviceGroupListSetPresenter(getBLEndpointDataManager());
    }

    private DeviceGroupListSetActivity injectDeviceGroupListSetActivity(DeviceGroupListSetActivity instance) {
      DeviceGroupListSetActivity_MembersInjector.injectMDeviceGroupListSetPresenter(instance, getDeviceGroupListSetPresenter());
      return instance;
    }
  }

  /**
   * Builder for the group-list subcomponent. seedInstance must be called before build.
   */
  public final class DeviceGroupListSetActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent.Builder {
    private DeviceGroupListSetActivity seedInstance;

    private DeviceGroupListSetActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DeviceGroupListSetActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceGroupListSetActivity.class);
      return new DeviceGroupListSetActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for DeviceFirmwareActivity. Its presenter is built with no arguments, so it has
   * no link to the endpoint data manager.
   */
  public final class DeviceFirmwareActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent {
    private DeviceFirmwareActivitySubcomponentImpl(DeviceFirmwareActivity activity) {
    }

    @Override
    public void inject(DeviceFirmwareActivity activity) {
      injectDeviceFirmwareActivity(activity);
    }

    private DeviceFirmwareActivity injectDeviceFirmwareActivity(DeviceFirmwareActivity instance) {
      DeviceFirmwareActivity_MembersInjector.injectMDeviceFirmwareUpdatePresenter(instance, new DeviceFirmwareUpdatePresenter());
      return instance;
    }
  }

  /**
   * Builder for the firmware subcomponent. seedInstance must be called before build.
   */
  public final class DeviceFirmwareActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent.Builder {
    private DeviceFirmwareActivity seedInstance;

    private DeviceFirmwareActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DeviceFirmwareActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceFirmwareActivity.class);
      return new DeviceFirmwareActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for DeviceAttrActivity.
   */
  public final class DeviceAttrActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent {
    private DeviceAttrActivitySubcomponentImpl(DeviceAttrActivity activity) {
    }

    @Override
    public void inject(DeviceAttrActivity activity) {
      injectDeviceAttrActivity(activity);
    }

    /**
     * Like DeviceInfoPresenter, this presenter is paired with a fresh BLRoomDataManager per
     * injection.
     */
    private DeviceAttrPresenter getDeviceAttrPresenter() {
      return new DeviceAttrPresenter(getBLEndpointDataManager(), new BLRoomDataManager());
    }

    private DeviceAttrActivity injectDeviceAttrActivity(DeviceAttrActivity instance) {
      DeviceAttrActivity_MembersInjector.injectMDeviceAttrPresenter(instance, getDeviceAttrPresenter());
      return instance;
    }
  }

  /**
   * Builder for the attr subcomponent. seedInstance must be called before build.
   */
  public final class DeviceAttrActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent.Builder {
    private DeviceAttrActivity seedInstance;

    private DeviceAttrActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DeviceAttrActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceAttrActivity.class);
      return new DeviceAttrActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects DeviceGroupSetActivity, though it is declared under the DeviceApplianceSetActivity
   * component. Renaming either side means updating both the interface and the builder below.
   */
  public final class DeviceGroupSetActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent {
    private DeviceGroupSetActivitySubcomponentImpl(DeviceGroupSetActivity activity) {
    }

    @Override
    public void inject(DeviceGroupSetActivity activity) {
      injectDeviceGroupSetActivity(activity);
    }

    /**
     * Same as the SN-input graph: a private name factory per presenter, never reused across
     * injections.
     */
    private BLEndpointNameFactory getBLEndpointNameFactory() {
      return new BLEndpointNameFactory(getBLEndpointDataManager());
    }

    private DeviceInfoModifyPresenter getDeviceInfoModifyPresenter() {
      return new DeviceInfoModifyPresenter(getBLEndpointDataManager(), getBLEndpointNameFactory());
    }

    /**
     * Only the info-modify presenter is injected. This activity receives no data manager field.
     */
    private DeviceGroupSetActivity injectDeviceGroupSetActivity(DeviceGroupSetActivity instance) {
      DeviceGroupSetActivity_MembersInjector.injectMDeviceInfoModifyPresenter(instance, getDeviceInfoModifyPresenter());
      return instance;
    }
  }

  /**
   * Builder for the group-set subcomponent, also typed against the DeviceApplianceSetActivity
   * component. seedInstance must be called before build.
   */
  public final class DeviceGroupSetActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent.Builder {
    private DeviceGroupSetActivity seedInstance;

    private DeviceGroupSetActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DeviceGroupSetActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceGroupSetActivity.class);
      return new DeviceGroupSetActivitySubcomponentImpl(seedInstance);
    }
  }
}
