package cn.com.broadlink.unify.libs.data_logic.timer.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import com.alibaba.fastjson.JSONObject;

/**
 * Reply of the timer task service: the common status fields plus a payload object, e.g.
 * {"jobid": ...} after an upsert or {"timerlist": [...]} after a query.
 */
public class TaskResult extends BaseResult {

    private JSONObject payload;

    public JSONObject getPayload() {
        return payload;
    }
}
