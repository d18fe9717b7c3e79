package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity_MembersInjector;
import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceListSelectActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceListSelectActivity_MembersInjector;
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity_MembersInjector;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_GroupDeviceListSelectActivity;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_GroupTypeActivity;
import cn.com.broadlink.unify.app.device_group.presenter.DeviceGroupAttrPresenter;
import cn.com.broadlink.unify.app.device_group.presenter.DeviceGroupAttrPresenter_Factory;
import cn.com.broadlink.unify.app.device_group.presenter.GroupDeviceListSelectPresenter;
import cn.com.broadlink.unify.app.device_group.presenter.GroupTypePresenter;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyCreateNameEditActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomInfoActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomManagementActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomOrderActivity;
import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;
import cn.com.broadlink.unify.app.main.fragment.HomepageFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageFragment;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.push.presenter.NotificationCenterPresenter;
import cn.com.broadlink.unify.app.push.presenter.NotificationDeviceDetailPresenter;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity_MembersInjector;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity_MembersInjector;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;

import java.util.Objects;

/**
 * Each nested builder and implementation below is an inner class, not static, because the
 * implementations reach the enclosing component's getBLEndpointDataManager() through
 * DaggerAppComponent.this. Collaborators are built on each inject call, so no two screens share a
 * presenter or a room, family or weather manager made here.
 */
public final class DaggerAppComponent implements AppComponent {

  public final class HomepageFragmentSubcomponentBuilder
      extends ComponentMainFragment_HomepageFragment.HomepageFragmentSubcomponent.Builder {
    private HomepageFragment seedInstance;

    /**
     * A null argument makes Objects.requireNonNull throw NullPointerException before the field is
     * written, so a rejected call leaves any earlier seed in place. A second non-null call
     * replaces the first.
     */
    @Override
    public void seedInstance(HomepageFragment seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentMainFragment_HomepageFragment.HomepageFragmentSubcomponent build() {
      // The field is still null here if seedInstance was never called. It is handed on unchanged
      // together with the expected class.
      e.d.a.a.b.a_2.e(seedInstance, HomepageFragment.class);
      return new HomepageFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The presenter is created with no arguments, so nothing from the enclosing component reaches
   * this screen.
   */
  public final class NotificationDeviceDetailActivitySubcomponentImpl
      implements ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent {
    private NotificationDeviceDetailActivity injectNotificationDeviceDetailActivity(
        NotificationDeviceDetailActivity activity) {
      NotificationDeviceDetailActivity_MembersInjector.injectPresenter(activity,
          new NotificationDeviceDetailPresenter());
      return activity;
    }

    /**
     * The activity is accepted but never stored. Everything is wired later by inject, so one
     * implementation could serve any activity instance passed to inject.
     */
    private NotificationDeviceDetailActivitySubcomponentImpl(NotificationDeviceDetailActivity activity) {
    }

    @Override
    public void inject(NotificationDeviceDetailActivity activity) {
      injectNotificationDeviceDetailActivity(activity);
    }
  }

  public final class NotificationDeviceDetailActivitySubcomponentBuilder
      extends ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder {
    private NotificationDeviceDetailActivity seedInstance;

    /**
     * The private constructor keeps creation inside the enclosing component. The HomepageFragment
     * builder declares none, so it keeps the default constructor.
     */
    private NotificationDeviceDetailActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(NotificationDeviceDetailActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, NotificationDeviceDetailActivity.class);
      return new NotificationDeviceDetailActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class NotificationCenterActivitySubcomponentImpl
      implements ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent {
    private NotificationCenterActivity injectNotificationCenterActivity(NotificationCenterActivity activity) {
      NotificationCenterActivity_MembersInjector.injectPresenter(activity, new NotificationCenterPresenter());
      return activity;
    }

    private NotificationCenterActivitySubcomponentImpl(NotificationCenterActivity activity) {
    }

    @Override
    public void inject(NotificationCenterActivity activity) {
      injectNotificationCenterActivity(activity);
    }
  }

  public final class NotificationCenterActivitySubcomponentBuilder
      extends ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder {
    private NotificationCenterActivity seedInstance;

    private NotificationCenterActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(NotificationCenterActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, NotificationCenterActivity.class);
      return new NotificationCenterActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class DeviceGroupAttrActivitySubcomponentImpl
      implements ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent {
    /**
     * The factory takes the room manager first and the endpoint manager second. This is the same
     * order as RoomOrderEditPresenter but the reverse of RoomInfoPresenter and
     * GroupDeviceListSelectPresenter, so keep argument positions aligned when editing any of
     * these.
     */
    private DeviceGroupAttrPresenter getDeviceGroupAttrPresenter() {
      return DeviceGroupAttrPresenter_Factory.newDeviceGroupAttrPresenter(new BLRoomDataManager(),
          DaggerAppComponent.this.getBLEndpointDataManager());
    }

    /**
     * A new presenter is built for every inject call, so its room manager exists only for this
     * activity instance.
     */
    private DeviceGroupAttrActivity injectDeviceGroupAttrActivity(DeviceGroupAttrActivity activity) {
      DeviceGroupAttrActivity_MembersInjector.injectMDevGroupAttrPresenter(activity,
          getDeviceGroupAttrPresenter());
      return activity;
    }

    private DeviceGroupAttrActivitySubcomponentImpl(DeviceGroupAttrActivity activity) {
    }

    @Override
    public void inject(DeviceGroupAttrActivity activity) {
      injectDeviceGroupAttrActivity(activity);
    }
  }

  public final class DeviceGroupAttrActivitySubcomponentBuilder
      extends ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder {
    private DeviceGroupAttrActivity seedInstance;

    private DeviceGroupAttrActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DeviceGroupAttrActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, DeviceGroupAttrActivity.class);
      return new DeviceGroupAttrActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class GroupTypeActivitySubcomponentImpl
      implements ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent {
    private GroupTypeActivity injectGroupTypeActivity(GroupTypeActivity activity) {
      GroupTypeActivity_MembersInjector.injectMGroupTypePresenter(activity, new GroupTypePresenter());
      return activity;
    }

    private GroupTypeActivitySubcomponentImpl(GroupTypeActivity activity) {
    }

    @Override
    public void inject(GroupTypeActivity activity) {
      injectGroupTypeActivity(activity);
    }
  }

  public final class GroupTypeActivitySubcomponentBuilder
      extends ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder {
    private GroupTypeActivity seedInstance;

    private GroupTypeActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(GroupTypeActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, GroupTypeActivity.class);
      return new GroupTypeActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class GroupDeviceListSelectActivitySubcomponentImpl
      implements ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent {
    /**
     * The endpoint manager comes first and the room manager second, the reverse of
     * DeviceGroupAttrPresenter_Factory.
     */
    private GroupDeviceListSelectPresenter getGroupDeviceListSelectPresenter() {
      return new GroupDeviceListSelectPresenter(DaggerAppComponent.this.getBLEndpointDataManager(),
          new BLRoomDataManager());
    }

    /**
     * The activity gets its own BLRoomDataManager, and the presenter gets a second, separate one.
     * State written through one is not held in the other object. The endpoint manager is requested
     * from the component once for the field and once for the presenter.
     */
    private GroupDeviceListSelectActivity injectGroupDeviceListSelectActivity(
        GroupDeviceListSelectActivity activity) {
      // Fields are set before the presenter is assigned. The presenter does not receive the
      // activity's managers, so assigning them first does not make the presenter use them.
      GroupDeviceListSelectActivity_MembersInjector.injectMBLRoomMangaer(activity, new BLRoomDataManager());
      GroupDeviceListSelectActivity_MembersInjector.injectMEndpointDataManager(activity,
          DaggerAppComponent.this.getBLEndpointDataManager());
      GroupDeviceListSelectActivity_MembersInjector.injectMGroupDevListSelectPresnter(activity,
          getGroupDeviceListSelectPresenter());
      return activity;
    }

    private GroupDeviceListSelectActivitySubcomponentImpl(GroupDeviceListSelectActivity activity) {
    }

    @Override
    public void inject(GroupDeviceListSelectActivity activity) {
      injectGroupDeviceListSelectActivity(activity);
    }
  }

  public final class GroupDeviceListSelectActivitySubcomponentBuilder
      extends ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder {
    private GroupDeviceListSelectActivity seedInstance;

    private GroupDeviceListSelectActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(GroupDeviceListSelectActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, GroupDeviceListSelectActivity.class);
      return new GroupDeviceListSelectActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class FamilyCreateNameEditActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyCreateNameEditActivity.FamilyCreateNameEditActivitySubcomponent {
    /**
     * Both managers are created new here with no arguments, so this presenter depends on nothing
     * held by the enclosing component.
     */
    private FamilyCreatePresenter getFamilyCreatePresenter() {
      return new FamilyCreatePresenter(new BLFamilyDataManager(), new BLWeatherManager());
    }

    private FamilyCreateNameEditActivity injectFamilyCreateNameEditActivity(
        FamilyCreateNameEditActivity activity) {
      FamilyCreateNameEditActivity_MembersInjector.injectMFamilyCreatePresenter(activity,
          getFamilyCreatePresenter());
      return activity;
    }

    private FamilyCreateNameEditActivitySubcomponentImpl(FamilyCreateNameEditActivity activity) {
    }

    @Override
    public void inject(FamilyCreateNameEditActivity activity) {
      injectFamilyCreateNameEditActivity(activity);
    }
  }

  public final class FamilyCreateNameEditActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyCreateNameEditActivity.FamilyCreateNameEditActivitySubcomponent.Builder {
    private FamilyCreateNameEditActivity seedInstance;

    private FamilyCreateNameEditActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(FamilyCreateNameEditActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyCreateNameEditActivity.FamilyCreateNameEditActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, FamilyCreateNameEditActivity.class);
      return new FamilyCreateNameEditActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class RoomNameModifyActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent {
    /**
     * The constructor takes the endpoint manager first and the room manager second. The same
     * presenter is built the same way in RoomManagementActivitySubcomponentImpl and
     * RoomInfoActivitySubcomponentImpl, so a change to its constructor must be mirrored in all
     * three places.
     */
    private RoomInfoPresenter getRoomInfoPresenter() {
      return new RoomInfoPresenter(DaggerAppComponent.this.getBLEndpointDataManager(), new BLRoomDataManager());
    }

    private RoomNameModifyActivity injectRoomNameModifyActivity(RoomNameModifyActivity activity) {
      RoomNameModifyActivity_MembersInjector.injectMRoomInfoPresenter(activity, getRoomInfoPresenter());
      return activity;
    }

    private RoomNameModifyActivitySubcomponentImpl(RoomNameModifyActivity activity) {
    }

    @Override
    public void inject(RoomNameModifyActivity activity) {
      injectRoomNameModifyActivity(activity);
    }
  }

  public final class RoomNameModifyActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder {
    private RoomNameModifyActivity seedInstance;

    private RoomNameModifyActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(RoomNameModifyActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, RoomNameModifyActivity.class);
      return new RoomNameModifyActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class RoomOrderActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent {
    /**
     * The room manager comes first and the endpoint manager second, the opposite of
     * RoomInfoPresenter. This builder is repeated in RoomManagementActivitySubcomponentImpl.
     */
    private RoomOrderEditPresenter getRoomOrderEditPresenter() {
      return new RoomOrderEditPresenter(new BLRoomDataManager(),
          DaggerAppComponent.this.getBLEndpointDataManager());
    }

    private RoomOrderActivity injectRoomOrderActivity(RoomOrderActivity activity) {
      RoomOrderActivity_MembersInjector.injectMRoomOrderEditPresenter(activity, getRoomOrderEditPresenter());
      return activity;
    }

    private RoomOrderActivitySubcomponentImpl(RoomOrderActivity activity) {
    }

    @Override
    public void inject(RoomOrderActivity activity) {
      injectRoomOrderActivity(activity);
    }
  }

  public final class RoomOrderActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder {
    private RoomOrderActivity seedInstance;

    private RoomOrderActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(RoomOrderActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, RoomOrderActivity.class);
      return new RoomOrderActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class RoomManagementActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent {
    /**
     * This copy matches the one in RoomNameModifyActivitySubcomponentImpl. Each implementation
     * keeps its own provider method rather than sharing one.
     */
    private RoomInfoPresenter getRoomInfoPresenter() {
      return new RoomInfoPresenter(DaggerAppComponent.this.getBLEndpointDataManager(), new BLRoomDataManager());
    }

    private RoomOrderEditPresenter getRoomOrderEditPresenter() {
      return new RoomOrderEditPresenter(new BLRoomDataManager(),
          DaggerAppComponent.this.getBLEndpointDataManager());
    }

    /**
     * One inject call creates three distinct BLRoomDataManager instances: one for the activity
     * field and one inside each presenter. It also requests the endpoint manager from the
     * component three times. The activity's room manager therefore is not the object either
     * presenter reads or writes.
     */
    private RoomManagementActivity injectRoomManagementActivity(RoomManagementActivity activity) {
      RoomManagementActivity_MembersInjector.injectMRoomDataManager(activity, new BLRoomDataManager());
      RoomManagementActivity_MembersInjector.injectMBLEndpointDataManager(activity,
          DaggerAppComponent.this.getBLEndpointDataManager());
      // The order presenter is assigned before the info presenter. The two are built
      // independently, so swapping these lines changes no injected value, apart from whatever
      // getBLEndpointDataManager() does on each call.
      RoomManagementActivity_MembersInjector.injectMRoomOrderEditPresenter(activity, getRoomOrderEditPresenter());
      RoomManagementActivity_MembersInjector.injectMRoomInfoPresenter(activity, getRoomInfoPresenter());
      return activity;
    }

    private RoomManagementActivitySubcomponentImpl(RoomManagementActivity activity) {
    }

    @Override
    public void inject(RoomManagementActivity activity) {
      injectRoomManagementActivity(activity);
    }
  }

  public final class RoomManagementActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder {
    private RoomManagementActivity seedInstance;

    private RoomManagementActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(RoomManagementActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, RoomManagementActivity.class);
      return new RoomManagementActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class RoomInfoActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent {
    /**
     * Like the other room screens, this builds a fresh presenter per inject, with its own room
     * manager, passing the endpoint manager first.
     */
    private RoomInfoPresenter getRoomInfoPresenter() {
      return new RoomInfoPresenter(DaggerAppComponent.this.getBLEndpointDataManager(), new BLRoomDataManager());
    }

    /**
     * Only the presenter is injected here. This screen gets no room or endpoint manager field of
     * its own, unlike RoomManagementActivity.
     */
    private RoomInfoActivity injectRoomInfoActivity(RoomInfoActivity activity) {
      RoomInfoActivity_MembersInjector.injectMRoomInfoPresenter(activity, getRoomInfoPresenter());
      return activity;
    }

    private RoomInfoActivitySubcomponentImpl(RoomInfoActivity activity) {
    }

    @Override
    public void inject(RoomInfoActivity activity) {
      injectRoomInfoActivity(activity);
    }
  }

  public final class RoomInfoActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder {
    private RoomInfoActivity seedInstance;

    private RoomInfoActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(RoomInfoActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent build() {
      // The seed is passed to the implementation's constructor, which ignores it. This check is
      // the only use of the seed beyond that hand-off.
      e.d.a.a.b.a_2.e(seedInstance, RoomInfoActivity.class);
      return new RoomInfoActivitySubcomponentImpl(seedInstance);
    }
  }
}
