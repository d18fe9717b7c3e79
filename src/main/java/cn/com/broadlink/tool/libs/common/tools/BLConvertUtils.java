package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;

/**
 * Unit and number-base conversions.
 */
public class BLConvertUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Two lower-case hex digits per byte, no separators.
     */
    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(HEX_DIGITS[(b >> 4) & 0x0f]).append(HEX_DIGITS[b & 0x0f]);
        }
        return builder.toString();
    }

    /**
     * Parses hex text (optionally "0x"-prefixed) as a decimal value.
     */
    public static long hexto10(String hex) {
        if (hex.startsWith("0x") || hex.startsWith("0X")) {
            hex = hex.substring(2);
        }
        return Long.parseLong(hex, 16);
    }

    /**
     * Lower-case hex without prefix, e.g. 255 gives "ff".
     */
    public static String ten2HexString(long value) {
        return Long.toHexString(value);
    }

    /**
     * Lower-case hex padded with a leading zero to whole bytes (two digits each), e.g. 10 gives
     * "0a".
     */
    public static String tenTo16_2(long value) {
        String hex = Long.toHexString(value);
        return hex.length() % 2 == 0 ? hex : "0" + hex;
    }
}
