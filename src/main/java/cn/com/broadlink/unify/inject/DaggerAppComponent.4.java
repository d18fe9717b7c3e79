package cn.com.broadlink.unify.inject;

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
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_PrivacyTermWithdrawActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceApplianceSetActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceGroupListSetActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceH5Activity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceSNInputActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceShareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_SubDeviceListActivity;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_GroupDeviceListSelectActivity;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_GroupTypeActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyCreateNameEditActivity;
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
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomManagementActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomOrderActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_DataDownloadActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_GateWayListActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_HomepageActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_LoadingActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_NightModeActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_QrInputActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_ScanAppActivateQRCodeActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeIrDevEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeSceneFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageDevFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageIrDevFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageShareDevFragment;
import cn.com.broadlink.unify.app.multi_language.inject.ComponentLanguageActivities_AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_BlueFindActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceApplianceSelectActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceListActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SelectCategoryActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SubDeviceHintActivity;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneDevListActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneEditActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneEditAutoActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneEditNameActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneEditOneKeyActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneHistoryActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneInfoActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneListActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneOneKeySelectDevActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_ScenePropertyActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneSelectCatActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneSelectTimeActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneSelectTypeActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_DeviceListFragment;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one Provider per screen type. Each provider's get() returns a
 * newly made subcomponent builder for one activity or fragment. The class is final and every
 * provider field is private, so no subclass or outside code can read or replace a provider.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These fields are not final because initialize() assigns them rather than their declarations.
     * Each one is null until that method has run, and calling get() on it before then throws a
     * NullPointerException. The fields are listed alphabetically by screen name, while
     * initialize() assigns them module by module. A new screen therefore needs an entry in both
     * places, and a field with no matching assignment stays null.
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
     * Two screens share the simple name AddCustomRoomActivity. This field belongs to the product
     * package, and the field below with the trailing 2 belongs to the family package. Their
     * builder types are different, and Java generics do not convert one Provider type into
     * another. Assigning the product provider to the family field, or the reverse, therefore fails
     * to compile.
     */
    private Provider<cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder> addCustomRoomActivitySubcomponentBuilderProvider;

    /**
     * This is the family counterpart of the field above. initialize() fills it at the start of the
     * family block, well away from where the product version is filled.
     */
    private Provider<cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder> addCustomRoomActivitySubcomponentBuilderProvider2;

    private Provider<ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder> apConfigInputConnectSSIDActivitySubcomponentBuilderProvider;

    private Provider<ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder> appActivateQRCodeInputActivitySubcomponentBuilderProvider;

    /**
     * The outer type is ScanAppActivateQRCodeActivity, but the subcomponent, builder and field all
     * use AppActivateScanQRCode. Search for both word orders when tracing this screen.
     */
    private Provider<ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder> appActivateScanQRCodeActivitySubcomponentBuilderProvider;

    private Provider<ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder> appResourceDownloadActivitySubcomponentBuilderProvider;

    private Provider<ComponentProductActivities_BlueFindActivity.BlueFindActivitySubcomponent.Builder> blueFindActivitySubcomponentBuilderProvider;

    private Provider<ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder> commonQrCodeScanActivitySubcomponentBuilderProvider;

    /**
     * The outer type is QrInputActivity, but the subcomponent, builder and field use
     * CommonQrInput. This is a separate entry from the AppActivateQRCodeInput screen.
     */
    private Provider<ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder> commonQrInputActivitySubcomponentBuilderProvider;

    private Provider<ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder> dataDownloadActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder> destroyAccountActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder> destroyAccountTipActivitySubcomponentBuilderProvider;

    // Creates the providers that hand out a new subcomponent builder for each screen.
    private void initialize() {
        // Every provider below has the same shape. get() makes a new builder and keeps no
        // reference to it, so two calls never return the same object. Whatever one caller sets on
        // a builder is never seen by the next caller. Nothing in this method calls get(), so the
        // order of the assignments does not matter. What matters is that all of them finish before
        // any screen asks for its builder. Main-module activities come first.
        this.loadingActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder>() {
            // Each anonymous provider is an inner class of this component and holds a reference to
            // the enclosing DaggerAppComponent. Any code that keeps a provider also keeps the
            // whole component reachable.
            @Override
            public ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder get() {
                // There is no caching here. A screen opened twice gets two builders and so two
                // separate subcomponents, one per instance.
                return new LoadingActivitySubcomponentBuilder();
            }
        };
        this.homepageActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder get() {
                return new HomepageActivitySubcomponentBuilder();
            }
        };
        this.homeFamilyDeviceEditActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder get() {
                return new HomeFamilyDeviceEditActivitySubcomponentBuilder();
            }
        };
        this.commonQrCodeScanActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder get() {
                return new CommonQrCodeScanActivitySubcomponentBuilder();
            }
        };
        // This is the same naming split as the field: the outer type says ScanAppActivate, while
        // the subcomponent and builder say AppActivateScan.
        this.appActivateScanQRCodeActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder get() {
                return new AppActivateScanQRCodeActivitySubcomponentBuilder();
            }
        };
        // The outer type is QrInputActivity, but the subcomponent and builder carry the
        // CommonQrInput name. Keep the two apart from the AppActivateQRCodeInput entry that
        // follows.
        this.commonQrInputActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder get() {
                return new CommonQrInputActivitySubcomponentBuilder();
            }
        };
        this.appActivateQRCodeInputActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder get() {
                return new AppActivateQRCodeInputActivitySubcomponentBuilder();
            }
        };
        this.gateWayListActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder get() {
                return new GateWayListActivitySubcomponentBuilder();
            }
        };
        this.nightModeActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder get() {
                return new NightModeActivitySubcomponentBuilder();
            }
        };
        this.dataDownloadActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder get() {
                return new DataDownloadActivitySubcomponentBuilder();
            }
        };
        // The language module contributes only this one screen, so it sits at the end of the
        // main-module block.
        this.appResourceDownloadActivitySubcomponentBuilderProvider = new Provider<ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder>() {
            @Override
            public ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder get() {
                return new AppResourceDownloadActivitySubcomponentBuilder();
            }
        };
        // Device-module activities start here. The outer type is DeviceApplianceSetActivity, but
        // the subcomponent, builder and field use the DeviceGroupSet name. Keep this pairing when
        // renaming either side. DeviceGroupListSetActivity further down is a separate entry.
        this.deviceGroupSetActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent.Builder get() {
                return new DeviceGroupSetActivitySubcomponentBuilder();
            }
        };
        this.deviceAttrActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent.Builder get() {
                return new DeviceAttrActivitySubcomponentBuilder();
            }
        };
        this.deviceFirmwareActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent.Builder get() {
                return new DeviceFirmwareActivitySubcomponentBuilder();
            }
        };
        this.deviceGroupListSetActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent.Builder get() {
                return new DeviceGroupListSetActivitySubcomponentBuilder();
            }
        };
        this.deviceH5ActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent.Builder get() {
                return new DeviceH5ActivitySubcomponentBuilder();
            }
        };
        this.deviceInfoActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent.Builder get() {
                return new DeviceInfoActivitySubcomponentBuilder();
            }
        };
        this.subDeviceListActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder get() {
                return new SubDeviceListActivitySubcomponentBuilder();
            }
        };
        this.deviceSNInputActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceSNInputActivity.DeviceSNInputActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceSNInputActivity.DeviceSNInputActivitySubcomponent.Builder get() {
                return new DeviceSNInputActivitySubcomponentBuilder();
            }
        };
        this.deviceShareActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Builder get() {
                return new DeviceShareActivitySubcomponentBuilder();
            }
        };
        this.deviceQrCodeShareActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder get() {
                return new DeviceQrCodeShareActivitySubcomponentBuilder();
            }
        };
        this.deviceShareInfoActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent.Builder get() {
                return new DeviceShareInfoActivitySubcomponentBuilder();
            }
        };
        this.shareDeviceAttrActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder get() {
                return new ShareDeviceAttrActivitySubcomponentBuilder();
            }
        };
        // Product-module activities start here, beginning with the product AddCustomRoomActivity.
        // This provider fills the field without a suffix, and its builder carries the CPA_ACRA
        // prefix. The family screen with the same simple name uses the CFA_ACRA prefix and the
        // field ending in 2.
        this.addCustomRoomActivitySubcomponentBuilderProvider = new Provider<cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder>() {
            @Override
            public cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder get() {
                // The CPA_ACRA prefix is the only thing that separates this builder class name
                // from the family one. Both names otherwise end in
                // AddCustomRoomActivitySubcomponentBuilder.
                return new CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder();
            }
        };
        this.deviceApplianceSelectActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_DeviceApplianceSelectActivity.DeviceApplianceSelectActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_DeviceApplianceSelectActivity.DeviceApplianceSelectActivitySubcomponent.Builder get() {
                return new DeviceApplianceSelectActivitySubcomponentBuilder();
            }
        };
        this.deviceSmartConfigWifiInfoActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder get() {
                return new DeviceSmartConfigWifiInfoActivitySubcomponentBuilder();
            }
        };
        this.findDeviceActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_FindDeviceActivity.FindDeviceActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_FindDeviceActivity.FindDeviceActivitySubcomponent.Builder get() {
                return new FindDeviceActivitySubcomponentBuilder();
            }
        };
        this.findDeviceAddActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder get() {
                return new FindDeviceAddActivitySubcomponentBuilder();
            }
        };
        this.findDeviceChooseHomeActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder get() {
                return new FindDeviceChooseHomeActivitySubcomponentBuilder();
            }
        };
        this.findDeviceChooseRoomActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder get() {
                return new FindDeviceChooseRoomActivitySubcomponentBuilder();
            }
        };
        this.findDeviceListActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_FindDeviceListActivity.FindDeviceListActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_FindDeviceListActivity.FindDeviceListActivitySubcomponent.Builder get() {
                return new FindDeviceListActivitySubcomponentBuilder();
            }
        };
        this.findDeviceSetNameActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder get() {
                return new FindDeviceSetNameActivitySubcomponentBuilder();
            }
        };
        this.apConfigInputConnectSSIDActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder get() {
                return new ApConfigInputConnectSSIDActivitySubcomponentBuilder();
            }
        };
        this.selectCategoryActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_SelectCategoryActivity.SelectCategoryActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_SelectCategoryActivity.SelectCategoryActivitySubcomponent.Builder get() {
                return new SelectCategoryActivitySubcomponentBuilder();
            }
        };
        this.smartConfigDeviceListActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder get() {
                return new SmartConfigDeviceListActivitySubcomponentBuilder();
            }
        };
        this.subDeviceHintActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder get() {
                return new SubDeviceHintActivitySubcomponentBuilder();
            }
        };
        this.deviceAddDataUsageDescriptionActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder get() {
                return new DeviceAddDataUsageDescriptionActivitySubcomponentBuilder();
            }
        };
        // This entry closes the product block. The remaining product screens have no ordering link
        // to it; the order only groups screens by module for reading.
        this.blueFindActivitySubcomponentBuilderProvider = new Provider<ComponentProductActivities_BlueFindActivity.BlueFindActivitySubcomponent.Builder>() {
            @Override
            public ComponentProductActivities_BlueFindActivity.BlueFindActivitySubcomponent.Builder get() {
                return new BlueFindActivitySubcomponentBuilder();
            }
        };
        // Scene-module activities start here. Each scene screen gets its own builder type, so no
        // scene screen shares a subcomponent with another one.
        this.sceneEditActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneEditActivity.SceneEditActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneEditActivity.SceneEditActivitySubcomponent.Builder get() {
                return new SceneEditActivitySubcomponentBuilder();
            }
        };
        this.sceneEditNameActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneEditNameActivity.SceneEditNameActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneEditNameActivity.SceneEditNameActivitySubcomponent.Builder get() {
                return new SceneEditNameActivitySubcomponentBuilder();
            }
        };
        this.sceneInfoActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneInfoActivity.SceneInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneInfoActivity.SceneInfoActivitySubcomponent.Builder get() {
                return new SceneInfoActivitySubcomponentBuilder();
            }
        };
        this.sceneHistoryActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent.Builder get() {
                return new SceneHistoryActivitySubcomponentBuilder();
            }
        };
        this.scenePropertyActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent.Builder get() {
                return new ScenePropertyActivitySubcomponentBuilder();
            }
        };
        this.sceneSelectCatActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent.Builder get() {
                return new SceneSelectCatActivitySubcomponentBuilder();
            }
        };
        this.sceneSelectTimeActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent.Builder get() {
                return new SceneSelectTimeActivitySubcomponentBuilder();
            }
        };
        this.sceneDevListActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent.Builder get() {
                return new SceneDevListActivitySubcomponentBuilder();
            }
        };
        this.sceneSelectTypeActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneSelectTypeActivity.SceneSelectTypeActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneSelectTypeActivity.SceneSelectTypeActivitySubcomponent.Builder get() {
                return new SceneSelectTypeActivitySubcomponentBuilder();
            }
        };
        this.sceneOneKeySelectDevActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent.Builder get() {
                return new SceneOneKeySelectDevActivitySubcomponentBuilder();
            }
        };
        this.sceneListActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent.Builder get() {
                return new SceneListActivitySubcomponentBuilder();
            }
        };
        this.sceneEditOneKeyActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneEditOneKeyActivity.SceneEditOneKeyActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneEditOneKeyActivity.SceneEditOneKeyActivitySubcomponent.Builder get() {
                return new SceneEditOneKeyActivitySubcomponentBuilder();
            }
        };
        this.sceneEditAutoActivitySubcomponentBuilderProvider = new Provider<ComponentSceneActivities_SceneEditAutoActivity.SceneEditAutoActivitySubcomponent.Builder>() {
            @Override
            public ComponentSceneActivities_SceneEditAutoActivity.SceneEditAutoActivitySubcomponent.Builder get() {
                return new SceneEditAutoActivitySubcomponentBuilder();
            }
        };
        // Account-module activities start here. As in the other blocks, each get() returns a fresh
        // builder. A screen that is left and then opened again gets a new subcomponent, not the
        // earlier one.
        this.accountBoundEmailActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder get() {
                return new AccountBoundEmailActivitySubcomponentBuilder();
            }
        };
        this.accountBoundPhoneActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder get() {
                return new AccountBoundPhoneActivitySubcomponentBuilder();
            }
        };
        this.accountBoundVerifyCodeActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder get() {
                return new AccountBoundVerifyCodeActivitySubcomponentBuilder();
            }
        };
        this.accountInfoActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder get() {
                return new AccountInfoActivitySubcomponentBuilder();
            }
        };
        this.accountInputPwdVerifyActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder get() {
                return new AccountInputPwdVerifyActivitySubcomponentBuilder();
            }
        };
        this.accountLoginActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder get() {
                return new AccountLoginActivitySubcomponentBuilder();
            }
        };
        this.accountModifyPwdActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder get() {
                return new AccountModifyPwdActivitySubcomponentBuilder();
            }
        };
        this.accountNicknameEditActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder get() {
                return new AccountNicknameEditActivitySubcomponentBuilder();
            }
        };
        this.accountPasswordInputActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder get() {
                return new AccountPasswordInputActivitySubcomponentBuilder();
            }
        };
        this.accountResetPasswordActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder get() {
                return new AccountResetPasswordActivitySubcomponentBuilder();
            }
        };
        this.accountSignUpInputAccountActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder get() {
                return new AccountSignUpInputAccountActivitySubcomponentBuilder();
            }
        };
        this.destroyAccountTipActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder get() {
                return new DestroyAccountTipActivitySubcomponentBuilder();
            }
        };
        this.destroyAccountVerifyCodeActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder get() {
                return new DestroyAccountVerifyCodeActivitySubcomponentBuilder();
            }
        };
        this.destroyAccountActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder get() {
                return new DestroyAccountActivitySubcomponentBuilder();
            }
        };
        this.privacyTermWithdrawActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder get() {
                return new PrivacyTermWithdrawActivitySubcomponentBuilder();
            }
        };
        this.accountDataActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountDataActivity.AccountDataActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountDataActivity.AccountDataActivitySubcomponent.Builder get() {
                return new AccountDataActivitySubcomponentBuilder();
            }
        };
        this.accountSafeActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountSafeActivity.AccountSafeActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountSafeActivity.AccountSafeActivitySubcomponent.Builder get() {
                return new AccountSafeActivitySubcomponentBuilder();
            }
        };
        // Family-module activities start with the family AddCustomRoomActivity. This provider
        // fills the field ending in 2, and its builder carries the CFA_ACRA prefix. Swapping it
        // with the product entry does not compile, because the two Provider types differ.
        this.addCustomRoomActivitySubcomponentBuilderProvider2 = new Provider<cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder>() {
            @Override
            public cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder get() {
                // The CFA_ACRA prefix separates this builder from the product one, whose name
                // otherwise matches.
                return new CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder();
            }
        };
        this.familyAddressModifyActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder get() {
                return new FamilyAddressModifyActivitySubcomponentBuilder();
            }
        };
        this.familyCreateSelectAddressActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder get() {
                return new FamilyCreateSelectAddressActivitySubcomponentBuilder();
            }
        };
        this.familyJoinInfoActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder get() {
                return new FamilyJoinInfoActivitySubcomponentBuilder();
            }
        };
        this.familyListActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder get() {
                return new FamilyListActivitySubcomponentBuilder();
            }
        };
        this.familyMemberManagementActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder get() {
                return new FamilyMemberManagementActivitySubcomponentBuilder();
            }
        };
        this.familyMemberSetActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder get() {
                return new FamilyMemberSetActivitySubcomponentBuilder();
            }
        };
        this.familyNameModifyActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder get() {
                return new FamilyNameModifyActivitySubcomponentBuilder();
            }
        };
        this.familyQrCodeShareActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder get() {
                return new FamilyQrCodeShareActivitySubcomponentBuilder();
            }
        };
        this.familySetActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder get() {
                return new FamilySetActivitySubcomponentBuilder();
            }
        };
        this.roomAddActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent.Builder get() {
                return new RoomAddActivitySubcomponentBuilder();
            }
        };
        this.roomAddRecommendActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomAddRecommendActivity.RoomAddRecommendActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomAddRecommendActivity.RoomAddRecommendActivitySubcomponent.Builder get() {
                return new RoomAddRecommendActivitySubcomponentBuilder();
            }
        };
        this.roomInfoActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder get() {
                return new RoomInfoActivitySubcomponentBuilder();
            }
        };
        this.roomManagementActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder get() {
                return new RoomManagementActivitySubcomponentBuilder();
            }
        };
        this.roomOrderActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder get() {
                return new RoomOrderActivitySubcomponentBuilder();
            }
        };
        this.roomNameModifyActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder get() {
                return new RoomNameModifyActivitySubcomponentBuilder();
            }
        };
        this.familyCreateNameEditActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilyCreateNameEditActivity.FamilyCreateNameEditActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilyCreateNameEditActivity.FamilyCreateNameEditActivitySubcomponent.Builder get() {
                return new FamilyCreateNameEditActivitySubcomponentBuilder();
            }
        };
        // Device-group-module activities start here. These are distinct from the DeviceGroupSet
        // and DeviceGroupListSet entries in the device block, which come from the device module's
        // own types.
        this.groupDeviceListSelectActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder get() {
                return new GroupDeviceListSelectActivitySubcomponentBuilder();
            }
        };
        this.groupTypeActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder get() {
                return new GroupTypeActivitySubcomponentBuilder();
            }
        };
        this.deviceGroupAttrActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder get() {
                return new DeviceGroupAttrActivitySubcomponentBuilder();
            }
        };
        // Push-module activities start here.
        this.notificationCenterActivitySubcomponentBuilderProvider = new Provider<ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder>() {
            @Override
            public ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder get() {
                return new NotificationCenterActivitySubcomponentBuilder();
            }
        };
        this.notificationDeviceDetailActivitySubcomponentBuilderProvider = new Provider<ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder>() {
            @Override
            public ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder get() {
                return new NotificationDeviceDetailActivitySubcomponentBuilder();
            }
        };
        // Main-module fragments start here. They are set up exactly like the activities: one
        // provider per fragment type, and one fresh builder per get() call.
        this.homepageFragmentSubcomponentBuilderProvider = new Provider<ComponentMainFragment_HomepageFragment.HomepageFragmentSubcomponent.Builder>() {
            @Override
            public ComponentMainFragment_HomepageFragment.HomepageFragmentSubcomponent.Builder get() {
                return new HomepageFragmentSubcomponentBuilder();
            }
        };
        this.homeSceneFragmentSubcomponentBuilderProvider = new Provider<ComponentMainFragment_HomeSceneFragment.HomeSceneFragmentSubcomponent.Builder>() {
            @Override
            public ComponentMainFragment_HomeSceneFragment.HomeSceneFragmentSubcomponent.Builder get() {
                return new HomeSceneFragmentSubcomponentBuilder();
            }
        };
        this.homeGroupDevEditFragmentSubcomponentBuilderProvider = new Provider<ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder>() {
            @Override
            public ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder get() {
                return new HomeGroupDevEditFragmentSubcomponentBuilder();
            }
        };
        this.homeGroupEditFragmentSubcomponentBuilderProvider = new Provider<ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder>() {
            @Override
            public ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder get() {
                return new HomeGroupEditFragmentSubcomponentBuilder();
            }
        };
        this.homeIrDevEditFragmentSubcomponentBuilderProvider = new Provider<ComponentMainFragment_HomeIrDevEditFragment.HomeIrDevEditFragmentSubcomponent.Builder>() {
            @Override
            public ComponentMainFragment_HomeIrDevEditFragment.HomeIrDevEditFragmentSubcomponent.Builder get() {
                return new HomeIrDevEditFragmentSubcomponentBuilder();
            }
        };
        this.homepageDevFragmentSubcomponentBuilderProvider = new Provider<ComponentMainFragment_HomepageDevFragment.HomepageDevFragmentSubcomponent.Builder>() {
            @Override
            public ComponentMainFragment_HomepageDevFragment.HomepageDevFragmentSubcomponent.Builder get() {
                return new HomepageDevFragmentSubcomponentBuilder();
            }
        };
        this.homepageIrDevFragmentSubcomponentBuilderProvider = new Provider<ComponentMainFragment_HomepageIrDevFragment.HomepageIrDevFragmentSubcomponent.Builder>() {
            @Override
            public ComponentMainFragment_HomepageIrDevFragment.HomepageIrDevFragmentSubcomponent.Builder get() {
                return new HomepageIrDevFragmentSubcomponentBuilder();
            }
        };
        this.homepageShareDevFragmentSubcomponentBuilderProvider = new Provider<ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder>() {
            @Override
            public ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder get() {
                return new HomepageShareDevFragmentSubcomponentBuilder();
            }
        };
        this.homeShareDevEditFragmentSubcomponentBuilderProvider = new Provider<ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder>() {
            @Override
            public ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder get() {
                return new HomeShareDevEditFragmentSubcomponentBuilder();
            }
        };
        // This is the only scene-module fragment and the last provider set in this method. A
        // provider added after it still runs inside initialize(), and like the others it must be
        // assigned before any screen reads it.
        this.deviceListFragmentSubcomponentBuilderProvider = new Provider<ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent.Builder>() {
            @Override
            public ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent.Builder get() {
                return new DeviceListFragmentSubcomponentBuilder();
            }
        };
    }
}
