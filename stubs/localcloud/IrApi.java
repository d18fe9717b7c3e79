// Local stand-in for the vendor's IR code cloud: a small generated code library, user backups, wishes, TV carriers and the phone's IR devices, kept in memory.
package localcloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The endpoints of the app's IRCodeService. Library code sets are generated from their id
 * "t{type}b{brandid}n{n}": each key's code is four bytes, an address from the id and its
 * complement, the key's number in KEYS and its complement; an air-conditioner code file has the
 * JSON form the AC code library reads. Replies carry the field names of the app's result classes.
 */
final class IrApi {

    static final String PREFIX = "/ircode/v1/";

    /** The keys a generated remote of each device type has; other keys get no code. */
    private static final Map<Integer, List<String>> KEYS = new LinkedHashMap<>();
    /** TV carriers by country code: id and name. */
    private static final Map<String, JSONArray> PROVIDERS = new LinkedHashMap<>();

    private static final List<JSONObject> BACKUPS = new ArrayList<>();
    private static final List<JSONObject> WISHES = new ArrayList<>();
    /** IR devices by family id, then device id. */
    private static final Map<String, Map<String, JSONObject>> DEVICES = new LinkedHashMap<>();

    static {
        List<String> digits = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
        List<String> nav = Arrays.asList("power", "mute", "up", "down", "left", "right", "ok", "volume_up", "volume_down", "menu", "back");
        keys(1, nav, digits, Arrays.asList("tv_av", "home", "input", "info", "exit"));
        keys(2, nav, digits, Arrays.asList("channel_up", "channel_down", "home", "guide", "info", "play", "pause", "stop"));
        keys(10, nav, Arrays.asList("home"));
        keys(11, nav, Arrays.asList("input", "zoom_in", "zoom_out"));
        keys(12, nav);
        keys(14, nav, Arrays.asList("input", "bass", "treble"));
        keys(15, nav, digits, Arrays.asList("eject", "play", "pause", "fast_forward", "fast_backward", "stop"));
        keys(6, Arrays.asList("power", "brighter", "darker", "warm", "cold", "night", "timer", "mode"));
        keys(9, Arrays.asList("power", "speed", "swing", "timer", "mode", "speed_up"));
        PROVIDERS.put("US", JSONArray.parseArray("[{\"providerid\":101,\"provider\":\"Metro Cable\"},{\"providerid\":102,\"provider\":\"Star Satellite\"}]"));
        PROVIDERS.put("GB", JSONArray.parseArray("[{\"providerid\":201,\"provider\":\"Isle Cable\"}]"));
    }

    @SafeVarargs
    private static void keys(int type, List<String>... lists) {
        List<String> all = new ArrayList<>();
        for (List<String> list : lists) {
            all.addAll(list);
        }
        KEYS.put(type, all);
    }

    private IrApi() {
    }

    static void register() {
        LocalCloud.route(PREFIX + "brand/tree", false, IrApi::tree);
        LocalCloud.route(PREFIX + "code/get", false, IrApi::code);
        LocalCloud.route(PREFIX + "accode/download", false, IrApi::acCode);
        LocalCloud.route(PREFIX + "backup/search", false, IrApi::searchBackup);
        LocalCloud.route(PREFIX + "backup/add", true, IrApi::addBackup);
        LocalCloud.route(PREFIX + "wish/add", true, IrApi::addWish);
        LocalCloud.route(PREFIX + "provider/list", false, IrApi::providerList);
        LocalCloud.route(PREFIX + "provider/info", false, IrApi::providerInfo);
        LocalCloud.route(PREFIX + "version", false, IrApi::version);
        LocalCloud.route(PREFIX + "verifycode/check", true, r -> LocalCloud.result(LocalCloud.FAILED, "no verification requested"));
        LocalCloud.route(PREFIX + "device/manage", true, IrApi::manageDevice);
    }

    private static JSONObject body(Object respbody) {
        JSONObject result = LocalCloud.result(LocalCloud.OK, "ok");
        result.put("respbody", respbody);
        return result;
    }

    /** Three code sets per brand: one popular, two others. */
    private static JSONObject tree(LocalCloud.Request request) {
        JSONObject in = request.json();
        int type = in.getIntValue("type");
        int brandId = in.getIntValue("brandid");
        if (!KEYS.containsKey(type) && type != 3 || brandId <= 0) {
            return LocalCloud.result(LocalCloud.FAILED, "unknown brand or type");
        }
        String id = "t" + type + "b" + brandId + "n";
        JSONObject respbody = new JSONObject();
        respbody.put("hotircode", new JSONObject().fluentPut("ircodeid", Arrays.asList(id + 1)));
        respbody.put("nobyteircode", new JSONObject().fluentPut("ircodeid", Arrays.asList(id + 2, id + 3)));
        return body(respbody);
    }

    private static int[] parseId(String id) {
        if (id == null || !id.matches("t\\d+b\\d+n\\d+")) {
            return null;
        }
        String[] parts = id.substring(1).split("[bn]");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    private static int address(String id) {
        return (id.hashCode() & 0x7f) | 0x80;
    }

    private static JSONObject code(LocalCloud.Request request) {
        String id = request.json().getString("ircodeid");
        int[] parsed = parseId(id);
        List<String> keys = parsed == null ? null : KEYS.get(parsed[0]);
        if (keys == null) {
            return LocalCloud.result(LocalCloud.FAILED, "no code set " + id);
        }
        JSONArray codeList = new JSONArray();
        int address = address(id);
        for (int i = 0; i < keys.size(); i++) {
            codeList.add(new JSONObject().fluentPut("function", keys.get(i))
                    .fluentPut("code", String.format(Locale.ENGLISH, "%02x%02x%02x%02x", address, address ^ 0xff, i, i ^ 0xff)));
        }
        JSONObject info = new JSONObject().fluentPut("ircodeid", id).fluentPut("type", parsed[0]).fluentPut("model", "n" + parsed[2]).fluentPut("codeList", codeList);
        return body(new JSONArray().fluentAdd(info));
    }

    /** The code file of an air-conditioner code set ("ircodeid" from the download URL). */
    private static JSONObject acCode(LocalCloud.Request request) {
        String id = request.json().getString("ircodeid");
        int[] parsed = parseId(id);
        if (parsed == null || parsed[0] != 3) {
            return LocalCloud.result(LocalCloud.FAILED, "no air-conditioner code " + id);
        }
        JSONObject file = new JSONObject(true);
        file.put("min_temperature", 16);
        file.put("max_temperature", 30);
        file.put("status", Arrays.asList(0, 1));
        file.put("mode", parsed[2] == 1 ? Arrays.asList(0, 1, 2, 3, 4) : Arrays.asList(1, 4));
        file.put("windspeed", Arrays.asList(0, 1, 2, 3));
        file.put("head", String.format(Locale.ENGLISH, "%02x", address(id)));
        return LocalCloud.ok(file);
    }

    private static synchronized JSONObject searchBackup(LocalCloud.Request request) {
        JSONObject in = request.json();
        String keyword = String.valueOf(in.getString("keyword")).toLowerCase(Locale.ENGLISH);
        JSONArray found = new JSONArray();
        for (JSONObject backup : BACKUPS) {
            String text = (backup.getString("brand") + " " + backup.getString("model")).toLowerCase(Locale.ENGLISH);
            if (backup.getIntValue("type") == in.getIntValue("type") && text.contains(keyword)) {
                found.add(backup);
            }
        }
        return body(found);
    }

    private static synchronized JSONObject addBackup(LocalCloud.Request request) {
        JSONObject backup = request.json();
        if (backup.getString("brand") == null || backup.getString("model") == null) {
            return LocalCloud.result(LocalCloud.FAILED, "brand and model needed");
        }
        backup.put("userid", request.userId);
        BACKUPS.add(backup);
        return LocalCloud.result(LocalCloud.OK, "ok");
    }

    private static synchronized JSONObject addWish(LocalCloud.Request request) {
        JSONObject wish = request.json();
        if (wish.getString("brand") == null || wish.getString("model") == null) {
            return LocalCloud.result(LocalCloud.FAILED, "brand and model needed");
        }
        wish.put("userid", request.userId);
        WISHES.add(wish);
        return LocalCloud.result(LocalCloud.OK, "ok");
    }

    private static JSONObject providerList(LocalCloud.Request request) {
        JSONArray providers = PROVIDERS.get(String.valueOf(request.json().getString("countryid")).toUpperCase(Locale.ENGLISH));
        JSONObject result = LocalCloud.result(LocalCloud.OK, "ok");
        result.put("providers", providers == null ? new JSONArray() : providers);
        return result;
    }

    private static JSONObject providerInfo(LocalCloud.Request request) {
        int providerId = request.json().getIntValue("providerid");
        for (JSONArray providers : PROVIDERS.values()) {
            for (int i = 0; i < providers.size(); i++) {
                if (providers.getJSONObject(i).getIntValue("providerid") == providerId) {
                    return body(providers.getJSONObject(i));
                }
            }
        }
        return LocalCloud.result(LocalCloud.FAILED, "no provider " + providerId);
    }

    private static JSONObject version(LocalCloud.Request request) {
        JSONObject result = LocalCloud.result(LocalCloud.OK, "ok");
        result.put("version", "1.0");
        result.put("locatetag", request.json().getString("countrycode"));
        return result;
    }

    /** "add", "update" or "delete" a device of the family in the familyId header. */
    private static synchronized JSONObject manageDevice(LocalCloud.Request request) {
        JSONObject in = request.json();
        JSONObject device = in.getJSONObject("device");
        String familyId = request.header("familyId");
        if (device == null || device.getString("id") == null || familyId == null) {
            return LocalCloud.result(LocalCloud.FAILED, "device and family needed");
        }
        Map<String, JSONObject> devices = DEVICES.computeIfAbsent(familyId, k -> new LinkedHashMap<>());
        String id = device.getString("id");
        switch (String.valueOf(in.getString("action"))) {
            case "add":
                devices.put(id, device);
                return LocalCloud.result(LocalCloud.OK, "ok");
            case "update":
            case "delete":
                if (!devices.containsKey(id)) {
                    return LocalCloud.result(LocalCloud.FAILED, "no device " + id);
                }
                if (in.getString("action").equals("update")) {
                    devices.put(id, device);
                } else {
                    devices.remove(id);
                }
                return LocalCloud.result(LocalCloud.OK, "ok");
            default:
                return LocalCloud.result(LocalCloud.FAILED, "unknown action");
        }
    }
}
