// Stand-in for the device SDK's entry point (BLLet, BLLet.Controller): an in-memory device model fed by a JSON data file; not the vendor's code.
package cn.com.broadlink.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.com.broadlink.base.BLAccountLoginListener;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLCommonTools;
import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.base.BLFileStorageUtils;
import cn.com.broadlink.base.BLFileUtils;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.networkapi.NetworkCallback;
import cn.com.broadlink.sdk.data.controller.BLAPInfo;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.data.controller.BLGetAPListResult;
import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.interfaces.controller.BLDeviceScanListener;
import cn.com.broadlink.sdk.interfaces.controller.BLDeviceStateChangedListener;
import cn.com.broadlink.sdk.interfaces.controller.BLLoginChangedListener;
import cn.com.broadlink.sdk.param.controller.BLDeviceConfigParam;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLAPConfigResult;
import cn.com.broadlink.sdk.result.controller.BLDeviceConfigResult;
import cn.com.broadlink.sdk.result.controller.BLDeviceTimeResult;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.sdk.result.controller.BLPairResult;
import cn.com.broadlink.sdk.result.controller.BLProfileStringResult;
import cn.com.broadlink.sdk.result.controller.BLQueryResoureVersionResult;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.sdk.result.controller.BLSubDevAddResult;
import cn.com.broadlink.sdk.result.controller.BLSubDevListResult;
import cn.com.broadlink.sdk.result.controller.BLSubdevResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The devices "on the network" are those of a JSON file: the system property {@code bl.devices.file}
 * names it, else {@code bl_devices.json} in the app's files dir. Shape:
 * {"devices":[{"did","mac","pid","type","name","lanaddr","state" (1 local, 2 remote, 3 offline; default 1),
 * "config" ("smart"|"ap"|"ble"), "key", "firmware", "values":{itf:value}, "profile":{..}, "uiVersion",
 * "scriptVersion", "subdevices":[device..], "fastcon":[device..], "services":{..}}], "aps":[{"ssid","rssi","type"}]}.
 * Status codes: 0 success, -1 bad parameter, -2 nothing answered (timeout), -4 not supported, -7 device unreachable.
 */
public class BLLet {
    static final int OK = 0, ERR_PARAM = -1, ERR_TIMEOUT = -2, ERR_UNSUPPORTED = -4, ERR_OFFLINE = -7;

    private static Context sContext;
    private static String sLicense;
    private static String sLicenseId;
    private static String sCompanyId;

    /** The app hands its license id in the third argument; without one the id is the license's MD5. */
    public static void init(Context context, String license, String licenseId, BLConfigParam configParam) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sLicense = license;
        sLicenseId = !TextUtils.isEmpty(licenseId) ? licenseId : license == null ? null : BLCommonTools.md5(license);
        sCompanyId = null;
        if (configParam != null && configParam.get("DEVICE_CONNECTION_SERVER_HOST") != null) {
            sCompanyId = JSON.parseObject(configParam.get("DEVICE_CONNECTION_SERVER_HOST")).getString("companyid");
        }
        BLFileStorageUtils.init(new File(sContext.getFilesDir(), "let"));
    }

    public static void finish() {
        Controller.stopProbe();
    }

    public static String getLicense() {
        return sLicense;
    }

    public static String getLicenseId() {
        return sLicenseId;
    }

    public static String getCompanyid() {
        return sCompanyId;
    }

    /**
     * This stub always returns one fixed string, unlike the device SDK, which reports its own
     * build's version.
     */
    public static String getSDKVersion() {
        return "stand-in 1.0";
    }

    static <T extends BLBaseResult> T result(T result, int status, String msg) {
        result.setStatus(status);
        result.setMsg(msg);
        return result;
    }

    public static class Controller {
        private static final Map<String, BLDNADevice> sAdded = new LinkedHashMap<>();
        private static final Map<String, Map<String, Object>> sValues = new HashMap<>();
        private static final Map<String, String> sKeys = new HashMap<>();
        private static final Map<String, String> sFirmware = new HashMap<>();
        private static final Map<String, String> sNames = new HashMap<>();
        private static final Map<String, List<String>> sSubAdded = new HashMap<>();
        private static final Set<String> sScanning = new HashSet<>();
        private static final Set<String> sNewConfig = new HashSet<>();
        private static final Set<String> sFastconAdded = new HashSet<>();
        private static BLDeviceScanListener sScanListener;
        private static BLDeviceStateChangedListener sStateListener;
        private static BLLoginChangedListener sLoginChangedListener;
        private static NetworkCallback sNetworkCallback;
        private static Timer sProbeTimer;
        private static String sPublicKey;
        private static BLLoginResult sLogin;

        /** The devices of the data file (top level). */
        public static synchronized JSONArray fileDevices() {
            String path = System.getProperty("bl.devices.file");
            if (path == null && sContext != null) {
                path = new File(sContext.getFilesDir(), "bl_devices.json").getAbsolutePath();
            }
            String text = path == null ? null : BLFileUtils.readTextFileContent(path);
            JSONObject root = TextUtils.isEmpty(text) ? null : JSON.parseObject(text);
            if (root == null) {
                return new JSONArray();
            }
            sApList = root.getJSONArray("aps");
            return root.getJSONArray("devices") != null ? root.getJSONArray("devices") : new JSONArray();
        }

        private static JSONArray sApList;

        /** The file's devices, each followed by its sub-devices and fastcon devices (these with their gateway's did as "pdid"). */
        public static List<JSONObject> fileEntries() {
            List<JSONObject> entries = new ArrayList<>();
            for (Object o : fileDevices()) {
                JSONObject dev = (JSONObject) o;
                entries.add(dev);
                for (String list : new String[]{"subdevices", "fastcon"}) {
                    JSONArray subs = dev.getJSONArray(list);
                    for (int i = 0; subs != null && i < subs.size(); i++) {
                        subs.getJSONObject(i).put("pdid", dev.getString("did"));
                        entries.add(subs.getJSONObject(i));
                    }
                }
            }
            return entries;
        }

        /** A device, sub-device or fastcon device of the file, by did; null when unknown. */
        private static JSONObject find(String did) {
            for (JSONObject dev : fileEntries()) {
                if (did != null && did.equals(dev.getString("did"))) {
                    return dev;
                }
            }
            return null;
        }

        private static int state(JSONObject dev) {
            if (dev == null) {
                return 3;
            }
            if (dev.getString("pdid") != null) {
                return state(find(dev.getString("pdid")));
            }
            return dev.getIntValue("state") == 0 ? 1 : dev.getIntValue("state");
        }

        private static JSONObject online(String did) {
            JSONObject dev = find(did);
            int state = state(dev);
            return state == 1 || state == 2 ? dev : null;
        }

        private static BLDNADevice toDevice(JSONObject dev) {
            BLDNADevice device = new BLDNADevice();
            device.setDid(dev.getString("did"));
            device.setpDid(dev.getString("pdid"));
            device.setMac(dev.getString("mac"));
            device.setPid(dev.getString("pid"));
            String pid = dev.getString("pid");
            int type = dev.getIntValue("type");
            if (type == 0 && pid != null && pid.length() >= 30) {
                type = Integer.parseInt(pid.substring(24, 30), 16);
            }
            device.setType(type);
            device.setName(sNames.containsKey(device.getDid()) ? sNames.get(device.getDid()) : dev.getString("name"));
            device.setLanaddr(dev.getString("lanaddr"));
            device.setNewconfig(sNewConfig.contains(device.getDid()) || dev.getBooleanValue("newconfig"));
            return device;
        }

        private static String key(String did) {
            if (!sKeys.containsKey(did)) {
                JSONObject dev = find(did);
                String key = dev != null && dev.getString("key") != null ? dev.getString("key")
                        : UUID.randomUUID().toString().replace("-", "");
                sKeys.put(did, key);
            }
            return sKeys.get(did);
        }

        private static synchronized Map<String, Object> values(String did) {
            Map<String, Object> values = sValues.get(did);
            if (values == null) {
                values = new LinkedHashMap<>();
                JSONObject dev = find(did);
                if (dev != null && dev.getJSONObject("values") != null) {
                    values.putAll(dev.getJSONObject("values"));
                }
                sValues.put(did, values);
            }
            return values;
        }

        // ---- probe and the SDK's device list

        public static synchronized void startProbe() {
            if (sProbeTimer != null) {
                return;
            }
            sProbeTimer = new Timer("bl-probe", true);
            sProbeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    BLDeviceScanListener listener = sScanListener;
                    if (listener == null) {
                        return;
                    }
                    for (Object o : fileDevices()) {
                        if (state((JSONObject) o) == 1) {
                            listener.onDeviceUpdate(toDevice((JSONObject) o), false);
                        }
                    }
                }
            }, 0, 2000);
        }

        public static synchronized void stopProbe() {
            if (sProbeTimer != null) {
                sProbeTimer.cancel();
                sProbeTimer = null;
            }
        }

        public static void setOnDeviceScanListener(BLDeviceScanListener listener) {
            sScanListener = listener;
        }

        public static void setOnDeviceStateChangedListener(BLDeviceStateChangedListener listener) {
            sStateListener = listener;
        }

        public static void setLoginChangedListener(BLLoginChangedListener listener) {
            sLoginChangedListener = listener;
        }

        public static void setOnNetworkCallback(NetworkCallback callback) {
            sNetworkCallback = callback;
        }

        /** Told of every account login (a result without session is a logout). */
        public static BLAccountLoginListener getLoginListener() {
            return new BLAccountLoginListener() {
                @Override
                public void onLogin(BLLoginResult loginResult) {
                    sLogin = loginResult;
                }
            };
        }

        public static synchronized void addDevice(BLDNADevice device) {
            sAdded.put(device.getDid(), device);
            if (!TextUtils.isEmpty(device.getKey())) {
                sKeys.put(device.getDid(), device.getKey());
            }
            if (sStateListener != null) {
                sStateListener.onChanged(device.getDid(), state(find(device.getDid())));
            }
        }

        public static synchronized void removeDevice(String did) {
            sAdded.remove(did);
        }

        public static synchronized void removeAllDevice() {
            sAdded.clear();
        }

        public static void finish() {
            stopProbe();
        }

        /**
         * Pairing never contacts a device in this stub. The id is always 1, and the key comes from
         * the file or a random UUID. The device SDK instead gets both from the device's answer to
         * the pairing handshake.
         */
        public static BLPairResult pair(BLDNADevice device) {
            BLPairResult result = new BLPairResult();
            JSONObject dev = device == null ? null : online(device.getDid());
            if (dev == null) {
                return result(result, ERR_OFFLINE, "device not reachable");
            }
            result.setId(1);
            result.setKey(key(device.getDid()));
            return result(result, OK, "success");
        }

        public static int queryDeviceState(String did) {
            List<String> members = members(did);
            int state = 3;
            for (int i = 0; members != null && i < members.size(); i++) {
                state = Math.min(state, queryDeviceState(members.get(i)));
            }
            return members != null ? state : state(find(did));
        }

        /** The member dids of an added group device (flag 2), else null: a group is as reachable as its best member. */
        private static synchronized List<String> members(String did) {
            BLDNADevice device = did == null ? null : sAdded.get(did);
            return device != null && device.getDeviceFlag() == 2 ? device.getContainDevices() : null;
        }

        public static String queryDeviceIp(String did) {
            JSONObject dev = online(did);
            return dev == null ? null : dev.getString("lanaddr");
        }

        public static BLDeviceTimeResult queryDeviceTime(String did) {
            BLDeviceTimeResult result = new BLDeviceTimeResult();
            JSONObject dev = online(did);
            if (dev == null) {
                return result(result, ERR_OFFLINE, "device not reachable");
            }
            // The time is this host's clock shifted by the file's timeOffset seconds, and difftime
            // is always 0. The device SDK instead reads the clock from the device itself.
            Date time = new Date(System.currentTimeMillis() + dev.getLongValue("timeOffset") * 1000L);
            int zone = TimeZone.getDefault().getOffset(time.getTime()) / 3600000;
            result.setTime(zone + "-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(time));
            result.setDifftime(0);
            return result(result, OK, "success");
        }

        // ---- control

        public static BLStdControlResult dnaControl(String did, String sDid, BLStdControlParam param, BLConfigParam configParam) {
            String target = TextUtils.isEmpty(sDid) ? did : sDid;
            BLStdControlResult result = new BLStdControlResult();
            if (param == null || param.getAct() == null) {
                return result(result, ERR_PARAM, "no act");
            }
            List<String> members = members(target);
            if (members != null) {
                // a group hands the command to each member; it answers with the last member that did
                result(result, ERR_OFFLINE, "device not reachable");
                for (String member : members) {
                    BLStdControlResult one = dnaControl(member, null, param, configParam);
                    result = one.getStatus() == OK ? one : result;
                }
                return result;
            }
            if (online(target) == null) {
                return result(result, ERR_OFFLINE, "device not reachable");
            }
            Map<String, Object> values = values(target);
            BLStdData data = new BLStdData();
            synchronized (Controller.class) {
                if ("set".equals(param.getAct())) {
                    for (int i = 0; i < param.getParams().size(); i++) {
                        String name = String.valueOf(param.getParams().get(i));
                        List<BLStdData.Value> vals = i < param.getVals().size() ? param.getVals().get(i) : null;
                        if (!values.containsKey(name) || vals == null || vals.isEmpty()) {
                            return result(result, ERR_UNSUPPORTED, "unknown interface " + name);
                        }
                    }
                    for (int i = 0; i < param.getParams().size(); i++) {
                        values.put(String.valueOf(param.getParams().get(i)), param.getVals().get(i).get(0).getVal());
                    }
                } else if (!"get".equals(param.getAct())) {
                    return result(result, ERR_PARAM, "unknown act " + param.getAct());
                }
                List<String> names = new ArrayList<>();
                for (Object name : param.getParams()) {
                    names.add(String.valueOf(name));
                }
                if (names.isEmpty()) {
                    names.addAll(values.keySet());
                }
                for (String name : names) {
                    if (!values.containsKey(name)) {
                        return result(result, ERR_UNSUPPORTED, "unknown interface " + name);
                    }
                    BLStdData.Value<Object> value = new BLStdData.Value<>();
                    value.setVal(values.get(name));
                    value.setIdx(1);
                    ArrayList<BLStdData.Value> list = new ArrayList<>();
                    list.add(value);
                    data.getParams().add(name);
                    data.getVals().add(list);
                }
            }
            result.setData(data);
            return result(result, OK, "success");
        }

        /** The string form: command "dev_ctrl" (data is a BLStdControlParam as JSON), "dev_reset", "service_info_get", "fastcon_*". */
        public static String dnaControl(String did, String sDid, String dataStr, String command, BLConfigParam configParam) {
            String target = TextUtils.isEmpty(sDid) ? did : sDid;
            JSONObject reply = new JSONObject();
            JSONObject dev = online(target);
            JSONObject data = TextUtils.isEmpty(dataStr) ? new JSONObject() : JSON.parseObject(dataStr);
            if ("dev_ctrl".equals(command)) {
                BLStdControlParam param = JSON.parseObject(TextUtils.isEmpty(dataStr) ? "{}" : dataStr, BLStdControlParam.class);
                return JSON.toJSONString(dnaControl(did, sDid, param, configParam));
            }
            if (dev == null) {
                reply.put("status", ERR_OFFLINE);
                reply.put("msg", "device not reachable");
                return reply.toJSONString();
            }
            reply.put("status", OK);
            reply.put("msg", "success");
            if ("dev_reset".equals(command)) {
                synchronized (Controller.class) {
                    sValues.remove(target);
                    sNames.remove(target);
                }
            } else if ("service_info_get".equals(command) && dev.getJSONObject("services") != null) {
                reply.put("data", dev.getJSONObject("services"));
            } else if ("fastcon_no_config".equals(command)) {
                // act 0 pages the fastcon devices not configured yet; act 1 configures those of devlist; act 2 gives their status (2 configured)
                JSONArray all = dev.getJSONArray("fastcon") != null ? dev.getJSONArray("fastcon") : new JSONArray();
                JSONArray waiting = new JSONArray(), page = new JSONArray(), states = new JSONArray();
                for (int i = 0; i < all.size(); i++) {
                    String child = all.getJSONObject(i).getString("did");
                    if (data.getJSONArray("devlist") != null && data.getJSONArray("devlist").contains(child)) {
                        if (data.getIntValue("act") == 1) {
                            sFastconAdded.add(child);
                        }
                        states.add(new JSONObject().fluentPut("did", child).fluentPut("status", sFastconAdded.contains(child) ? 2 : 1));
                    }
                    if (!sFastconAdded.contains(child)) {
                        waiting.add(all.getJSONObject(i));
                    }
                }
                int index = data.getIntValue("index");
                for (int i = index; i < waiting.size() && i < index + data.getIntValue("count"); i++) {
                    page.add(waiting.get(i));
                }
                JSONObject list = new JSONObject();
                list.put("total", waiting.size());
                list.put("index", index + page.size());
                list.put("devlist", data.getIntValue("act") == 0 ? page : states);
                reply.put("data", list);
            } else if ("fastcon_device_add".equals(command) || "fastcon_device_add_status_query".equals(command)) {
                JSONObject child = find(data.getString("did"));
                if (child == null || !target.equals(child.getString("pdid"))) {
                    reply.put("status", ERR_PARAM);
                    reply.put("msg", "unknown device");
                } else if ("fastcon_device_add".equals(command)) {
                    sFastconAdded.add(child.getString("did"));
                } else {
                    JSONObject state = new JSONObject();
                    boolean added = sFastconAdded.contains(child.getString("did"));
                    state.put("state", added ? 5 : 0);
                    state.put("token", added ? key(child.getString("did")) : "");
                    reply.put("data", state);
                }
            } else {
                reply.put("status", ERR_UNSUPPORTED);
                reply.put("msg", "unsupported command " + command);
            }
            return reply.toJSONString();
        }

        /**
         * The lock argument is ignored in this stub, and only the name is kept, in sNames. The
         * device SDK also sends the lock flag to the device.
         */
        public static BLBaseResult updateDeviceInfo(String did, String name, boolean lock) {
            if (online(did) == null) {
                return result(new BLBaseResult(), ERR_OFFLINE, "device not reachable");
            }
            if (TextUtils.isEmpty(name)) {
                return result(new BLBaseResult(), ERR_PARAM, "empty name");
            }
            sNames.put(did, name);
            return result(new BLBaseResult(), OK, "success");
        }

        // ---- firmware, profile and resources

        public static BLFirmwareVersionResult queryFirmwareVersion(String did) {
            BLFirmwareVersionResult result = new BLFirmwareVersionResult();
            JSONObject dev = online(did);
            if (dev == null) {
                return result(result, ERR_OFFLINE, "device not reachable");
            }
            result.setVersion(sFirmware.containsKey(did) ? sFirmware.get(did) : dev.getString("firmware"));
            return result(result, OK, "success");
        }

        /** Installs the firmware the url names: its file name ends with the version number, e.g. ".../fw_56.bin". */
        public static BLBaseResult updateFirmware(String did, String url) {
            if (online(did) == null) {
                return result(new BLBaseResult(), ERR_OFFLINE, "device not reachable");
            }
            Matcher m = Pattern.compile("(\\d+)(\\.\\w+)?$").matcher(url == null ? "" : url.replaceAll("[?#].*$", ""));
            if (!m.find()) {
                return result(new BLBaseResult(), ERR_PARAM, "no firmware at " + url);
            }
            sFirmware.put(did, m.group(1));
            return result(new BLBaseResult(), OK, "success");
        }

        public static BLFirmwareVersionResult devSubDevVersion(String did, String sDid, BLConfigParam configParam) {
            if (!isSubOf(did, sDid)) {
                return result(new BLFirmwareVersionResult(), ERR_PARAM, "not a sub-device of " + did);
            }
            return queryFirmwareVersion(sDid);
        }

        public static BLBaseResult devSubDevUpgradeFirmware(String did, String sDid, String url, BLConfigParam configParam) {
            if (!isSubOf(did, sDid)) {
                return result(new BLBaseResult(), ERR_PARAM, "not a sub-device of " + did);
            }
            return updateFirmware(sDid, url);
        }

        public static BLProfileStringResult queryProfileByPid(String pid) {
            BLProfileStringResult result = new BLProfileStringResult();
            JSONObject dev = byPid(pid);
            if (dev == null || dev.getJSONObject("profile") == null) {
                return result(result, ERR_PARAM, "no profile for " + pid);
            }
            result.setProfile(dev.getJSONObject("profile").toJSONString());
            return result(result, OK, "success");
        }

        public static BLQueryResoureVersionResult queryUIVersion(String pid) {
            return resourceVersion(pid, "uiVersion");
        }

        public static BLQueryResoureVersionResult queryScriptVersion(String pid) {
            return resourceVersion(pid, "scriptVersion");
        }

        private static BLQueryResoureVersionResult resourceVersion(String pid, String field) {
            BLQueryResoureVersionResult result = new BLQueryResoureVersionResult();
            JSONObject dev = byPid(pid);
            if (dev == null || dev.getString(field) == null) {
                return result(result, ERR_PARAM, "no resource for " + pid);
            }
            BLQueryResoureVersionResult.ResourceVersion version = new BLQueryResoureVersionResult.ResourceVersion();
            version.setPid(pid);
            version.setVersion(dev.getString(field));
            result.getVersions().add(version);
            return result(result, OK, "success");
        }

        private static JSONObject byPid(String pid) {
            for (JSONObject dev : fileEntries()) {
                if (pid != null && pid.equals(dev.getString("pid"))) {
                    return dev;
                }
            }
            return null;
        }

        public static String queryUIPath() {
            return BLFileStorageUtils.mUIPath;
        }

        public static String queryUIPath(String pid) {
            return BLFileStorageUtils.getDefaultUIPath(pid);
        }

        public static String queryScriptPath(String pid) {
            return BLFileStorageUtils.getDefaultLuaScriptPath(pid);
        }

        // ---- network configuration

        private static synchronized JSONObject configured(String way) {
            for (Object o : fileDevices()) {
                JSONObject dev = (JSONObject) o;
                if (way.equals(dev.getString("config"))) {
                    sNewConfig.add(dev.getString("did"));
                    return dev;
                }
            }
            return null;
        }

        /**
         * The password and the timeout are ignored in this stub, which returns at once. The result
         * is the first file device marked config "smart", or -2 if there is none. The device SDK
         * instead sends the Wi-Fi credentials out and waits up to the timeout for a device to
         * answer.
         */
        public static BLDeviceConfigResult deviceConfig(BLDeviceConfigParam param, int timeout) {
            BLDeviceConfigResult result = new BLDeviceConfigResult();
            if (param == null || TextUtils.isEmpty(param.getSsid())) {
                return result(result, ERR_PARAM, "no ssid");
            }
            JSONObject dev = configured("smart");
            if (dev == null) {
                return result(result, ERR_TIMEOUT, "no device answered");
            }
            result.setDid(dev.getString("did"));
            result.setDevaddr(dev.getString("lanaddr"));
            return result(result, OK, "success");
        }

        /**
         * This method does nothing in this stub, because deviceConfig here never runs in the
         * background. In the device SDK it stops a smart configuration that is still in progress.
         */
        public static void deviceConfigCancel() {
        }

        /** A JSON {"status":0,"pubkey":...} with an RSA public key (Base64) made once per run. */
        public static synchronized String getAPConfigPublicKey() {
            if (sPublicKey == null) {
                try {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                    generator.initialize(1024);
                    sPublicKey = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
                } catch (Exception e) {
                    BLCommonTools.handleError(e);
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("status", sPublicKey == null ? ERR_UNSUPPORTED : OK);
            reply.put("pubkey", sPublicKey);
            return reply.toJSONString();
        }

        /**
         * The password, type, protocol, publicKey and configParam are all ignored in this stub.
         * Nothing is sent to a device in AP mode, and the first file device marked config "ap" is
         * reported as configured.
         */
        public static BLAPConfigResult deviceAPConfig(String ssid, String password, int type, byte protocol, String publicKey,
                                                      BLConfigParam configParam) {
            BLAPConfigResult result = new BLAPConfigResult();
            if (TextUtils.isEmpty(ssid)) {
                return result(result, ERR_PARAM, "no ssid");
            }
            JSONObject dev = configured("ap");
            if (dev == null) {
                return result(result, ERR_TIMEOUT, "no device answered");
            }
            result.setDid(dev.getString("did"));
            result.setPid(dev.getString("pid"));
            result.setMac(dev.getString("mac"));
            result.setDevkey(key(dev.getString("did")));
            return result(result, OK, "success");
        }

        /**
         * The timeout is ignored in this stub. The list is just the file's "aps" array, which the
         * fileDevices() call on the next line loads into sApList. The device SDK instead asks a
         * device in AP mode to scan for networks.
         */
        public static BLGetAPListResult deviceAPList(int timeout) {
            BLGetAPListResult result = new BLGetAPListResult();
            fileDevices();
            if (sApList == null) {
                return result(result, ERR_TIMEOUT, "no device answered");
            }
            result.setList(JSON.parseArray(sApList.toJSONString(), BLAPInfo.class));
            return result(result, OK, "success");
        }

        // ---- gateways and sub-devices

        private static boolean isSubOf(String did, String sDid) {
            JSONObject sub = find(sDid);
            return sub != null && did != null && did.equals(sub.getString("pdid"));
        }

        private static synchronized List<String> added(String did) {
            if (!sSubAdded.containsKey(did)) {
                sSubAdded.put(did, new ArrayList<String>());
            }
            return sSubAdded.get(did);
        }

        /**
         * The type argument is ignored in this stub. Scanning only marks the gateway, so that
         * devSubDevNewListQuery lists its file sub-devices. The device SDK instead has the gateway
         * search for new sub-devices.
         */
        public static BLBaseResult subDevScanStart(String did, String type) {
            if (online(did) == null) {
                return result(new BLBaseResult(), ERR_OFFLINE, "device not reachable");
            }
            sScanning.add(did);
            return result(new BLBaseResult(), OK, "success");
        }

        public static BLBaseResult subDevScanStop(String did) {
            if (online(did) == null) {
                return result(new BLBaseResult(), ERR_OFFLINE, "device not reachable");
            }
            sScanning.remove(did);
            return result(new BLBaseResult(), OK, "success");
        }

        /** Sub-devices the gateway found while scanning and that are not added yet. */
        public static BLSubDevListResult devSubDevNewListQuery(String did, String type, int index, int count) {
            List<String> ids = new ArrayList<>();
            JSONObject dev = online(did);
            if (dev != null && sScanning.contains(did) && dev.getJSONArray("subdevices") != null) {
                for (Object o : dev.getJSONArray("subdevices")) {
                    String sDid = ((JSONObject) o).getString("did");
                    if (!added(did).contains(sDid)) {
                        ids.add(sDid);
                    }
                }
            }
            return subList(dev, ids, index, count);
        }

        public static BLSubDevListResult devSubDevListQuery(String did, int index, int count) {
            JSONObject dev = online(did);
            return subList(dev, dev == null ? null : new ArrayList<>(added(did)), index, count);
        }

        private static BLSubDevListResult subList(JSONObject dev, List<String> ids, int index, int count) {
            BLSubDevListResult result = new BLSubDevListResult();
            if (dev == null) {
                return result(result, ERR_OFFLINE, "device not reachable");
            }
            BLSubDevListResult.Data data = new BLSubDevListResult.Data();
            data.setTotal(ids.size());
            for (int i = index; i < ids.size() && i < index + count; i++) {
                data.getList().add(toDevice(find(ids.get(i))));
            }
            data.setIndex(index + data.getList().size());
            result.setData(data);
            return result(result, OK, "success");
        }

        public static BLBaseResult subDevAdd(String did, BLDNADevice subDevice) {
            if (online(did) == null) {
                return result(new BLSubdevResult(), ERR_OFFLINE, "device not reachable");
            }
            if (subDevice == null || !isSubOf(did, subDevice.getDid())) {
                return result(new BLSubdevResult(), ERR_PARAM, "not a sub-device of " + did);
            }
            synchronized (Controller.class) {
                if (!added(did).contains(subDevice.getDid())) {
                    added(did).add(subDevice.getDid());
                }
            }
            return result(new BLSubdevResult(), OK, "success");
        }

        public static BLSubDevAddResult devSubDevAddResultQuery(String did, String sDid) {
            BLSubDevAddResult result = new BLSubDevAddResult();
            if (online(did) == null) {
                return result(result, ERR_OFFLINE, "device not reachable");
            }
            boolean added = added(did).contains(sDid);
            result.setSubdevStatus(added ? 0 : 1);
            result.setDownload_status(added ? 0 : 1);
            return result(result, OK, "success");
        }

        public static BLBaseResult subDevDel(String did, String sDid) {
            if (online(did) == null) {
                return result(new BLSubdevResult(), ERR_OFFLINE, "device not reachable");
            }
            if (!added(did).remove(sDid)) {
                return result(new BLSubdevResult(), ERR_PARAM, "not a sub-device of " + did);
            }
            return result(new BLSubdevResult(), OK, "success");
        }

        /**
         * The lock and type arguments are ignored in this stub, and only the name is stored. The
         * device SDK passes them on to the gateway.
         */
        public static BLSubdevResult subDevModify(String did, String sDid, String name, boolean lock, short type) {
            if (online(did) == null) {
                return result(new BLSubdevResult(), ERR_OFFLINE, "device not reachable");
            }
            if (!added(did).contains(sDid) || TextUtils.isEmpty(name)) {
                return result(new BLSubdevResult(), ERR_PARAM, "unknown sub-device or empty name");
            }
            sNames.put(sDid, name);
            return result(new BLSubdevResult(), OK, "success");
        }
    }
}
