// Local stand-in for the vendor's cloud: the push server (token registration, push switch, message records), in memory.
package localcloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The endpoints of the app's PushPostManager (URLs of its UrlConstant), with the field names of its
 * request and response classes. A user reports tokens, then subscribes ("favor") or unsubscribes
 * ("quitfavor") each; only a reported token can be switched. Messages are recorded per device by
 * {@link #push}, newest first, and marked read when fetched with queryedflagenable.
 */
public final class PushApi {

    static final String PREFIX = "/appfront/v1/push/";

    /** user id -> token -> token type */
    private static final Map<String, Map<String, String>> TOKENS = new HashMap<>();
    /** user id -> subscribed tokens */
    private static final Map<String, Set<String>> SUBSCRIBED = new HashMap<>();
    /** device id -> records, oldest first */
    private static final Map<String, List<JSONObject>> RECORDS = new HashMap<>();
    private static long sLastId;

    private PushApi() {
    }

    static void register() {
        LocalCloud.route(PREFIX + "token/report", true, PushApi::tokenReport);
        LocalCloud.route(PREFIX + "switch/set", true, PushApi::switchSet);
        LocalCloud.route(PREFIX + "switch/query", true, PushApi::switchQuery);
        LocalCloud.route(PREFIX + "record/query", true, PushApi::recordQuery);
        LocalCloud.route(PREFIX + "record/unread", true, PushApi::recordUnread);
        LocalCloud.route(PREFIX + "signout", true, PushApi::signOut);
    }

    /** Records a message of a device and gives the tokens of the user that it goes to (the subscribed ones). */
    public static synchronized List<String> push(String userId, String did, String msg) {
        JSONObject record = new JSONObject(true);
        record.put("id", ++sLastId);
        record.put("did", did);
        record.put("msg", msg);
        record.put("pushtime", System.currentTimeMillis());
        record.put("queryed", false);
        RECORDS.computeIfAbsent(did, k -> new ArrayList<>()).add(record);
        return new ArrayList<>(SUBSCRIBED.getOrDefault(userId, new LinkedHashSet<String>()));
    }

    /** The tokens a user subscribed ("favor"). */
    public static synchronized Set<String> subscribed(String userId) {
        return new LinkedHashSet<>(SUBSCRIBED.getOrDefault(userId, new LinkedHashSet<String>()));
    }

    /** The tokens a user reported (token -> type). */
    public static synchronized Map<String, String> tokens(String userId) {
        return new LinkedHashMap<>(TOKENS.getOrDefault(userId, new LinkedHashMap<String, String>()));
    }

    private static synchronized JSONObject tokenReport(LocalCloud.Request request) {
        JSONArray list = JSON.parseArray(new String(request.body, StandardCharsets.UTF_8));
        if (list == null || list.isEmpty()) {
            return LocalCloud.result(LocalCloud.FAILED, "no token");
        }
        for (int i = 0; i < list.size(); i++) {
            String token = list.getJSONObject(i).getString("toUser");
            if (token == null || token.isEmpty()) {
                return LocalCloud.result(LocalCloud.FAILED, "no token");
            }
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            TOKENS.computeIfAbsent(request.userId, k -> new LinkedHashMap<>()).put(item.getString("toUser"), item.getString("toUserType"));
        }
        return LocalCloud.result(LocalCloud.OK, "ok");
    }

    private static synchronized JSONObject switchSet(LocalCloud.Request request) {
        JSONArray infos = request.json().getJSONArray("managetypeinfo");
        if (infos == null || infos.isEmpty()) {
            return LocalCloud.result(LocalCloud.FAILED, "no managetypeinfo");
        }
        Map<String, String> tokens = TOKENS.getOrDefault(request.userId, new HashMap<String, String>());
        for (int i = 0; i < infos.size(); i++) {
            JSONObject info = infos.getJSONObject(i);
            JSONObject type = info.getJSONObject("tokentype");
            String token = type == null ? null : type.getString("touser");
            if (token == null || !tokens.containsKey(token)) {
                return LocalCloud.result(LocalCloud.FAILED, "token not reported");
            }
            if (!"favor".equals(info.getString("action")) && !"quitfavor".equals(info.getString("action"))) {
                return LocalCloud.result(LocalCloud.FAILED, "unknown action");
            }
        }
        Set<String> subscribed = SUBSCRIBED.computeIfAbsent(request.userId, k -> new LinkedHashSet<>());
        for (int i = 0; i < infos.size(); i++) {
            JSONObject info = infos.getJSONObject(i);
            String token = info.getJSONObject("tokentype").getString("touser");
            if ("favor".equals(info.getString("action"))) {
                subscribed.add(token);
            } else {
                subscribed.remove(token);
            }
        }
        return LocalCloud.result(LocalCloud.OK, "ok");
    }

    private static synchronized JSONObject switchQuery(LocalCloud.Request request) {
        Set<String> types = new LinkedHashSet<>();
        Map<String, String> tokens = TOKENS.getOrDefault(request.userId, new HashMap<String, String>());
        for (String token : SUBSCRIBED.getOrDefault(request.userId, new LinkedHashSet<String>())) {
            types.add(tokens.get(token));
        }
        JSONObject result = LocalCloud.result(LocalCloud.OK, "ok");
        result.put("tousertypelist", new ArrayList<>(types));
        return result;
    }

    /** Up to count records of the devices older than currentid (0: from the newest), newest first. */
    private static synchronized JSONObject recordQuery(LocalCloud.Request request) {
        JSONObject body = request.json();
        JSONArray dids = body.getJSONArray("dids");
        int count = body.getIntValue("count");
        long currentId = body.getLongValue("currentid");
        if (dids == null || dids.isEmpty() || count <= 0) {
            return LocalCloud.result(LocalCloud.FAILED, "dids and a count are needed");
        }
        List<JSONObject> page = new ArrayList<>();
        for (int i = 0; i < dids.size(); i++) {
            for (JSONObject record : RECORDS.getOrDefault(dids.getString(i), new ArrayList<JSONObject>())) {
                if (currentId <= 0 || record.getLongValue("id") < currentId) {
                    page.add(record);
                }
            }
        }
        page.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        List<JSONObject> data = new ArrayList<>();
        for (JSONObject record : page.subList(0, Math.min(count, page.size()))) {
            data.add((JSONObject) record.clone());
            if (body.getBooleanValue("queryedflagenable")) {
                record.put("queryed", true);
            }
        }
        return LocalCloud.ok(data);
    }

    private static synchronized JSONObject recordUnread(LocalCloud.Request request) {
        JSONArray dids = request.json().getJSONArray("dids");
        if (dids == null) {
            return LocalCloud.result(LocalCloud.FAILED, "no dids");
        }
        JSONArray data = new JSONArray();
        for (int i = 0; i < dids.size(); i++) {
            int unread = 0;
            for (JSONObject record : RECORDS.getOrDefault(dids.getString(i), new ArrayList<JSONObject>())) {
                unread += record.getBooleanValue("queryed") ? 0 : 1;
            }
            JSONObject item = new JSONObject(true);
            item.put("did", dids.getString(i));
            item.put("count", unread);
            data.add(item);
        }
        return LocalCloud.ok(data);
    }

    /** Forgets the phone's token: no more pushes go to it. */
    private static synchronized JSONObject signOut(LocalCloud.Request request) {
        String token = request.json().getString("touser");
        Map<String, String> tokens = TOKENS.get(request.userId);
        if (token == null || tokens == null || tokens.remove(token) == null) {
            return LocalCloud.result(LocalCloud.FAILED, "token not reported");
        }
        SUBSCRIBED.getOrDefault(request.userId, new LinkedHashSet<String>()).remove(token);
        return LocalCloud.result(LocalCloud.OK, "ok");
    }
}
