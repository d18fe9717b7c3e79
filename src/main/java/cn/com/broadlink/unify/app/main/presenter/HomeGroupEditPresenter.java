package cn.com.broadlink.unify.app.main.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Edits the grouped "all devices" list: whether groups are shown, and the devices' order in the
 * group list (the "order" of each device's extend info).
 */
public class HomeGroupEditPresenter extends IBasePresenter<HomeEndpointListEditPresenter.IEndpointEditView> {

    private BLEndpointDataManager mEndpointDataManager;

    public HomeGroupEditPresenter(BLEndpointDataManager endpointDataManager) {
        mEndpointDataManager = endpointDataManager;
    }

    /**
     * Group headers and devices, the devices in their saved group order.
     */
    public List<Object> groupList() {
        List<BLEndpointInfo> endpointList = mEndpointDataManager.endpointCacheList();
        Collections.sort(endpointList, new Comparator<BLEndpointInfo>() {
            @Override
            public int compare(BLEndpointInfo o1, BLEndpointInfo o2) {
                return o1.getExtendInfo().getOrder() - o2.getExtendInfo().getOrder();
            }
        });
        return DeviceGroupHelper.getInstance().groupDeviceList(endpointList);
    }

    public boolean isGroupShow() {
        return APPSettingConfig.info().isGroupShow();
    }

    public void setGroupShow(boolean show) {
        APPSettingConfig.info().setGroupShow(show);
    }

    /**
     * The devices of orderList (headers skipped) get their position as group order.
     */
    public void saveOrder(List<Object> orderList) {
        List<BLEndpointInfo> changed = new ArrayList<>();
        int order = 0;
        for (Object item : orderList) {
            if (item instanceof BLEndpointInfo) {
                BLEndpointInfo endpointInfo = (BLEndpointInfo) item;
                // Compared with the cached order, as in HomeEndpointListEditPresenter.saveOrder.
                BLEndpointInfo cached = mEndpointDataManager.endpointInfo(endpointInfo.getEndpointId());
                if ((cached == null ? endpointInfo : cached).getExtendInfo().getOrder() != order) {
                    JSONObject extend = TextUtils.isEmpty(endpointInfo.getExtend()) ? new JSONObject() : JSON.parseObject(endpointInfo.getExtend());
                    extend.put("order", order);
                    endpointInfo.setExtend(extend.toJSONString());
                    changed.add(endpointInfo);
                }
                order++;
            }
        }
        HomeEndpointListEditPresenter.saveEndpoints(mEndpointDataManager, changed, this);
    }
}
