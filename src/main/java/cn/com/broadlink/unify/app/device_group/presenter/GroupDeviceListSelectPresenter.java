/*
 * Turns the endpoint cache into the list of devices a group can pick from, and turns a chosen list
 * into the records a save needs: member items, a new group device, its product and its category.
 * Changing an existing group goes through the endpoint manager on an io thread. The result reaches
 * the view on the main thread, but only while a view is attached. The presenter keeps no selection
 * of its own; callers pass the chosen devices to each method.
 */
package cn.com.broadlink.unify.app.device_group.presenter;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLProfileStringResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.app.device_group.view.IGroupDeviceListSelectView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The devices a group of one product can hold, and the pieces the add-device naming step needs
 * to save a new group (a device with flag 2, its members and its category).
 */
public class GroupDeviceListSelectPresenter extends IBasePresenter<IGroupDeviceListSelectView> {

    /**
     * Source of the per-product endpoint cache and of the save request for an existing group.
     */
    private BLEndpointDataManager mEndpointDataManager;
    /**
     * Only its cached room order is used, to sort the candidates.
     */
    private BLRoomDataManager     mRoomDataManager;

    public GroupDeviceListSelectPresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
    }

    /**
     * The current family's devices of the product, room by room in the rooms' order; groups are
     * not members of groups.
     */
    public List<BLEndpointInfo> deviceList(String pid) {
        // First pass keeps the product's non-group endpoints in cache order.
        List<BLEndpointInfo> devices = new ArrayList<>();
        for (BLEndpointInfo endpointInfo : mEndpointDataManager.endpointCacheListForPid(pid)) {
            if (endpointInfo.getDevicetypeFlag() != 2) {
                devices.add(endpointInfo);
            }
        }
        // Second pass walks rooms in the outer loop and devices in the inner one, so devices come
        // out grouped by room in room order, with cache order kept inside each room. For example,
        // rooms [A, B] and devices [d1 in B, d2 in A, d3 in B] give [d2, d1, d3].
        List<BLEndpointInfo> result = new ArrayList<>();
        for (BLRoomInfo roomInfo : mRoomDataManager.roomCacheList()) {
            for (BLEndpointInfo endpointInfo : devices) {
                if (roomInfo.getRoomid().equals(endpointInfo.getRoomId())) {
                    result.add(endpointInfo);
                }
            }
        }
        // Devices whose room id matches no cached room, including a null room id, are appended
        // last in cache order. The contains() check stops a device that already matched a room
        // from being added twice.
        for (BLEndpointInfo endpointInfo : devices) {
            if (!result.contains(endpointInfo)) {
                result.add(endpointInfo);
            }
        }
        return result;
    }

    /**
     * One item per device holding only its endpoint id, in the given order; an empty list gives an
     * empty result.
     */
    public ArrayList<BLGroupItemInfo> groupItems(List<BLEndpointInfo> devices) {
        ArrayList<BLGroupItemInfo> items = new ArrayList<>();
        for (BLEndpointInfo endpointInfo : devices) {
            BLGroupItemInfo itemInfo = new BLGroupItemInfo();
            itemInfo.setEndpointId(endpointInfo.getEndpointId());
            items.add(itemInfo);
        }
        return items;
    }

    /**
     * The new group as a device: a fresh id, the product of its members, flag 2.
     */
    public BLDNADevice groupDevice(String pid, List<BLEndpointInfo> devices) {
        BLDNADevice device = new BLDNADevice();
        // A random UUID with its hyphens removed gives a 32-character hex id, e.g.
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
        device.setDid(UUID.randomUUID().toString().replace("-", ""));
        device.setPid(pid);
        device.setDeviceFlag(2);
        // Members are recorded by endpoint id only, in the order passed.
        ArrayList<String> containDevices = new ArrayList<>();
        for (BLEndpointInfo endpointInfo : devices) {
            containDevices.add(endpointInfo.getEndpointId());
        }
        device.setContainDevices(containDevices);
        return device;
    }

    /**
     * The product the group is saved as: the members' product with its profile, the first
     * member's icon, and the given name.
     */
    public ProductInfo groupProduct(String pid, String name, BLEndpointInfo firstDevice) {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setPid(pid);
        productInfo.setName(name);
        // firstDevice must be non-null. Its icon serves as both the main and the shortcut icon,
        // and its extern is carried over unchanged.
        productInfo.setIcon(firstDevice.getIcon());
        productInfo.setShortcuticon(firstDevice.getIcon());
        productInfo.setExtern(firstDevice.getExtern());
        // The profile is queried synchronously by pid. A null or failed result falls back to an
        // empty JSON object, so a failed lookup still stores a parseable profile.
        BLProfileStringResult result = BLLet.Controller.queryProfileByPid(pid);
        productInfo.setProfile(result != null && result.succeed() ? result.getProfile() : "{}");
        return productInfo;
    }

    /**
     * The category of the product's first service, e.g. "102".
     */
    public String categoryId(String pid) {
        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(pid);
        // A pid with no known profile gives null, and callers must handle that. Otherwise
        // EndpointProfileTools derives the category from the profile's service list.
        return profileInfo == null ? null : EndpointProfileTools.getDevCategory(profileInfo.getSrvs());
    }

    /**
     * Saves an existing group with the given devices.
     */
    public void modifyGroupDevices(BLEndpointInfo groupInfo, List<BLEndpointInfo> devices) {
        // A deep copy made by a JSON round trip. The new member list is set only on the copy, so
        // the caller's groupInfo keeps its old members if the request fails.
        BLEndpointInfo copy = JSON.parseObject(JSON.toJSONString(groupInfo), BLEndpointInfo.class);
        // The whole group record goes to modifyEndpointAllAttrInfo, not just the member list.
        copy.setGroupdevice(groupItems(devices));
        // Checked because the presenter can outlive its view; the same check guards both
        // callbacks.
        if (isViewAttached()) {
            getMvpView().progressDialog().show();
        }
        // The request runs on an io thread and results arrive on the main thread, where the dialog
        // and the view may be touched. The observer is not stored, so detaching the view does not
        // stop the request; the attachment checks in the callbacks decide whether the result is
        // shown.
        mEndpointDataManager.modifyEndpointAllAttrInfo(copy).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseDataResult>() {
            @Override
            public void onNext(BaseDataResult result) {
                if (isViewAttached()) {
                    getMvpView().progressDialog().dismiss();
                    getMvpView().onModifyResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getMvpView().progressDialog().dismiss();
                    // The error itself is not passed on; the view only learns that the save did
                    // not succeed.
                    getMvpView().onModifyResult(null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
