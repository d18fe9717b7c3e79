/*
 * Drives the home screen: it keeps the current family, loads the family list and that family's
 * data through two helpers, builds the room tabs and the bottom menu, routes an opened push
 * message, and reports network changes to the view. The current family lives in mFamilyInfo, and
 * its id is saved to preferences, so initFamilyData can pick the same family again on the next
 * start. The inner FamilyListLoadHelper sends downloaded lists back into switchFamily(List) and
 * then to the view. The network receiver is built in the constructor but only gets events between
 * registerNetworkReceiver and unregisterNetworkReceiver, which must be called as a pair.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.HomeDeviceControlHelper;
import cn.com.broadlink.unify.app.main.common.data.EventOneKeyControl;
import cn.com.broadlink.unify.app.main.common.data.MenuInfo;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyListLoadHelper;
import cn.com.broadlink.unify.app.main.view.IHomePageMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.AppI18NLanguageHelper;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.model.message.PushFastconDeviceInfo;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageType;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePagePresenter extends IBasePresenter<IHomePageMvpView> {

    /**
     * Preferences key for the id of the last selected family. switchFamily(BLFamilyInfo) writes it
     * and switchFamily(List) reads it.
     */
    private static final String KEY_FAMILY_ID = "KEY_FAMILY_ID";

    /**
     * The family the screen shows now. It is null until the first switch, and crtFamilyInfo
     * reloads it from the database.
     */
    private BLFamilyInfo       mFamilyInfo;
    private BLFamilyDataManager mFamilyDataManager;
    private BLRoomDataManager mRoomDataManager;
    private BLEndpointDataManager mEndpointDataManager;
    private BLSceneDataManager  mBLSceneDataManager;
    private PushManager        mPushManager;

    /**
     * Only initNetworkBroadcasReceiver assigns it, and the constructor calls that, so the null
     * checks in register and unregister always pass.
     */
    private BroadcastReceiver  mNetworkBroadcastReceiver;

    private AFamilyListLoadHelper mAFamilyListLoadHelper;
    private AFamilyDataLoadHelper mAFamilyDataLoadHelper;

    public HomePagePresenter(BLFamilyDataManager familyDataManager,
                             BLRoomDataManager roomDataManager,
                             BLEndpointDataManager endpointDataManager,
                             BLSceneDataManager BLSceneDataManager) {
        this.mFamilyDataManager = familyDataManager;
        this.mRoomDataManager = roomDataManager;
        this.mEndpointDataManager = endpointDataManager;
        this.mBLSceneDataManager = BLSceneDataManager;
        // The inner subclass is used so that list-load results reach this presenter's switchFamily
        // and its view.
        mAFamilyListLoadHelper = new FamilyListLoadHelper(mFamilyDataManager);
        mAFamilyDataLoadHelper = new AFamilyDataLoadHelper(mEndpointDataManager, mRoomDataManager, mBLSceneDataManager);

        mPushManager = PushManager.getInstance();
        initNetworkBroadcasReceiver();
    }

    /**
     * Reloads the current family from the database by its id so callers see fresh fields, and
     * replaces the cached instance with the lookup result. It returns null if no family has been
     * selected yet.
     */
    public BLFamilyInfo crtFamilyInfo() {
        if (mFamilyInfo != null) {
            mFamilyInfo = mFamilyDataManager.getFamilyDBHelper().getFamily(mFamilyInfo.getFamilyId());
        }

        return mFamilyInfo;
    }

    /**
     * Handles the push message that opened the app. A FASTCON_CONFIG message belongs to one
     * family: it runs now if that family is current, it asks the view to switch (flag true) if the
     * family is known, and it is dropped if the family is unknown. Every other type runs at once.
     * Exceptions are swallowed.
     */
    public void dealPushMessage() {
        try {
            PushMessageInfo pushMessageInfo = PushMessagePool.getInstance().getOpenMessageInfo();
            if (pushMessageInfo != null) {
                if (pushMessageInfo.getMsgType() == PushMessageType.FASTCON_CONFIG) {
                    PushFastconDeviceInfo fastconDeviceInfo = (PushFastconDeviceInfo) pushMessageInfo.getMsgInfo();
                    if (this.mFamilyInfo != null && mFamilyInfo.getFamilyId().equals(fastconDeviceInfo.getFamilyID())) {
                        executePushMessage();
                    } else {
                        BLFamilyInfo blFamilyInfo = mFamilyDataManager.getFamilyDBHelper().getFamily(fastconDeviceInfo.getFamilyID());
                        if (blFamilyInfo != null) {
                            // The message is not cleared here, so it stays in the pool and
                            // executePushMessage can still run it after the switch.
                            getMvpView().onFamilySwitch(blFamilyInfo, true);
                        } else {
                            PushMessagePool.getInstance().clearOpenMessage();
                        }
                    }
                } else {
                    executePushMessage();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends one power value to all the given endpoints through the helper, on the io scheduler,
     * and delivers results on the main thread. It shows a progress dialog while the command is
     * running.
     */
    public void devicePwrAllControl(List<BLEndpointInfo> infos, final int pwr) {
        HomeDeviceControlHelper.getInstance()
                .devicePwrAllControl(infos, pwr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLStdControlResult>() {
                    public BLProgressDialog dialog;

                    {
                        // The instance initializer runs when the observer is built, before
                        // subscribe. The dialog is therefore fixed at that moment, and it stays
                        // null if the view is not attached.
                        dialog = isViewAttached() ? getMvpView().progressDialog() : null;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (dialog != null) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLStdControlResult value) {
                        // A null result counts as a failure and shows a toast. The refresh event
                        // below is posted in both cases.
                        if (value == null || !value.succeed()) {
                            BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(value));
                        }
                        // 发送控制刷新信息
                        EventBus.getDefault().post(new EventOneKeyControl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_49001));
                        // Rx does not call onComplete after onError, so it is called here by hand
                        // to dismiss the dialog on errors too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Loads data for the family held by BLFamilySwitchHelper, not mFamilyInfo, using the endpoint,
     * room and scene managers given to the helper. A null result is reported to the view as a
     * failed load.
     */
    public void downFamilyData() {
        mAFamilyDataLoadHelper.dowanLoadFamilyData(
                BLFamilySwitchHelper.familyInfo(), true, new AFamilyDataLoadHelper.OnFamilyDataLoadListener() {
                    @Override
                    public void onResult(String familyId, BaseResult result) {
                        if (isViewAttached()) {
                            getMvpView().onFamilyDataLoadComplete(familyId, result != null && result.isSuccess());
                        }
                    }
                });
    }

    public void downFamilyList(boolean isPro) {
        // A blocking dialog is used only when the caller asks for one and the view is attached.
        // With null, the list loads without a dialog.
        BLProgressDialog progressDialog = isPro && isViewAttached() ? getMvpView().loadFamilyDataProgressDialog() : null;
        mAFamilyListLoadHelper.loadFamilyDataList(progressDialog);
    }

    /**
     * Uses up the pending opened message. It is cleared before routing, so it does not run twice
     * even if routing throws. FASTCON_CONFIG wraps the pushed device (did, pid, and the master did
     * as parent) in a one-item list for /product/addlist with type 1. Any other type treats
     * msgInfo as a URL for /common/web.
     */
    public void executePushMessage() {
        try {
            PushMessageInfo pushMessageInfo = PushMessagePool.getInstance().getOpenMessageInfo();
            if (pushMessageInfo != null) {
                PushMessagePool.getInstance().clearOpenMessage();
                if (pushMessageInfo.getMsgType() == PushMessageType.FASTCON_CONFIG) {
                    PushFastconDeviceInfo fastconDeviceInfo = (PushFastconDeviceInfo) pushMessageInfo.getMsgInfo();
                    FastconEndpointInfo fastconEndpointInfo = new FastconEndpointInfo();
                    fastconEndpointInfo.setDid(fastconDeviceInfo.getClientInfo().getDid());
                    fastconEndpointInfo.setPid(fastconDeviceInfo.getClientInfo().getPid());
                    fastconEndpointInfo.setpDid(fastconDeviceInfo.getMasterDid());
                    ArrayList<FastconEndpointInfo> list = new ArrayList<>();
                    list.add(fastconEndpointInfo);
                    // withParcelableArrayList takes ArrayList<Parcelable>, so the typed list is
                    // copied into a list of that type.
                    ArrayList<Parcelable> postList = new ArrayList<>();
                    postList.addAll(list);
                    ARouter.getInstance().build("/product/addlist")
                            .withParcelableArrayList("deviceList", postList)
                            .withInt("type", 1)
                            .navigation();
                } else {
                    String msgInfo = (String) pushMessageInfo.getMsgInfo();
                    ARouter.getInstance().build("/common/web").withString("url", msgInfo).navigation();
                }
            }
        } catch (Exception e) {

        }
    }

    public List<BLFamilyInfo> familyList() {
        return mFamilyDataManager.getFamilyDBHelper().getFamilyList();
    }

    /**
     * The cached list is used first. A progress dialog appears only when the cache is empty, as on
     * a first start. The cached switch happens at once, and the download later calls switchFamily
     * again through FamilyListLoadHelper. Because switchFamily ignores a family with the same id,
     * that second call only takes effect if the selection changes.
     */
    public void initFamilyData() {
        // 先处理从缓存
        List<BLFamilyInfo> blFamilyInfos = mFamilyDataManager.getFamilyDBHelper().getFamilyList();
        // 请求家庭列表
        boolean isShowProgress = blFamilyInfos.isEmpty();
        downFamilyList(isShowProgress);
        // 切换到家庭
        switchFamily(blFamilyInfos);
    }

    /**
     * Walks R.xml.app_table and makes one MenuInfo per <item>, with name and icon resource ids (-1
     * when missing) and the tag text. Any exception is printed and no menu goes to the view. The
     * parser is closed in every case.
     */
    public void initMenu(Context context) {
        ArrayList<MenuInfo> menuList = new ArrayList<>();
        XmlResourceParser xrp = null;

        try {
            xrp = context.getResources().getXml(R.xml.app_table);
            while (xrp.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (xrp.getEventType() == XmlResourceParser.START_TAG) {
                    if (xrp.getName().equals("item")) {
                        MenuInfo info = new MenuInfo();
                        info.setText(xrp.getAttributeResourceValue(null, "name", -1));
                        info.setIcon(xrp.getAttributeResourceValue(null, "icon", -1));
                        info.setTag(xrp.getAttributeValue(null, "tag"));

                        // The scene tab is kept only when the scene feature is enabled. All other
                        // tags are always kept.
                        if (info.getTag().equals("TAB_SCENE")) {
                            if (AppFunctionConfigs.scene.isEnable()) {
                                menuList.add(info);
                            }
                        } else {
                            menuList.add(info);
                        }
                    }
                }

                xrp.next();
            }

            if(isViewAttached()){
                getMvpView().initMenu(menuList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (xrp != null) {
                xrp.close();
            }
        }
    }

    public void initNotificationPush(Context context) {
        if (AppFunctionConfigs.push.isEnable() && mPushManager != null) {
            String systemLang = AppI18NLanguageHelper.info().getSystemLanguage();
            // Keeps only the first two characters, so "en_US" becomes "en". Values of two
            // characters or fewer pass through unchanged.
            if (systemLang != null && systemLang.length() > 2) {
                systemLang = systemLang.substring(0, 2);
            }
            mPushManager.init(BLAccountCacheHelper.userInfo().getUserId(),
                    BLAccountCacheHelper.userInfo().getSession(),
                    BLLet.getLicenseId(),
                    systemLang,
                    null,
                    context.getApplicationInfo().packageName,
                    APPSettingConfig.info().getHost(),
                    AppFunctionConfigs.push.isGoogleEnable(),
                    false);
        }

    }

    /**
     * Returns true when the endpoint cache has any entry, or when the IR feature is on and the IR
     * database holds a device. Because of short-circuiting, the database is only queried when the
     * flag is on.
     */
    public boolean isHasFamilyDev() {
        List<BLEndpointInfo> endpointInfoList = mEndpointDataManager.endpointCacheList();
        if ((endpointInfoList != null && endpointInfoList.size() > 0) || (AppFunctionConfigs.androidIREnable && hasIrDevice())) {
            return true;
        }
        return false;
    }

    /**
     * The filter takes three actions, but onReceive only acts on CONNECTIVITY_ACTION.
     */
    public void registerNetworkReceiver(Context context) {
        if(mNetworkBroadcastReceiver != null){
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(mNetworkBroadcastReceiver, filter);
        }
    }

    /**
     * Builds the room tabs. Only rooms with cached endpoints are kept. Example: rooms A(2), B(0),
     * C(1) give [A, C], then [All, A, C]. If only A remains, the all-devices tab replaces it,
     * giving [All], because two tabs would show the same devices. An IR tab with no room id goes
     * in front of everything, and a share tab goes last.
     */
    public List<BLRoomInfo> roomList() {
        List<BLRoomInfo> roomInfos = new ArrayList<>();

        List<BLRoomInfo> infoList = mRoomDataManager.roomCacheList();
        // 正式设备
        for (BLRoomInfo item : infoList) {
            List<BLEndpointInfo> items = mEndpointDataManager.endpointCacheListByRoom(item.getRoomid());
            if (!items.isEmpty()) {
                roomInfos.add(item);
            }
        }
        if (!mEndpointDataManager.endpointCacheList().isEmpty()) {
            // 添加首页
            BLRoomInfo blFirstRoomInfo = new BLRoomInfo();
            blFirstRoomInfo.setName(BLMultiResourceFactory.text(R.string.common_main_home_my_device));
            blFirstRoomInfo.setRoomid("ID_ALL_DEVICE");
            if (roomInfos.size() == 1) {
                roomInfos.set(0, blFirstRoomInfo);
            } else {
                roomInfos.add(0, blFirstRoomInfo);
            }
        }

        // 添加易用式设备
        if (AppFunctionConfigs.androidIREnable && hasIrDevice()) {
            BLRoomInfo irRoomInfo = new BLRoomInfo();
            irRoomInfo.setName(BLMultiResourceFactory.text(R.string.common_ir_phone_remote));
            roomInfos.add(0, irRoomInfo);
        }

        // 添加共享设备
        if (AppFunctionConfigs.device.isDeviceShare() && hasShareDevice()) {
            BLRoomInfo shareRoomInfo = new BLRoomInfo();
            shareRoomInfo.setName(BLMultiResourceFactory.text(R.string.common_device_share_device));
            shareRoomInfo.setRoomid("ID_SHARE_DEVICE");
            roomInfos.add(shareRoomInfo);
        }

        return roomInfos;
    }

    public List<BLSceneInfo> sceneList() {
        return mBLSceneDataManager.sceneCacheList();
    }

    /**
     * Only admins get the button. Entries other than ID_ALL_DEVICE are counted, and it returns
     * true once two are found. Example: [All, A, C] gives true and [All, A] gives false. The IR
     * tab (null id) and the share tab count as rooms.
     */
    public boolean showRoomEditBtn(List<BLRoomInfo> infoList) {
        if (BLUserPermissions.isAdmin()) {
            int count = 0;
            for (BLRoomInfo item : infoList) {
                if (!"ID_ALL_DEVICE".equals(item.getRoomid())) {
                    count++;
                }

                if (count >= 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks the family whose id matches the saved one, or the first family if nothing matches or
     * nothing is saved. It does nothing if the view is detached or the list is empty.
     */
    private void switchFamily(List<BLFamilyInfo> blFamilyInfos) {
        if (isViewAttached() && !blFamilyInfos.isEmpty()) {
            String lastFamilyId = BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_FAMILY_ID);
            BLFamilyInfo crtFamilyInfo = blFamilyInfos.get(0);
            if (!TextUtils.isEmpty(lastFamilyId)) {
                for (BLFamilyInfo blFamilyInfo : blFamilyInfos) {
                    if (blFamilyInfo.getFamilyId().equals(lastFamilyId)) {
                        crtFamilyInfo = blFamilyInfo;
                        break;
                    }
                }
            }
            switchFamily(crtFamilyInfo);
        }
    }

    /**
     * Switches to the first family in the database and ignores the saved id.
     */
    public void switchLastFamily() {
        List<BLFamilyInfo> blFamilyInfos = mFamilyDataManager.getFamilyDBHelper().getFamilyList();
        if(blFamilyInfos != null && blFamilyInfos.size() > 0){
            switchFamily(blFamilyInfos.get(0).getFamilyId());
        }
    }

    /**
     * Must follow registerNetworkReceiver with the same context. Android throws
     * IllegalArgumentException when unregistering a receiver that is not registered.
     */
    public void unregisterNetworkReceiver(Context context) {
        if(mNetworkBroadcastReceiver != null) {
            context.unregisterReceiver(mNetworkBroadcastReceiver);
        }
    }

    /**
     * A null id, or an id with no family in the database, is ignored.
     */
    public void switchFamily(String familyId) {
        if (familyId != null) {
            BLFamilyInfo familyInfo = mFamilyDataManager.getFamilyDBHelper().getFamily(familyId);
            if (familyInfo != null) {
                switchFamily(familyInfo);
            }
        }
    }

    /**
     * Does nothing when the id matches the current family. Otherwise it stores the family, tells
     * the view with flag false (not caused by a push), and saves the id. It calls getMvpView
     * without checking, so the view must be attached.
     */
    public void switchFamily(BLFamilyInfo blFamilyInfo) {

        if (mFamilyInfo == null || !mFamilyInfo.getFamilyId().equals(blFamilyInfo.getFamilyId())) {
            BLLogUtils.i("switchFamily:" + blFamilyInfo.getFamilyId());
            mFamilyInfo = blFamilyInfo;
            getMvpView().onFamilySwitch(blFamilyInfo, false);
            BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_FAMILY_ID, mFamilyInfo.getFamilyId());
        }
    }

    private boolean hasIrDevice() {
        // Makes a new helper and queries the IR database on every call.
        List<IRDeviceInfo> irDeviceInfos = new DBIRCodeHelper().getAllIrDeviceInfo();
        if (irDeviceInfos != null) {
            return !irDeviceInfos.isEmpty();
        }
        return false;
    }

    private boolean hasShareDevice(){
        // Looks up shared devices for the user id in the account cache.
        List<BLEndpointInfo> blEndpointInfos = mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());
        return blEndpointInfos != null && !blEndpointInfos.isEmpty();
    }

    /**
     * 网络监听广播
     */
    private void initNetworkBroadcasReceiver() {
        mNetworkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // wifi连接上与否
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    // The view gets true only when the state is CONNECTED and the network reports
                    // itself available.
                    NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    if (isViewAttached()) {
                        getMvpView().networkStatusChange(NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable());
                    }
                }

            }
        };
    }

    /**
     * A non-static inner class, so its callbacks can reach the enclosing presenter and its view.
     */
    public class FamilyListLoadHelper extends AFamilyListLoadHelper {

        public FamilyListLoadHelper(BLFamilyDataManager familyDataManager) {
            super(familyDataManager);
        }

        @Override
        public void familyDataListDownLoad(List<BLFamilyInfo> blFamilyInfoList) {
            // If the view is detached, the result is dropped entirely, including the family
            // switch.
            if (HomePagePresenter.this.isViewAttached()) {
                // A null list skips the switch but still signals that loading is complete.
                if (blFamilyInfoList != null) {
                    HomePagePresenter.this.switchFamily(blFamilyInfoList);
                }
                HomePagePresenter.this.getMvpView().onFamilyListLoadComplete();
            }
        }

        @Override
        public void toCreateFamilyActivity() {
            if (HomePagePresenter.this.isViewAttached()) {
                HomePagePresenter.this.getMvpView().toCreateFamilyActivity();
            }
        }
    }
}
