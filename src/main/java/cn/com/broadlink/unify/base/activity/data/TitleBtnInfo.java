/*
 * Plain bean for one title-bar button: the setters store values as given and the getters return
 * them, with no checks.
 */
package cn.com.broadlink.unify.base.activity.data;

import android.graphics.drawable.Drawable;

/**
 * 标题栏按钮信息: 文本, 颜色 (0 为标题文字颜色), 图片.
 */
public class TitleBtnInfo {

    private String   text;

    private int      color;

    /**
     * Stored and returned as the same object; null until set.
     */
    private Drawable drawable;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
