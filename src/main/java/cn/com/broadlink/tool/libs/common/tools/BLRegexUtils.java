package cn.com.broadlink.tool.libs.common.tools;

import java.util.regex.Pattern;

/**
 * Input checks for names, accounts and phone numbers.
 */
public class BLRegexUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Eleven digits starting with 1.
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    private static final Pattern SPECIAL_CHAR = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\]<>/?\\\\\"]");

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    /**
     * True when the text holds any of the ASCII punctuation above.
     */
    public static boolean isSpecialChar(CharSequence input) {
        return input != null && SPECIAL_CHAR.matcher(input).find();
    }

    /**
     * True when the text holds a character outside the Basic Multilingual Plane or in the
     * symbol/dingbat blocks that emoji use.
     */
    public static boolean isEmoji(CharSequence input) {
        if (input == null) {
            return false;
        }
        String text = input.toString();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (codePoint > 0xFFFF
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                    || codePoint == 0xFE0F || codePoint == 0x200D) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
