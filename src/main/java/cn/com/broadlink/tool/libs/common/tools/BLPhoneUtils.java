package cn.com.broadlink.tool.libs.common.tools;

import java.util.Locale;

/**
 * Facts of the phone.
 */
public class BLPhoneUtils {

    /**
     * The phone language as lower-case "language-country", e.g. "en-us", or only the language
     * when no country is set.
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return (country == null || country.length() == 0 ? language : language + "-" + country).toLowerCase(Locale.ENGLISH);
    }
}
