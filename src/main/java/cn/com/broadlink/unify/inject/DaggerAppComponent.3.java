package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountDataActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSafeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountDataActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountInfoActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountLoginActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountSafeActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceSNInputActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;
import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceListSelectActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;
import cn.com.broadlink.unify.app.family.activity.RoomAddActivity;
import cn.com.broadlink.unify.app.family.activity.RoomAddRecommendActivity;
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity;
import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.main.activity.NightModeActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.app.main.fragment.HomeSceneFragment;
import cn.com.broadlink.unify.app.main.fragment.HomepageFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeIrDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageIrDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_DataDownloadActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_QrInputActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_ScanAppActivateQRCodeActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.inject.ComponentLanguageActivities_AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_BlueFindActivity;
import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.view.activity.BlueFindActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceApplianceSelectActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.view.activity.SelectCategoryActivity;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneDevListActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditAutoActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditNameActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditOneKeyActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneHistoryActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneListActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneOneKeySelectDevActivity;
import cn.com.broadlink.unify.app.scene.view.activity.ScenePropertyActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectCatActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTimeActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity;
import cn.com.broadlink.unify.app.scene.view.fragment.DeviceListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneAutoFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneDevListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListNewFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneOnKeyFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForPidFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForRoomFragment;

import e.d.a.a.b.MapFactory;
import f.b.AndroidInjector;
import g.a.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Implements AppComponent by holding one builder provider per injectable screen. The lookup map of
 * those providers is built by the method below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds the provider for one screen's subcomponent builder. The map below stores
   * these providers, not built builders, so nothing per screen is created just by building the
   * map.
   */
  private Provider<ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder> accountBoundEmailActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder> accountBoundPhoneActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder> accountBoundVerifyCodeActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountDataActivity.AccountDataActivitySubcomponent.Builder> accountDataActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder> accountInfoActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder> accountInputPwdVerifyActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder> accountLoginActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder> accountModifyPwdActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder> accountNicknameEditActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder> accountPasswordInputActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder> accountResetPasswordActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountSafeActivity.AccountSafeActivitySubcomponent.Builder> accountSafeActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder> accountSignUpInputAccountActivitySubcomponentBuilderProvider;

  /**
   * There are two classes with the simple name AddCustomRoomActivity, one in the product package
   * and one in the family package. This field belongs to the product one.
   */
  private Provider<ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder> addCustomRoomActivitySubcomponentBuilderProvider;

  /**
   * The suffix 2 separates this family-package provider from the product-package field above,
   * since both would otherwise take the same name. The two must stay paired with their own
   * activity class in the map.
   */
  private Provider<ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder> addCustomRoomActivitySubcomponentBuilderProvider2;

  private Provider<ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder> apConfigInputConnectSSIDActivitySubcomponentBuilderProvider;

  private Provider<ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder> appActivateQRCodeInputActivitySubcomponentBuilderProvider;

  /**
   * The module name here says ScanAppActivateQRCode, but the subcomponent and the map key are
   * AppActivateScanQRCodeActivity. Match on the subcomponent name when wiring the map.
   */
  private Provider<ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder> appActivateScanQRCodeActivitySubcomponentBuilderProvider;

  private Provider<ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder> appResourceDownloadActivitySubcomponentBuilderProvider;

  private Provider<ComponentProductActivities_BlueFindActivity.BlueFindActivitySubcomponent.Builder> blueFindActivitySubcomponentBuilderProvider;

  private Provider<ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder> commonQrCodeScanActivitySubcomponentBuilderProvider;

  /**
   * The module is named QrInputActivity, but its subcomponent serves CommonQrInputActivity, and
   * that is the key used in the map.
   */
  private Provider<ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder> commonQrInputActivitySubcomponentBuilderProvider;

  private Provider<ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder> dataDownloadActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder> destroyAccountActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder> destroyAccountTipActivitySubcomponentBuilderProvider;

  // Maps each activity and fragment class to the provider of its subcomponent builder.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Expected size 107 equals the number of put calls below: one per activity or fragment. Adding
    // or removing an entry without updating it still works but loses the sizing hint. The raw Map
    // type means the compiler does not check that each value is a provider of an
    // AndroidInjector.Factory. A provider of the wrong type would only show up when it is looked
    // up and used.
    Map map = MapFactory.newMapWithExpectedSize(107);
    // Each put reads the provider field's current value, so this method must run only after every
    // field has been assigned. A field that is still null when this runs is stored as a null value
    // for its class.
    map.put(LoadingActivity.class, loadingActivitySubcomponentBuilderProvider);
    map.put(HomepageActivity.class, homepageActivitySubcomponentBuilderProvider);
    map.put(HomeFamilyDeviceEditActivity.class, homeFamilyDeviceEditActivitySubcomponentBuilderProvider);
    map.put(CommonQrCodeScanActivity.class, commonQrCodeScanActivitySubcomponentBuilderProvider);
    // Keyed by AppActivateScanQRCodeActivity, which is the class its provider's subcomponent is
    // named for, not by the module's differently ordered name.
    map.put(AppActivateScanQRCodeActivity.class, appActivateScanQRCodeActivitySubcomponentBuilderProvider);
    // Keyed by CommonQrInputActivity even though its module is named QrInputActivity.
    map.put(CommonQrInputActivity.class, commonQrInputActivitySubcomponentBuilderProvider);
    map.put(AppActivateQRCodeInputActivity.class, appActivateQRCodeInputActivitySubcomponentBuilderProvider);
    map.put(GateWayListActivity.class, gateWayListActivitySubcomponentBuilderProvider);
    map.put(NightModeActivity.class, nightModeActivitySubcomponentBuilderProvider);
    map.put(DataDownloadActivity.class, dataDownloadActivitySubcomponentBuilderProvider);
    map.put(AppResourceDownloadActivity.class, appResourceDownloadActivitySubcomponentBuilderProvider);
    map.put(DeviceGroupSetActivity.class, deviceGroupSetActivitySubcomponentBuilderProvider);
    map.put(DeviceAttrActivity.class, deviceAttrActivitySubcomponentBuilderProvider);
    map.put(DeviceFirmwareActivity.class, deviceFirmwareActivitySubcomponentBuilderProvider);
    map.put(DeviceGroupListSetActivity.class, deviceGroupListSetActivitySubcomponentBuilderProvider);
    map.put(DeviceH5Activity.class, deviceH5ActivitySubcomponentBuilderProvider);
    map.put(DeviceInfoActivity.class, deviceInfoActivitySubcomponentBuilderProvider);
    map.put(SubDeviceListActivity.class, subDeviceListActivitySubcomponentBuilderProvider);
    map.put(DeviceSNInputActivity.class, deviceSNInputActivitySubcomponentBuilderProvider);
    map.put(DeviceShareActivity.class, deviceShareActivitySubcomponentBuilderProvider);
    map.put(DeviceQrCodeShareActivity.class, deviceQrCodeShareActivitySubcomponentBuilderProvider);
    map.put(DeviceShareInfoActivity.class, deviceShareInfoActivitySubcomponentBuilderProvider);
    map.put(ShareDeviceAttrActivity.class, shareDeviceAttrActivitySubcomponentBuilderProvider);
    // This simple name resolves to the imported product-package AddCustomRoomActivity. It must use
    // the product provider, not the one ending in 2.
    map.put(AddCustomRoomActivity.class, addCustomRoomActivitySubcomponentBuilderProvider);
    map.put(DeviceApplianceSelectActivity.class, deviceApplianceSelectActivitySubcomponentBuilderProvider);
    map.put(DeviceSmartConfigWifiInfoActivity.class, deviceSmartConfigWifiInfoActivitySubcomponentBuilderProvider);
    map.put(FindDeviceActivity.class, findDeviceActivitySubcomponentBuilderProvider);
    map.put(FindDeviceAddActivity.class, findDeviceAddActivitySubcomponentBuilderProvider);
    map.put(FindDeviceChooseHomeActivity.class, findDeviceChooseHomeActivitySubcomponentBuilderProvider);
    map.put(FindDeviceChooseRoomActivity.class, findDeviceChooseRoomActivitySubcomponentBuilderProvider);
    map.put(FindDeviceListActivity.class, findDeviceListActivitySubcomponentBuilderProvider);
    map.put(FindDeviceSetNameActivity.class, findDeviceSetNameActivitySubcomponentBuilderProvider);
    map.put(ApConfigInputConnectSSIDActivity.class, apConfigInputConnectSSIDActivitySubcomponentBuilderProvider);
    map.put(SelectCategoryActivity.class, selectCategoryActivitySubcomponentBuilderProvider);
    map.put(SmartConfigDeviceListActivity.class, smartConfigDeviceListActivitySubcomponentBuilderProvider);
    map.put(SubDeviceHintActivity.class, subDeviceHintActivitySubcomponentBuilderProvider);
    map.put(DeviceAddDataUsageDescriptionActivity.class,
        deviceAddDataUsageDescriptionActivitySubcomponentBuilderProvider);
    map.put(BlueFindActivity.class, blueFindActivitySubcomponentBuilderProvider);
    map.put(SceneEditActivity.class, sceneEditActivitySubcomponentBuilderProvider);
    map.put(SceneEditNameActivity.class, sceneEditNameActivitySubcomponentBuilderProvider);
    map.put(SceneInfoActivity.class, sceneInfoActivitySubcomponentBuilderProvider);
    map.put(SceneHistoryActivity.class, sceneHistoryActivitySubcomponentBuilderProvider);
    map.put(ScenePropertyActivity.class, scenePropertyActivitySubcomponentBuilderProvider);
    map.put(SceneSelectCatActivity.class, sceneSelectCatActivitySubcomponentBuilderProvider);
    map.put(SceneSelectTimeActivity.class, sceneSelectTimeActivitySubcomponentBuilderProvider);
    map.put(SceneDevListActivity.class, sceneDevListActivitySubcomponentBuilderProvider);
    map.put(SceneSelectTypeActivity.class, sceneSelectTypeActivitySubcomponentBuilderProvider);
    map.put(SceneOneKeySelectDevActivity.class, sceneOneKeySelectDevActivitySubcomponentBuilderProvider);
    map.put(SceneListActivity.class, sceneListActivitySubcomponentBuilderProvider);
    map.put(SceneEditOneKeyActivity.class, sceneEditOneKeyActivitySubcomponentBuilderProvider);
    map.put(SceneEditAutoActivity.class, sceneEditAutoActivitySubcomponentBuilderProvider);
    map.put(AccountBoundEmailActivity.class, accountBoundEmailActivitySubcomponentBuilderProvider);
    map.put(AccountBoundPhoneActivity.class, accountBoundPhoneActivitySubcomponentBuilderProvider);
    map.put(AccountBoundVerifyCodeActivity.class, accountBoundVerifyCodeActivitySubcomponentBuilderProvider);
    map.put(AccountInfoActivity.class, accountInfoActivitySubcomponentBuilderProvider);
    map.put(AccountInputPwdVerifyActivity.class, accountInputPwdVerifyActivitySubcomponentBuilderProvider);
    map.put(AccountLoginActivity.class, accountLoginActivitySubcomponentBuilderProvider);
    map.put(AccountModifyPwdActivity.class, accountModifyPwdActivitySubcomponentBuilderProvider);
    map.put(AccountNicknameEditActivity.class, accountNicknameEditActivitySubcomponentBuilderProvider);
    map.put(AccountPasswordInputActivity.class, accountPasswordInputActivitySubcomponentBuilderProvider);
    map.put(AccountResetPasswordActivity.class, accountResetPasswordActivitySubcomponentBuilderProvider);
    map.put(AccountSignUpInputAccountActivity.class, accountSignUpInputAccountActivitySubcomponentBuilderProvider);
    map.put(DestroyAccountTipActivity.class, destroyAccountTipActivitySubcomponentBuilderProvider);
    map.put(DestroyAccountVerifyCodeActivity.class, destroyAccountVerifyCodeActivitySubcomponentBuilderProvider);
    map.put(DestroyAccountActivity.class, destroyAccountActivitySubcomponentBuilderProvider);
    map.put(PrivacyTermWithdrawActivity.class, privacyTermWithdrawActivitySubcomponentBuilderProvider);
    map.put(AccountDataActivity.class, accountDataActivitySubcomponentBuilderProvider);
    map.put(AccountSafeActivity.class, accountSafeActivitySubcomponentBuilderProvider);
    // The family-package AddCustomRoomActivity is spelled out in full because the simple name is
    // already taken by the product import. Its Class object is a different key from the product
    // one, so both entries survive. Swapping the two providers would inject the wrong subcomponent
    // into each screen.
    map.put(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity.class,
        addCustomRoomActivitySubcomponentBuilderProvider2);
    map.put(FamilyAddressModifyActivity.class, familyAddressModifyActivitySubcomponentBuilderProvider);
    map.put(FamilyCreateSelectAddressActivity.class, familyCreateSelectAddressActivitySubcomponentBuilderProvider);
    map.put(FamilyJoinInfoActivity.class, familyJoinInfoActivitySubcomponentBuilderProvider);
    map.put(FamilyListActivity.class, familyListActivitySubcomponentBuilderProvider);
    map.put(FamilyMemberManagementActivity.class, familyMemberManagementActivitySubcomponentBuilderProvider);
    map.put(FamilyMemberSetActivity.class, familyMemberSetActivitySubcomponentBuilderProvider);
    map.put(FamilyNameModifyActivity.class, familyNameModifyActivitySubcomponentBuilderProvider);
    map.put(FamilyQrCodeShareActivity.class, familyQrCodeShareActivitySubcomponentBuilderProvider);
    map.put(FamilySetActivity.class, familySetActivitySubcomponentBuilderProvider);
    map.put(RoomAddActivity.class, roomAddActivitySubcomponentBuilderProvider);
    map.put(RoomAddRecommendActivity.class, roomAddRecommendActivitySubcomponentBuilderProvider);
    map.put(RoomInfoActivity.class, roomInfoActivitySubcomponentBuilderProvider);
    map.put(RoomManagementActivity.class, roomManagementActivitySubcomponentBuilderProvider);
    map.put(RoomOrderActivity.class, roomOrderActivitySubcomponentBuilderProvider);
    map.put(RoomNameModifyActivity.class, roomNameModifyActivitySubcomponentBuilderProvider);
    map.put(FamilyCreateNameEditActivity.class, familyCreateNameEditActivitySubcomponentBuilderProvider);
    map.put(GroupDeviceListSelectActivity.class, groupDeviceListSelectActivitySubcomponentBuilderProvider);
    map.put(GroupTypeActivity.class, groupTypeActivitySubcomponentBuilderProvider);
    map.put(DeviceGroupAttrActivity.class, deviceGroupAttrActivitySubcomponentBuilderProvider);
    map.put(NotificationCenterActivity.class, notificationCenterActivitySubcomponentBuilderProvider);
    map.put(NotificationDeviceDetailActivity.class, notificationDeviceDetailActivitySubcomponentBuilderProvider);
    // Fragments share this map with activities, keyed the same way by their own class. A fragment
    // and an activity never collide because their Class objects differ.
    map.put(HomepageFragment.class, homepageFragmentSubcomponentBuilderProvider);
    map.put(HomeSceneFragment.class, homeSceneFragmentSubcomponentBuilderProvider);
    map.put(HomeGroupDevEditFragment.class, homeGroupDevEditFragmentSubcomponentBuilderProvider);
    map.put(HomeGroupEditFragment.class, homeGroupEditFragmentSubcomponentBuilderProvider);
    map.put(HomeIrDevEditFragment.class, homeIrDevEditFragmentSubcomponentBuilderProvider);
    map.put(HomepageDevFragment.class, homepageDevFragmentSubcomponentBuilderProvider);
    map.put(HomepageIrDevFragment.class, homepageIrDevFragmentSubcomponentBuilderProvider);
    map.put(HomepageShareDevFragment.class, homepageShareDevFragmentSubcomponentBuilderProvider);
    map.put(HomeShareDevEditFragment.class, homeShareDevEditFragmentSubcomponentBuilderProvider);
    map.put(DeviceListFragment.class, deviceListFragmentSubcomponentBuilderProvider);
    map.put(SceneDevListFragment.class, sceneDevListFragmentSubcomponentBuilderProvider);
    map.put(SceneListFragment.class, sceneListFragmentSubcomponentBuilderProvider);
    map.put(SceneListNewFragment.class, sceneListNewFragmentSubcomponentBuilderProvider);
    map.put(SceneOnKeyFragment.class, sceneOnKeyFragmentSubcomponentBuilderProvider);
    map.put(SceneAutoFragment.class, sceneAutoFragmentSubcomponentBuilderProvider);
    map.put(SceneSelectDevForPidFragment.class, sceneSelectDevForPidFragmentSubcomponentBuilderProvider);
    map.put(SceneSelectDevForRoomFragment.class, sceneSelectDevForRoomFragmentSubcomponentBuilderProvider);
    // Keys are Class objects, so a second put for the same class would replace the first under the
    // Map contract. Each class therefore appears once. The result is wrapped as unmodifiable, so
    // callers cannot add or remove bindings, and any change to the mapping has to be made here.
    // The emptyMap branch only applies when no entries were added. With the 107 distinct keys
    // above, the wrapped map is what is returned. A fresh map is built on every call, so callers
    // that look up repeatedly can keep the returned map instead of calling again.
    return map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
  }
}
