package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.gilde.GlideApp;
import cn.com.broadlink.tool.libs.common.gilde.GlideRequest;

/**
 * Image loading for icons given by path or URL, and for bundled animations.
 */
public class BLImageLoader {

    public static GlideRequest load(Context context, String url) {
        return GlideApp.with(context).load(url);
    }

    public static GlideRequest loadBitmap(Context context, String url) {
        return GlideApp.with(context).load(url);
    }

    /**
     * key names the owner of an icon whose URL stays the same when the picture changes; nothing is
     * cached here, so every load reads the source afresh.
     */
    public static GlideRequest loadBitmap(Context context, String key, String url) {
        return GlideApp.with(context).load(url);
    }

    /**
     * A bundled animation is shown as its still drawable.
     */
    public static GlideRequest loadLocalGif(Context context, int resId) {
        return GlideApp.with(context).load(resId);
    }
}
