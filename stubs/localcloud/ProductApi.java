// Local stand-in for the vendor's cloud: the product catalogue (categories, products, one product by pid) and plain page packages, read from the device stand-in's data file.
package localcloud;

import cn.com.broadlink.sdk.BLLet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The endpoints of the app's IProductService. The catalogue holds one product per pid of the
 * devices (and their sub-devices and fastcon devices) of the file the device stand-in reads; a
 * device entry may carry "productName", "model", "icon", "category", "categoryName" (the category's
 * name; else its id) and "released" (false keeps its product out). Replies use the field names of
 * the app's ProductInfo and CategoryInfo; a pid the catalogue does not know gives status
 * {@link #NOT_RELEASED}. An entry with a "uiVersion" / "scriptVersion" has a page package / script
 * to download (made here, plain; "navbar" gives the page's navbar.json).
 */
final class ProductApi {

    static final String PREFIX = "/ec4/v1/system/resource/";
    static final String PRODUCT_LIST = PREFIX + "product/list";
    static final String PRODUCT_INFO = PREFIX + "product/info";
    static final String CATEGORY_LIST = PREFIX + "category/list";
    static final String DOWNLOAD = PREFIX + "download";

    /** The status the app reads as "product info not released". */
    static final int NOT_RELEASED = -14061;

    private ProductApi() {
    }

    static void register() {
        LocalCloud.route(PRODUCT_LIST, false, ProductApi::productList);
        LocalCloud.route(PRODUCT_INFO, false, ProductApi::productInfo);
        LocalCloud.route(CATEGORY_LIST, false, ProductApi::categoryList);
        LocalCloud.route(DOWNLOAD, false, ProductApi::download);
    }

    /** The released products by pid, in the file's order; re-read on every call so edits of the file show. */
    private static Map<String, JSONObject> catalogue() {
        Map<String, JSONObject> products = new LinkedHashMap<>();
        for (JSONObject dev : BLLet.Controller.fileEntries()) {
            add(products, dev);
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
        product.put("categoryname", dev.getString("categoryName"));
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

    /**
     * For the first entry of the pid with the version: resourcetype "ui", a zip of its page,
     * {@code <language>/app.html} (the caller's language, else "en") and, with a "navbar",
     * {@code <language>/navbar.json}; "enscript", its script. Else 404.
     */
    private static JSONObject download(LocalCloud.Request request) throws Exception {
        String pid = request.query("pid"), type = request.query("resourcetype");
        String field = "ui".equals(type) ? "uiVersion" : "enscript".equals(type) ? "scriptVersion" : null;
        for (JSONObject dev : BLLet.Controller.fileEntries()) {
            if (field != null && dev.getString(field) != null && pid != null && pid.equals(dev.getString("pid"))) {
                String name = dev.containsKey("productName") ? dev.getString("productName") : dev.getString("name");
                String says = "Local cloud stand-in: the plain " + ("ui".equals(type) ? "page" : "script") + " of " + name
                        + " (" + pid + "), version " + dev.getString(field) + "; not the vendor's.";
                if (!"ui".equals(type)) {
                    return LocalCloud.file(("// " + says + "\n").getBytes(StandardCharsets.UTF_8));
                }
                String language = request.header("language") != null ? request.header("language") : "en";
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                try (ZipOutputStream out = new ZipOutputStream(zip)) {
                    out.putNextEntry(new ZipEntry(language + "/app.html"));
                    out.write(("<!-- " + says + " -->\n<html><body><h1>" + String.valueOf(name).replace("&", "&amp;").replace("<", "&lt;")
                            + "</h1></body></html>\n").getBytes(StandardCharsets.UTF_8));
                    if (dev.get("navbar") != null) {
                        out.putNextEntry(new ZipEntry(language + "/navbar.json"));
                        out.write(JSON.toJSONString(dev.get("navbar")).getBytes(StandardCharsets.UTF_8));
                    }
                }
                return LocalCloud.file(zip.toByteArray());
            }
        }
        throw new FileNotFoundException("no " + type + " of " + pid);
    }

    /** One category per distinct "category" of the released products, named by the first one's "categoryName". */
    private static JSONObject categoryList(LocalCloud.Request request) {
        Map<String, JSONObject> categories = new LinkedHashMap<>();
        for (JSONObject product : catalogue().values()) {
            String id = product.getString("categoryid");
            if (id != null && !categories.containsKey(id)) {
                JSONObject category = new JSONObject(true);
                category.put("categoryid", id);
                category.put("name", product.getString("categoryname") != null ? product.getString("categoryname") : id);
                category.put("icon", product.getString("icon"));
                categories.put(id, category);
            }
        }
        JSONObject result = LocalCloud.result(LocalCloud.OK, "ok");
        result.put("categorylist", new JSONArray(new ArrayList<Object>(categories.values())));
        return result;
    }
}
