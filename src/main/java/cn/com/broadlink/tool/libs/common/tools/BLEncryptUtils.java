package cn.com.broadlink.tool.libs.common.tools;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base64 of UTF-8 text and MD5 digests.
 */
public class BLEncryptUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String base64Encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    /**
     * Null for null or malformed input.
     */
    public static String base64decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 32 lower-case hex digits of the MD5 of the UTF-8 text.
     */
    public static String md5HexStr(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return BLConvertUtils.bytes2HexStr(digest.digest(text.getBytes(UTF8)));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
