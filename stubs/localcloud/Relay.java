// Local stand-in for the vendor's cloud: the WebSocket relay that pushes device and scene status to the app.
package localcloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * {@code /appsync/apprelay/geturl} hands out the relay's ws:// address. On the socket a client
 * first sends {@code init} with a live session; then {@code sub}/{@code unsub}/{@code subreset}
 * (topic devpush: endpoints, topic scenestatus: families), {@code ping} and
 * {@code transit.opencontrol} (get or set device values, handed on to a device the SDK stand-in
 * holds). Every frame is answered with its msgtype + "k" and the same messageid; subscribers get
 * a {@code push} frame when a device's values or a family's scene status change.
 */
public final class Relay extends WebSocketServer {

    static final String GET_URL = "/appsync/apprelay/geturl";

    private static Relay sRelay;
    /** Last known values of each endpoint, name to value. */
    private static final Map<String, Map<String, Object>> STATUS = new ConcurrentHashMap<>();

    private final CountDownLatch mStarted = new CountDownLatch(1);

    private static final class Client {
        String userId;
        final Set<String> endpoints = ConcurrentHashMap.newKeySet();
        final Set<String> families = ConcurrentHashMap.newKeySet();
    }

    private Relay() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        setReuseAddr(true);
        setDaemon(true);
    }

    static void register() {
        LocalCloud.route(GET_URL, true, request -> {
            JSONObject data = new JSONObject();
            JSONArray urls = new JSONArray();
            urls.add("ws://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + sRelay.getPort() + "/appsync/apprelay");
            data.put("url", urls);
            return LocalCloud.ok(data);
        });
    }

    static synchronized void startRelay() throws InterruptedException {
        sRelay = new Relay();
        sRelay.start();
        sRelay.mStarted.await(10, TimeUnit.SECONDS);
    }

    static synchronized void stopRelay() {
        try {
            sRelay.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        sRelay = null;
    }

    /** Merges new values into an endpoint's status and, when that changes it, pushes it to the clients subscribed to it. */
    public static void pushDeviceStatus(String endpointId, Map<String, Object> values) {
        Map<String, Object> status = STATUS.computeIfAbsent(endpointId, k -> Collections.synchronizedMap(new LinkedHashMap<String, Object>()));
        if (status.entrySet().containsAll(values.entrySet())) {
            return;
        }
        status.putAll(values);
        JSONObject dev = new JSONObject();
        dev.put("endpointId", endpointId);
        dev.put("data", new JSONObject(new LinkedHashMap<String, Object>(STATUS.get(endpointId))));
        JSONObject data = new JSONObject();
        data.put("devList", new JSONArray().fluentAdd(dev));
        Relay relay = sRelay;
        if (relay != null) {
            for (WebSocket conn : relay.getConnections()) {
                Client client = conn.getAttachment();
                if (client != null && client.userId != null && client.endpoints.contains(endpointId)) {
                    conn.send(push("devpush", data));
                }
            }
        }
    }

    /** Pushes a family's scene run status ({@code tasklist} and so on, as given) to the clients subscribed to it. */
    public static void pushSceneStatus(String familyId, Object status) {
        JSONObject data = new JSONObject();
        data.put("familyId", familyId);
        data.put("data", status);
        Relay relay = sRelay;
        if (relay != null) {
            for (WebSocket conn : relay.getConnections()) {
                Client client = conn.getAttachment();
                if (client != null && client.userId != null && client.families.contains(familyId)) {
                    conn.send(push("scenestatus", data));
                }
            }
        }
    }

    private static String push(String topic, JSONObject data) {
        JSONObject frame = new JSONObject();
        frame.put("msgtype", "push");
        frame.put("topic", topic);
        frame.put("messageid", String.valueOf(System.currentTimeMillis()));
        frame.put("data", data);
        return frame.toJSONString();
    }

    @Override
    public void onStart() {
        mStarted.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Client());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JSONObject frame;
        try {
            frame = JSON.parseObject(message);
        } catch (Exception e) {
            return;
        }
        Client client = conn.getAttachment();
        String type = frame.getString("msgtype");
        JSONObject reply = new JSONObject();
        reply.put("msgtype", type + "k");
        reply.put("messageid", frame.getString("messageid"));
        reply.put("status", LocalCloud.OK);
        JSONObject data = frame.getJSONObject("data");
        if ("init".equals(type)) {
            JSONObject scope = frame.getJSONObject("scope");
            client.userId = scope == null ? null : Accounts.userOfSession(scope.getString("userid"), scope.getString("loginsession"));
            if (client.userId == null) {
                reply.put("status", LocalCloud.SESSION_INVALID);
            }
        } else if (client.userId == null) {
            reply.put("status", LocalCloud.SESSION_INVALID);
        } else if ("sub".equals(type) || "unsub".equals(type) || "subreset".equals(type)) {
            boolean scenes = "scenestatus".equals(frame.getString("topic"));
            Set<String> subscribed = scenes ? client.families : client.endpoints;
            JSONArray list = data == null ? null : data.getJSONArray(scenes ? "familyList" : "devList");
            if ("subreset".equals(type)) {
                subscribed.clear();
            }
            JSONArray devList = new JSONArray();
            for (int i = 0; list != null && i < list.size(); i++) {
                String id = list.getJSONObject(i).getString(scenes ? "familyId" : "endpointId");
                if ("unsub".equals(type)) {
                    subscribed.remove(id);
                } else if (id != null) {
                    subscribed.add(id);
                    if (!scenes && STATUS.containsKey(id)) {
                        JSONObject dev = new JSONObject();
                        dev.put("endpointId", id);
                        dev.put("data", new JSONObject(new LinkedHashMap<String, Object>(STATUS.get(id))));
                        devList.add(dev);
                    }
                }
            }
            if ("subreset".equals(type)) {
                reply.put("data", new JSONObject().fluentPut("devList", devList));
            }
        } else if ("transit.opencontrol".equals(type)) {
            reply.put("data", new JSONObject().fluentPut("responseList", control(data)));
        }
        conn.send(reply.toJSONString());
    }

    /** The cloud hands the directive on to a device the SDK stand-in holds and keeps the values it answers; false when the device does not take it. */
    static boolean fromDevice(String endpointId, JSONObject payload) {
        if (BLLet.Controller.queryDeviceState(endpointId) == 3) {
            return false;
        }
        BLStdControlResult result = BLLet.Controller.dnaControl(endpointId, null, payload.toJavaObject(BLStdControlParam.class), null);
        if (result.succeed()) {
            Map<String, Object> values = new LinkedHashMap<>();
            for (int p = 0; p < result.getData().getParams().size(); p++) {
                values.put(result.getData().getParams().get(p), result.getData().getVals().get(p).get(0).getVal());
            }
            pushDeviceStatus(endpointId, values);
        }
        return result.succeed();
    }

    /**
     * Each directive of {@code bodyList} reads ("get") or writes ("set") the endpoint's values and
     * answers with them as the SDK's standard data (params and vals); an endpoint with no known
     * values answers a failed status and no data.
     */
    private static JSONArray control(JSONObject data) {
        JSONArray responses = new JSONArray();
        JSONArray bodyList = data == null ? null : data.getJSONArray("bodyList");
        for (int i = 0; bodyList != null && i < bodyList.size(); i++) {
            JSONObject directive = bodyList.getJSONObject(i).getJSONObject("directive");
            JSONObject endpoint = directive == null ? null : directive.getJSONObject("endpoint");
            JSONObject payload = directive == null ? null : directive.getJSONObject("payload");
            if (endpoint == null || payload == null) {
                continue;
            }
            String endpointId = endpoint.getString("endpointId");
            JSONArray params = payload.getJSONArray("params");
            JSONArray vals = payload.getJSONArray("vals");
            fromDevice(endpointId, payload);
            if ("set".equals(payload.getString("act")) && params != null && vals != null) {
                Map<String, Object> values = new LinkedHashMap<>();
                for (int p = 0; p < params.size() && p < vals.size(); p++) {
                    values.put(params.getString(p), vals.getJSONArray(p).getJSONObject(0).get("val"));
                }
                pushDeviceStatus(endpointId, values);
            }
            JSONObject answer = new JSONObject();
            Map<String, Object> status = STATUS.get(endpointId);
            if (status == null) {
                answer.put("status", LocalCloud.FAILED);
            } else {
                JSONArray outParams = new JSONArray();
                JSONArray outVals = new JSONArray();
                for (Map.Entry<String, Object> entry : status.entrySet()) {
                    if (params == null || params.isEmpty() || params.contains(entry.getKey())) {
                        outParams.add(entry.getKey());
                        outVals.add(new JSONArray().fluentAdd(new JSONObject().fluentPut("val", entry.getValue()).fluentPut("idx", 1)));
                    }
                }
                answer.put("status", LocalCloud.OK);
                answer.put("data", new JSONObject().fluentPut("params", outParams).fluentPut("vals", outVals).toJSONString());
            }
            JSONObject event = new JSONObject();
            event.put("endpoint", new JSONObject().fluentPut("endpointId", endpointId));
            event.put("payload", answer);
            responses.add(new JSONObject().fluentPut("event", event));
        }
        return responses;
    }
}
