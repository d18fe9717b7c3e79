/*
 * Wraps the SDK's `dnaControl` entry point to query and configure sub-devices behind a parent
 * device that uses the "fastcon" command strings. `queryEndpointList` calls the private
 * `queryClientList` page by page, and that method sends its JSON through `sdkControl`, which
 * parses the reply with fastjson. `configClientEndpoint` starts adding one sub-device, and
 * `queryClientConfigStatus` is then polled by the caller to turn the device's raw state into a
 * simpler status code. All calls block while the SDK call runs, and the single instance holds no
 * state.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconConfigResult;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointListResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public class BLFastconEndpointHelper {

    /**
     * Lazily created single instance; `volatile` makes the double-checked locking in `getInstance`
     * publish a fully built object.
     */
    private static volatile BLFastconEndpointHelper mInstance;

    private BLFastconEndpointHelper() {

    }

    public static BLFastconEndpointHelper getInstance() {
        if (mInstance == null) {
            synchronized (BLFastconEndpointHelper.class) {
                if (mInstance == null) {
                    mInstance = new BLFastconEndpointHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 查询快联设备列表
     */
    private FastconEndpointListResult queryClientList(String deviceId, int index, int count) {
        // Request body for one page: `index` is the zero-based offset into the parent's sub-device
        // list and `count` is the page size.
        JSONObject json = new JSONObject();
        try {
            json.put("did", deviceId);
            json.put("act", 0);
            json.put("count", count);
            json.put("index", index);
        } catch (JSONException e) {
            // A put on a fresh `JSONObject` with these key and value types is not expected to
            // throw, so only a stack trace is printed.
            e.printStackTrace();
        }
        // A null reply from the SDK becomes a null result rather than an exception.
        FastconEndpointListResult result = sdkControl(deviceId, json.toString(), FastconEndpointListResult.class);
        // A page with a non-zero status, no data or an empty list all yield null, so callers
        // cannot tell a failure from an empty page.
        if (result != null && result.getStatus() == 0 && result.getData() != null
                && result.getData().getDevlist() != null && !result.getData().getDevlist().isEmpty()) {
            // Tags each returned sub-device with its parent's id, so merged pages keep the link
            // back to the gateway.
            for (FastconEndpointInfo data : result.getData().getDevlist()) {
                data.setpDid(deviceId);
            }
            return result;
        }
        return null;
    }

    /**
     * 快联配置子设备sdk指令执行
     */
    private <T> T sdkControl(String deviceId, String json, Class<T> clazz) {
        // Sends the JSON with "fastcon_no_config" as the command name; an empty or null reply
        // gives null, while a malformed reply is left to fastjson to reject.
        String ret = BLLet.Controller.dnaControl(deviceId, null, json, "fastcon_no_config", null);
        if (!TextUtils.isEmpty(ret)) {
            return JSON.parseObject(ret, clazz);
        }
        return null;
    }

    /**
     * 快联配置子设备sdk指令执行
     */
    public BLBaseResult configClientEndpoint(String did, String endpointId) {
        JSONObject json = new JSONObject();
        try {
            json.put("xml", 1);
            json.put("timeout", 30);
            json.put("did", endpointId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Asks the parent `did` to add the sub-device whose id is put under the JSON key "did";
        // the result only says whether the request was accepted, and progress is read back through
        // `queryClientConfigStatus`.
        String ret = BLLet.Controller.dnaControl(did, null, json.toString(), "fastcon_device_add",
                null);
        if (!TextUtils.isEmpty(ret)) {
            return JSON.parseObject(ret, BLBaseResult.class);
        }
        return null;
    }

    /**
     * Parses the reply by hand instead of with fastjson, so that `status`, `msg` and the nested
     * `data.state` and `data.token` can be mapped onto a `FastconConfigResult`.
     */
    public FastconConfigResult queryClientConfigStatus(String did, String key) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = BLLet.Controller.dnaControl(did, null, json.toString(),
                "fastcon_device_add_status_query", null);
        if (!TextUtils.isEmpty(result)) {
            try {
                FastconConfigResult fastconConfigResult = new FastconConfigResult();
                JSONObject object = new JSONObject(result);
                fastconConfigResult.setStatus(object.optInt("status"));
                fastconConfigResult.setMsg(object.optString("msg"));
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    //配置状态
                    int state = data.optInt("state");
                    String token = data.optString("token");
                    // Maps the raw state: 2, 3 or 4 gives 1; 5 with a non-empty token gives 2;
                    // below 2 (including a missing state, which `optInt` reads as 0) gives 0;
                    // anything else gives 3. For example, state 3 gives 1, and state 5 with an
                    // empty token gives 3.
                    if ((state != 2) && (state != 3) && (state != 4)) {
                        if (state == 5 && !TextUtils.isEmpty(token)) {
                            fastconConfigResult.setConfigStatus(2);
                        } else if (state < 2) {
                            fastconConfigResult.setConfigStatus(0);
                        } else {
                            fastconConfigResult.setConfigStatus(3);
                        }
                    } else {
                        fastconConfigResult.setConfigStatus(1);
                    }
                    // The token is stored as the key even when it is empty; `optString` returns ""
                    // for a missing token.
                    fastconConfigResult.setKey(token);
                }
                // A reply without a `data` object still returns a result, carrying only the status
                // and message.
                return fastconConfigResult;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public FastconEndpointListResult queryEndpointList(BLEndpointInfo parentEndpointInfo) {
        // First page starts at offset 0 with 10 items; a null here, including an empty first page,
        // is returned as is.
        FastconEndpointListResult clientListResult = queryClientList(parentEndpointInfo.getEndpointId(), 0, 10);
        if (clientListResult != null) {
            int ret_cnt = clientListResult.getData().getDevlist().size();
            int total = clientListResult.getData().getTotal();
            // Later pages start at the number of items already gathered. For example, with a total
            // of 23 the offsets are 0, 10 and 20, and the loop stops once 23 are held.
            if (ret_cnt < total) {
                do {
                    ret_cnt = clientListResult.getData().getDevlist().size();
                    FastconEndpointListResult clientListTempResult = queryClientList(parentEndpointInfo.getEndpointId(),
                            ret_cnt, 10);
                    if (clientListTempResult != null) {
                        clientListResult.getData().getDevlist().addAll(clientListTempResult.getData().getDevlist());
                        clientListResult.getData().setIndex(clientListTempResult.getData().getIndex());
                    } else {
                        // Any failed or empty later page discards everything gathered so far.
                        // Because an empty page also returns null, a device that stops sending
                        // items ends the loop instead of spinning.
                        return null;
                    }
                } while (clientListResult.getData().getDevlist().size() < total);
            }
        }
        return clientListResult;
    }
}
