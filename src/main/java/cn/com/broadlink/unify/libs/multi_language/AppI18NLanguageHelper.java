package cn.com.broadlink.unify.libs.multi_language;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 语言信息: 系统语言, 形如 "zh-cn" / "en-us".
 */
public class AppI18NLanguageHelper {

    private static volatile AppI18NLanguageHelper mInstance;

    private String mDefaultLanguage;

    private AppI18NLanguageHelper() {
    }

    public static AppI18NLanguageHelper info() {
        if (mInstance == null) {
            synchronized (AppI18NLanguageHelper.class) {
                if (mInstance == null) {
                    mInstance = new AppI18NLanguageHelper();
                }
            }
        }
        return mInstance;
    }

    void setDefaultLanguage(String defaultLanguage) {
        mDefaultLanguage = defaultLanguage;
    }

    /**
     * Language and country of the system locale in lower case; the default language when the
     * system names no language.
     */
    public String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        if (TextUtils.isEmpty(locale.getLanguage())) {
            return mDefaultLanguage;
        }
        String language = locale.getLanguage();
        if (!TextUtils.isEmpty(locale.getCountry())) {
            language = language + "-" + locale.getCountry();
        }
        return language.toLowerCase(Locale.ENGLISH);
    }
}
