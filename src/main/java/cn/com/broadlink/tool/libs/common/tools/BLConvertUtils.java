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
     * The low two bytes as lower-case hex, low byte first (a pid's type field), e.g. 10024
     * (0x2728) gives "2827".
     */
    public static String tenTo16_2(long value) {
        return String.format("%02x%02x", value & 0xff, (value >> 8) & 0xff);
    }
}
