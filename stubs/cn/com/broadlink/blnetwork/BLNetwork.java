// Stand-in for the network library's JSON command dispatcher; not the vendor's code.
package cn.com.broadlink.blnetwork;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class BLNetwork {
    private static BLNetwork sInstance;
    private final String mPath;
    private boolean mInitialised;

    private BLNetwork(String path) {
        mPath = path;
    }

    public static synchronized BLNetwork getInstanceBLNetwork(String path, Object context) {
        if (sInstance == null) {
            sInstance = new BLNetwork(path);
        }
        return sInstance;
    }

    /** Knows "network_init" (needs a license); other commands answer -4 before init and -5 after. */
    public synchronized String requestDispatch(String request) {
        JSONObject reply = new JSONObject();
        JSONObject params = JSON.parseObject(request);
        String command = params == null ? null : params.getString("command");
        reply.put("api_id", params == null ? null : params.get("api_id"));
        reply.put("command", command);
        if ("network_init".equals(command)) {
            boolean ok = params.getString("license") != null && !params.getString("license").isEmpty();
            mInitialised |= ok;
            reply.put("code", ok ? 0 : -1);
            reply.put("msg", ok ? "success" : "no license");
        } else {
            // Any command other than network_init only gets an error code in this stub, unlike the
            // network library, which carries the command out.
            reply.put("code", mInitialised ? -5 : -4);
            reply.put("msg", mInitialised ? "unknown command" : "not initialised");
        }
        return reply.toJSONString();
    }
}
