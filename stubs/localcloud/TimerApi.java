// Local stand-in for the vendor's cloud: a family's timer tasks, kept in memory as the app sends them.
package localcloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoint of the app's ITimerTaskService: one path whose body's {@code command} is query
 * ({@code familyid}, {@code page}, {@code pagesize}), upsert ({@code payload}: a
 * TimerTaskDetailInfo; no jobid adds a task) or delete ({@code payload.jobids}). The family is the
 * {@code familyId} header and the caller must belong to it. Replies carry their data in
 * {@code payload}: {@code timerlist} and {@code total} for a query, {@code jobid} for an upsert.
 */
final class TimerApi {

    static final String MANAGE = "/appfront/v1/timertask/manage";

    /** Tasks of each family, by job id, in the order they were added. */
    private static final Map<String, Map<String, JSONObject>> TASKS = new HashMap<>();

    private TimerApi() {
    }

    static void register() {
        LocalCloud.route(MANAGE, true, TimerApi::manage);
    }

    private static synchronized JSONObject manage(LocalCloud.Request request) {
        String familyId = request.header("familyId");
        if (!FamilyApi.isMember(familyId, request.userId)) {
            return LocalCloud.result(LocalCloud.FAILED, "not a member of this family");
        }
        Map<String, JSONObject> tasks = TASKS.computeIfAbsent(familyId, k -> new LinkedHashMap<>());
        JSONObject body = request.json();
        String command = body.getString("command");
        if ("query".equals(command)) {
            return query(tasks, body);
        } else if ("upsert".equals(command)) {
            return upsert(tasks, familyId, body.getJSONObject("payload"));
        } else if ("delete".equals(command)) {
            return delete(tasks, body.getJSONObject("payload"));
        }
        return LocalCloud.result(LocalCloud.FAILED, "unknown command " + command);
    }

    private static JSONObject query(Map<String, JSONObject> tasks, JSONObject body) {
        int page = body.getIntValue("page");
        int pagesize = body.getIntValue("pagesize");
        if (page < 0 || pagesize <= 0) {
            return LocalCloud.result(LocalCloud.FAILED, "bad page");
        }
        JSONArray timerlist = new JSONArray();
        int index = 0;
        for (JSONObject task : tasks.values()) {
            if (index >= page * pagesize && index < (page + 1) * pagesize) {
                timerlist.add(task.clone());
            }
            index++;
        }
        return reply(new JSONObject().fluentPut("timerlist", timerlist).fluentPut("total", tasks.size()));
    }

    /** A task needs a name and a time; an existing jobid must name a task of the family. */
    private static JSONObject upsert(Map<String, JSONObject> tasks, String familyId, JSONObject payload) {
        if (payload == null || isBlank(payload.getString("name"))) {
            return LocalCloud.result(LocalCloud.FAILED, "task name is empty");
        }
        JSONObject timer = payload.getJSONObject("timer");
        if (timer == null || isBlank(timer.getString("time"))) {
            return LocalCloud.result(LocalCloud.FAILED, "task time is empty");
        }
        String jobId = payload.getString("jobid");
        if (isBlank(jobId)) {
            jobId = Accounts.randomHex(16);
        } else if (!tasks.containsKey(jobId)) {
            return LocalCloud.result(LocalCloud.FAILED, "no task " + jobId);
        }
        JSONObject task = (JSONObject) payload.clone();
        task.put("jobid", jobId);
        task.put("familyid", familyId);
        tasks.put(jobId, task);
        return reply(new JSONObject().fluentPut("jobid", jobId));
    }

    /** Every job id must name a task of the family, else nothing is deleted. */
    private static JSONObject delete(Map<String, JSONObject> tasks, JSONObject payload) {
        JSONArray jobIds = payload == null ? null : payload.getJSONArray("jobids");
        if (jobIds == null || jobIds.isEmpty()) {
            return LocalCloud.result(LocalCloud.FAILED, "no job ids");
        }
        for (int i = 0; i < jobIds.size(); i++) {
            if (!tasks.containsKey(jobIds.getString(i))) {
                return LocalCloud.result(LocalCloud.FAILED, "no task " + jobIds.getString(i));
            }
        }
        for (int i = 0; i < jobIds.size(); i++) {
            tasks.remove(jobIds.getString(i));
        }
        return reply(new JSONObject());
    }

    private static JSONObject reply(JSONObject payload) {
        JSONObject result = LocalCloud.result(LocalCloud.OK, "ok");
        result.put("payload", payload);
        return result;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
