/*
 * Drives the SDK's gateway sub-device calls: entering and leaving scan mode, adding and deleting a
 * sub-device, and reading the new-device list and the bound sub-device list. `addSubDevToGetway`
 * retries the add request and then polls for its outcome, blocking the calling thread. The two
 * list queries merge pages of 5 into the first page's result, and `subDevList` reduces the bound
 * list to a plain list. The single instance keeps no state between calls.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.os.SystemClock;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLSubDevAddResult;
import cn.com.broadlink.sdk.result.controller.BLSubDevListResult;

import java.util.List;

public class BLGetwayEndpointHelper {

    /**
     * Lazily created single instance; `volatile` is what makes the double-checked locking in
     * `getInstance` publish a fully built object.
     */
    private static volatile BLGetwayEndpointHelper mInstance;

    private BLGetwayEndpointHelper() {

    }

    public static BLGetwayEndpointHelper getInstance() {
        if (mInstance == null) {
            synchronized (BLGetwayEndpointHelper.class) {
                if (mInstance == null) {
                    mInstance = new BLGetwayEndpointHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加子设备
     */
    public BLBaseResult addSubDevToGetway(String parentDid, BLDNADevice subDevice) {
        // 最多尝试添加5次子设备
        BLBaseResult result = null;
        // Sends the add request up to 5 times and stops at the first success; if every attempt
        // fails, the last result (possibly null) is returned.
        for (int i = 0; i < 5; i++) {
            result = BLLet.Controller.subDevAdd(parentDid, subDevice);
            if (result != null && result.succeed()) {
                break;
            }
        }
        if (result == null || !result.succeed()) {
            return result;
        }

        // 轮询添加结果
        for (int i = 0; i < 40; i++) {
            SystemClock.sleep(800);
            BLSubDevAddResult subDevAddResult = BLLet.Controller
                    .devSubDevAddResultQuery(parentDid, subDevice.getDid());
            if (subDevAddResult != null && subDevAddResult.succeed()) {
                // The add counts as finished only when both the sub-device status and the download
                // status are 0; scan mode is then stopped before the query result is returned.
                if (subDevAddResult.getSubdevStatus() == 0 && subDevAddResult.getDownload_status() == 0) {
                    BLLet.Controller.subDevScanStop(parentDid);
                    return subDevAddResult;
                }
            }
        }
        // Timing out returns null without stopping scan mode, which is left to `exitAddSubDev`.
        return null;
    }

    /**
     * 删除子设备
     */
    public BLBaseResult deleteSubDev(String parentDid, String subDeviceDid) {
        return BLLet.Controller.subDevDel(parentDid, subDeviceDid);
    }

    /**
     * 退出添加子设备
     */
    public BLBaseResult exitAddSubDev(String parentDid) {
        return BLLet.Controller.subDevScanStop(parentDid);
    }

    /**
     * 进入添加子设备
     */
    public BLBaseResult intoAddSubDev(String parentDid, String subDeviceType) {
        return BLLet.Controller.subDevScanStart(parentDid, subDeviceType);
    }

    /**
     * 获取新添加子设备列表
     */
    public BLSubDevListResult queryNewSubDevList(String parentDid, String subDeviceType) {
        int pageSize = 5;
        BLSubDevListResult subDevListResult = BLLet.Controller
                .devSubDevNewListQuery(parentDid, subDeviceType, 0, pageSize);
        if (subDevListResult == null || !subDevListResult.succeed() || subDevListResult.getData() == null || subDevListResult
                .getData().getList() == null) {
            // A failed first page is returned unchanged, so callers must check `succeed()` and the
            // data themselves.
            return subDevListResult;
        }

        int total = subDevListResult.getData().getTotal();
        /* 若子设备总数大于5，则拉取完整的 */
        if (total > pageSize) {
            // Counts the extra pages after the first, which is ceil(total / 5) - 1. For example, a
            // total of 12 gives 2 pages at offsets 5 and 10, and a total of 10 gives 1 page at
            // offset 5.
            int more = total % pageSize;
            int count = 0;
            if (more == 0) {
                count = total / pageSize - 1;
            } else {
                count = total / pageSize;
            }
            for (int i = 0; i < count; i++) {
                BLSubDevListResult subtempResult = BLLet.Controller
                        .devSubDevNewListQuery(parentDid, subDeviceType, pageSize * i + pageSize, pageSize);

                // A failed extra page is skipped, so the merged list can hold fewer than `total`
                // items while the result still reports success.
                if (subtempResult != null && subtempResult.succeed() && subtempResult.getData() != null
                        && subtempResult.getData().getList() != null) {
                    subDevListResult.getData().getList().addAll(subtempResult.getData().getList());
                }
            }
        }
        return subDevListResult;
    }

    /**
     * 查询网关子设备列表
     */
    public BLSubDevListResult querySubDevList(String gatewayId) {
        int pageSize = 5;
        BLSubDevListResult subDevListResult = BLLet.Controller.devSubDevListQuery(gatewayId, 0, pageSize);

        if (subDevListResult == null || !subDevListResult.succeed() || subDevListResult.getData() == null || subDevListResult
                .getData().getList() == null || subDevListResult.getData().getList().isEmpty()) {
            // An empty first page also returns early, which keeps the paging loop below from
            // asking for offsets that will never fill.
            return subDevListResult;
        }

        int total = subDevListResult.getData().getTotal();
        if (subDevListResult.getData().getList().size() < total) {
            do {
                // The next offset is the number of items already merged, so a page shorter than 5
                // is not skipped over.
                int size = subDevListResult.getData().getList().size();
                BLSubDevListResult subtempResult = null;
                // Each page is tried up to 3 times before it is given up.
                for (int i = 0; i < 3; i++) {
                    // 如果子设备太多,一页拉取不完,则继续
                    subtempResult = BLLet.Controller.devSubDevListQuery(gatewayId, size, pageSize);
                    if (subtempResult != null && subtempResult.succeed()) {
                        break;
                    }
                }
                if (subtempResult != null && subtempResult.succeed() && subtempResult.getData() != null && subtempResult
                        .getData().getList() != null && !subtempResult.getData().getList().isEmpty()) {
                    subDevListResult.getData().getList().addAll(subtempResult.getData().getList());
                    subDevListResult.getData().setIndex(subtempResult.getData().getIndex());
                } else {
                    // A page that still fails, or comes back empty, discards the merged list and
                    // returns that page's own result, which may be null.
                    return subtempResult;
                }
            } while (subDevListResult.getData().getList().size() < total);
        }
        return subDevListResult;
    }

    /**
     * Gives null when the query failed or has no data; otherwise gives the merged list, which can
     * be empty.
     */
    public List<BLDNADevice> subDevList(String endpointId) {
        BLSubDevListResult subDevListResult = querySubDevList(endpointId);
        if (subDevListResult == null || !subDevListResult.succeed() || subDevListResult.getData() == null) {
            return null;
        }
        return subDevListResult.getData().getList();
    }

}
