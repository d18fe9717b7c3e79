// Local stand-in for the vendor's cloud: a family's scenes and their commands, kept in memory, and scene runs reported through the relay.
package localcloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of the app's SceneService. The family of a call is its {@code familyId} header and
 * the caller must belong to it; bodies and reply data carry the field names of the app's classes
 * (ParamEditScene, BLSceneInfo, SceneDevItemInfo, ParamDeleteScene, ParamSceneTask). A run writes
 * each command's values to its device in the device stand-in, in order and after its delay, and pushes
 * the run's state as a scenestatus frame ({@code tasklist} of SceneExecuteTaskInfo) when it starts
 * and when it ends; a cancel stops it before its next command. A finished run is kept as a record
 * that history lists: the run's state, each step with its device ({@code endpointId}) and command
 * name as the run had them, the nickname of the account that ran it and its start time in milliseconds.
 */
final class SceneApi {

    static final String PREFIX = "/appfront/v1/scene/";

    /** The time a command takes to reach its device and be answered. */
    private static final int STEP_MS = 1000;

    private static final class Scene {
        JSONObject info;
        JSONArray devlist;
    }

    private static final class Run {
        final String familyId;
        final Scene scene;
        final String taskId = Accounts.randomHex(8);
        final long time = System.currentTimeMillis();
        final String userId;
        volatile boolean cancelled;
        boolean finished;
        String result;
        String[] results;
        List<JSONObject> steps;

        Run(String familyId, Scene scene, String userId) {
            this.familyId = familyId;
            this.scene = scene;
            this.userId = userId;
        }
    }

    /** Scenes of each family, by scene id, in the order they were added. */
    private static final Map<String, Map<String, Scene>> SCENES = new HashMap<>();
    /** Runs by task id, in the order they started. */
    private static final Map<String, Run> RUNS = new LinkedHashMap<>();

    private SceneApi() {
    }

    static void register() {
        LocalCloud.route(PREFIX + "list", true, SceneApi::list);
        LocalCloud.route(PREFIX + "add", true, request -> edit(request, true));
        LocalCloud.route(PREFIX + "modify", true, request -> edit(request, false));
        LocalCloud.route(PREFIX + "delete", true, SceneApi::delete);
        LocalCloud.route(PREFIX + "execute", true, SceneApi::execute);
        LocalCloud.route(PREFIX + "cancel", true, SceneApi::cancel);
        LocalCloud.route(PREFIX + "history", true, SceneApi::history);
    }

    /** The caller's family's scenes, or null when the caller is not one of its members. */
    private static Map<String, Scene> family(LocalCloud.Request request) {
        String familyId = request.header("familyId");
        if (!FamilyApi.isMember(familyId, request.userId)) {
            return null;
        }
        return SCENES.computeIfAbsent(familyId, k -> new LinkedHashMap<>());
    }

    private static synchronized JSONObject list(LocalCloud.Request request) {
        Map<String, Scene> scenes = family(request);
        if (scenes == null) {
            return notMember();
        }
        JSONArray scenelist = new JSONArray();
        JSONArray devlist = new JSONArray();
        for (Scene scene : scenes.values()) {
            scenelist.add(scene.info.clone());
            devlist.addAll(scene.devlist);
        }
        return LocalCloud.ok(new JSONObject().fluentPut("scenelist", scenelist).fluentPut("devlist", devlist));
    }

    /** Add stores a new scene under a new id; modify replaces a stored one and its whole command list. */
    private static synchronized JSONObject edit(LocalCloud.Request request, boolean add) {
        Map<String, Scene> scenes = family(request);
        if (scenes == null) {
            return notMember();
        }
        JSONObject body = request.json();
        JSONObject info = body.getJSONObject("sceneinfo");
        if (info == null || isBlank(info.getString("friendlyName"))) {
            return LocalCloud.result(LocalCloud.FAILED, "scene name is empty");
        }
        String sceneId = info.getString("sceneId");
        if (add) {
            sceneId = Accounts.randomHex(16);
        } else if (sceneId == null || !scenes.containsKey(sceneId)) {
            return LocalCloud.result(LocalCloud.FAILED, "no scene " + sceneId);
        }
        for (Scene other : scenes.values()) {
            if (!other.info.getString("sceneId").equals(sceneId) && info.getString("friendlyName").equals(other.info.getString("friendlyName"))) {
                return LocalCloud.result(LocalCloud.FAILED, "scene name is used");
            }
        }
        Scene scene = new Scene();
        scene.info = (JSONObject) info.clone();
        scene.info.put("sceneId", sceneId);
        scene.info.put("familyId", request.header("familyId"));
        scene.devlist = new JSONArray();
        JSONArray devlist = body.getJSONArray("devlist");
        for (int i = 0; devlist != null && i < devlist.size(); i++) {
            JSONObject item = (JSONObject) devlist.getJSONObject(i).clone();
            item.put("sceneId", sceneId);
            scene.devlist.add(item);
        }
        scenes.put(sceneId, scene);
        return LocalCloud.ok(scene.info.clone());
    }

    /** Every id must name a scene of the family, else nothing is deleted. */
    private static synchronized JSONObject delete(LocalCloud.Request request) {
        Map<String, Scene> scenes = family(request);
        if (scenes == null) {
            return notMember();
        }
        JSONArray ids = request.json().getJSONArray("sceneids");
        if (ids == null || ids.isEmpty()) {
            return LocalCloud.result(LocalCloud.FAILED, "no scene ids");
        }
        for (int i = 0; i < ids.size(); i++) {
            if (!scenes.containsKey(ids.getString(i))) {
                return LocalCloud.result(LocalCloud.FAILED, "no scene " + ids.getString(i));
            }
        }
        for (int i = 0; i < ids.size(); i++) {
            scenes.remove(ids.getString(i));
        }
        return LocalCloud.ok(null);
    }

    private static synchronized JSONObject execute(LocalCloud.Request request) {
        Map<String, Scene> scenes = family(request);
        if (scenes == null) {
            return notMember();
        }
        Scene scene = scenes.get(request.json().getString("sceneid"));
        if (scene == null) {
            return LocalCloud.result(LocalCloud.FAILED, "no scene " + request.json().getString("sceneid"));
        }
        final Run run = new Run(request.header("familyId"), scene, request.userId);
        RUNS.put(run.taskId, run);
        Thread thread = new Thread(() -> perform(run), "localcloud-scene");
        thread.setDaemon(true);
        thread.start();
        return LocalCloud.ok(new JSONObject().fluentPut("taskid", run.taskId));
    }

    /** Only a run of the caller's family that has not finished can be cancelled. */
    private static synchronized JSONObject cancel(LocalCloud.Request request) {
        if (family(request) == null) {
            return notMember();
        }
        Run run = RUNS.get(request.json().getString("taskid"));
        if (run == null || run.finished || !run.familyId.equals(request.header("familyId"))) {
            return LocalCloud.result(LocalCloud.FAILED, "no running task");
        }
        run.cancelled = true;
        return LocalCloud.ok(null);
    }

    /** The finished runs of the family's scene named by {@code sceneid}, newest first ({@code historylist}). */
    private static synchronized JSONObject history(LocalCloud.Request request) {
        if (family(request) == null) {
            return notMember();
        }
        String sceneId = request.json().getString("sceneid");
        JSONArray historylist = new JSONArray();
        for (Run run : RUNS.values()) {
            if (run.finished && run.familyId.equals(request.header("familyId")) && run.scene.info.getString("sceneId").equals(sceneId)) {
                JSONArray detail = new JSONArray();
                for (int i = 0; i < run.results.length; i++) {
                    JSONObject content = JSON.parseObject(run.steps.get(i).getString("content"));
                    detail.add(new JSONObject().fluentPut("order", i).fluentPut("result", run.results[i])
                            .fluentPut("endpointId", run.steps.get(i).getString("endpointId")).fluentPut("name", content == null ? null : content.getString("name")));
                }
                Accounts.Account account = Accounts.byId(run.userId);
                historylist.add(0, new JSONObject().fluentPut("sceneid", sceneId).fluentPut("taskid", run.taskId).fluentPut("result", run.result)
                        .fluentPut("detail", detail).fluentPut("nickname", account == null ? null : account.nickname).fluentPut("time", run.time));
            }
        }
        return LocalCloud.ok(new JSONObject().fluentPut("historylist", historylist));
    }

    /**
     * Runs the commands by their order. A command without a device or values fails its step; the
     * run fails when any step failed.
     */
    private static void perform(Run run) {
        List<JSONObject> steps = new ArrayList<>();
        for (int i = 0; i < run.scene.devlist.size(); i++) {
            steps.add(run.scene.devlist.getJSONObject(i));
        }
        steps.sort((a, b) -> a.getIntValue("order") - b.getIntValue("order"));
        String[] results = new String[steps.size()];
        java.util.Arrays.fill(results, "waiting");
        push(run, "running", results);
        String result = "success";
        for (int i = 0; i < steps.size(); i++) {
            JSONObject content = JSON.parseObject(steps.get(i).getString("content"));
            int delay = content == null ? 0 : content.getIntValue("delay");
            try {
                Thread.sleep(Math.max(delay, 0) + STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (run.cancelled) {
                result = "cancel";
                break;
            }
            results[i] = control(steps.get(i).getString("endpointId"), content) ? "success" : "fail";
            if ("fail".equals(results[i])) {
                result = "fail";
            }
        }
        synchronized (SceneApi.class) {
            run.finished = true;
            // a cancel accepted while the last step ran still ends the run as cancelled
            run.result = result = run.cancelled ? "cancel" : result;
            run.results = results;
            run.steps = steps;
        }
        push(run, result, results);
    }

    /**
     * Writes each param of the command's control data to the device in the device stand-in through the
     * relay, which pushes what the device answers as its status; false when there is nothing to write or the
     * device refuses them (one the stand-in does not have or can't reach, a param it lacks).
     */
    private static boolean control(String endpointId, JSONObject content) {
        JSONArray cmdParamList = content == null ? null : content.getJSONArray("cmdParamList");
        Map<String, Object> values = new LinkedHashMap<>();
        for (int c = 0; cmdParamList != null && c < cmdParamList.size(); c++) {
            JSONArray params = cmdParamList.getJSONObject(c).getJSONArray("params");
            JSONArray vals = cmdParamList.getJSONObject(c).getJSONArray("vals");
            for (int p = 0; params != null && vals != null && p < params.size() && p < vals.size(); p++) {
                JSONArray value = vals.getJSONArray(p);
                if (value != null && !value.isEmpty()) {
                    values.put(params.getString(p), value.getJSONObject(0).get("val"));
                }
            }
        }
        if (endpointId == null || values.isEmpty()) {
            return false;
        }
        JSONArray vals = new JSONArray();
        for (Object value : values.values()) {
            vals.add(new JSONArray().fluentAdd(new JSONObject().fluentPut("val", value).fluentPut("idx", 1)));
        }
        return Relay.fromDevice(endpointId, new JSONObject().fluentPut("act", "set").fluentPut("params", new ArrayList<>(values.keySet())).fluentPut("vals", vals));
    }

    private static void push(Run run, String result, String[] results) {
        JSONArray detail = new JSONArray();
        for (int i = 0; i < results.length; i++) {
            detail.add(new JSONObject().fluentPut("order", i).fluentPut("result", results[i]));
        }
        JSONObject task = new JSONObject();
        task.put("sceneid", run.scene.info.getString("sceneId"));
        task.put("taskid", run.taskId);
        task.put("result", result);
        task.put("detail", detail);
        Relay.pushSceneStatus(run.familyId, new JSONObject().fluentPut("tasklist", new JSONArray().fluentAdd(task)));
    }

    private static JSONObject notMember() {
        return LocalCloud.result(LocalCloud.FAILED, "not a member of this family");
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
