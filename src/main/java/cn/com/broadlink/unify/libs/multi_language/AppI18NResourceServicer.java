package cn.com.broadlink.unify.libs.multi_language;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

/**
 * 多语言资源服务: 按文本 key (字符串资源名) 取 App 当前语言的文本.
 */
public class AppI18NResourceServicer {

    private static volatile AppI18NResourceServicer mInstance;

    private AppI18NResourceServicer() {
    }

    public static AppI18NResourceServicer getInstance() {
        if (mInstance == null) {
            synchronized (AppI18NResourceServicer.class) {
                if (mInstance == null) {
                    mInstance = new AppI18NResourceServicer();
                }
            }
        }
        return mInstance;
    }

    /**
     * @param defaultLanguage language of the texts when the system names none, e.g. "zh-cn"
     */
    public void init(String defaultLanguage) {
        AppI18NLanguageHelper.info().setDefaultLanguage(defaultLanguage);
    }

    /**
     * The text for a key such as "common_general_network_failure", or null when there is none.
     */
    public String multiLangStr(String code) {
        if (code == null) {
            return null;
        }
        Context context = BLAppUtils.getApp();
        int id = context.getResources().getIdentifier(code, "string", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return context.getResources().getString(id);
    }
}
