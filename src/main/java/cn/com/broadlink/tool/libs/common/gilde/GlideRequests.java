/*
 * Each load() wraps its source in a new GlideRequest, and the overload chosen decides how into()
 * treats it: an int resId is boxed to Integer and handled as a resource.
 */
package cn.com.broadlink.tool.libs.common.gilde;

import android.content.Context;

import java.io.File;

/**
 * Starts image loads for one context.
 */
public class GlideRequests {

    private final Context mContext;

    GlideRequests(Context context) {
        this.mContext = context;
    }

    public GlideRequest load(File file) {
        return new GlideRequest(mContext, file);
    }

    public GlideRequest load(String path) {
        return new GlideRequest(mContext, path);
    }

    public GlideRequest load(int resId) {
        return new GlideRequest(mContext, resId);
    }
}
