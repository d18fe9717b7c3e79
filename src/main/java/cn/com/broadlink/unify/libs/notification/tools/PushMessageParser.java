/*
 * Sorts a push message's data string into a PushMessageType and pulls out its payload. messageType
 * parses the string into a fastjson JSONObject and reads its "type" key. pushMsgDataInfo calls
 * messageType first, then parses the string again for the case it found. If the string does not
 * parse, the message counts as plain text.
 */
package cn.com.broadlink.unify.libs.notification.tools;

import cn.com.broadlink.unify.libs.notification.model.message.PushFastconDeviceInfo;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads a push message's data, a JSON object: {"type":"fastcon_config", familyID, masterDid,
 * clientInfo:{did, pid}} or {"type":"url","url":...}. Anything else is a plain text message.
 */
public class PushMessageParser {

    private static final String TYPE_FASTCON_CONFIG = "fastcon_config";
    private static final String TYPE_URL            = "url";

    public static PushMessageType messageType(String data) {
        JSONObject json = parse(data);
        if (json == null) {
            return PushMessageType.NOMARL;
        }
        String type = json.getString("type");
        // The match is exact and case-sensitive: a type of "FASTCON_CONFIG" in upper case yields
        // NOMARL.
        if (TYPE_FASTCON_CONFIG.equals(type)) {
            return PushMessageType.FASTCON_CONFIG;
        } else if (TYPE_URL.equals(type) && json.getString("url") != null) {
            return PushMessageType.URL;
        }
        return PushMessageType.NOMARL;
    }

    /**
     * PushFastconDeviceInfo for FASTCON_CONFIG, the page address for URL, null otherwise.
     */
    public static Object pushMsgDataInfo(String data) {
        switch (messageType(data)) {
            case FASTCON_CONFIG:
                return JSON.parseObject(data, PushFastconDeviceInfo.class);
            case URL:
                // parse(data) is not null here, because messageType returns URL only after this
                // same string has parsed.
                return parse(data).getString("url");
            default:
                return null;
        }
    }

    private static JSONObject parse(String data) {
        try {
            return JSON.parseObject(data);
        } catch (Exception e) {
            return null;
        }
    }
}
