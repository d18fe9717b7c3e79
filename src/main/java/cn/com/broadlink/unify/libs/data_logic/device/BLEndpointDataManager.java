package cn.com.broadlink.unify.libs.data_logic.device;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.libs.data_logic.device.data.MessageEndpointListInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointManageService;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * The family's endpoints: the local endpoint table and the cloud calls that change it. Each change
 * is written to the table only after the cloud reports success; the cloud's result is passed on
 * unchanged either way.
 */
public class BLEndpointDataManager {

    private final EndpointServiceAPI mEndpointServiceAPI;

    private final DBEndpointHelper mDBEndpointHelper = new DBEndpointHelper(AppDBHelper.class);

    public BLEndpointDataManager(EndpointServiceAPI endpointServiceAPI) {
        mEndpointServiceAPI = endpointServiceAPI;
    }

    /**
     * The current family's cached endpoints.
     */
    public List<BLEndpointInfo> endpointCacheList() {
        return endpointCacheList(BLFamilyCacheHelper.curtFamilyID());
    }

    public List<BLEndpointInfo> endpointCacheList(String familyId) {
        return mDBEndpointHelper.endpointList(familyId);
    }

    public List<BLEndpointInfo> endpointCacheListByRoom(String roomId) {
        return mDBEndpointHelper.endpointListByRoom(roomId);
    }

    /**
     * The current family's cached endpoints of one product.
     */
    public List<BLEndpointInfo> endpointCacheListForPid(String pid) {
        return mDBEndpointHelper.endpointListByPid(BLFamilyCacheHelper.curtFamilyID(), pid);
    }

    /**
     * The cached sub-devices of a gateway endpoint.
     */
    public List<BLEndpointInfo> endpointListForGeteway(String gatewayId) {
        return mDBEndpointHelper.endpointListByGateway(gatewayId);
    }

    /**
     * Null when the endpoint is not cached.
     */
    public BLEndpointInfo endpointInfo(String endpointId) {
        return mDBEndpointHelper.endpointInfo(endpointId);
    }

    public void deleteAllDBEndpoints() {
        mDBEndpointHelper.deleteAll();
    }

    /**
     * Loads the family's endpoints from the cloud. On success they replace the family's cached
     * endpoints; for the current family they are also handed to the device SDK and the cached list
     * is posted as MessageEndpointListInfo on the main thread, where the home page redraws.
     */
    public Observable<BaseDataResult<DataEndpointList>> endpointList(BLFamilyInfo familyInfo, boolean showToastError) {
        final String familyId = familyInfo.getFamilyId();
        return mEndpointServiceAPI.endpointList(familyId, showToastError)
                .concatMap(new Function<BaseDataResult<DataEndpointList>, ObservableSource<? extends BaseDataResult<DataEndpointList>>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult<DataEndpointList>> apply(BaseDataResult<DataEndpointList> result) {
                        if (result != null && result.isSuccess()) {
                            DataEndpointList data = result.dataInfo(DataEndpointList.class);
                            List<BLEndpointInfo> endpoints = data == null || data.getEndpoints() == null
                                    ? new ArrayList<BLEndpointInfo>() : data.getEndpoints();
                            mDBEndpointHelper.updateFamilyEndpoints(familyId, endpoints);
                            if (familyId != null && familyId.equals(BLFamilyCacheHelper.curtFamilyID())) {
                                BLEndpointSDKHelper.addDevToNetWorkInit(endpoints);
                                final MessageEndpointListInfo message = new MessageEndpointListInfo(endpointCacheList(familyId));
                                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(message);
                                    }
                                });
                            }
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Adds the endpoint to the family on the cloud. On success it is cached under familyId and
     * handed to the device SDK.
     */
    public Observable<BaseDataResult> addEndpoint(final String familyId, final BLEndpointInfo endpointInfo) {
        return mEndpointServiceAPI.addEndpoint(familyId, endpointInfo)
                .concatMap(new Function<BaseDataResult, ObservableSource<? extends BaseDataResult>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult> apply(BaseDataResult result) {
                        if (result != null && result.isSuccess()) {
                            endpointInfo.setFamilyId(familyId);
                            mDBEndpointHelper.updateEndpointInfo(endpointInfo);
                            BLEndpointSDKHelper.addDevToNetWorkInit(Collections.singletonList(endpointInfo));
                        }
                        return Observable.just(result);
                    }
                });
    }

    public Observable<BaseDataResult> modifyEndpointName(String endpointId, final String name) {
        return modifyEndpoint(endpointId, new Function<BLEndpointInfo, BLEndpointInfo>() {
            @Override
            public BLEndpointInfo apply(BLEndpointInfo endpointInfo) {
                endpointInfo.setFriendlyName(name);
                return endpointInfo;
            }
        });
    }

    public Observable<BaseDataResult> modifyEndpointRoom(String endpointId, final String roomId) {
        return modifyEndpoint(endpointId, new Function<BLEndpointInfo, BLEndpointInfo>() {
            @Override
            public BLEndpointInfo apply(BLEndpointInfo endpointInfo) {
                endpointInfo.setRoomId(roomId);
                return endpointInfo;
            }
        });
    }

    /**
     * groups is the endpoint's whole vGroup JSON.
     */
    public Observable<BaseDataResult> modifyEndpointGroup(String endpointId, final String groups) {
        return modifyEndpoint(endpointId, new Function<BLEndpointInfo, BLEndpointInfo>() {
            @Override
            public BLEndpointInfo apply(BLEndpointInfo endpointInfo) {
                endpointInfo.setVGroup(groups);
                return endpointInfo;
            }
        });
    }

    /**
     * Sends the whole record as given; on success it replaces the cached one.
     */
    public Observable<BaseDataResult> modifyEndpointAllAttrInfo(final BLEndpointInfo endpointInfo) {
        String familyId = TextUtils.isEmpty(endpointInfo.getFamilyId())
                ? BLFamilyCacheHelper.curtFamilyID() : endpointInfo.getFamilyId();
        endpointInfo.setFamilyId(familyId);
        return mEndpointServiceAPI.modifyEndpoint(familyId, endpointInfo)
                .concatMap(new Function<BaseDataResult, ObservableSource<? extends BaseDataResult>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult> apply(BaseDataResult result) {
                        if (result != null && result.isSuccess()) {
                            mDBEndpointHelper.updateEndpointInfo(endpointInfo);
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Changes a copy of the cached endpoint and sends it; the cache takes the copy on success. An
     * endpoint that is not cached ends the stream with an error.
     */
    private Observable<BaseDataResult> modifyEndpoint(final String endpointId, final Function<BLEndpointInfo, BLEndpointInfo> change) {
        return Observable.defer(new Callable<ObservableSource<? extends BaseDataResult>>() {
            @Override
            public ObservableSource<? extends BaseDataResult> call() throws Exception {
                BLEndpointInfo cached = mDBEndpointHelper.endpointInfo(endpointId);
                if (cached == null) {
                    return Observable.error(new IllegalArgumentException("endpoint not cached: " + endpointId));
                }
                BLEndpointInfo copy = JSON.parseObject(JSON.toJSONString(cached), BLEndpointInfo.class);
                return modifyEndpointAllAttrInfo(change.apply(copy));
            }
        });
    }

    /**
     * The endpoints a device share code offers: data {"endpointInfoList"}.
     */
    public Observable<BaseDataResult> shareQrCodeInfo(String qrCode) {
        return IEndpointManageService.Creater.newService().shareQrCodeInfo(Collections.singletonMap("qrcode", qrCode));
    }

    /**
     * The endpoints other users shared with userId, as last loaded from the cloud.
     */
    public List<BLEndpointInfo> getCacheShareDeviceList(String userId) {
        List<BLEndpointInfo> list = new ArrayList<>();
        for (ShareEndpointInfo shareEndpointInfo : mDBEndpointHelper.shareEndpointList(userId)) {
            BLEndpointInfo endpointInfo = shareEndpointInfo.getEndpointInfo();
            if (endpointInfo != null) {
                list.add(endpointInfo);
            }
        }
        return list;
    }

    /**
     * Loads the endpoints shared with userId from the cloud, blocking the calling thread, and
     * replaces the cached ones. Null when the request fails.
     */
    public List<ShareEndpointInfo> getShareDeviceList(String userId) {
        try {
            BaseDataResult<?> result = mEndpointServiceAPI.shareEndpointList(userId).blockingFirst();
            if (result != null && result.isSuccess()) {
                JSONObject data = result.dataInfo(JSONObject.class);
                JSONArray shareArray = data == null ? null : data.getJSONArray("shareList");
                List<ShareEndpointInfo> shareList = shareArray == null
                        ? new ArrayList<ShareEndpointInfo>() : shareArray.toJavaList(ShareEndpointInfo.class);
                mDBEndpointHelper.updateShareEndpoints(userId, shareList);
                return shareList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
