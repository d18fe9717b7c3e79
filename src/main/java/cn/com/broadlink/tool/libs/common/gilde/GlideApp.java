/*
 * Each with() call builds a new GlideRequests bound to that context; nothing is cached between
 * calls.
 */
package cn.com.broadlink.tool.libs.common.gilde;

import android.content.Context;

/**
 * Entry to image loading: GlideApp.with(context).load(file)...into(view).
 */
public final class GlideApp {

    public static GlideRequests with(Context context) {
        return new GlideRequests(context);
    }
}
