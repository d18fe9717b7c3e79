// Local stand-in for the vendor's cloud: the product catalogue (categories, products, one product by pid), read from the device stand-in's data file.
package localcloud;

import cn.com.broadlink.sdk.BLLet;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints of the app's IProductService. The catalogue holds one product per pid of the
 * devices (and their sub-devices and fastcon devices) of the file the device stand-in reads; a
 * device entry may carry "productName", "model", "icon", "category" and "released" (false keeps
 * its product out). Replies use the field names of the app's ProductInfo and CategoryInfo; a pid
 * the catalogue does not know gives status {@link #NOT_RELEASED}.
 */
final class ProductApi {

    static final String PREFIX = "/ec4/v1/system/resource/";
    static final String PRODUCT_LIST = PREFIX + "product/list";
    static final String PRODUCT_INFO = PREFIX + "product/info";
    static final String CATEGORY_LIST = PREFIX + "category/list";

    /** The status the app reads as "product info not released". */
    static final int NOT_RELEASED = -14061;

    private ProductApi() {
    }

    static void register() {
        LocalCloud.route(PRODUCT_LIST, false, ProductApi::productList);
        LocalCloud.route(PRODUCT_INFO, false, ProductApi::productInfo);
        LocalCloud.route(CATEGORY_LIST, false, ProductApi::categoryList);
    }

    /** The released products by pid, in the file's order; re-read on every call so edits of the file show. */
    private static Map<String, JSONObject> catalogue() {
        Map<String, JSONObject> products = new LinkedHashMap<>();
        for (Object o : BLLet.Controller.fileDevices()) {
            JSONObject dev = (JSONObject) o;
            add(products, dev);
            for (String list : new String[]{"subdevices", "fastcon"}) {
                JSONArray subs = dev.getJSONArray(list);
                for (int i = 0; subs != null && i < subs.size(); i++) {
                    add(products, subs.getJSONObject(i));
                }
            }
        }
        return products;
    }

    private static void add(Map<String, JSONObject> products, JSONObject dev) {
        String pid = dev.getString("pid");
        if (pid == null || products.containsKey(pid) || Boolean.FALSE.equals(dev.getBoolean("released"))) {
            return;
        }
        JSONObject product = new JSONObject(true);
        product.put("pid", pid);
        product.put("name", dev.containsKey("productName") ? dev.getString("productName") : dev.getString("name"));
        product.put("model", dev.getString("model"));
        product.put("icon", dev.getString("icon"));
        product.put("shortcuticon", dev.getString("icon"));
        product.put("profile", dev.get("profile") == null ? null : dev.get("profile") instanceof String
                ? dev.getString("profile") : dev.getJSONObject("profile").toJSONString());
        product.put("categoryid", dev.getString("category"));
        products.put(pid, product);
    }

    private static JSONObject productList(LocalCloud.Request request) {
        JSONObject result = LocalCloud.result(LocalCloud.OK, "ok");
        result.put("productlist", new JSONArray(new ArrayList<Object>(catalogue().values())));
        return result;
    }

    private static JSONObject productInfo(LocalCloud.Request request) {
        String pid = request.json().getString("pid");
        if (pid == null || pid.isEmpty()) {
            return LocalCloud.result(LocalCloud.FAILED, "no pid");
        }
        JSONObject product = catalogue().get(pid);
        if (product == null) {
            JSONObject result = LocalCloud.result(NOT_RELEASED, "product not released");
            result.put("error", NOT_RELEASED);
            return result;
        }
        JSONObject result = LocalCloud.result(LocalCloud.OK, "ok");
        result.put("productinfo", product);
        return result;
    }

    /** One category per distinct "category" of the released products. */
    private static JSONObject categoryList(LocalCloud.Request request) {
        Map<String, JSONObject> categories = new LinkedHashMap<>();
        for (JSONObject product : catalogue().values()) {
            String id = product.getString("categoryid");
            if (id != null && !categories.containsKey(id)) {
                JSONObject category = new JSONObject(true);
                category.put("categoryid", id);
                category.put("name", id);
                category.put("icon", product.getString("icon"));
                categories.put(id, category);
            }
        }
        JSONObject result = LocalCloud.result(LocalCloud.OK, "ok");
        result.put("categorylist", new JSONArray(new ArrayList<Object>(categories.values())));
        return result;
    }
}
