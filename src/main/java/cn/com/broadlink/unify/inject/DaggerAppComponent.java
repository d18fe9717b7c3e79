package cn.com.broadlink.unify.inject;

import android.app.Activity;
import android.support.v4.app.Fragment;

import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountDataActivity;
import cn.com.broadlink.unify.app.account.activity.AccountDataActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountSafeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSafeActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity_MembersInjector;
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
import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLoginPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountModifyPhoneOrEmailPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountModifyPwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountRetrievePwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSignUpPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountVerifyPwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.DestoryAccountPresenter;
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
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity_MembersInjector;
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
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_SubDeviceListActivity;
import cn.com.broadlink.unify.app.device.presenter.DeviceAttrPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceFirmwareUpdatePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceGroupListSetPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceH5Presenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoModifyPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceQrSharePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceShareInfoPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceSharePresenter;
import cn.com.broadlink.unify.app.device.presenter.ShareDeviceAttrPresenter;
import cn.com.broadlink.unify.app.device.presenter.SubDeviceListPresenter;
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
import cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity_MembersInjector;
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
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity_MembersInjector;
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
import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyJoinInfoPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberSetPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyQrSharePresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilySetPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;
import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity;
import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.NightModeActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.HomeSceneFragment;
import cn.com.broadlink.unify.app.main.fragment.HomeSceneFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.HomepageFragment;
import cn.com.broadlink.unify.app.main.fragment.HomepageFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeIrDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeIrDevEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageIrDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageIrDevFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment_MembersInjector;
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
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;
import cn.com.broadlink.unify.app.main.presenter.DataDownloadPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeGroupEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePageDeviceEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter_Factory;
import cn.com.broadlink.unify.app.main.presenter.HomeScenePresenter;
import cn.com.broadlink.unify.app.main.presenter.HomepageIrDevPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomepageShareDevPresenter;
import cn.com.broadlink.unify.app.main.presenter.LoadingPresenter;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService_MembersInjector;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity_MembersInjector;
import cn.com.broadlink.unify.app.multi_language.inject.ComponentLanguageActivities_AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.presenter.AppResourceDownloadPresenter;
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
import cn.com.broadlink.unify.app.product.presenter.DeviceSmartConfigWifiInfoPresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceAddProductPresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceChooseNamePresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceListPresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDevicePresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter;
import cn.com.broadlink.unify.app.product.presenter.ProductApplianceListPresenter;
import cn.com.broadlink.unify.app.product.presenter.SelectCategoryPresenter;
import cn.com.broadlink.unify.app.product.presenter.SmartConfigDeviceListPresenter;
import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.view.activity.BlueFindActivity;
import cn.com.broadlink.unify.app.product.view.activity.BlueFindActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;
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
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.SelectCategoryActivity;
import cn.com.broadlink.unify.app.product.view.activity.SelectCategoryActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;
import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity_MembersInjector;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.push.presenter.NotificationCenterPresenter;
import cn.com.broadlink.unify.app.push.presenter.NotificationDeviceDetailPresenter;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity_MembersInjector;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity_MembersInjector;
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
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneAutoFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneDevListFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneListFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneListNewFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneOnKeyFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneSelectDevForPidFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneSelectDevForRoomFragment;
import cn.com.broadlink.unify.app.scene.presenter.SceneCatListPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneEditPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneHistoryPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneInfoPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneListDevByPidPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneListPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneListPwrDevPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneOneKeySelectDevPresenter;
import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneSelectTypePresenter;
import cn.com.broadlink.unify.app.scene.view.activity.SceneDevListActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneDevListActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditAutoActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditAutoActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditNameActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditNameActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditOneKeyActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditOneKeyActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneHistoryActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneHistoryActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneListActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneListActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneOneKeySelectDevActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneOneKeySelectDevActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.ScenePropertyActivity;
import cn.com.broadlink.unify.app.scene.view.activity.ScenePropertyActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectCatActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectCatActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTimeActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTimeActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.DeviceListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.DeviceListFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneAutoFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneAutoFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneDevListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneDevListFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListNewFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListNewFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneOnKeyFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneOnKeyFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForPidFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForPidFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForRoomFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForRoomFragment_MembersInjector;
import cn.com.broadlink.unify.app.timer.presenter.TimerTaskPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI_Factory;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.timer.BLTimerTaskDataManager;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;
import cn.com.broadlink.unify.libs.ui.BaseModuleApplication_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Application-wide implementation of AppComponent. It keeps one javax.inject Provider per
 * screen-level subcomponent builder. Two more providers hand out ordinary objects,
 * BLEndpointDataManager and HomePagePresenter. Each builder type is a nested Builder of a
 * per-screen subcomponent declared in an "inject" package of the owning feature. Adding or
 * removing a screen means touching the matching Component*_* class, its import and the field here
 * together.
 *
 * This is the root graph behind AppComponent. It holds one provider per Activity or Fragment
 * screen, and each provider hands out the Builder of that screen's own subcomponent. It also
 * builds the dispatching injectors that look up those screens by class.
 *
 * Implements AppComponent by holding one builder provider per injectable screen. The lookup map of
 * those providers is built by the method below.
 *
 * Implements AppComponent by holding one Provider per screen type. Each provider's get() returns a
 * newly made subcomponent builder for one activity or fragment. The class is final and every
 * provider field is private, so no subclass or outside code can read or replace a provider.
 *
 * The nested builders and subcomponents are inner classes rather than static ones, so they reach
 * the outer component's providers and accessors through DaggerAppComponent.this.
 *
 * Each fragment type has a subcomponent and a builder here as inner, non-static classes, so their
 * calls to getBLEndpointDataManager() and homePagePresenterProvider resolve against the enclosing
 * component instance. Apart from the HomePagePresenter, every presenter and room or scene data
 * manager is created new on each injection and shared with no other fragment.
 *
 * Each nested builder and implementation below is an inner class, not static, because the
 * implementations reach the enclosing component's getBLEndpointDataManager() through
 * DaggerAppComponent.this. Collaborators are built on each inject call, so no two screens share a
 * presenter or a room, family or weather manager made here.
 *
 * Holds one builder and one subcomponent per activity. Each builder takes the activity as its
 * seed, and the subcomponent it builds fills that activity's fields. None of these classes caches
 * anything, so every dependency below is created fresh on each inject call.
 *
 * Component for the account screens. Each activity has a Builder that takes the activity as its
 * seed and an Impl whose inject() fills the activity's fields. The Impl classes are inner rather
 * than static so they can call this component's getBLEndpointDataManager().
 *
 * Wires the scene screens and the account email screen. Each activity gets a builder that takes
 * the activity as its seed, and a subcomponent that fills the activity's fields. Nothing here is
 * cached, so every injection builds new presenters and data managers.
 *
 * Root component for the app's activities. Each activity gets a pair of nested classes: a Builder
 * is seeded with the activity, its build() returns a subcomponent Impl, and that Impl's inject()
 * sets the activity's fields. The nested classes are inner (not static) so they can call the outer
 * getBLEndpointDataManager(). Every Builder has a private constructor, so only this class creates
 * them.
 *
 * Subcomponent implementations and builders for the product and device activities, which
 * inject their presenters and data managers into each activity.
 *
 * Supplies each device-screen activity with its presenters and data managers through one
 * builder/impl pair per activity type. Every inject call builds fresh presenter objects, so two
 * activities never share a presenter.
 *
 * Root component: each activity type gets a Builder that stores the activity and an Impl that
 * fills the activity's fields. Builders and Impls are inner classes, so they can use this
 * component's homePagePresenterProvider and getBLEndpointDataManager().
 */
public final class DaggerAppComponent implements AppComponent {
  
  /**
   * This is the only provider before the builder list that yields a plain dependency,
   * BLEndpointDataManager, instead of a subcomponent builder. As with any javax.inject Provider,
   * get() may return a new or a shared instance, depending on how the binding is scoped.
   */
  private Provider<BLEndpointDataManager> bLEndpointDataManagerProvider;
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
  
  private Provider<ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder> destroyAccountActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder> destroyAccountTipActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder> destroyAccountVerifyCodeActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent.Builder> deviceAttrActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder> deviceQrCodeShareActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent.Builder> deviceH5ActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent.Builder> deviceFirmwareActivitySubcomponentBuilderProvider;
  
  /**
   * The field is named after the nested DeviceGroupSetActivitySubcomponent, not after the
   * enclosing ComponentDeviceActivities_DeviceApplianceSetActivity. A search for
   * "DeviceApplianceSet" among the field names will miss it. Keep the field type and the nested
   * builder in step if either one is renamed.
   */
  private Provider<ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent.Builder> deviceGroupSetActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent.Builder> deviceInfoActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentDeviceActivities_DeviceSNInputActivity.DeviceSNInputActivitySubcomponent.Builder> deviceSNInputActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent.Builder> deviceShareInfoActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Builder> deviceShareActivitySubcomponentBuilderProvider;
  
  /**
   * This is the DeviceGroupListSetActivity builder from the device package. It is a separate
   * subcomponent from the DeviceGroupSetActivitySubcomponent builder held in
   * deviceGroupSetActivitySubcomponentBuilderProvider.
   */
  private Provider<ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent.Builder> deviceGroupListSetActivitySubcomponentBuilderProvider;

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
  
  /**
   * The family-package builders start here, after the shared AddCustomRoomActivity pair. Each
   * follows the same pattern of one nested Subcomponent.Builder per activity class.
   */
  private Provider<ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder> familyMemberManagementActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder> familyListActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder> familyJoinInfoActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentFamilyActivities_FamilyCreateNameEditActivity.FamilyCreateNameEditActivitySubcomponent.Builder> familyCreateNameEditActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder> familyNameModifyActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder> familyMemberSetActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder> familyAddressModifyActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder> familySetActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder> familyQrCodeShareActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder> familyCreateSelectAddressActivitySubcomponentBuilderProvider;
  
  /**
   * The main-package activity builders start here. They include the gateway list, activation QR
   * code, common QR scan and input, home editing, homepage and data download screens.
   */
  private Provider<ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder> gateWayListActivitySubcomponentBuilderProvider;
  
  /**
   * The outer class says ScanAppActivateQRCodeActivity, but the nested subcomponent, and so the
   * field, says AppActivateScanQRCodeActivity, with the words in a different order. Look for both
   * spellings when tracing this screen.
   */
  private Provider<ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder> appActivateScanQRCodeActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder> appActivateQRCodeInputActivitySubcomponentBuilderProvider;
  
  /**
   * The outer class is ComponentMainActivities_QrInputActivity, while the nested subcomponent and
   * the field carry the "CommonQrInput" name. Look for both spellings when tracing this screen.
   */
  private Provider<ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder> commonQrInputActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder> commonQrCodeScanActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder> homeFamilyDeviceEditActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder> homepageActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder> dataDownloadActivitySubcomponentBuilderProvider;
  
  /**
   * These three builders come from the device_group package, not the device package. Check the
   * import when an activity name such as DeviceGroupAttrActivity looks like it could belong to
   * either.
   */
  private Provider<ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder> groupTypeActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder> deviceGroupAttrActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder> groupDeviceListSelectActivitySubcomponentBuilderProvider;
  
  /**
   * This is the only builder from the multi_language package. It serves
   * AppResourceDownloadActivity.
   */
  private Provider<ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder> appResourceDownloadActivitySubcomponentBuilderProvider;
  
  /**
   * This provider hands out HomePagePresenter objects rather than a subcomponent builder, even
   * though it sits among the fragment builders. javax.inject leaves it to the binding's scope
   * whether each get() gives a fresh presenter or a shared one.
   */
  private Provider<HomePagePresenter> homePagePresenterProvider;
  
  /**
   * These providers serve fragments from the main package rather than activities. They follow the
   * same pattern: one nested Subcomponent.Builder per fragment class.
   */
  private Provider<ComponentMainFragment_HomepageDevFragment.HomepageDevFragmentSubcomponent.Builder> homepageDevFragmentSubcomponentBuilderProvider;
  
  private Provider<ComponentMainFragment_HomeSceneFragment.HomeSceneFragmentSubcomponent.Builder> homeSceneFragmentSubcomponentBuilderProvider;
  
  private Provider<ComponentMainFragment_HomeIrDevEditFragment.HomeIrDevEditFragmentSubcomponent.Builder> homeIrDevEditFragmentSubcomponentBuilderProvider;
  
  private Provider<ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder> homeShareDevEditFragmentSubcomponentBuilderProvider;
  
  private Provider<ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder> homeGroupEditFragmentSubcomponentBuilderProvider;
  
  private Provider<ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder> homeGroupDevEditFragmentSubcomponentBuilderProvider;
  
  /**
   * From here on, each field serves one activity from the product package. Each provider yields
   * the Builder nested in that activity's ComponentProductActivities_* subcomponent.
   */
  private Provider<ComponentProductActivities_BlueFindActivity.BlueFindActivitySubcomponent.Builder> blueFindActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentProductActivities_FindDeviceListActivity.FindDeviceListActivitySubcomponent.Builder> findDeviceListActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentProductActivities_FindDeviceActivity.FindDeviceActivitySubcomponent.Builder> findDeviceActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder> deviceSmartConfigWifiInfoActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder> apConfigInputConnectSSIDActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder> findDeviceChooseRoomActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder> findDeviceAddActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder> findDeviceSetNameActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder> deviceAddDataUsageDescriptionActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder> findDeviceChooseHomeActivitySubcomponentBuilderProvider;
  
  private Provider<ComponentProductActivities_DeviceApplianceSelectActivity.DeviceApplianceSelectActivitySubcomponent.Builder> deviceApplianceSelectActivitySubcomponentBuilderProvider;
  
  /**
   * This builder is for DeviceListFragment from the scene package. It is the only scene entry, and
   * it is kept apart from the main-package fragment builders above.
   */
  private Provider<ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent.Builder> deviceListFragmentSubcomponentBuilderProvider;

  /**
   * Every screen field below follows the same pattern: a Provider of that screen's subcomponent
   * Builder, kept as a field so the component can reach it later. Adding a screen means adding a
   * field like these. That field has to be assigned before any injector that relies on it is used.
   */
  private Provider<ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder> loadingActivitySubcomponentBuilderProvider;

  private Provider<ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder> nightModeActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent.Builder> sceneOnKeyFragmentSubcomponentBuilderProvider;

  private Provider<ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent.Builder> sceneDevListFragmentSubcomponentBuilderProvider;

  private Provider<ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent.Builder> sceneListFragmentSubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent.Builder> sceneListActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent.Builder> sceneDevListActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneEditActivity.SceneEditActivitySubcomponent.Builder> sceneEditActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneEditNameActivity.SceneEditNameActivitySubcomponent.Builder> sceneEditNameActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent.Builder> scenePropertyActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneSelectTypeActivity.SceneSelectTypeActivitySubcomponent.Builder> sceneSelectTypeActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent.Builder> sceneSelectTimeActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent.Builder> sceneSelectCatActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent.Builder> sceneSelectDevForRoomFragmentSubcomponentBuilderProvider;

  private Provider<ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent.Builder> sceneSelectDevForPidFragmentSubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent.Builder> sceneOneKeySelectDevActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneEditOneKeyActivity.SceneEditOneKeyActivitySubcomponent.Builder> sceneEditOneKeyActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent.Builder> sceneAutoFragmentSubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneEditAutoActivity.SceneEditAutoActivitySubcomponent.Builder> sceneEditAutoActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent.Builder> sceneListNewFragmentSubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneInfoActivity.SceneInfoActivitySubcomponent.Builder> sceneInfoActivitySubcomponentBuilderProvider;

  private Provider<ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent.Builder> sceneHistoryActivitySubcomponentBuilderProvider;

  private Provider<ComponentProductActivities_SelectCategoryActivity.SelectCategoryActivitySubcomponent.Builder> selectCategoryActivitySubcomponentBuilderProvider;

  private Provider<ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder> subDeviceHintActivitySubcomponentBuilderProvider;

  private Provider<ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder> smartConfigDeviceListActivitySubcomponentBuilderProvider;

  private Provider<ComponentMainFragment_HomepageFragment.HomepageFragmentSubcomponent.Builder> homepageFragmentSubcomponentBuilderProvider;

  private Provider<ComponentMainFragment_HomepageIrDevFragment.HomepageIrDevFragmentSubcomponent.Builder> homepageIrDevFragmentSubcomponentBuilderProvider;

  private Provider<ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder> homepageShareDevFragmentSubcomponentBuilderProvider;

  private Provider<ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder> subDeviceListActivitySubcomponentBuilderProvider;

  private Provider<ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder> notificationDeviceDetailActivitySubcomponentBuilderProvider;

  private Provider<ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder> notificationCenterActivitySubcomponentBuilderProvider;

  private Provider<ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder> shareDeviceAttrActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder> privacyTermWithdrawActivitySubcomponentBuilderProvider;

  private Provider<ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent.Builder> roomAddActivitySubcomponentBuilderProvider;

  private Provider<ComponentFamilyActivities_RoomAddRecommendActivity.RoomAddRecommendActivitySubcomponent.Builder> roomAddRecommendActivitySubcomponentBuilderProvider;

  private Provider<ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder> roomNameModifyActivitySubcomponentBuilderProvider;

  private Provider<ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder> roomOrderActivitySubcomponentBuilderProvider;

  private Provider<ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder> roomInfoActivitySubcomponentBuilderProvider;

  private Provider<ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder> roomManagementActivitySubcomponentBuilderProvider;

  /**
   * Use this instead of create() when the Builder has to be given something before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This is the same as calling builder().build() without setting anything on the Builder. It only
   * stays valid while the Builder needs no required input before build().
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Each call builds a new manager with its own new EndpointServiceAPI, and nothing here keeps
   * either one. Two callers therefore never share state through this method, so anything that must
   * be shared needs to be held elsewhere.
   */
  private BLEndpointDataManager getBLEndpointDataManager() {
    return new BLEndpointDataManager(new EndpointServiceAPI());
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The Activity injector and the Fragment injector below are built from this same class-keyed
    // map, so one entry per screen class serves both. An Activity and a Fragment that need
    // injection must each have their own entry here.
    Map mapOfClassOfAndProviderOfFactoryOf = getMapOfClassOfAndProviderOfFactoryOf();
    // The second map is left empty on purpose, so lookups rely only on the class-keyed map. A
    // class with no entry there cannot be injected by this injector.
    Map map = Collections.emptyMap();
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(mapOfClassOfAndProviderOfFactoryOf, map);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // This uses the same map as the Activity injector. Changing what that map holds affects
    // Fragment injection as well.
    Map mapOfClassOfAndProviderOfFactoryOf = getMapOfClassOfAndProviderOfFactoryOf();
    // As with the Activity injector, this passes no second map of entries.
    Map map = Collections.emptyMap();
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(mapOfClassOfAndProviderOfFactoryOf, map);
  }

  // Maps each activity and fragment class to the provider of its subcomponent builder.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Expected size 107 equals the number of put calls below: one per activity or fragment. Adding
    // or removing an entry without updating it still works but loses the sizing hint. The raw Map
    // type means the compiler does not check that each value is a provider of an
    // AndroidInjector.Factory. A provider of the wrong type would only show up when it is looked
    // up and used.
    Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(107);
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

  private void initialize2() {
    // Each get() returns a new builder, so every fragment injection seeds its own builder and no
    // builder state is shared between fragments. The builder constructors are private, so these
    // providers are the only place in this class that creates them.
    this.sceneDevListFragmentSubcomponentBuilderProvider = new Provider<ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent.Builder get() {
        return new SceneDevListFragmentSubcomponentBuilder();
      }
    };
    this.sceneListFragmentSubcomponentBuilderProvider = new Provider<ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent.Builder get() {
        return new SceneListFragmentSubcomponentBuilder();
      }
    };
    this.sceneListNewFragmentSubcomponentBuilderProvider = new Provider<ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent.Builder get() {
        return new SceneListNewFragmentSubcomponentBuilder();
      }
    };
    this.sceneOnKeyFragmentSubcomponentBuilderProvider = new Provider<ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent.Builder get() {
        return new SceneOnKeyFragmentSubcomponentBuilder();
      }
    };
    this.sceneAutoFragmentSubcomponentBuilderProvider = new Provider<ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent.Builder get() {
        return new SceneAutoFragmentSubcomponentBuilder();
      }
    };
    this.sceneSelectDevForPidFragmentSubcomponentBuilderProvider = new Provider<ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent.Builder get() {
        return new SceneSelectDevForPidFragmentSubcomponentBuilder();
      }
    };
    this.sceneSelectDevForRoomFragmentSubcomponentBuilderProvider = new Provider<ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent.Builder get() {
        return new SceneSelectDevForRoomFragmentSubcomponentBuilder();
      }
    };
    // The endpoint data manager provider is not wrapped like the home-page presenter provider. It
    // is passed on as an input to the presenter factory below.
    this.bLEndpointDataManagerProvider = BLEndpointDataManager_Factory.create(EndpointServiceAPI_Factory.create());
    // The arguments go in the order family, room, endpoint, scene. The endpoint one is the field
    // assigned just above, so that field must be set before this line.
    Provider homePagePresenterProviderInput = HomePagePresenter_Factory.create(BLFamilyDataManager_Factory.create(), BLRoomDataManager_Factory.create(), bLEndpointDataManagerProvider, BLSceneDataManager_Factory.create());
    // A null factory result fails here with NullPointerException, before anything is wrapped or
    // stored in the field.
    Objects.requireNonNull(homePagePresenterProviderInput);
    // Wrap in a double-checked provider unless it already is one, so the presenter is created once
    this.homePagePresenterProvider = !(homePagePresenterProviderInput instanceof DoubleCheck) ? DoubleCheck.provider(homePagePresenterProviderInput) : homePagePresenterProviderInput;
  }

  private DeviceProbeService injectDeviceProbeService(DeviceProbeService instance) {
    // The service gets its endpoint data manager from the same accessor the scene fragments use.
    DeviceProbeService_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
    return instance;
  }

  private UnifyApplication injectUnifyApplication(UnifyApplication instance) {
    // The activity and fragment dispatchers go into separate members, each read from its own
    // accessor.
    BaseModuleApplication_MembersInjector.injectMActivityAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    BaseModuleApplication_MembersInjector.injectMFragmentSupportInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  @Override
  public void inject(UnifyApplication application) {
    // The fields are set on the given application object itself. The returned reference is the
    // same object and is not needed.
    injectUnifyApplication(application);
  }

  private DaggerAppComponent() {

    // initialize() runs before initialize2(). Every inject path reads fields that initialize2
    // assigns, so both must finish before the component is handed out. Nothing here guards against
    // use before that.
    initialize();
    initialize2();
  }

  @Override
  public void inject(DeviceProbeService service) {
    // The service is injected in place. The helper's return value is ignored.
    injectDeviceProbeService(service);
  }

  /**
   * seedInstance must be called before build(). Each instance comes from the provider in
   * initialize2 and builds one subcomponent.
   */
  public final class SceneSelectDevForRoomFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent.Builder {
    private SceneSelectDevForRoomFragment seedInstance;

    private SceneSelectDevForRoomFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneSelectDevForRoomFragment instance) {
      // A null fragment is rejected here with NullPointerException, before the builder's state
      // changes. If seedInstance is never called, build() still runs with a null seed.
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneSelectDevForRoomFragment.class);
      return new SceneSelectDevForRoomFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneSelectDevForPidFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent.Builder {
    private SceneSelectDevForPidFragment seedInstance;

    private SceneSelectDevForPidFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneSelectDevForPidFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneSelectDevForPidFragment.class);
      return new SceneSelectDevForPidFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneAutoFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent.Builder {
    private SceneAutoFragment seedInstance;

    private SceneAutoFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneAutoFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneAutoFragment.class);
      return new SceneAutoFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneOnKeyFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent.Builder {
    private SceneOnKeyFragment seedInstance;

    private SceneOnKeyFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneOnKeyFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneOnKeyFragment.class);
      return new SceneOnKeyFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneListNewFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent.Builder {
    private SceneListNewFragment seedInstance;

    private SceneListNewFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneListNewFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneListNewFragment.class);
      return new SceneListNewFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneListFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent.Builder {
    private SceneListFragment seedInstance;

    private SceneListFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneListFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneListFragment.class);
      return new SceneListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneDevListFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent.Builder {
    private SceneDevListFragment seedInstance;

    private SceneDevListFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneDevListFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneDevListFragment.class);
      return new SceneDevListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneSelectDevForRoomFragmentSubcomponentImpl implements ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent {
    /**
     * The seed fragment is accepted but not stored. The subcomponent keeps no reference to it and
     * injects only the instance later passed to inject().
     */
    private SceneSelectDevForRoomFragmentSubcomponentImpl(SceneSelectDevForRoomFragment instance) {
    }

    /**
     * A new presenter is built per injection and is never cached on this subcomponent.
     */
    private SceneListPwrDevPresenter getSceneListPwrDevPresenter() {
      // Each call builds a new presenter with its own BLRoomDataManager, so two fragments of this
      // type never share room data through this path.
      return new SceneListPwrDevPresenter(DaggerAppComponent.this.getBLEndpointDataManager(), new BLRoomDataManager());
    }

    private SceneSelectDevForRoomFragment injectSceneSelectDevForRoomFragment(SceneSelectDevForRoomFragment instance) {
      SceneSelectDevForRoomFragment_MembersInjector.injectMListPwrDevPresenter(instance, getSceneListPwrDevPresenter());
      return instance;
    }

    /**
     * Entry point for this fragment type. All wiring happens in the private helper above.
     */
    @Override
    public void inject(SceneSelectDevForRoomFragment fragment) {
      injectSceneSelectDevForRoomFragment(fragment);
    }
  }

  public final class SceneSelectDevForPidFragmentSubcomponentImpl implements ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent {
    private SceneSelectDevForPidFragmentSubcomponentImpl(SceneSelectDevForPidFragment instance) {
    }

    /**
     * The presenter gets only the endpoint data manager, with no room data manager of its own.
     */
    private SceneListDevByPidPresenter getSceneListDevByPidPresenter() {
      return new SceneListDevByPidPresenter(DaggerAppComponent.this.getBLEndpointDataManager());
    }

    private SceneSelectDevForPidFragment injectSceneSelectDevForPidFragment(SceneSelectDevForPidFragment instance) {
      SceneSelectDevForPidFragment_MembersInjector.injectMListPwrDevPresenter(instance, getSceneListDevByPidPresenter());
      // The room data manager is a new instance, separate from any held by the presenter injected
      // on the previous line.
      SceneSelectDevForPidFragment_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(SceneSelectDevForPidFragment fragment) {
      injectSceneSelectDevForPidFragment(fragment);
    }
  }

  public final class SceneAutoFragmentSubcomponentImpl implements ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent {
    private SceneAutoFragmentSubcomponentImpl(SceneAutoFragment instance) {
    }

    private TimerTaskPresenter getTimerTaskPresenter() {
      // Each SceneAutoFragment gets its own presenter and timer-task data manager, with nothing
      // kept in the component.
      return new TimerTaskPresenter(new BLTimerTaskDataManager());
    }

    private SceneAutoFragment injectSceneAutoFragment(SceneAutoFragment instance) {
      SceneAutoFragment_MembersInjector.injectMTimerTaskPresenter(instance, getTimerTaskPresenter());
      return instance;
    }

    @Override
    public void inject(SceneAutoFragment fragment) {
      injectSceneAutoFragment(fragment);
    }
  }

  public final class SceneOnKeyFragmentSubcomponentImpl implements ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent {
    private SceneOnKeyFragmentSubcomponentImpl(SceneOnKeyFragment instance) {
    }

    private SceneListPresenter getSceneListPresenter() {
      return new SceneListPresenter(new BLSceneDataManager());
    }

    private SceneOnKeyFragment injectSceneOnKeyFragment(SceneOnKeyFragment instance) {
      SceneOnKeyFragment_MembersInjector.injectMSceneListPresenter(instance, getSceneListPresenter());
      return instance;
    }

    @Override
    public void inject(SceneOnKeyFragment fragment) {
      injectSceneOnKeyFragment(fragment);
    }
  }

  public final class SceneListNewFragmentSubcomponentImpl implements ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent {
    private SceneListNewFragmentSubcomponentImpl(SceneListNewFragment instance) {
    }

    /**
     * Only one member is injected here, the home-page presenter.
     */
    private SceneListNewFragment injectSceneListNewFragment(SceneListNewFragment instance) {
      // Unlike the other scene fragments, which get a newly built presenter on every injection,
      // this one reads the component-wide provider set up in initialize2. Changing that wrapping
      // changes whether SceneListNewFragment instances share one presenter.
      SceneListNewFragment_MembersInjector.injectMHomePagePresenter(instance, DaggerAppComponent.this.homePagePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SceneListNewFragment fragment) {
      injectSceneListNewFragment(fragment);
    }
  }

  public final class SceneListFragmentSubcomponentImpl implements ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent {
    private SceneListFragmentSubcomponentImpl(SceneListFragment instance) {
    }

    /**
     * This duplicates the SceneOnKeyFragment builder's presenter construction. Changing one leaves
     * the other as it is.
     */
    private SceneListPresenter getSceneListPresenter() {
      return new SceneListPresenter(new BLSceneDataManager());
    }

    private SceneListFragment injectSceneListFragment(SceneListFragment instance) {
      SceneListFragment_MembersInjector.injectMSceneListPresenter(instance, getSceneListPresenter());
      // The scene presenter is local to this injection, but the endpoint manager comes from the
      // outer component's accessor.
      SceneListFragment_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.this.getBLEndpointDataManager());
      return instance;
    }

    @Override
    public void inject(SceneListFragment fragment) {
      injectSceneListFragment(fragment);
    }
  }

  public final class SceneDevListFragmentSubcomponentImpl implements ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent {
    private SceneDevListFragmentSubcomponentImpl(SceneDevListFragment instance) {
    }

    /**
     * Two members are set, the endpoint and room data managers. The fragment receives no
     * presenter.
     */
    private SceneDevListFragment injectSceneDevListFragment(SceneDevListFragment instance) {
      SceneDevListFragment_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.this.getBLEndpointDataManager());
      // The endpoint manager comes from the component-level accessor, while the room data manager
      // is created fresh for this fragment only.
      SceneDevListFragment_MembersInjector.injectMRoomDataManger(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(SceneDevListFragment fragment) {
      injectSceneDevListFragment(fragment);
    }
  }

    /**
     * The constructor ignores the seed fragment, so one subcomponent instance keeps no
     * per-fragment state and can inject any HomeShareDevEditFragment.
     */
    public final class HomeShareDevEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent {
        private HomeShareDevEditFragmentSubcomponentImpl(HomeShareDevEditFragment fragment) {
        }

        private HomeShareDevEditFragment injectHomeShareDevEditFragment(HomeShareDevEditFragment fragment) {
            // The edit-presenter slot is filled with a HomepageShareDevPresenter. The presenter
            // and the fragment field each call getBLEndpointDataManager() separately, so they
            // share one instance only if that method returns one.
            HomeShareDevEditFragment_MembersInjector.injectMHomeEndpointListEditPresenter(fragment, getHomepageShareDevPresenter());
            HomeShareDevEditFragment_MembersInjector.injectMBLEndpointDataManager(fragment, getBLEndpointDataManager());
            return fragment;
        }

        /**
         * A new presenter is built on every injection, so re-injecting the same fragment replaces
         * its presenter.
         */
        private HomepageShareDevPresenter getHomepageShareDevPresenter() {
            return new HomepageShareDevPresenter(getBLEndpointDataManager());
        }

        @Override
        public void inject(HomeShareDevEditFragment fragment) {
            injectHomeShareDevEditFragment(fragment);
        }
    }

    /**
     * The private constructor means only the enclosing component creates this builder.
     */
    public final class HomeShareDevEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder {
        private HomeShareDevEditFragment seedInstance;

        private HomeShareDevEditFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeShareDevEditFragment seedInstance) {
            // A null seed fails here with a NullPointerException before the field is touched, so
            // this setter never stores null.
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent build() {
            // The seed and its class are passed to Preconditions.checkBuilderRequirement before the subcomponent is
            // created. The subcomponent keeps no reference to the seed after construction.
            Preconditions.checkBuilderRequirement(seedInstance, HomeShareDevEditFragment.class);
            return new HomeShareDevEditFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomepageShareDevFragmentSubcomponentImpl implements ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent {
        private HomepageShareDevFragmentSubcomponentImpl(HomepageShareDevFragment fragment) {
        }

        private HomepageShareDevFragment injectHomepageShareDevFragment(HomepageShareDevFragment fragment) {
            // This slot gets a read-side HomeEndpointListPresenter, not
            // HomeEndpointListEditPresenter. Only HomeGroupDevEditFragment receives that class.
            HomepageShareDevFragment_MembersInjector.injectMHomeEndpointListEditPresenter(fragment, getHomeEndpointListPresenter());
            HomepageShareDevFragment_MembersInjector.injectMBLEndpointDataManager(fragment, getBLEndpointDataManager());
            // A fresh BLRoomDataManager is created for this fragment and is shared with no
            // presenter.
            HomepageShareDevFragment_MembersInjector.injectMRoomDataManager(fragment, new BLRoomDataManager());
            return fragment;
        }

        /**
         * Each call builds a separate presenter, so call it once per injection to keep one
         * presenter per fragment.
         */
        private HomeEndpointListPresenter getHomeEndpointListPresenter() {
            return new HomeEndpointListPresenter(getBLEndpointDataManager());
        }

        @Override
        public void inject(HomepageShareDevFragment fragment) {
            injectHomepageShareDevFragment(fragment);
        }
    }

    public final class HomepageShareDevFragmentSubcomponentBuilder extends ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder {
        private HomepageShareDevFragment seedInstance;

        private HomepageShareDevFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomepageShareDevFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, HomepageShareDevFragment.class);
            return new HomepageShareDevFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomepageIrDevFragmentSubcomponentImpl implements ComponentMainFragment_HomepageIrDevFragment.HomepageIrDevFragmentSubcomponent {
        private HomepageIrDevFragmentSubcomponentImpl(HomepageIrDevFragment fragment) {
        }

        private HomepageIrDevFragment injectHomepageIrDevFragment(HomepageIrDevFragment fragment) {
            // HomepageIrDevPresenter takes no constructor arguments, so this fragment's presenter
            // does not depend on the endpoint data manager.
            HomepageIrDevFragment_MembersInjector.injectMHomepageIrDevPresenter(fragment, new HomepageIrDevPresenter());
            return fragment;
        }

        @Override
        public void inject(HomepageIrDevFragment fragment) {
            injectHomepageIrDevFragment(fragment);
        }
    }

    public final class HomepageIrDevFragmentSubcomponentBuilder extends ComponentMainFragment_HomepageIrDevFragment.HomepageIrDevFragmentSubcomponent.Builder {
        private HomepageIrDevFragment seedInstance;

        private HomepageIrDevFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomepageIrDevFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomepageIrDevFragment.HomepageIrDevFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, HomepageIrDevFragment.class);
            return new HomepageIrDevFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomepageDevFragmentSubcomponentImpl implements ComponentMainFragment_HomepageDevFragment.HomepageDevFragmentSubcomponent {
        private HomepageDevFragmentSubcomponentImpl(HomepageDevFragment fragment) {
        }

        /**
         * This wiring matches HomepageShareDevFragment: list presenter, endpoint data manager,
         * then a new BLRoomDataManager. Changes to one usually belong in both.
         */
        private HomepageDevFragment injectHomepageDevFragment(HomepageDevFragment fragment) {
            HomepageDevFragment_MembersInjector.injectMHomeEndpointListEditPresenter(fragment, getHomeEndpointListPresenter());
            HomepageDevFragment_MembersInjector.injectMBLEndpointDataManager(fragment, getBLEndpointDataManager());
            HomepageDevFragment_MembersInjector.injectMRoomDataManager(fragment, new BLRoomDataManager());
            return fragment;
        }

        private HomeEndpointListPresenter getHomeEndpointListPresenter() {
            return new HomeEndpointListPresenter(getBLEndpointDataManager());
        }

        @Override
        public void inject(HomepageDevFragment fragment) {
            injectHomepageDevFragment(fragment);
        }
    }

    public final class HomepageDevFragmentSubcomponentBuilder extends ComponentMainFragment_HomepageDevFragment.HomepageDevFragmentSubcomponent.Builder {
        private HomepageDevFragment seedInstance;

        private HomepageDevFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomepageDevFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomepageDevFragment.HomepageDevFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, HomepageDevFragment.class);
            return new HomepageDevFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomeIrDevEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeIrDevEditFragment.HomeIrDevEditFragmentSubcomponent {
        private HomeIrDevEditFragmentSubcomponentImpl(HomeIrDevEditFragment fragment) {
        }

        private HomeIrDevEditFragment injectHomeIrDevEditFragment(HomeIrDevEditFragment fragment) {
            // The IR edit fragment gets the endpoint data manager directly, while its presenter is
            // built without one.
            HomeIrDevEditFragment_MembersInjector.injectMBLEndpointDataManager(fragment, getBLEndpointDataManager());
            HomeIrDevEditFragment_MembersInjector.injectMHomepageIrDevPresenter(fragment, new HomepageIrDevPresenter());
            return fragment;
        }

        @Override
        public void inject(HomeIrDevEditFragment fragment) {
            injectHomeIrDevEditFragment(fragment);
        }
    }

    public final class HomeIrDevEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeIrDevEditFragment.HomeIrDevEditFragmentSubcomponent.Builder {
        private HomeIrDevEditFragment seedInstance;

        private HomeIrDevEditFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeIrDevEditFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomeIrDevEditFragment.HomeIrDevEditFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, HomeIrDevEditFragment.class);
            return new HomeIrDevEditFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomeGroupEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent {
        private HomeGroupEditFragmentSubcomponentImpl(HomeGroupEditFragment fragment) {
        }

        private HomeGroupEditFragment injectHomeGroupEditFragment(HomeGroupEditFragment fragment) {
            // The group edit fragment receives only the presenter; the endpoint data manager
            // reaches it only through HomeGroupEditPresenter.
            HomeGroupEditFragment_MembersInjector.injectMHomeGroupEditPresenter(fragment, getHomeGroupEditPresenter());
            return fragment;
        }

        private HomeGroupEditPresenter getHomeGroupEditPresenter() {
            return new HomeGroupEditPresenter(getBLEndpointDataManager());
        }

        @Override
        public void inject(HomeGroupEditFragment fragment) {
            injectHomeGroupEditFragment(fragment);
        }
    }

    public final class HomeGroupEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder {
        private HomeGroupEditFragment seedInstance;

        private HomeGroupEditFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeGroupEditFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, HomeGroupEditFragment.class);
            return new HomeGroupEditFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomeGroupDevEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent {
        private HomeGroupDevEditFragmentSubcomponentImpl(HomeGroupDevEditFragment fragment) {
        }

        private HomeGroupDevEditFragment injectHomeGroupDevEditFragment(HomeGroupDevEditFragment fragment) {
            // This is the only fragment here given a HomeEndpointListEditPresenter, and it stores
            // the room manager in a field named differently from the HomepageDevFragment one.
            HomeGroupDevEditFragment_MembersInjector.injectMHomeEndpointListEditPresenter(fragment, getHomeEndpointListEditPresenter());
            HomeGroupDevEditFragment_MembersInjector.injectMBLEndpointDataManager(fragment, getBLEndpointDataManager());
            // This BLRoomDataManager is separate from any held by the presenter injected above.
            HomeGroupDevEditFragment_MembersInjector.injectMBLRoomDataManager(fragment, new BLRoomDataManager());
            return fragment;
        }

        private HomeEndpointListEditPresenter getHomeEndpointListEditPresenter() {
            return new HomeEndpointListEditPresenter(getBLEndpointDataManager());
        }

        @Override
        public void inject(HomeGroupDevEditFragment fragment) {
            injectHomeGroupDevEditFragment(fragment);
        }
    }

    public final class HomeGroupDevEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder {
        private HomeGroupDevEditFragment seedInstance;

        private HomeGroupDevEditFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeGroupDevEditFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, HomeGroupDevEditFragment.class);
            return new HomeGroupDevEditFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomeSceneFragmentSubcomponentImpl implements ComponentMainFragment_HomeSceneFragment.HomeSceneFragmentSubcomponent {
        private HomeSceneFragmentSubcomponentImpl(HomeSceneFragment fragment) {
        }

        /**
         * Three members are set. The scene list presenter runs on its own BLSceneDataManager, and
         * the home scene presenter on its own BLRoomDataManager.
         */
        private HomeSceneFragment injectHomeSceneFragment(HomeSceneFragment fragment) {
            HomeSceneFragment_MembersInjector.injectMSceneListPresenter(fragment, getSceneListPresenter());
            HomeSceneFragment_MembersInjector.injectMEndpointDataManager(fragment, getBLEndpointDataManager());
            HomeSceneFragment_MembersInjector.injectMHomeScenePresenter(fragment, getHomeScenePresenter());
            return fragment;
        }

        private SceneListPresenter getSceneListPresenter() {
            // A new BLSceneDataManager is made for every injection, so two HomeSceneFragments
            // never share scene data-manager state through this path.
            return new SceneListPresenter(new BLSceneDataManager());
        }

        /**
         * This has the same construction as
         * HomepageFragmentSubcomponentImpl.getHomeScenePresenter(), but each call yields a
         * distinct presenter.
         */
        private HomeScenePresenter getHomeScenePresenter() {
            return new HomeScenePresenter(getBLEndpointDataManager(), new BLRoomDataManager());
        }

        @Override
        public void inject(HomeSceneFragment fragment) {
            injectHomeSceneFragment(fragment);
        }
    }

    public final class HomeSceneFragmentSubcomponentBuilder extends ComponentMainFragment_HomeSceneFragment.HomeSceneFragmentSubcomponent.Builder {
        private HomeSceneFragment seedInstance;

        private HomeSceneFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeSceneFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomeSceneFragment.HomeSceneFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, HomeSceneFragment.class);
            return new HomeSceneFragmentSubcomponentImpl(seedInstance);
        }
    }

    /**
     * The seed fragment is ignored, as in the other subcomponents. This is the only one that reads
     * the component-level provider.
     */
    public final class HomepageFragmentSubcomponentImpl implements ComponentMainFragment_HomepageFragment.HomepageFragmentSubcomponent {
        private HomepageFragmentSubcomponentImpl(HomepageFragment fragment) {
        }

        private HomepageFragment injectHomepageFragment(HomepageFragment fragment) {
            // The HomePagePresenter comes from the component-wide provider rather than a new
            // construction, so its lifetime follows that provider and not this one injection.
            HomepageFragment_MembersInjector.injectMHomePagePresenter(fragment, (HomePagePresenter) homePagePresenterProvider.get());
            // This HomeScenePresenter gets its own BLRoomDataManager and is not the one
            // HomeSceneFragment receives; the two fragments hold separate presenters.
            HomepageFragment_MembersInjector.injectMHomeScenePresenter(fragment, getHomeScenePresenter());
            HomepageFragment_MembersInjector.injectMEndpointDataManager(fragment, getBLEndpointDataManager());
            return fragment;
        }

        private HomeScenePresenter getHomeScenePresenter() {
            return new HomeScenePresenter(getBLEndpointDataManager(), new BLRoomDataManager());
        }

        @Override
        public void inject(HomepageFragment fragment) {
            injectHomepageFragment(fragment);
        }
    }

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
      Preconditions.checkBuilderRequirement(seedInstance, HomepageFragment.class);
      return new HomepageFragmentSubcomponentImpl(seedInstance);
    }

        private HomepageFragmentSubcomponentBuilder() {
        }
  }

    public final class DeviceListFragmentSubcomponentImpl implements ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent {
        private DeviceListFragmentSubcomponentImpl(DeviceListFragment fragment) {
        }

        /**
         * DeviceListFragment needs only the endpoint data manager; no presenter is injected.
         */
        private DeviceListFragment injectDeviceListFragment(DeviceListFragment fragment) {
            DeviceListFragment_MembersInjector.injectMEndpointDataManager(fragment, getBLEndpointDataManager());
            return fragment;
        }

        @Override
        public void inject(DeviceListFragment fragment) {
            injectDeviceListFragment(fragment);
        }
    }

    public final class DeviceListFragmentSubcomponentBuilder extends ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent.Builder {
        private DeviceListFragment seedInstance;

        private DeviceListFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DeviceListFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent build() {
            // The seed is checked with its class before the subcomponent is built; a builder whose
            // seedInstance was never called holds null here.
            Preconditions.checkBuilderRequirement(seedInstance, DeviceListFragment.class);
            return new DeviceListFragmentSubcomponentImpl(seedInstance);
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
      Preconditions.checkBuilderRequirement(seedInstance, NotificationDeviceDetailActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, NotificationCenterActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceGroupAttrActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, GroupTypeActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, GroupDeviceListSelectActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, FamilyCreateNameEditActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, RoomNameModifyActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, RoomOrderActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, RoomManagementActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, RoomInfoActivity.class);
      return new RoomInfoActivitySubcomponentImpl(seedInstance);
    }
  }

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
      // build hands the stored seed to Preconditions.checkBuilderRequirement before any subcomponent is constructed. The
      // field starts out null, so it is still null here if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, FamilyListActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, FamilyMemberManagementActivity.class);
      return new FamilyMemberManagementActivitySubcomponentImpl(seedInstance);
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
      Preconditions.checkBuilderRequirement(seedInstance, RoomAddRecommendActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, FamilyJoinInfoActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, FamilyMemberSetActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, FamilyNameModifyActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, FamilySetActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, RoomAddActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, FamilyQrCodeShareActivity.class);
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

    public final class FamilyCreateSelectAddressActivitySubcomponentImpl implements ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent {
        private FamilyCreateSelectAddressActivitySubcomponentImpl(FamilyCreateSelectAddressActivity familyCreateSelectAddressActivity) {
        }

        /**
         * The presenter comes from getFamilyCreatePresenter, which is not declared in this inner
         * class. The call therefore binds to a member reachable from the enclosing
         * DaggerAppComponent.
         */
        private FamilyCreateSelectAddressActivity injectFamilyCreateSelectAddressActivity(FamilyCreateSelectAddressActivity familyCreateSelectAddressActivity) {
            FamilyCreateSelectAddressActivity_MembersInjector.injectMFamilyCreatePresenter(familyCreateSelectAddressActivity, getFamilyCreatePresenter());
            return familyCreateSelectAddressActivity;
        }

        @Override
        public void inject(FamilyCreateSelectAddressActivity familyCreateSelectAddressActivity) {
            injectFamilyCreateSelectAddressActivity(familyCreateSelectAddressActivity);
        }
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
    /**
     * Builder for the subcomponent that injects AddCustomRoomActivity. seedInstance must be called
     * before build(), or build() receives a null seed.
     */
    public final class CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder extends ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder {
        private cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity seedInstance;

        /**
         * The constructor is private, so only DaggerAppComponent can create this builder. Being an
         * inner class, the builder is tied to one component instance.
         */
        private CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity addCustomRoomActivity) {
            // A null activity throws NullPointerException here and the field is not changed.
            // Calling this again replaces the earlier seed, so the last value set is the one used.
            Objects.requireNonNull(addCustomRoomActivity);
            this.seedInstance = addCustomRoomActivity;
        }

        @Override
        public ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent build() {
            // The stored seed and its expected class go to Preconditions.checkBuilderRequirement before the subcomponent
            // is created. If seedInstance was never called, the value passed is null.
            Preconditions.checkBuilderRequirement(this.seedInstance, cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity.class);
            return new CFA_ACRA_AddCustomRoomActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class CFA_ACRA_AddCustomRoomActivitySubcomponentImpl implements ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent {
        /**
         * The activity argument is not stored. The instance that actually gets its fields set is
         * the one later passed to inject().
         */
        private CFA_ACRA_AddCustomRoomActivitySubcomponentImpl(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity addCustomRoomActivity) {
        }

        /**
         * A new RoomAddPresenter and a new BLRoomDataManager are created on every call. Two
         * injections never share the same presenter.
         */
        private RoomAddPresenter getRoomAddPresenter() {
            return new RoomAddPresenter(new BLRoomDataManager());
        }

        /**
         * Sets the presenter field on the given activity and returns that same object. Nothing
         * else on the activity is touched.
         */
        private cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity injectAddCustomRoomActivity(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity addCustomRoomActivity) {
            AddCustomRoomActivity_MembersInjector.injectMRoomAddPresenter(addCustomRoomActivity, getRoomAddPresenter());
            return addCustomRoomActivity;
        }

        @Override
        public void inject(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity addCustomRoomActivity) {
            injectAddCustomRoomActivity(addCustomRoomActivity);
        }
    }

    /**
     * Builder for the AccountDataActivity subcomponent. It follows the same seed rules as the
     * builder above: the seed must be non-null and set before build().
     */
    public final class AccountDataActivitySubcomponentBuilder extends ComponentAccountActivities_AccountDataActivity.AccountDataActivitySubcomponent.Builder {
        private AccountDataActivity seedInstance;

        private AccountDataActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AccountDataActivity accountDataActivity) {
            Objects.requireNonNull(accountDataActivity);
            this.seedInstance = accountDataActivity;
        }

        @Override
        public ComponentAccountActivities_AccountDataActivity.AccountDataActivitySubcomponent build() {
            // Receives null if seedInstance was not called first.
            Preconditions.checkBuilderRequirement(this.seedInstance, AccountDataActivity.class);
            return new AccountDataActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class AccountDataActivitySubcomponentImpl implements ComponentAccountActivities_AccountDataActivity.AccountDataActivitySubcomponent {
        /**
         * The argument is ignored; only the activity passed to inject() is filled.
         */
        private AccountDataActivitySubcomponentImpl(AccountDataActivity accountDataActivity) {
        }

        private AccountInfoPresenter getAccountInfoPresenter() {
            // A fresh AccountInfoPresenter wraps its own new BLAccountService on each injection.
            return new AccountInfoPresenter(new BLAccountService());
        }

        private AccountDataActivity injectAccountDataActivity(AccountDataActivity accountDataActivity) {
            AccountDataActivity_MembersInjector.injectMAccountInfoPresenter(accountDataActivity, getAccountInfoPresenter());
            return accountDataActivity;
        }

        @Override
        public void inject(AccountDataActivity accountDataActivity) {
            injectAccountDataActivity(accountDataActivity);
        }
    }

    public final class AccountSafeActivitySubcomponentBuilder extends ComponentAccountActivities_AccountSafeActivity.AccountSafeActivitySubcomponent.Builder {
        private AccountSafeActivity seedInstance;

        private AccountSafeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AccountSafeActivity accountSafeActivity) {
            Objects.requireNonNull(accountSafeActivity);
            this.seedInstance = accountSafeActivity;
        }

        @Override
        public ComponentAccountActivities_AccountSafeActivity.AccountSafeActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, AccountSafeActivity.class);
            return new AccountSafeActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * AccountSafeActivity gets the same kind of presenter as AccountDataActivity, but the two are
     * separate objects. Neither activity sees the other's presenter.
     */
    public final class AccountSafeActivitySubcomponentImpl implements ComponentAccountActivities_AccountSafeActivity.AccountSafeActivitySubcomponent {
        private AccountSafeActivitySubcomponentImpl(AccountSafeActivity accountSafeActivity) {
        }

        private AccountInfoPresenter getAccountInfoPresenter() {
            return new AccountInfoPresenter(new BLAccountService());
        }

        private AccountSafeActivity injectAccountSafeActivity(AccountSafeActivity accountSafeActivity) {
            AccountSafeActivity_MembersInjector.injectMAccountInfoPresenter(accountSafeActivity, getAccountInfoPresenter());
            return accountSafeActivity;
        }

        @Override
        public void inject(AccountSafeActivity accountSafeActivity) {
            injectAccountSafeActivity(accountSafeActivity);
        }
    }

    public final class AccountSignUpInputAccountActivitySubcomponentBuilder extends ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder {
        private AccountSignUpInputAccountActivity seedInstance;

        private AccountSignUpInputAccountActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AccountSignUpInputAccountActivity accountSignUpInputAccountActivity) {
            Objects.requireNonNull(accountSignUpInputAccountActivity);
            this.seedInstance = accountSignUpInputAccountActivity;
        }

        @Override
        public ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, AccountSignUpInputAccountActivity.class);
            return new AccountSignUpInputAccountActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class AccountSignUpInputAccountActivitySubcomponentImpl implements ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent {
        private AccountSignUpInputAccountActivitySubcomponentImpl(AccountSignUpInputAccountActivity accountSignUpInputAccountActivity) {
        }

        /**
         * A new presenter and a new BLAccountService are made per injection. The sign-up,
         * destroy-tip and destroy-verify-code screens each build their own copy, so no state
         * carries between them.
         */
        private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
            return new AccountSendVerifyCodePresenter(new BLAccountService());
        }

        private AccountSignUpInputAccountActivity injectAccountSignUpInputAccountActivity(AccountSignUpInputAccountActivity accountSignUpInputAccountActivity) {
            AccountSignUpInputAccountActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(accountSignUpInputAccountActivity, getAccountSendVerifyCodePresenter());
            return accountSignUpInputAccountActivity;
        }

        @Override
        public void inject(AccountSignUpInputAccountActivity accountSignUpInputAccountActivity) {
            injectAccountSignUpInputAccountActivity(accountSignUpInputAccountActivity);
        }
    }

    public final class DestroyAccountActivitySubcomponentBuilder extends ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder {
        private DestroyAccountActivity seedInstance;

        private DestroyAccountActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DestroyAccountActivity destroyAccountActivity) {
            Objects.requireNonNull(destroyAccountActivity);
            this.seedInstance = destroyAccountActivity;
        }

        @Override
        public ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, DestroyAccountActivity.class);
            return new DestroyAccountActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * Injects three fields into DestroyAccountActivity. Each field gets its own new object.
     */
    public final class DestroyAccountActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent {
        private DestroyAccountActivitySubcomponentImpl(DestroyAccountActivity destroyAccountActivity) {
        }

        private DestoryAccountPresenter getDestoryAccountPresenter() {
            // This presenter owns its own BLFamilyDataManager and BLAccountService. They are
            // different instances from the ones placed directly on the activity below.
            return new DestoryAccountPresenter(new BLFamilyDataManager(), new BLAccountService());
        }

        private DestroyAccountActivity injectDestroyAccountActivity(DestroyAccountActivity destroyAccountActivity) {
            // The presenter is injected first, then the two managers. Each call creates new
            // objects, so the activity ends up with two BLFamilyDataManager instances and two
            // BLAccountService instances: one of each inside the presenter, and one of each in its
            // own fields.
            DestroyAccountActivity_MembersInjector.injectMDestoryAccountPresenter(destroyAccountActivity, getDestoryAccountPresenter());
            // This is a separate BLFamilyDataManager from the one passed into the presenter above.
            DestroyAccountActivity_MembersInjector.injectMFamilyDataManager(destroyAccountActivity, new BLFamilyDataManager());
            // This is a separate BLAccountService from the one passed into the presenter above.
            DestroyAccountActivity_MembersInjector.injectMIAccountService(destroyAccountActivity, new BLAccountService());
            return destroyAccountActivity;
        }

        @Override
        public void inject(DestroyAccountActivity destroyAccountActivity) {
            injectDestroyAccountActivity(destroyAccountActivity);
        }
    }

    public final class DestroyAccountTipActivitySubcomponentBuilder extends ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder {
        private DestroyAccountTipActivity seedInstance;

        private DestroyAccountTipActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DestroyAccountTipActivity destroyAccountTipActivity) {
            Objects.requireNonNull(destroyAccountTipActivity);
            this.seedInstance = destroyAccountTipActivity;
        }

        @Override
        public ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, DestroyAccountTipActivity.class);
            return new DestroyAccountTipActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class DestroyAccountTipActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent {
        private DestroyAccountTipActivitySubcomponentImpl(DestroyAccountTipActivity destroyAccountTipActivity) {
        }

        private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
            return new AccountSendVerifyCodePresenter(new BLAccountService());
        }

        private DestroyAccountTipActivity injectDestroyAccountTipActivity(DestroyAccountTipActivity destroyAccountTipActivity) {
            DestroyAccountTipActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(destroyAccountTipActivity, getAccountSendVerifyCodePresenter());
            return destroyAccountTipActivity;
        }

        @Override
        public void inject(DestroyAccountTipActivity destroyAccountTipActivity) {
            injectDestroyAccountTipActivity(destroyAccountTipActivity);
        }
    }

    public final class DestroyAccountVerifyCodeActivitySubcomponentBuilder extends ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder {
        private DestroyAccountVerifyCodeActivity seedInstance;

        private DestroyAccountVerifyCodeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DestroyAccountVerifyCodeActivity destroyAccountVerifyCodeActivity) {
            Objects.requireNonNull(destroyAccountVerifyCodeActivity);
            this.seedInstance = destroyAccountVerifyCodeActivity;
        }

        @Override
        public ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, DestroyAccountVerifyCodeActivity.class);
            return new DestroyAccountVerifyCodeActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class DestroyAccountVerifyCodeActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent {
        private DestroyAccountVerifyCodeActivitySubcomponentImpl(DestroyAccountVerifyCodeActivity destroyAccountVerifyCodeActivity) {
        }

        private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
            return new AccountSendVerifyCodePresenter(new BLAccountService());
        }

        private DestroyAccountVerifyCodeActivity injectDestroyAccountVerifyCodeActivity(DestroyAccountVerifyCodeActivity destroyAccountVerifyCodeActivity) {
            DestroyAccountVerifyCodeActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(destroyAccountVerifyCodeActivity, getAccountSendVerifyCodePresenter());
            return destroyAccountVerifyCodeActivity;
        }

        @Override
        public void inject(DestroyAccountVerifyCodeActivity destroyAccountVerifyCodeActivity) {
            injectDestroyAccountVerifyCodeActivity(destroyAccountVerifyCodeActivity);
        }
    }

    public final class FamilyAddressModifyActivitySubcomponentBuilder extends ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder {
        private FamilyAddressModifyActivity seedInstance;

        private FamilyAddressModifyActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(FamilyAddressModifyActivity familyAddressModifyActivity) {
            Objects.requireNonNull(familyAddressModifyActivity);
            this.seedInstance = familyAddressModifyActivity;
        }

        @Override
        public ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, FamilyAddressModifyActivity.class);
            return new FamilyAddressModifyActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class FamilyAddressModifyActivitySubcomponentImpl implements ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent {
        private FamilyAddressModifyActivitySubcomponentImpl(FamilyAddressModifyActivity familyAddressModifyActivity) {
        }

        private FamilyInfoModifyPresenter getFamilyInfoModifyPresenter() {
            // FamilyInfoModifyPresenter takes a family manager and a weather manager. Both are
            // created new for each injected activity.
            return new FamilyInfoModifyPresenter(new BLFamilyDataManager(), new BLWeatherManager());
        }

        private FamilyAddressModifyActivity injectFamilyAddressModifyActivity(FamilyAddressModifyActivity familyAddressModifyActivity) {
            // Only the presenter field is set on FamilyAddressModifyActivity.
            FamilyAddressModifyActivity_MembersInjector.injectMFamilyInfoModifyPresenter(familyAddressModifyActivity, getFamilyInfoModifyPresenter());
            return familyAddressModifyActivity;
        }

        @Override
        public void inject(FamilyAddressModifyActivity familyAddressModifyActivity) {
            injectFamilyAddressModifyActivity(familyAddressModifyActivity);
        }
    }

    public final class FamilyCreateSelectAddressActivitySubcomponentBuilder extends ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder {
        private FamilyCreateSelectAddressActivity seedInstance;

        private FamilyCreateSelectAddressActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(FamilyCreateSelectAddressActivity familyCreateSelectAddressActivity) {
            Objects.requireNonNull(familyCreateSelectAddressActivity);
            this.seedInstance = familyCreateSelectAddressActivity;
        }

        @Override
        public ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, FamilyCreateSelectAddressActivity.class);
            return new FamilyCreateSelectAddressActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class PrivacyTermWithdrawActivitySubcomponentBuilder extends ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder {
        private PrivacyTermWithdrawActivity seedInstance;

        private PrivacyTermWithdrawActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(PrivacyTermWithdrawActivity privacyTermWithdrawActivity) {
            Objects.requireNonNull(privacyTermWithdrawActivity);
            this.seedInstance = privacyTermWithdrawActivity;
        }

        @Override
        public ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, PrivacyTermWithdrawActivity.class);
            return new PrivacyTermWithdrawActivitySubcomponentImpl(this.seedInstance);
        }
    }

    public final class PrivacyTermWithdrawActivitySubcomponentImpl implements ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent {
        private PrivacyTermWithdrawActivitySubcomponentImpl(PrivacyTermWithdrawActivity privacyTermWithdrawActivity) {
        }

        private AccountLogoutPresenter getAccountLogoutPresenter() {
            // This is the only dependency here read from the enclosing component, through
            // DaggerAppComponent.this. It is not created with new like the account and family
            // services beside it, so whatever getBLEndpointDataManager returns is shared with the
            // component.
            return new AccountLogoutPresenter(new BLAccountService(), new BLFamilyDataManager(), DaggerAppComponent.this.getBLEndpointDataManager());
        }

        private PrivacyTermWithdrawActivity injectPrivacyTermWithdrawActivity(PrivacyTermWithdrawActivity privacyTermWithdrawActivity) {
            // An AccountLogoutPresenter is passed to the injector method named
            // injectMAccountInfoPresenter.
            PrivacyTermWithdrawActivity_MembersInjector.injectMAccountInfoPresenter(privacyTermWithdrawActivity, getAccountLogoutPresenter());
            return privacyTermWithdrawActivity;
        }

        @Override
        public void inject(PrivacyTermWithdrawActivity privacyTermWithdrawActivity) {
            injectPrivacyTermWithdrawActivity(privacyTermWithdrawActivity);
        }
    }

  /**
   * Gives AccountInfoActivity two presenters. Nothing is cached, so each inject() call builds
   * fresh presenters and services and overwrites the activity's fields.
   */
  public final class AccountInfoActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent {
    /**
     * The activity is accepted but never stored. Injection acts on whatever instance is passed to
     * inject(), which need not be the seed.
     */
    private AccountInfoActivitySubcomponentImpl(AccountInfoActivity activity) {}

    private AccountInfoPresenter getAccountInfoPresenter() {
      // The account service is created per presenter, so the info and logout presenters each hold
      // their own BLAccountService.
      return new AccountInfoPresenter(new BLAccountService());
    }

    private AccountLogoutPresenter getAccountLogoutPresenter() {
      // This is the only presenter here that takes the endpoint data manager. That manager comes
      // from the enclosing component, while the account service and family manager are created
      // new.
      return new AccountLogoutPresenter(
          new BLAccountService(),
          new BLFamilyDataManager(),
          DaggerAppComponent.this.getBLEndpointDataManager());
    }

    /**
     * Each presenter is built on its own, so neither field depends on the other being set first.
     * The same instance is returned.
     */
    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      AccountInfoActivity_MembersInjector.injectMAccountInfoPresenter(
          instance, getAccountInfoPresenter());
      AccountInfoActivity_MembersInjector.injectMAccountLogoutPresenter(
          instance, getAccountLogoutPresenter());
      return instance;
    }

    @Override
    public void inject(AccountInfoActivity activity) {
      // The returned instance is dropped because the activity is filled in place.
      injectAccountInfoActivity(activity);
    }
  }

  public final class AccountInfoActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent
          .Builder {
    private AccountInfoActivity seedInstance;

    /**
     * The constructor is private, so only the enclosing component can create builders.
     */
    private AccountInfoActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountInfoActivity seedInstance) {
      // A null seed makes requireNonNull throw before the assignment, so an earlier seed stays in
      // place. A second non-null call replaces the first.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountInfoActivity.class);
      // build() does not clear seedInstance, so calling it again gives another subcomponent for
      // the same activity.
      return new AccountInfoActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * One presenter, backed by its own new BLAccountService.
   */
  public final class AccountInputPwdVerifyActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountInputPwdVerifyActivity
          .AccountInputPwdVerifyActivitySubcomponent {
    private AccountInputPwdVerifyActivitySubcomponentImpl(
        AccountInputPwdVerifyActivity activity) {}

    private AccountVerifyPwdPresenter getAccountVerifyPwdPresenter() {
      return new AccountVerifyPwdPresenter(new BLAccountService());
    }

    private AccountInputPwdVerifyActivity injectAccountInputPwdVerifyActivity(
        AccountInputPwdVerifyActivity instance) {
      AccountInputPwdVerifyActivity_MembersInjector.injectMAccountVerifyPwdPresenter(
          instance, getAccountVerifyPwdPresenter());
      return instance;
    }

    @Override
    public void inject(AccountInputPwdVerifyActivity activity) {
      injectAccountInputPwdVerifyActivity(activity);
    }
  }

  public final class AccountInputPwdVerifyActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountInputPwdVerifyActivity
          .AccountInputPwdVerifyActivitySubcomponent.Builder {
    private AccountInputPwdVerifyActivity seedInstance;

    private AccountInputPwdVerifyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountInputPwdVerifyActivity seedInstance) {
      // Same rule as the other builders: null is rejected and a later call replaces the seed.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountInputPwdVerifyActivity
            .AccountInputPwdVerifyActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountInputPwdVerifyActivity.class);
      return new AccountInputPwdVerifyActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Login takes the endpoint data manager from the enclosing component, the same source the logout
   * presenter uses.
   */
  public final class AccountLoginActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent {
    private AccountLoginActivitySubcomponentImpl(AccountLoginActivity activity) {}

    private AccountLoginPresenter getAccountLoginPresenter() {
      // Argument order is family manager first, then account service. AccountRetrievePwdPresenter
      // takes them the other way round, so swapping either constructor's parameters means editing
      // the right call.
      return new AccountLoginPresenter(new BLFamilyDataManager(), new BLAccountService());
    }

    private AccountLoginActivity injectAccountLoginActivity(AccountLoginActivity instance) {
      // The endpoint manager goes straight into the activity, not into the presenter, and it is
      // set before the presenter.
      AccountLoginActivity_MembersInjector.injectMEndpointDataManager(
          instance, DaggerAppComponent.this.getBLEndpointDataManager());
      AccountLoginActivity_MembersInjector.injectMAccountLoginPresenter(
          instance, getAccountLoginPresenter());
      return instance;
    }

    @Override
    public void inject(AccountLoginActivity activity) {
      injectAccountLoginActivity(activity);
    }
  }

  public final class AccountLoginActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent
          .Builder {
    private AccountLoginActivity seedInstance;

    private AccountLoginActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountLoginActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountLoginActivity.class);
      return new AccountLoginActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * One presenter with a fresh account service per inject() call.
   */
  public final class AccountModifyPwdActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountModifyPwdActivity
          .AccountModifyPwdActivitySubcomponent {
    private AccountModifyPwdActivitySubcomponentImpl(AccountModifyPwdActivity activity) {}

    private AccountModifyPwdPresenter getAccountModifyPwdPresenter() {
      return new AccountModifyPwdPresenter(new BLAccountService());
    }

    private AccountModifyPwdActivity injectAccountModifyPwdActivity(
        AccountModifyPwdActivity instance) {
      AccountModifyPwdActivity_MembersInjector.injectMAccountModifyPwdPresenter(
          instance, getAccountModifyPwdPresenter());
      return instance;
    }

    @Override
    public void inject(AccountModifyPwdActivity activity) {
      injectAccountModifyPwdActivity(activity);
    }
  }

  public final class AccountModifyPwdActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountModifyPwdActivity
          .AccountModifyPwdActivitySubcomponent.Builder {
    private AccountModifyPwdActivity seedInstance;

    private AccountModifyPwdActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountModifyPwdActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountModifyPwdActivity.class);
      return new AccountModifyPwdActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * No presenter here; the activity gets a bare BLAccountService field.
   */
  public final class AccountNicknameEditActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountNicknameEditActivity
          .AccountNicknameEditActivitySubcomponent {
    private AccountNicknameEditActivitySubcomponentImpl(AccountNicknameEditActivity activity) {}

    private AccountNicknameEditActivity injectAccountNicknameEditActivity(
        AccountNicknameEditActivity instance) {
      // A new service per inject() call, never shared with other screens.
      AccountNicknameEditActivity_MembersInjector.injectMBLBlAccountService(
          instance, new BLAccountService());
      return instance;
    }

    @Override
    public void inject(AccountNicknameEditActivity activity) {
      injectAccountNicknameEditActivity(activity);
    }
  }

  public final class AccountNicknameEditActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountNicknameEditActivity
          .AccountNicknameEditActivitySubcomponent.Builder {
    private AccountNicknameEditActivity seedInstance;

    private AccountNicknameEditActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountNicknameEditActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountNicknameEditActivity
            .AccountNicknameEditActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountNicknameEditActivity.class);
      return new AccountNicknameEditActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * This activity gets three presenters, and each creates its own BLAccountService, so one
   * inject() makes three service objects plus one BLFamilyDataManager.
   */
  public final class AccountPasswordInputActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountPasswordInputActivity
          .AccountPasswordInputActivitySubcomponent {
    private AccountPasswordInputActivitySubcomponentImpl(AccountPasswordInputActivity activity) {}

    private AccountRetrievePwdPresenter getAccountRetrievePwdPresenter() {
      // Account service first, family manager second, the reverse of AccountLoginPresenter's
      // order.
      return new AccountRetrievePwdPresenter(new BLAccountService(), new BLFamilyDataManager());
    }

    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      // AccountSendVerifyCodePresenter is built the same way in five subcomponents. A change to
      // its constructor must be repeated in each of them.
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    private AccountSignUpPresenter getAccountSignUpPresenter() {
      return new AccountSignUpPresenter(new BLAccountService());
    }

    private AccountPasswordInputActivity injectAccountPasswordInputActivity(
        AccountPasswordInputActivity instance) {
      // The three presenters are built independently, so the order of these setter calls carries
      // no dependency.
      AccountPasswordInputActivity_MembersInjector.injectMAccountRetrievePwdPresenter(
          instance, getAccountRetrievePwdPresenter());
      AccountPasswordInputActivity_MembersInjector.injectMAccountSignUpPresenter(
          instance, getAccountSignUpPresenter());
      AccountPasswordInputActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(
          instance, getAccountSendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void inject(AccountPasswordInputActivity activity) {
      injectAccountPasswordInputActivity(activity);
    }
  }

  public final class AccountPasswordInputActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountPasswordInputActivity
          .AccountPasswordInputActivitySubcomponent.Builder {
    private AccountPasswordInputActivity seedInstance;

    private AccountPasswordInputActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountPasswordInputActivity seedInstance) {
      // Null is rejected before assignment; a repeated call keeps only the last seed.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountPasswordInputActivity
            .AccountPasswordInputActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountPasswordInputActivity.class);
      return new AccountPasswordInputActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Only the send-verify-code presenter is injected here.
   */
  public final class AccountResetPasswordActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountResetPasswordActivity
          .AccountResetPasswordActivitySubcomponent {
    private AccountResetPasswordActivitySubcomponentImpl(AccountResetPasswordActivity activity) {}

    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    /**
     * A fresh presenter and service on every inject() call.
     */
    private AccountResetPasswordActivity injectAccountResetPasswordActivity(
        AccountResetPasswordActivity instance) {
      AccountResetPasswordActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(
          instance, getAccountSendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void inject(AccountResetPasswordActivity activity) {
      injectAccountResetPasswordActivity(activity);
    }
  }

  public final class AccountResetPasswordActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountResetPasswordActivity
          .AccountResetPasswordActivitySubcomponent.Builder {
    private AccountResetPasswordActivity seedInstance;

    private AccountResetPasswordActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountResetPasswordActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountResetPasswordActivity
            .AccountResetPasswordActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountResetPasswordActivity.class);
      return new AccountResetPasswordActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same shape as the reset-password subcomponent: one send-verify-code presenter with its own
   * service.
   */
  public final class AccountBoundPhoneActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundPhoneActivity
          .AccountBoundPhoneActivitySubcomponent {
    private AccountBoundPhoneActivitySubcomponentImpl(AccountBoundPhoneActivity activity) {}

    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    private AccountBoundPhoneActivity injectAccountBoundPhoneActivity(
        AccountBoundPhoneActivity instance) {
      AccountBoundPhoneActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(
          instance, getAccountSendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void inject(AccountBoundPhoneActivity activity) {
      injectAccountBoundPhoneActivity(activity);
    }
  }

  public final class AccountBoundPhoneActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountBoundPhoneActivity
          .AccountBoundPhoneActivitySubcomponent.Builder {
    private AccountBoundPhoneActivity seedInstance;

    private AccountBoundPhoneActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountBoundPhoneActivity seedInstance) {
      // Null is rejected; the last non-null seed wins.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountBoundPhoneActivity
            .AccountBoundPhoneActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountBoundPhoneActivity.class);
      return new AccountBoundPhoneActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects only the send-verify-code presenter, built as in the other bound-account screens.
   */
  public final class AccountBoundEmailActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundEmailActivity
          .AccountBoundEmailActivitySubcomponent {
    private AccountBoundEmailActivitySubcomponentImpl(AccountBoundEmailActivity activity) {}

    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    private AccountBoundEmailActivity injectAccountBoundEmailActivity(
        AccountBoundEmailActivity instance) {
      AccountBoundEmailActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(
          instance, getAccountSendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void inject(AccountBoundEmailActivity activity) {
      injectAccountBoundEmailActivity(activity);
    }
  }

  /**
   * Pairs the modify presenter with a send-verify-code presenter, each holding its own
   * BLAccountService.
   */
  public final class AccountBoundVerifyCodeActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundVerifyCodeActivity
          .AccountBoundVerifyCodeActivitySubcomponent {
    private AccountBoundVerifyCodeActivitySubcomponentImpl(
        AccountBoundVerifyCodeActivity activity) {}

    private AccountModifyPhoneOrEmailPresenter getAccountModifyPhoneOrEmailPresenter() {
      // A separate account service from the one at the send-verify-code presenter, so the two
      // presenters do not share an instance.
      return new AccountModifyPhoneOrEmailPresenter(new BLAccountService());
    }

    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    private AccountBoundVerifyCodeActivity injectAccountBoundVerifyCodeActivity(
        AccountBoundVerifyCodeActivity instance) {
      // The presenters are independent of each other, so either field may be set first.
      AccountBoundVerifyCodeActivity_MembersInjector.injectMAccountModifyPhoneOrEmailPresenter(
          instance, getAccountModifyPhoneOrEmailPresenter());
      AccountBoundVerifyCodeActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(
          instance, getAccountSendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void inject(AccountBoundVerifyCodeActivity activity) {
      injectAccountBoundVerifyCodeActivity(activity);
    }
  }

  public final class AccountBoundVerifyCodeActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountBoundVerifyCodeActivity
          .AccountBoundVerifyCodeActivitySubcomponent.Builder {
    private AccountBoundVerifyCodeActivity seedInstance;

    private AccountBoundVerifyCodeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountBoundVerifyCodeActivity seedInstance) {
      // requireNonNull throws on null and leaves the field unchanged.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountBoundVerifyCodeActivity
            .AccountBoundVerifyCodeActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountBoundVerifyCodeActivity.class);
      // Repeated build() calls reuse the stored seed and give separate subcomponents.
      return new AccountBoundVerifyCodeActivitySubcomponentImpl(seedInstance);
    }
  }
  public final class SceneListActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent.Builder {
    private SceneListActivity seedInstance;

    /**
     * Private, so only the enclosing component creates builders. Each builder yields one
     * subcomponent for one activity instance.
     */
    private SceneListActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneListActivity seedInstance) {
      // A null activity fails here with a NullPointerException, before build runs its own check.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent build() {
      // Throws IllegalStateException when seedInstance was never called, so no subcomponent is
      // built without the activity it serves.
      Preconditions.checkBuilderRequirement(seedInstance, SceneListActivity.class);
      return new SceneListActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneListActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent {
    /**
     * The activity argument is not stored and the subcomponent holds no state. The seed only lets
     * build check that an activity was supplied.
     */
    private SceneListActivitySubcomponentImpl(SceneListActivity activity) {

    }

    private SceneListActivity injectSceneListActivity(SceneListActivity instance) {
      // A new BLSceneDataManager is made per injection, so two SceneListActivity instances never
      // share one.
      SceneListActivity_MembersInjector.injectMSceneDataManger(instance, new BLSceneDataManager());
      return instance;
    }

    @Override
    public void inject(SceneListActivity activity) {
      // The returned instance is discarded; the fields are set on the activity passed in.
      injectSceneListActivity(activity);
    }
  }

  public final class SceneEditOneKeyActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneEditOneKeyActivity.SceneEditOneKeyActivitySubcomponent.Builder {
    private SceneEditOneKeyActivity seedInstance;

    private SceneEditOneKeyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneEditOneKeyActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneEditOneKeyActivity.SceneEditOneKeyActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneEditOneKeyActivity.class);
      return new SceneEditOneKeyActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneEditOneKeyActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneEditOneKeyActivity.SceneEditOneKeyActivitySubcomponent {
    private SceneEditOneKeyActivitySubcomponentImpl(SceneEditOneKeyActivity activity) {

    }

    /**
     * Built fresh on every call, so this presenter's data manager is never the one held by another
     * screen or another injection.
     */
    private SceneEditPresenter getSceneEditPresenter() {
      return new SceneEditPresenter(new BLSceneDataManager());
    }

    private SceneEditOneKeyActivity injectSceneEditOneKeyActivity(SceneEditOneKeyActivity instance) {
      // The endpoint manager comes from the enclosing component. The presenter below gets a fresh
      // scene data manager instead.
      SceneEditOneKeyActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      SceneEditOneKeyActivity_MembersInjector.injectMSceneEditPresenter(instance, getSceneEditPresenter());
      return instance;
    }

    @Override
    public void inject(SceneEditOneKeyActivity activity) {
      injectSceneEditOneKeyActivity(activity);
    }
  }

  public final class SceneEditAutoActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneEditAutoActivity.SceneEditAutoActivitySubcomponent.Builder {
    private SceneEditAutoActivity seedInstance;

    private SceneEditAutoActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneEditAutoActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneEditAutoActivity.SceneEditAutoActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneEditAutoActivity.class);
      return new SceneEditAutoActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneEditAutoActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneEditAutoActivity.SceneEditAutoActivitySubcomponent {
    private SceneEditAutoActivitySubcomponentImpl(SceneEditAutoActivity activity) {

    }

    /**
     * The timer presenter gets its own BLTimerTaskDataManager, and nothing else in this
     * subcomponent receives that instance.
     */
    private TimerTaskPresenter getTimerTaskPresenter() {
      return new TimerTaskPresenter(new BLTimerTaskDataManager());
    }

    private SceneEditAutoActivity injectSceneEditAutoActivity(SceneEditAutoActivity instance) {
      SceneEditAutoActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      SceneEditAutoActivity_MembersInjector.injectMTimerTaskPresenter(instance, getTimerTaskPresenter());
      return instance;
    }

    @Override
    public void inject(SceneEditAutoActivity activity) {
      injectSceneEditAutoActivity(activity);
    }
  }

  public final class SceneOneKeySelectDevActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent.Builder {
    private SceneOneKeySelectDevActivity seedInstance;

    private SceneOneKeySelectDevActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneOneKeySelectDevActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneOneKeySelectDevActivity.class);
      return new SceneOneKeySelectDevActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneOneKeySelectDevActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent {
    private SceneOneKeySelectDevActivitySubcomponentImpl(SceneOneKeySelectDevActivity activity) {

    }

    /**
     * Called once per injection, so each inject call hands the activity a fresh presenter with its
     * own BLRoomDataManager.
     */
    private SceneOneKeySelectDevPresenter getSceneOneKeySelectDevPresenter() {
      // getBLEndpointDataManager is called here and again in the injection method below. Whether
      // both calls return the same object is decided by the enclosing component, not by this
      // subcomponent.
      return new SceneOneKeySelectDevPresenter(getBLEndpointDataManager(), new BLRoomDataManager());
    }

    private SceneOneKeySelectDevActivity injectSceneOneKeySelectDevActivity(
        SceneOneKeySelectDevActivity instance) {
      // This room manager is a separate instance from the one handed to the presenter in
      // getSceneOneKeySelectDevPresenter. The activity field and the presenter do not share room
      // state.
      SceneOneKeySelectDevActivity_MembersInjector.injectMBLRoomMangaer(instance, new BLRoomDataManager());
      SceneOneKeySelectDevActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      SceneOneKeySelectDevActivity_MembersInjector.injectMSceneOneKeySelectDevPresenter(instance, getSceneOneKeySelectDevPresenter());
      return instance;
    }

    @Override
    public void inject(SceneOneKeySelectDevActivity activity) {
      injectSceneOneKeySelectDevActivity(activity);
    }
  }

  public final class AccountBoundEmailActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder {
    private AccountBoundEmailActivity seedInstance;

    private AccountBoundEmailActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountBoundEmailActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent build(
        ) {
      // Like every builder here, this fails with IllegalStateException if seedInstance was not
      // called before build.
      Preconditions.checkBuilderRequirement(seedInstance, AccountBoundEmailActivity.class);
      return new AccountBoundEmailActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneDevListActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent.Builder {
    private SceneDevListActivity seedInstance;

    private SceneDevListActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneDevListActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneDevListActivity.class);
      return new SceneDevListActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneDevListActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent {
    private SceneDevListActivitySubcomponentImpl(SceneDevListActivity activity) {

    }

    private SceneDevListActivity injectSceneDevListActivity(SceneDevListActivity instance) {
      // As in the one-key device picker, the room manager is a new instance for each injection.
      SceneDevListActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      SceneDevListActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      return instance;
    }

    @Override
    public void inject(SceneDevListActivity activity) {
      injectSceneDevListActivity(activity);
    }
  }

  public final class SceneHistoryActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent.Builder {
    private SceneHistoryActivity seedInstance;

    private SceneHistoryActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneHistoryActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent build() {
      // Throws IllegalStateException if no activity was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, SceneHistoryActivity.class);
      return new SceneHistoryActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneHistoryActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent {
    private SceneHistoryActivitySubcomponentImpl(SceneHistoryActivity activity) {

    }

    /**
     * Each injection builds a new presenter and data manager, so history loaded by one activity
     * instance is not held for the next.
     */
    private SceneHistoryPresenter getSceneHistoryPresenter() {
      return new SceneHistoryPresenter(new BLSceneDataManager());
    }

    private SceneHistoryActivity injectSceneHistoryActivity(SceneHistoryActivity instance) {
      SceneHistoryActivity_MembersInjector.injectMSceneHistoryPresenter(instance, getSceneHistoryPresenter());
      return instance;
    }

    @Override
    public void inject(SceneHistoryActivity activity) {
      injectSceneHistoryActivity(activity);
    }
  }

  public final class ScenePropertyActivitySubcomponentBuilder
      extends ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent.Builder {
    private ScenePropertyActivity seedInstance;

    private ScenePropertyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(ScenePropertyActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, ScenePropertyActivity.class);
      return new ScenePropertyActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class ScenePropertyActivitySubcomponentImpl
      implements ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent {
    private ScenePropertyActivitySubcomponentImpl(ScenePropertyActivity activity) {

    }

    /**
     * ScenePropertyPresenter is built the same way in three subcomponents. Each copy creates its
     * own data manager, so changing how one builds it does not change the others.
     */
    private ScenePropertyPresenter getScenePropertyPresenter() {
      return new ScenePropertyPresenter(new BLSceneDataManager());
    }

    private ScenePropertyActivity injectScenePropertyActivity(ScenePropertyActivity instance) {
      ScenePropertyActivity_MembersInjector.injectMPropertyPresenter(instance, getScenePropertyPresenter());
      return instance;
    }

    @Override
    public void inject(ScenePropertyActivity activity) {
      injectScenePropertyActivity(activity);
    }
  }

  public final class SceneSelectCatActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent.Builder {
    private SceneSelectCatActivity seedInstance;

    private SceneSelectCatActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneSelectCatActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneSelectCatActivity.class);
      return new SceneSelectCatActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneSelectCatActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent {
    private SceneSelectCatActivitySubcomponentImpl(SceneSelectCatActivity activity) {

    }

    private SceneCatListPresenter getSceneCatListPresenter() {
      return new SceneCatListPresenter(new BLSceneDataManager());
    }

    /**
     * A separate copy of the property presenter factory from the ones in the time and property
     * screens. The activity gets an instance distinct from the category presenter's data manager.
     */
    private ScenePropertyPresenter getScenePropertyPresenter() {
      return new ScenePropertyPresenter(new BLSceneDataManager());
    }

    /**
     * Each getter builds its own BLSceneDataManager, so the category presenter and the property
     * presenter injected here never share a data manager instance. State held by one is not seen
     * by the other.
     */
    private SceneSelectCatActivity injectSceneSelectCatActivity(SceneSelectCatActivity instance) {
      SceneSelectCatActivity_MembersInjector.injectMSceneCatListPresenter(instance, getSceneCatListPresenter());
      SceneSelectCatActivity_MembersInjector.injectMPropertyPresenter(instance, getScenePropertyPresenter());
      return instance;
    }

    @Override
    public void inject(SceneSelectCatActivity activity) {
      injectSceneSelectCatActivity(activity);
    }
  }

  public final class SceneSelectTimeActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent.Builder {
    private SceneSelectTimeActivity seedInstance;

    private SceneSelectTimeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneSelectTimeActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneSelectTimeActivity.class);
      return new SceneSelectTimeActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneSelectTimeActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent {
    private SceneSelectTimeActivitySubcomponentImpl(SceneSelectTimeActivity activity) {

    }

    /**
     * Same construction as the other property presenter getters; each call yields an unshared
     * BLSceneDataManager.
     */
    private ScenePropertyPresenter getScenePropertyPresenter() {
      return new ScenePropertyPresenter(new BLSceneDataManager());
    }

    private SceneSelectTimeActivity injectSceneSelectTimeActivity(SceneSelectTimeActivity instance) {
      SceneSelectTimeActivity_MembersInjector.injectMPropertyPresenter(instance, getScenePropertyPresenter());
      return instance;
    }

    @Override
    public void inject(SceneSelectTimeActivity activity) {
      injectSceneSelectTimeActivity(activity);
    }
  }

  public final class SceneSelectTypeActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneSelectTypeActivity.SceneSelectTypeActivitySubcomponent.Builder {
    private SceneSelectTypeActivity seedInstance;

    private SceneSelectTypeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneSelectTypeActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneSelectTypeActivity.SceneSelectTypeActivitySubcomponent build(
        ) {
      // build must follow seedInstance, or the requirement check throws before any subcomponent
      // exists.
      Preconditions.checkBuilderRequirement(seedInstance, SceneSelectTypeActivity.class);
      return new SceneSelectTypeActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneSelectTypeActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneSelectTypeActivity.SceneSelectTypeActivitySubcomponent {
    private SceneSelectTypeActivitySubcomponentImpl(SceneSelectTypeActivity activity) {

    }

    private SceneSelectTypeActivity injectSceneSelectTypeActivity(SceneSelectTypeActivity instance) {
      // The presenter is built with no arguments; unlike the other scene presenters it receives no
      // data manager here.
      SceneSelectTypeActivity_MembersInjector.injectMSceneSelectTypePresenter(instance, new SceneSelectTypePresenter());
      return instance;
    }

    @Override
    public void inject(SceneSelectTypeActivity activity) {
      injectSceneSelectTypeActivity(activity);
    }
  }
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
      Preconditions.checkBuilderRequirement(seedInstance, FindDeviceActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, FindDeviceAddActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, FindDeviceChooseHomeActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, FindDeviceChooseRoomActivity.class);
      return new FindDeviceChooseRoomActivitySubcomponentImpl(seedInstance);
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
      Preconditions.checkBuilderRequirement(seedInstance, FindDeviceListActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, ShareDeviceAttrActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceShareInfoActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceSmartConfigWifiInfoActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceApplianceSelectActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, AddCustomRoomActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceQrCodeShareActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceShareActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceSNInputActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, SubDeviceListActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceInfoActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceH5Activity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceGroupListSetActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceFirmwareActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceAttrActivity.class);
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceGroupSetActivity.class);
      return new DeviceGroupSetActivitySubcomponentImpl(seedInstance);
    }
  }

    /**
     * Builder for one AppResourceDownloadActivity subcomponent. seedInstance must be called before
     * build, and the same pattern holds for every Builder below.
     */
    public final class AppResourceDownloadActivitySubcomponentBuilder extends ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder {
        private AppResourceDownloadActivity seedInstance;

        /**
         * The constructor is private, so only this component can create these builders.
         */
        private AppResourceDownloadActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AppResourceDownloadActivity instance) {
            // Objects.requireNonNull throws NullPointerException at once, so a null activity fails
            // here and not later during injection.
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent build() {
            // This reads whatever seedInstance stored. If seedInstance was never called, the field
            // is still null when it reaches this call.
            Preconditions.checkBuilderRequirement(seedInstance, AppResourceDownloadActivity.class);
            // The seed goes to the Impl constructor, which does not keep it. inject works only on
            // the activity passed to it.
            return new AppResourceDownloadActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Each inject call builds a new AppResourceDownloadPresenter with no arguments. Nothing is
     * shared between activities or repeated injections.
     */
    public final class AppResourceDownloadActivitySubcomponentImpl implements ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent {
        /**
         * The seed parameter is not used, so the same Impl could inject any
         * AppResourceDownloadActivity.
         */
        private AppResourceDownloadActivitySubcomponentImpl(AppResourceDownloadActivity seedInstance) {

        }

        private AppResourceDownloadActivity injectAppResourceDownloadActivity(AppResourceDownloadActivity instance) {
            AppResourceDownloadActivity_MembersInjector.injectMAppResourceDownloadPresenter(instance, new AppResourceDownloadPresenter());
            return instance;
        }

        @Override
        public void inject(AppResourceDownloadActivity activity) {
            injectAppResourceDownloadActivity(activity);
        }
    }

    public final class HomepageActivitySubcomponentBuilder extends ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder {
        private HomepageActivity seedInstance;

        private HomepageActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomepageActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, HomepageActivity.class);
            return new HomepageActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class DataDownloadActivitySubcomponentBuilder extends ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder {
        private DataDownloadActivity seedInstance;

        private DataDownloadActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DataDownloadActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, DataDownloadActivity.class);
            return new DataDownloadActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class HomepageActivitySubcomponentImpl implements ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent {
        private HomepageActivitySubcomponentImpl(HomepageActivity seedInstance) {

        }

        private HomepageActivity injectHomepageActivity(HomepageActivity instance) {
            // The presenter comes from the outer provider, while the endpoint manager comes from
            // the outer getBLEndpointDataManager(). Neither is created here.
            HomepageActivity_MembersInjector.injectMHomePagePresenter(instance, homePagePresenterProvider.get());
            HomepageActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
            return instance;
        }

        @Override
        public void inject(HomepageActivity activity) {
            injectHomepageActivity(activity);
        }
    }

    public final class DataDownloadActivitySubcomponentImpl implements ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent {
        private DataDownloadActivitySubcomponentImpl(DataDownloadActivity seedInstance) {

        }

        /**
         * A new BLFamilyDataManager is made for each presenter, so two DataDownloadActivity
         * injections do not share family data manager instances.
         */
        private DataDownloadPresenter getDataDownloadPresenter() {
            return new DataDownloadPresenter(new BLFamilyDataManager(), getBLEndpointDataManager());
        }

        private DataDownloadActivity injectDataDownloadActivity(DataDownloadActivity instance) {
            DataDownloadActivity_MembersInjector.injectMDataDownloadPresenter(instance, getDataDownloadPresenter());
            return instance;
        }

        @Override
        public void inject(DataDownloadActivity activity) {
            injectDataDownloadActivity(activity);
        }
    }

    public final class NightModeActivitySubcomponentBuilder extends ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder {
        private NightModeActivity seedInstance;

        private NightModeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(NightModeActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, NightModeActivity.class);
            return new NightModeActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * NightModeActivity has a subcomponent but no injected members.
     */
    public final class NightModeActivitySubcomponentImpl implements ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent {
        private NightModeActivitySubcomponentImpl(NightModeActivity seedInstance) {

        }

        /**
         * Does nothing. Any field added to NightModeActivity for injection stays unset until a
         * matching injector call goes here.
         */
        @Override
        public void inject(NightModeActivity activity) {
        }
    }

    public final class LoadingActivitySubcomponentBuilder extends ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder {
        private LoadingActivity seedInstance;

        private LoadingActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(LoadingActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, LoadingActivity.class);
            return new LoadingActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class LoadingActivitySubcomponentImpl implements ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent {
        private LoadingActivitySubcomponentImpl(LoadingActivity seedInstance) {

        }

        /**
         * Each LoadingPresenter gets its own new BLAccountService.
         */
        private LoadingPresenter getLoadingPresenter() {
            return new LoadingPresenter(new BLAccountService());
        }

        private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
            LoadingActivity_MembersInjector.injectMLoadingPresenter(instance, getLoadingPresenter());
            return instance;
        }

        @Override
        public void inject(LoadingActivity activity) {
            injectLoadingActivity(activity);
        }
    }

    public final class GateWayListActivitySubcomponentBuilder extends ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder {
        private GateWayListActivity seedInstance;

        private GateWayListActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(GateWayListActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, GateWayListActivity.class);
            return new GateWayListActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class GateWayListActivitySubcomponentImpl implements ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent {
        private GateWayListActivitySubcomponentImpl(GateWayListActivity seedInstance) {

        }

        private GateWayListActivity injectGateWayListActivity(GateWayListActivity instance) {
            // The activity gets a new BLRoomDataManager directly, with no presenter in between.
            GateWayListActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
            return instance;
        }

        @Override
        public void inject(GateWayListActivity activity) {
            injectGateWayListActivity(activity);
        }
    }

    public final class AppActivateQRCodeInputActivitySubcomponentBuilder extends ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder {
        private AppActivateQRCodeInputActivity seedInstance;

        private AppActivateQRCodeInputActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AppActivateQRCodeInputActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AppActivateQRCodeInputActivity.class);
            return new AppActivateQRCodeInputActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class AppActivateQRCodeInputActivitySubcomponentImpl implements ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent {
        private AppActivateQRCodeInputActivitySubcomponentImpl(AppActivateQRCodeInputActivity seedInstance) {

        }

        /**
         * This matches the builder in CommonQrInputActivitySubcomponentImpl: a new family manager
         * each call, plus the outer endpoint manager.
         */
        private CommonQrScanPresenter getCommonQrScanPresenter() {
            return new CommonQrScanPresenter(new BLFamilyDataManager(), getBLEndpointDataManager());
        }

        /**
         * Two injectors fill this activity. CommonQrInputActivity_MembersInjector sets the scan
         * presenter first, then this activity's own injector sets the activation presenter. Both
         * presenters are new on every inject.
         */
        private AppActivateQRCodeInputActivity injectAppActivateQRCodeInputActivity(AppActivateQRCodeInputActivity instance) {
            CommonQrInputActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
            AppActivateQRCodeInputActivity_MembersInjector.injectMAppActivatePresenter(instance, new AppActivatePresenter());
            return instance;
        }

        @Override
        public void inject(AppActivateQRCodeInputActivity activity) {
            injectAppActivateQRCodeInputActivity(activity);
        }
    }

    public final class CommonQrInputActivitySubcomponentBuilder extends ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder {
        private CommonQrInputActivity seedInstance;

        private CommonQrInputActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(CommonQrInputActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, CommonQrInputActivity.class);
            return new CommonQrInputActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class CommonQrInputActivitySubcomponentImpl implements ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent {
        private CommonQrInputActivitySubcomponentImpl(CommonQrInputActivity seedInstance) {

        }

        /**
         * This builds the same kind of presenter as the other QR subcomponents, but each Impl
         * keeps its own copy of this method. A change to how the presenter is built must be made
         * in all four places.
         */
        private CommonQrScanPresenter getCommonQrScanPresenter() {
            return new CommonQrScanPresenter(new BLFamilyDataManager(), getBLEndpointDataManager());
        }

        private CommonQrInputActivity injectCommonQrInputActivity(CommonQrInputActivity instance) {
            CommonQrInputActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
            return instance;
        }

        @Override
        public void inject(CommonQrInputActivity activity) {
            injectCommonQrInputActivity(activity);
        }
    }

    public final class AppActivateScanQRCodeActivitySubcomponentBuilder extends ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder {
        private AppActivateScanQRCodeActivity seedInstance;

        private AppActivateScanQRCodeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AppActivateScanQRCodeActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AppActivateScanQRCodeActivity.class);
            return new AppActivateScanQRCodeActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class AppActivateScanQRCodeActivitySubcomponentImpl implements ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent {
        private AppActivateScanQRCodeActivitySubcomponentImpl(AppActivateScanQRCodeActivity seedInstance) {

        }

        private CommonQrScanPresenter getCommonQrScanPresenter() {
            return new CommonQrScanPresenter(new BLFamilyDataManager(), getBLEndpointDataManager());
        }

        /**
         * Like the QR input activity, this fills the scan presenter through
         * CommonQrCodeScanActivity_MembersInjector and then adds a new AppActivatePresenter.
         */
        private AppActivateScanQRCodeActivity injectAppActivateScanQRCodeActivity(AppActivateScanQRCodeActivity instance) {
            CommonQrCodeScanActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
            AppActivateScanQRCodeActivity_MembersInjector.injectMAppActivatePresenter(instance, new AppActivatePresenter());
            return instance;
        }

        @Override
        public void inject(AppActivateScanQRCodeActivity activity) {
            injectAppActivateScanQRCodeActivity(activity);
        }
    }

    public final class CommonQrCodeScanActivitySubcomponentBuilder extends ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder {
        private CommonQrCodeScanActivity seedInstance;

        private CommonQrCodeScanActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(CommonQrCodeScanActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, CommonQrCodeScanActivity.class);
            return new CommonQrCodeScanActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class CommonQrCodeScanActivitySubcomponentImpl implements ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent {
        private CommonQrCodeScanActivitySubcomponentImpl(CommonQrCodeScanActivity seedInstance) {

        }

        /**
         * Each call returns a new presenter that pairs a new BLFamilyDataManager with the outer
         * endpoint manager.
         */
        private CommonQrScanPresenter getCommonQrScanPresenter() {
            return new CommonQrScanPresenter(new BLFamilyDataManager(), getBLEndpointDataManager());
        }

        private CommonQrCodeScanActivity injectCommonQrCodeScanActivity(CommonQrCodeScanActivity instance) {
            CommonQrCodeScanActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
            return instance;
        }

        @Override
        public void inject(CommonQrCodeScanActivity activity) {
            injectCommonQrCodeScanActivity(activity);
        }
    }

    public final class HomeFamilyDeviceEditActivitySubcomponentBuilder extends ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder {
        private HomeFamilyDeviceEditActivity seedInstance;

        private HomeFamilyDeviceEditActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeFamilyDeviceEditActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, HomeFamilyDeviceEditActivity.class);
            return new HomeFamilyDeviceEditActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class HomeFamilyDeviceEditActivitySubcomponentImpl implements ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent {
        private HomeFamilyDeviceEditActivitySubcomponentImpl(HomeFamilyDeviceEditActivity seedInstance) {

        }

        /**
         * Pairs a new BLRoomDataManager with the outer endpoint manager.
         */
        private HomePageDeviceEditPresenter getHomePageDeviceEditPresenter() {
            return new HomePageDeviceEditPresenter(new BLRoomDataManager(), getBLEndpointDataManager());
        }

        private HomeFamilyDeviceEditActivity injectHomeFamilyDeviceEditActivity(HomeFamilyDeviceEditActivity instance) {
            // The injector is named for mHomePagePresenter, but it receives a
            // HomePageDeviceEditPresenter built here, not the HomePagePresenter from
            // homePagePresenterProvider.
            HomeFamilyDeviceEditActivity_MembersInjector.injectMHomePagePresenter(instance, getHomePageDeviceEditPresenter());
            return instance;
        }

        @Override
        public void inject(HomeFamilyDeviceEditActivity activity) {
            injectHomeFamilyDeviceEditActivity(activity);
        }
    }

    /**
     * The only way to get an AppComponent from this class. The constructor is private, so callers
     * cannot make a Builder directly.
     */
    public static final class Builder {
        private Builder() {
        }

        /**
         * Returns a new component on each call. Two components do not share
         * homePagePresenterProvider or any other state in this class.
         */
        public AppComponent build() {
            return new DaggerAppComponent();
        }
    }
}
