package cn.com.broadlink.unify.libs.data_logic.device.utils;

import android.text.TextUtils;

import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Protocols a product speaks, read from the srvs of its profile: each srv is
 * "category.protocol[.version]". A gateway is a product that is not itself a sub-device and speaks
 * a sub-device protocol; a sub-device speaking the same protocol is reached through it.
 */
public class EndpointProtocolTools {

    /**
     * Protocols that sub-devices use to reach their gateway.
     */
    private static final List<String> SUB_DEVICE_PROTOCOLS = Arrays.asList("16");

    private EndpointProtocolTools() {
    }

    /**
     * False for a null profile or one without srvs.
     */
    public static boolean containsProtocols(BLProductProfileInfo profileInfo, String protocol) {
        if (profileInfo != null && profileInfo.getSrvs() != null) {
            for (String srv : profileInfo.getSrvs()) {
                if (TextUtils.equals(EndpointProfileTools.srvProtocol(srv), protocol)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isGateway(BLProductProfileInfo profileInfo) {
        if (profileInfo == null || profileInfo.getIssubdev() == 1) {
            return false;
        }
        for (String protocol : SUB_DEVICE_PROTOCOLS) {
            if (containsProtocols(profileInfo, protocol)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the product is a gateway that speaks the protocol.
     */
    public static boolean gatewayContainsProtocols(BLProductProfileInfo profileInfo, String protocol) {
        return isGateway(profileInfo) && containsProtocols(profileInfo, protocol);
    }
}
