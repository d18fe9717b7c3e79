/*
 * Calls LocalCloud's HTTPS endpoints through one OkHttp client, built in @BeforeClass after the
 * cloud starts and shared by both helpers. login seals the body with a timestamp header and a
 * token header, while post sends plain JSON with userid and loginsession headers. The test checks
 * the status codes for a missing account, a wrong password, a made-up session and a live one. It
 * also checks that a family created over HTTP appears in the list fetched with a BLAccount
 * session.
 */
package localcloud;

import static org.junit.Assert.assertEquals;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.base.BLCommonTools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LocalCloudTest {

    /**
     * Shared by login and post; it is null until start has run.
     */
    private static OkHttpClient sClient;

    @BeforeClass
    public static void start() throws Exception {
        LocalCloud.start(0);
        X509TrustManager trustAll = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) { }
            public void checkServerTrusted(X509Certificate[] chain, String authType) { }
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        };
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, new TrustManager[]{trustAll}, null);
        sClient = new OkHttpClient.Builder().sslSocketFactory(ssl.getSocketFactory(), trustAll)
                .hostnameVerifier((host, session) -> true).build();
    }

    @AfterClass
    public static void stop() {
        LocalCloud.stop();
    }

    /** The login endpoint tells a wrong password from a missing account, and only a live session opens the family calls. */
    @Test
    public void wrongPasswordOrSessionIsRefused() throws Exception {
        // Registered directly in the account book, so no verification code is needed.
        Accounts.register("13800000001", "86", "secret1");

        assertEquals(AccountApi.ACCOUNT_NOT_EXIST, login("13800000002", "secret1").getIntValue("status"));
        assertEquals(AccountApi.WRONG_PASSWORD, login("13800000001", "wrong").getIntValue("status"));
        JSONObject ok = login("13800000001", "secret1");
        assertEquals(0, ok.getIntValue("status"));
        // The same userid goes with a made-up session and then with the real one, so the two
        // CREATE calls differ only in their session.
        String userId = ok.getString("userid");

        assertEquals(LocalCloud.SESSION_INVALID, post(FamilyApi.CREATE, userId, "stale", "{\"name\":\"Home\"}").getIntValue("status"));
        assertEquals(0, post(FamilyApi.CREATE, userId, ok.getString("loginsession"), "{\"name\":\"Home\"}").getIntValue("status"));
        // a session the sign-in SDK stand-in hands out opens the same calls
        JSONObject list = post(FamilyApi.LIST, userId, BLAccount.login("13800000001", "secret1").getLoginsession(), "{}");
        // The list shows the Home created over HTTP, so the BLAccount session reaches the same
        // account's data.
        assertEquals("Home", list.getJSONObject("data").getJSONArray("familyList").getJSONObject(0).getString("name"));
    }

    /** Sends the login body as BLAccountService does: AES (BLCommonTools) under md5(timestamp + key), token = md5(body + key). */
    private static JSONObject login(String phone, String password) throws Exception {
        // The password is sent as its SHA1 digest rather than as typed.
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"" + BLCommonTools.SHA1(password) + "\"}";
        String timestamp = "1700000000";
        // The AES key is the md5 of the timestamp plus the token key, turned into bytes by
        // parseStringToByte. The same timestamp travels in the header so the key can be rebuilt
        // from the request.
        byte[] sealed = BLCommonTools.aesNoPadding(BLCommonTools.parseStringToByte(BLCommonTools.md5(timestamp + "YOUR_ACCOUNT_TOKEN_KEY")), body);
        Request request = new Request.Builder().url("https://" + LocalCloud.host() + "/account/login")
                .header("timestamp", timestamp).header("token", BLCommonTools.md5(body + "YOUR_ACCOUNT_BODY_KEY"))
                .post(RequestBody.create(MediaType.get("application/octet-stream"), sealed)).build();
        // OkHttp's execute does not throw on an error HTTP status, so a refused login still yields
        // the status field from its JSON body.
        return JSON.parseObject(sClient.newCall(request).execute().body().string());
    }

    private static JSONObject post(String path, String userId, String session, String json) throws Exception {
        Request request = new Request.Builder().url("https://" + LocalCloud.host() + path)
                .header("userid", userId).header("loginsession", session)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        return JSON.parseObject(sClient.newCall(request).execute().body().string());
    }
}
