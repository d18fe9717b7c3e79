// Local stand-in for the vendor cloud's endpoint, sharing and firmware endpoints (in memory); not the vendor's code.
package localcloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The endpoints of the app's IEndpointService, IEndpointManageService and IEndpointFwVersionService.
 * A family's endpoints (BLEndpointInfo fields) are read and changed by its members, the family
 * being the {@code familyId} header. A member makes a share code for an endpoint (its sub-devices
 * come along); another user who accepts the code gets the endpoints as shares, which the family's
 * members or that user may end. Firmware offered by {@link #offerFirmware} is listed for every
 * device type (the request's query string does not reach the handlers).
 */
public final class EndpointApi {

    static final String LIST = "/appfront/v1/endpoint/list";
    static final String ADD = "/appfront/v1/endpoint/add";
    static final String MODIFY = "/appfront/v1/endpoint/modify";
    static final String DEL = "/appfront/v1/endpoint/del";
    static final String SHARE_LIST = "/appfront/v1/endpoint/sharelist";
    static final String SHARE_QRCODE = "/appfront/v1/endpoint/share/qrcode";
    static final String SHARE_QRCODE_INFO = "/appfront/v1/endpoint/share/qrcode/info";
    static final String SHARE_ACCEPT = "/appfront/v1/endpoint/share/accept";
    static final String SHARE_USERS = "/appfront/v1/endpoint/share/users";
    static final String SHARE_DEL = "/appfront/v1/endpoint/share/del";
    static final String FIRMWARE = "/appfront/v1/firmware/versions";

    /** familyId -> endpointId -> endpoint. */
    private static final Map<String, Map<String, JSONObject>> ENDPOINTS = new LinkedHashMap<>();
    /** Each share: endpointId, familyId, ownerUserId, userId. */
    private static final List<JSONObject> SHARES = new ArrayList<>();
    /** Share code -> {familyId, ownerUserId, endpointIds}. */
    private static final Map<String, JSONObject> QR_CODES = new LinkedHashMap<>();
    /** version -> url. */
    private static final Map<Integer, String> FIRMWARE_OFFERED = new TreeMap<>();

    private EndpointApi() {
    }

    static void register() {
        LocalCloud.route(LIST, true, EndpointApi::list);
        LocalCloud.route(ADD, true, EndpointApi::add);
        LocalCloud.route(MODIFY, true, EndpointApi::modify);
        LocalCloud.route(DEL, true, EndpointApi::delete);
        LocalCloud.route(SHARE_LIST, true, EndpointApi::shareList);
        LocalCloud.route(SHARE_QRCODE, true, EndpointApi::shareQrCode);
        LocalCloud.route(SHARE_QRCODE_INFO, true, EndpointApi::shareQrCodeInfo);
        LocalCloud.route(SHARE_ACCEPT, true, EndpointApi::shareAccept);
        LocalCloud.route(SHARE_USERS, true, EndpointApi::shareUsers);
        LocalCloud.route(SHARE_DEL, true, EndpointApi::shareDelete);
        LocalCloud.route(FIRMWARE, false, EndpointApi::firmware);
    }

    /** Puts a firmware version on offer: the device installs it from url (whose name ends with the version). */
    public static synchronized void offerFirmware(int version, String url) {
        FIRMWARE_OFFERED.put(version, url);
    }

    private static JSONObject fail(String msg) {
        return LocalCloud.result(LocalCloud.FAILED, msg);
    }

    private static Map<String, JSONObject> family(String familyId) {
        Map<String, JSONObject> endpoints = ENDPOINTS.get(familyId);
        if (endpoints == null) {
            endpoints = new LinkedHashMap<>();
            ENDPOINTS.put(familyId, endpoints);
        }
        return endpoints;
    }

    /** The family holding the endpoint, or null. */
    private static String familyOf(String endpointId) {
        for (Map.Entry<String, Map<String, JSONObject>> entry : ENDPOINTS.entrySet()) {
            if (entry.getValue().containsKey(endpointId)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static synchronized JSONObject list(LocalCloud.Request request) {
        String familyId = request.header("familyId");
        if (!FamilyApi.isMember(familyId, request.userId)) {
            return fail("not a member of the family");
        }
        return LocalCloud.ok(new JSONObject().fluentPut("endpoints", new JSONArray(new ArrayList<Object>(family(familyId).values()))));
    }

    private static synchronized JSONObject add(LocalCloud.Request request) {
        return write(request, true);
    }

    private static synchronized JSONObject modify(LocalCloud.Request request) {
        return write(request, false);
    }

    private static JSONObject write(LocalCloud.Request request, boolean add) {
        String familyId = request.header("familyId");
        if (!FamilyApi.isMember(familyId, request.userId)) {
            return fail("not a member of the family");
        }
        JSONArray endpoints = request.json().getJSONArray("endpoints");
        if (endpoints == null || endpoints.isEmpty()) {
            return fail("no endpoints");
        }
        Map<String, JSONObject> family = family(familyId);
        for (int i = 0; i < endpoints.size(); i++) {
            String endpointId = endpoints.getJSONObject(i).getString("endpointId");
            if (endpointId == null || endpointId.isEmpty()) {
                return fail("endpoint without endpointId");
            }
            if (!add && !family.containsKey(endpointId)) {
                return fail("no endpoint " + endpointId + " in the family");
            }
        }
        for (int i = 0; i < endpoints.size(); i++) {
            JSONObject endpoint = endpoints.getJSONObject(i);
            endpoint.put("familyId", familyId);
            family.put(endpoint.getString("endpointId"), endpoint);
        }
        return LocalCloud.ok(null);
    }

    /** Removes the endpoints (with their sub-devices) and every share of them. */
    private static synchronized JSONObject delete(LocalCloud.Request request) {
        String familyId = request.header("familyId");
        if (!FamilyApi.isMember(familyId, request.userId)) {
            return fail("not a member of the family");
        }
        JSONArray ids = request.json().getJSONArray("endpointIds");
        Map<String, JSONObject> family = family(familyId);
        if (ids == null || ids.isEmpty()) {
            return fail("no endpoints");
        }
        for (Object id : ids) {
            if (!family.containsKey(String.valueOf(id))) {
                return fail("no endpoint " + id + " in the family");
            }
        }
        for (Iterator<JSONObject> it = family.values().iterator(); it.hasNext(); ) {
            JSONObject endpoint = it.next();
            if (ids.contains(endpoint.getString("endpointId")) || ids.contains(endpoint.getString("gatewayId"))) {
                it.remove();
            }
        }
        for (Iterator<JSONObject> it = SHARES.iterator(); it.hasNext(); ) {
            JSONObject share = it.next();
            if (familyId.equals(share.getString("familyId")) && !family.containsKey(share.getString("endpointId"))) {
                it.remove();
            }
        }
        return LocalCloud.ok(null);
    }

    private static synchronized JSONObject shareList(LocalCloud.Request request) {
        if (!request.userId.equals(request.json().getString("userId"))) {
            return fail("shares of another user");
        }
        JSONArray shareList = new JSONArray();
        for (JSONObject share : SHARES) {
            JSONObject endpoint = family(share.getString("familyId")).get(share.getString("endpointId"));
            if (request.userId.equals(share.getString("userId")) && endpoint != null) {
                shareList.add(new JSONObject().fluentPut("endpointId", share.getString("endpointId"))
                        .fluentPut("userId", request.userId)
                        .fluentPut("ownerUserId", share.getString("ownerUserId"))
                        .fluentPut("endpointInfo", endpoint));
            }
        }
        return LocalCloud.ok(new JSONObject().fluentPut("shareList", shareList));
    }

    private static synchronized JSONObject shareQrCode(LocalCloud.Request request) {
        String endpointId = request.json().getString("endpointId");
        String familyId = endpointId == null ? null : familyOf(endpointId);
        if (familyId == null || !FamilyApi.isMember(familyId, request.userId)) {
            return fail("no endpoint " + endpointId + " in your families");
        }
        JSONArray endpointIds = new JSONArray();
        endpointIds.add(endpointId);
        for (JSONObject endpoint : family(familyId).values()) {
            if (endpointId.equals(endpoint.getString("gatewayId"))) {
                endpointIds.add(endpoint.getString("endpointId"));
            }
        }
        String code = "endpointshare:" + Accounts.randomHex(16);
        QR_CODES.put(code, new JSONObject().fluentPut("familyId", familyId).fluentPut("ownerUserId", request.userId)
                .fluentPut("endpointIds", endpointIds));
        return LocalCloud.ok(new JSONObject().fluentPut("qrcode", code));
    }

    private static synchronized JSONObject shareQrCodeInfo(LocalCloud.Request request) {
        JSONObject code = QR_CODES.get(request.json().getString("qrcode"));
        if (code == null) {
            return fail("unknown share code");
        }
        JSONArray list = new JSONArray();
        for (Object id : code.getJSONArray("endpointIds")) {
            JSONObject endpoint = family(code.getString("familyId")).get(String.valueOf(id));
            if (endpoint != null) {
                list.add(new JSONObject().fluentPut("name", endpoint.getString("friendlyName"))
                        .fluentPut("icon", endpoint.getString("icon"))
                        .fluentPut("gatewayId", endpoint.getString("gatewayId"))
                        .fluentPut("userId", code.getString("ownerUserId")));
            }
        }
        return LocalCloud.ok(new JSONObject().fluentPut("endpointInfoList", list));
    }

    private static synchronized JSONObject shareAccept(LocalCloud.Request request) {
        JSONObject code = QR_CODES.get(request.json().getString("qrcode"));
        if (code == null) {
            return fail("unknown share code");
        }
        String familyId = code.getString("familyId");
        if (FamilyApi.isMember(familyId, request.userId)) {
            return fail("the device is already in your home");
        }
        for (Object id : code.getJSONArray("endpointIds")) {
            if (family(familyId).containsKey(String.valueOf(id)) && findShare(String.valueOf(id), request.userId) == null) {
                SHARES.add(new JSONObject().fluentPut("endpointId", String.valueOf(id)).fluentPut("familyId", familyId)
                        .fluentPut("ownerUserId", code.getString("ownerUserId")).fluentPut("userId", request.userId));
            }
        }
        return LocalCloud.ok(null);
    }

    private static JSONObject findShare(String endpointId, String userId) {
        for (JSONObject share : SHARES) {
            if (endpointId.equals(share.getString("endpointId")) && userId.equals(share.getString("userId"))) {
                return share;
            }
        }
        return null;
    }

    private static synchronized JSONObject shareUsers(LocalCloud.Request request) {
        String endpointId = request.json().getString("endpointId");
        String familyId = endpointId == null ? null : familyOf(endpointId);
        if (familyId == null || !FamilyApi.isMember(familyId, request.userId)) {
            return fail("no endpoint " + endpointId + " in your families");
        }
        JSONArray userIds = new JSONArray();
        for (JSONObject share : SHARES) {
            if (endpointId.equals(share.getString("endpointId"))) {
                userIds.add(share.getString("userId"));
            }
        }
        return LocalCloud.ok(new JSONObject().fluentPut("userIds", userIds));
    }

    /** Ends a user's share of the endpoint and of its sub-devices. */
    private static synchronized JSONObject shareDelete(LocalCloud.Request request) {
        JSONObject body = request.json();
        String endpointId = body.getString("endpointId");
        String userId = body.getString("userId");
        JSONObject share = endpointId == null || userId == null ? null : findShare(endpointId, userId);
        if (share == null) {
            return fail("no such share");
        }
        if (!request.userId.equals(userId) && !FamilyApi.isMember(share.getString("familyId"), request.userId)) {
            return fail("not allowed");
        }
        Map<String, JSONObject> family = family(share.getString("familyId"));
        for (Iterator<JSONObject> it = SHARES.iterator(); it.hasNext(); ) {
            JSONObject s = it.next();
            JSONObject endpoint = family.get(s.getString("endpointId"));
            boolean sub = endpoint != null && endpointId.equals(endpoint.getString("gatewayId"));
            if (userId.equals(s.getString("userId")) && (endpointId.equals(s.getString("endpointId")) || sub)) {
                it.remove();
            }
        }
        return LocalCloud.ok(null);
    }

    /** {"<version / 1000>": {"versions": [{"version", "url"}]}}, as BLEndpointFwVersionHelper reads it. */
    private static synchronized JSONObject firmware(LocalCloud.Request request) {
        JSONObject reply = new JSONObject();
        for (Map.Entry<Integer, String> entry : FIRMWARE_OFFERED.entrySet()) {
            String key = String.valueOf(entry.getKey() / 1000);
            JSONObject group = reply.getJSONObject(key);
            if (group == null) {
                group = new JSONObject().fluentPut("versions", new JSONArray());
                reply.put(key, group);
            }
            group.getJSONArray("versions").add(new JSONObject().fluentPut("version", String.valueOf(entry.getKey()))
                    .fluentPut("url", entry.getValue()));
        }
        return reply;
    }
}
