// Stand-in for the AC IR code library: a code file is JSON {"min_temperature","max_temperature","status":[..],"mode":[..],"windspeed":[..],"head":"hex"}; not the vendor's code.
package cn.com.broadlink.blirdaconlib;

import cn.com.broadlink.base.BLFileUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class BLIrdaConLib {

    /** The code file's product info, or null when the file is missing or not a code file. */
    public BLIrdaConProduct irda_con_get_info(String path) {
        JSONObject code = read(path);
        if (code == null) {
            return null;
        }
        BLIrdaConProduct product = new BLIrdaConProduct();
        product.min_temperature = code.getIntValue("min_temperature");
        product.max_temperature = code.getIntValue("max_temperature");
        product.status = ints(code.getJSONArray("status"));
        product.status_count = product.status.length;
        product.mode = ints(code.getJSONArray("mode"));
        product.mode_count = product.mode.length;
        product.windspeed = ints(code.getJSONArray("windspeed"));
        product.windspeed_count = product.windspeed.length;
        return product;
    }

    /**
     * The IR frame for the state: the file's "head" bytes, then key, frequency (kHz), power, temperature,
     * mode, wind speed, hour, minute and a sum byte. Null for an unreadable file or a state the file
     * does not support.
     */
    public byte[] irda_low_data_output(String path, int key, int frequency, BLIrdaConState state) {
        BLIrdaConProduct product = irda_con_get_info(path);
        if (product == null || state.temperature < product.min_temperature || state.temperature > product.max_temperature
                || !contains(product.mode, state.mode) || !contains(product.windspeed, state.wind_speed)) {
            return null;
        }
        String head = read(path).getString("head");
        int headLen = head == null ? 0 : head.length() / 2;
        byte[] frame = new byte[headLen + 9];
        for (int i = 0; i < headLen; i++) {
            frame[i] = (byte) Integer.parseInt(head.substring(i * 2, i * 2 + 2), 16);
        }
        int[] body = {key, frequency, state.status, state.temperature, state.mode, state.wind_speed, state.hour, state.minute};
        int sum = 0;
        for (int i = 0; i < body.length; i++) {
            frame[headLen + i] = (byte) body[i];
            sum += body[i];
        }
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }

    private static JSONObject read(String path) {
        String text = path == null ? null : BLFileUtils.readTextFileContent(path);
        try {
            JSONObject code = text == null ? null : JSON.parseObject(text);
            return code != null && code.containsKey("max_temperature") ? code : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static int[] ints(JSONArray array) {
        int[] out = new int[array == null ? 0 : array.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = array.getIntValue(i);
        }
        return out;
    }

    private static boolean contains(int[] values, int value) {
        if (values.length == 0) {
            return true;
        }
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
