// Local stand-in for the vendor's cloud: the account endpoints the app calls itself (login probe, code check, family data of a deleted account).
package localcloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Both endpoints take the body the way BLAccountService sends it (BLCommonTools.aesNoPadding):
 * AES/ECB over the JSON zero-padded to 16 bytes, under the key md5(timestamp + token key), with
 * header {@code token} = md5(plain body + body key). A body whose token does not match is refused.
 * Accounts and codes are those of {@link Accounts}, shared with the sign-in stand-in; the statuses
 * are the sign-in SDK's.
 */
final class AccountApi {

    static final int WRONG_PASSWORD = -1006;
    static final int ACCOUNT_NOT_EXIST = -1005;
    static final int WRONG_CODE = -1010;
    static final int BAD_TOKEN = -1011;

    // the app's own key placeholders (BLAccountService)
    private static final String TOKEN_KEY = "YOUR_ACCOUNT_TOKEN_KEY";
    private static final String BODY_KEY = "YOUR_ACCOUNT_BODY_KEY";

    private AccountApi() {
    }

    static void register() {
        LocalCloud.route("/account/login", false, AccountApi::login);
        LocalCloud.route("/account/checkverifycode", false, AccountApi::checkVerifyCode);
        LocalCloud.route("/appfront/v1/family/deletealldata", false, AccountApi::deleteAllFamilyData);
    }

    private static JSONObject login(LocalCloud.Request request) {
        JSONObject body = decode(request);
        if (body == null) {
            return reply(BAD_TOKEN, "bad token");
        }
        Accounts.Account account = Accounts.byName(account(body));
        if (account == null) {
            return reply(ACCOUNT_NOT_EXIST, "account does not exist");
        }
        // the app sends the SHA-1 hex of the password
        if (account.password == null || !Accounts.sha1Hex(account.password).equalsIgnoreCase(body.getString("password"))) {
            return reply(WRONG_PASSWORD, "wrong password");
        }
        JSONObject result = reply(LocalCloud.OK, "ok");
        result.put("userid", account.userid);
        result.put("loginsession", Accounts.openSession(account));
        return result;
    }

    private static JSONObject checkVerifyCode(LocalCloud.Request request) {
        JSONObject body = decode(request);
        if (body == null) {
            return reply(BAD_TOKEN, "bad token");
        }
        // the code stays valid for the call that spends it (e.g. the account deletion)
        return Accounts.checkCode(body.getString("codetype"), account(body), body.getString("code"))
                ? reply(LocalCloud.OK, "ok") : reply(WRONG_CODE, "wrong verification code");
    }

    /** The account's family data goes; header {@code token} is the Base64 of the account and its (kept) deletion code. */
    private static JSONObject deleteAllFamilyData(LocalCloud.Request request) {
        JSONObject body;
        try {
            body = JSON.parseObject(new String(Base64.getDecoder().decode(request.header("token")), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return reply(BAD_TOKEN, "bad token");
        }
        Accounts.Account account = Accounts.byName(account(body));
        if (account == null) {
            return reply(ACCOUNT_NOT_EXIST, "account does not exist");
        }
        if (!Accounts.checkCode(body.getString("codetype"), account(body), body.getString("code"))) {
            return reply(WRONG_CODE, "wrong verification code");
        }
        FamilyApi.removeUser(account.userid);
        return LocalCloud.ok(null);
    }

    private static String account(JSONObject body) {
        String email = body.getString("email");
        return email != null && !email.isEmpty() ? email : body.getString("phone");
    }

    /** The account library's results carry the code as both status and error. */
    private static JSONObject reply(int status, String msg) {
        JSONObject result = LocalCloud.result(status, msg);
        result.put("error", status);
        return result;
    }

    /** The plain JSON body, or null when no reading of it matches the token header. */
    static JSONObject decode(LocalCloud.Request request) {
        String token = request.header("token");
        String timestamp = request.header("timestamp");
        if (token == null || timestamp == null) {
            return null;
        }
        byte[] key = hex(Accounts.digestHex("MD5", timestamp + TOKEN_KEY));
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            String plain = stripZeros(cipher.doFinal(request.body));
            return Accounts.digestHex("MD5", plain + BODY_KEY).equalsIgnoreCase(token) ? JSON.parseObject(plain) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String stripZeros(byte[] bytes) {
        int end = bytes.length;
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return new String(Arrays.copyOf(bytes, end), StandardCharsets.UTF_8);
    }

    private static byte[] hex(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
