/*
 * Wraps an ImageView so that GlideRequest.into(target) can hand it either a decoded bitmap, drawn
 * as a circle, or a ready drawable, shown unchanged. Both methods are package-private, so only
 * code in this package drives it.
 */
package cn.com.broadlink.tool.libs.common.gilde;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap cropped to a circle (avatars, family icons).
 */
public class CircularBitmapImageViewTarget {

    private final Context mContext;

    private final ImageView mView;

    public CircularBitmapImageViewTarget(Context context, ImageView view) {
        this.mContext = context;
        this.mView = view;
    }

    void setResource(Bitmap bitmap) {
        // The drawable takes the resources' density for scaling; setCircular(true) then sets the
        // corner radius to half the bitmap's shorter side.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
        drawable.setCircular(true);
        mView.setImageDrawable(drawable);
    }

    /**
     * Receives the placeholder or error image; a null drawable leaves the view empty.
     */
    void setDrawable(Drawable drawable) {
        mView.setImageDrawable(drawable);
    }
}
