/*
 * Fills fields annotated with BLViewInject. For each one it finds the view with the annotation's
 * id under a root view, stores it in the field, and sets its text and hint from
 * BLMultiResourceFactory. BaseActivity calls it after every setContentView and BaseFragment after
 * inflating, so fields are bound again each time.
 */
package cn.com.broadlink.unify.libs.multi_language;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 绑定 @BLViewInject 字段: 按 id 找到控件, 再按 textKey / hintKey 设置多语言文本.
 */
public class BLViewTextInjectUtils {

    public void injectViews(Activity activity) {
        // The decor view covers the whole window, not only the content layout.
        injectViews(activity, activity.getWindow().getDecorView());
    }

    /**
     * Fields whose view is not (yet) in root keep their value.
     */
    public void injectViews(Object target, View root) {
        // Walks superclasses so that fields declared in base classes are bound too. The walk stops
        // at the first class whose name starts with "android.", which also covers
        // android.support.v4.app.Fragment.
        for (Class<?> cls = target.getClass(); cls != null && !cls.getName().startsWith("android."); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                BLViewInject inject = field.getAnnotation(BLViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = root.findViewById(inject.id());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // A field whose type does not fit the view makes Field.set throw
                    // IllegalArgumentException, which is not caught here.
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                // Zero is the annotation default and means "leave unset". A non-zero key that
                // names no string sets "".
                if (inject.textKey() != 0) {
                    setText(view, "setText", BLMultiResourceFactory.text(inject.textKey()));
                }
                if (inject.hintKey() != 0) {
                    setText(view, "setHint", BLMultiResourceFactory.text(inject.hintKey()));
                }
            }
        }
    }

    /**
     * TextViews directly; compound views through their own public setText(String) / setHint(String).
     */
    private void setText(View view, String setter, String text) {
        if (view instanceof TextView) {
            if ("setText".equals(setter)) {
                ((TextView) view).setText(text);
            } else {
                ((TextView) view).setHint(text);
            }
            return;
        }
        try {
            // getMethod sees only public methods, inherited ones included, and needs a setter
            // taking a String exactly.
            Method method = view.getClass().getMethod(setter, String.class);
            method.invoke(view, text);
        } catch (NoSuchMethodException e) {
            // the view shows no text of its own
        } catch (Exception e) {
            // An exception thrown inside the setter arrives wrapped in InvocationTargetException
            // and is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
