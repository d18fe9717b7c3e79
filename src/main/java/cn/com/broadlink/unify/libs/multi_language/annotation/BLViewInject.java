package cn.com.broadlink.unify.libs.multi_language.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 绑定界面控件: id 为控件 id, textKey / hintKey 为多语言文本的字符串资源 id (0 为不设置).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BLViewInject {

    int id();

    int textKey() default 0;

    int hintKey() default 0;
}
