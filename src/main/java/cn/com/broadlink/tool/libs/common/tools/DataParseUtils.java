package cn.com.broadlink.tool.libs.common.tools;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection helpers for turning objects into key/value data.
 */
public class DataParseUtils {

    /**
     * The declared fields of cls and of its super classes up to, not including, baseCls.
     */
    public static List<Field> getFields(Class<?> cls, Class<?> baseCls) {
        List<Field> fieldList = new ArrayList<Field>();
        if (cls != null && !cls.equals(baseCls)) {
            for (Field field : cls.getDeclaredFields()) {
                fieldList.add(field);
            }
            fieldList.addAll(getFields(cls.getSuperclass(), baseCls));
        }
        return fieldList;
    }
}
