package cn.com.broadlink.unify.libs.data_logic.device.utils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLProfileStringResult;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

import java.util.List;

/**
 * Product profiles of endpoints (from the device SDK, which keeps them with the product's
 * script) and what they tell: the category and protocol of the first srv
 * ("category.protocol[.version]"), gateways and remote-control (RM) products.
 */
public class EndpointProfileTools {

    /**
     * Interfaces that only remote-control products have.
     */
    private static final String[] RM_INTFS = {"irda", "rf"};

    private EndpointProfileTools() {
    }

    /**
     * Null when the SDK has no profile for the pid.
     */
    public static BLProductProfileInfo profileInfoByPid(String pid) {
        BLProfileStringResult result = BLLet.Controller.queryProfileByPid(pid);
        if (result != null && result.succeed()) {
            return BLProductProfileParser.parseObject(result.getProfile());
        }
        return null;
    }

    /**
     * The profile of a cached endpoint's product, of a family or shared with the user; null when
     * the endpoint is not cached.
     */
    public static BLProductProfileInfo profileInfoByDid(String did) {
        DBEndpointHelper endpointHelper = new DBEndpointHelper(AppDBHelper.class);
        BLEndpointInfo endpointInfo = endpointHelper.endpointInfo(did);
        if (endpointInfo == null) {
            endpointInfo = endpointHelper.shareEndpointInfo(did);
        }
        if (endpointInfo == null) {
            return null;
        }
        return profileInfoByPid(endpointInfo.getProductId());
    }

    /**
     * Category of the first srv, e.g. "102" for ["102.16.1"]; null when there is none.
     */
    public static String getDevCategory(List<String> srvs) {
        if (srvs == null || srvs.isEmpty() || srvs.get(0) == null) {
            return null;
        }
        return srvs.get(0).split("\\.")[0];
    }

    /**
     * Protocol of the first srv, e.g. "16" for ["102.16.1"]; null when there is none.
     */
    public static String getDevProtocol(List<String> srvs) {
        if (srvs == null || srvs.isEmpty()) {
            return null;
        }
        return srvProtocol(srvs.get(0));
    }

    static String srvProtocol(String srv) {
        if (srv == null) {
            return null;
        }
        String[] parts = srv.split("\\.");
        return parts.length > 1 ? parts[1] : null;
    }

    public static boolean isGetway(String pid) {
        return EndpointProtocolTools.isGateway(profileInfoByPid(pid));
    }

    /**
     * True when the first suid has an infrared or radio interface. False for a null profile.
     */
    public static boolean isRMDevice(BLProductProfileInfo profileInfo) {
        if (profileInfo != null && profileInfo.getSuids() != null && !profileInfo.getSuids().isEmpty()) {
            List<String> intfs = profileInfo.getSuids().get(0).getIntfsList();
            if (intfs != null) {
                for (String intf : RM_INTFS) {
                    if (intfs.contains(intf)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
