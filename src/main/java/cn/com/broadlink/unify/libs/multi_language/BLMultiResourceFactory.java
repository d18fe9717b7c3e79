/*
 * Turns a string resource id into text through its entry name. The id is mapped to a name,
 * AppI18NResourceServicer looks the name up again, and the result is formatted with args.
 */
package cn.com.broadlink.unify.libs.multi_language;

import android.content.res.Resources;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

import java.util.Locale;

/**
 * 多语言文本: 按字符串资源 id 取当前语言的文本, 有参数时按格式填入.
 */
public class BLMultiResourceFactory {

    private BLMultiResourceFactory() {
    }

    /**
     * An id that names no string resource gives "".
     */
    public static String text(int resId, Object... args) {
        String key;
        try {
            // An unknown id, such as 0, throws here and so gives "".
            key = BLAppUtils.getApp().getResources().getResourceEntryName(resId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
        String text = AppI18NResourceServicer.getInstance().multiLangStr(key);
        if (text == null) {
            return "";
        }
        if (args != null && args.length > 0) {
            // Formatting uses the default locale. A text with more placeholders than args throws.
            return String.format(Locale.getDefault(), text, args);
        }
        return text;
    }
}
