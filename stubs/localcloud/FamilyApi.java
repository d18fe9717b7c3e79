// Local stand-in for the vendor's cloud: families, their members, invitation codes and rooms, kept in memory as the app sends them.
package localcloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The endpoints of the app's FamilyService and RoomService. The family of a call is its
 * {@code familyId} header; bodies and reply data carry the field names of the app's classes
 * (BLFamilyInfo, BLRoomInfo, ParamEditRoom, DataQrCode, ...). Any member reads a family and its
 * rooms; only its master (the administrator) changes it, its rooms, members and invitation code;
 * a member other than the master may quit.
 */
final class FamilyApi {

    static final String PREFIX = "/appfront/v1/family/";
    static final String LIST = PREFIX + "list";
    static final String CREATE = PREFIX + "create";
    static final String MODIFY = PREFIX + "modify";
    static final String DELETE = PREFIX + "delete";
    static final String QUIT = PREFIX + "quit";
    static final String INFO = PREFIX + "info";
    static final String MEMBER_LIST = PREFIX + "member/list";
    static final String MEMBER_DELETE = PREFIX + "member/delete";
    static final String ADMIN_TRANSFER = PREFIX + "admintransfer";
    static final String QRCODE_GET = PREFIX + "qrcode/get";
    static final String QRCODE_INFO = PREFIX + "qrcode/info";
    static final String QRCODE_JOIN = PREFIX + "qrcode/join";
    static final String ICON = PREFIX + "icon";
    static final String ROOM_LIST = "/appfront/v1/room/list";
    static final String ROOM_MANAGE = "/appfront/v1/room/manage";

    /** The BLFamilyInfo fields the app sets; the others are the cloud's. */
    private static final String[] EDITABLE = {"name", "icon", "countryCode", "provinceCode", "cityCode"};
    static final String DEFAULT_NAME = "My home";

    private static final class Family {
        final JSONObject info = new JSONObject(true);
        final List<String> members = new ArrayList<>();
        final Map<String, JSONObject> rooms = new LinkedHashMap<>();

        String master() {
            return info.getString("master");
        }
    }

    private static final Map<String, Family> FAMILIES = new LinkedHashMap<>();
    private static final Map<String, String> QR_CODES = new HashMap<>();

    private FamilyApi() {
    }

    static void register() {
        LocalCloud.route(LIST, true, FamilyApi::list);
        LocalCloud.route(CREATE, true, FamilyApi::create);
        LocalCloud.route(MODIFY, true, FamilyApi::modify);
        LocalCloud.route(DELETE, true, FamilyApi::delete);
        LocalCloud.route(QUIT, true, FamilyApi::quit);
        LocalCloud.route(INFO, true, FamilyApi::info);
        LocalCloud.route(MEMBER_LIST, true, FamilyApi::memberList);
        LocalCloud.route(MEMBER_DELETE, true, FamilyApi::memberDelete);
        LocalCloud.route(ADMIN_TRANSFER, true, FamilyApi::adminTransfer);
        LocalCloud.route(QRCODE_GET, true, FamilyApi::qrCodeGet);
        LocalCloud.route(QRCODE_INFO, true, FamilyApi::qrCodeInfo);
        LocalCloud.route(QRCODE_JOIN, true, FamilyApi::qrCodeJoin);
        LocalCloud.route(ICON, true, FamilyApi::icon);
        LocalCloud.route(ROOM_LIST, true, FamilyApi::roomList);
        LocalCloud.route(ROOM_MANAGE, true, FamilyApi::roomManage);
    }

    /** True when the user belongs to the family (for the other areas' endpoints). */
    static synchronized boolean isMember(String familyId, String userId) {
        Family family = familyId == null ? null : FAMILIES.get(familyId);
        return family != null && family.members.contains(userId);
    }

    /** Removes the user's families and memberships (the account deletion's first step). */
    static synchronized void removeUser(String userId) {
        for (Family family : new ArrayList<>(FAMILIES.values())) {
            if (userId.equals(family.master())) {
                String familyId = family.info.getString("familyId");
                FAMILIES.remove(familyId);
                QR_CODES.values().removeIf(familyId::equals);
            }
            family.members.remove(userId);
        }
    }

    private static synchronized JSONObject list(LocalCloud.Request request) {
        JSONArray families = new JSONArray();
        for (Family family : FAMILIES.values()) {
            if (family.members.contains(request.userId)) {
                families.add(family.info.clone());
            }
        }
        return LocalCloud.ok(new JSONObject().fluentPut("familyList", families));
    }

    /** A family created without a name (the app's sign-up path) is named {@value #DEFAULT_NAME}. */
    private static synchronized JSONObject create(LocalCloud.Request request) {
        JSONObject body = request.json();
        Family family = new Family();
        String familyId = Accounts.randomHex(16);
        family.info.put("familyId", familyId);
        copyEditable(body, family.info);
        if (isBlank(family.info.getString("name"))) {
            family.info.put("name", DEFAULT_NAME);
        }
        family.info.put("master", request.userId);
        family.info.put("createuser", request.userId);
        family.info.put("createTime", now());
        family.members.add(request.userId);
        FAMILIES.put(familyId, family);
        return LocalCloud.ok(created(family));
    }

    private static synchronized JSONObject modify(LocalCloud.Request request) {
        Family family = admin(request);
        if (family == null) {
            return notAdmin();
        }
        JSONObject body = request.json();
        if (body.containsKey("name") && isBlank(body.getString("name"))) {
            return fail("family name is empty");
        }
        copyEditable(body, family.info);
        return LocalCloud.ok(null);
    }

    /** Deletes the family with its rooms and invitation codes. */
    private static synchronized JSONObject delete(LocalCloud.Request request) {
        Family family = admin(request);
        if (family == null) {
            return notAdmin();
        }
        String familyId = family.info.getString("familyId");
        FAMILIES.remove(familyId);
        QR_CODES.values().removeIf(familyId::equals);
        return LocalCloud.ok(null);
    }

    private static synchronized JSONObject quit(LocalCloud.Request request) {
        Family family = member(request);
        if (family == null) {
            return notMember();
        }
        if (request.userId.equals(family.master())) {
            return fail("the administrator deletes the family or hands it over first");
        }
        family.members.remove(request.userId);
        return LocalCloud.ok(null);
    }

    private static synchronized JSONObject info(LocalCloud.Request request) {
        Family family = member(request);
        return family == null ? notMember() : LocalCloud.ok(family.info.clone());
    }

    /** The members' user ids, the administrator first. */
    private static synchronized JSONObject memberList(LocalCloud.Request request) {
        Family family = member(request);
        if (family == null) {
            return notMember();
        }
        List<String> ids = new ArrayList<>(family.members);
        ids.remove(family.master());
        ids.add(0, family.master());
        JSONArray members = new JSONArray();
        for (String id : ids) {
            members.add(new JSONObject().fluentPut("userid", id));
        }
        return LocalCloud.ok(new JSONObject().fluentPut("familymember", members));
    }

    private static synchronized JSONObject memberDelete(LocalCloud.Request request) {
        Family family = admin(request);
        if (family == null) {
            return notAdmin();
        }
        String userid = request.json().getString("userid");
        if (userid == null || userid.equals(family.master()) || !family.members.remove(userid)) {
            return fail("not a member the administrator can remove");
        }
        return LocalCloud.ok(null);
    }

    private static synchronized JSONObject adminTransfer(LocalCloud.Request request) {
        Family family = admin(request);
        if (family == null) {
            return notAdmin();
        }
        String newMaster = request.json().getString("newmaster");
        if (newMaster == null || newMaster.equals(family.master()) || !family.members.contains(newMaster)) {
            return fail("the new administrator must be another member");
        }
        family.info.put("master", newMaster);
        return LocalCloud.ok(null);
    }

    /** A fresh invitation code of the family; earlier ones keep working until the family is deleted. */
    private static synchronized JSONObject qrCodeGet(LocalCloud.Request request) {
        Family family = admin(request);
        if (family == null) {
            return notAdmin();
        }
        String code = Accounts.randomHex(12);
        QR_CODES.put(code, family.info.getString("familyId"));
        return LocalCloud.ok(new JSONObject().fluentPut("qrcode", code));
    }

    private static synchronized JSONObject qrCodeInfo(LocalCloud.Request request) {
        Family family = byCode(request);
        return family == null ? fail("unknown invitation code") : LocalCloud.ok(family.info.clone());
    }

    private static synchronized JSONObject qrCodeJoin(LocalCloud.Request request) {
        Family family = byCode(request);
        if (family == null) {
            return fail("unknown invitation code");
        }
        if (family.members.contains(request.userId)) {
            return fail("already a member of this family");
        }
        family.members.add(request.userId);
        return LocalCloud.ok(created(family));
    }

    /** Takes the "picdata" part of the multipart body and answers the icon's path, which the family then carries. */
    private static synchronized JSONObject icon(LocalCloud.Request request) {
        Family family = admin(request);
        if (family == null) {
            return notAdmin();
        }
        byte[] picture = part(request, "picdata");
        if (picture == null || picture.length == 0) {
            return fail("no picture");
        }
        String iconPath = "https://" + request.header("Host") + ICON + "/" + family.info.getString("familyId") + "/" + Accounts.randomHex(4) + ".png";
        family.info.put("icon", iconPath);
        return LocalCloud.ok(new JSONObject().fluentPut("iconPath", iconPath));
    }

    private static synchronized JSONObject roomList(LocalCloud.Request request) {
        Family family = member(request);
        if (family == null) {
            return notMember();
        }
        JSONArray rooms = new JSONArray();
        for (JSONObject room : family.rooms.values()) {
            rooms.add(room.clone());
        }
        return LocalCloud.ok(new JSONObject().fluentPut("roomList", rooms));
    }

    /**
     * Applies each {@code manageinfo} entry in order: "add" stores a new room with a fresh
     * {@code roomid}, "modify" sets the sent name and order, "del" removes it. An unknown action, an
     * unknown room or an empty name refuses the whole request before anything changes.
     */
    private static synchronized JSONObject roomManage(LocalCloud.Request request) {
        Family family = admin(request);
        if (family == null) {
            return notAdmin();
        }
        JSONArray entries = request.json().getJSONArray("manageinfo");
        if (entries == null || entries.isEmpty()) {
            return fail("no manageinfo");
        }
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            String action = entry.getString("action");
            boolean known = "modify".equals(action) || "del".equals(action) ? family.rooms.containsKey(entry.getString("roomid")) : "add".equals(action);
            boolean named = "add".equals(action) || entry.containsKey("name") ? !isBlank(entry.getString("name")) : true;
            if (!known || !named) {
                return fail("bad room entry " + i);
            }
        }
        JSONArray added = new JSONArray();
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            String action = entry.getString("action");
            if ("add".equals(action)) {
                JSONObject room = new JSONObject(true);
                room.put("roomid", Accounts.randomHex(16));
                room.put("familyId", family.info.getString("familyId"));
                room.put("name", entry.getString("name"));
                room.put("order", entry.getIntValue("order"));
                room.put("createTime", now());
                family.rooms.put(room.getString("roomid"), room);
                added.add(room.clone());
            } else if ("modify".equals(action)) {
                JSONObject room = family.rooms.get(entry.getString("roomid"));
                if (entry.containsKey("name")) {
                    room.put("name", entry.getString("name"));
                }
                if (entry.containsKey("order")) {
                    room.put("order", entry.getIntValue("order"));
                }
            } else {
                family.rooms.remove(entry.getString("roomid"));
            }
        }
        return LocalCloud.ok(new JSONObject().fluentPut("addroom", added));
    }

    /** The family of the request's familyId header when the caller is a member of it, else null. */
    private static Family member(LocalCloud.Request request) {
        String familyId = request.header("familyId");
        Family family = familyId == null ? null : FAMILIES.get(familyId);
        return family != null && family.members.contains(request.userId) ? family : null;
    }

    /** As member(), but only for the family's master. */
    private static Family admin(LocalCloud.Request request) {
        Family family = member(request);
        return family != null && request.userId.equals(family.master()) ? family : null;
    }

    private static Family byCode(LocalCloud.Request request) {
        String familyId = QR_CODES.get(request.json().getString("qrcode"));
        return familyId == null ? null : FAMILIES.get(familyId);
    }

    /** DataCreatFamily: the family's id, name and create time. */
    private static JSONObject created(Family family) {
        return new JSONObject().fluentPut("familyId", family.info.getString("familyId"))
                .fluentPut("name", family.info.getString("name"))
                .fluentPut("createTime", family.info.getString("createTime"));
    }

    private static void copyEditable(JSONObject from, JSONObject to) {
        for (String key : EDITABLE) {
            if (from.get(key) != null) {
                to.put(key, from.getString(key));
            }
        }
    }

    /**
     * The bytes of the named part of a multipart/form-data body, or null. The body is read as
     * ISO-8859-1, which maps each byte to one char and back.
     */
    private static byte[] part(LocalCloud.Request request, String name) {
        String type = request.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        int disposition = body.indexOf("name=\"" + name + "\"");
        int start = disposition < 0 ? -1 : body.indexOf("\r\n\r\n", disposition);
        int end = start < 0 ? -1 : body.indexOf("\r\n" + boundary, start + 4);
        return end < 0 ? null : body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private static JSONObject fail(String msg) {
        return LocalCloud.result(LocalCloud.FAILED, msg);
    }

    private static JSONObject notMember() {
        return fail("no such family for this user");
    }

    private static JSONObject notAdmin() {
        return fail("only the family's administrator may do this");
    }
}
