package cn.com.broadlink.tool.libs.common.gilde;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import java.io.File;

/**
 * One image load: the source (a local file or path, or a drawable resource), the placeholder
 * shown until it is decoded, the image shown when it cannot be, and how it is drawn. Sources on
 * the network are not fetched here: their view keeps the placeholder.
 */
public class GlideRequest {

    private final Context mContext;

    private final Object mSource;

    private Drawable mPlaceholder;

    private Drawable mError;

    private boolean mCenterInside;

    private boolean mCircleCrop;

    GlideRequest(Context context, Object source) {
        this.mContext = context;
        this.mSource = source;
    }

    public GlideRequest placeholder(int resId) {
        return placeholder(mContext.getResources().getDrawable(resId));
    }

    public GlideRequest placeholder(Drawable drawable) {
        mPlaceholder = drawable;
        return this;
    }

    public GlideRequest error(int resId) {
        return error(mContext.getResources().getDrawable(resId));
    }

    public GlideRequest error(Drawable drawable) {
        mError = drawable;
        return this;
    }

    public GlideRequest centerInside() {
        mCenterInside = true;
        return this;
    }

    public GlideRequest circleCrop() {
        mCircleCrop = true;
        return this;
    }

    public void into(ImageView imageView) {
        if (mCenterInside) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        if (mSource instanceof Integer) {
            imageView.setImageResource((Integer) mSource);
            return;
        }
        Bitmap bitmap = decode();
        if (bitmap != null) {
            imageView.setImageDrawable(mCircleCrop ? circle(bitmap) : new BitmapDrawable(mContext.getResources(), bitmap));
        } else {
            imageView.setImageDrawable(failed() && mError != null ? mError : mPlaceholder);
        }
    }

    public void into(CircularBitmapImageViewTarget target) {
        Bitmap bitmap = mSource instanceof Integer
                ? BitmapFactory.decodeResource(mContext.getResources(), (Integer) mSource) : decode();
        if (bitmap != null) {
            target.setResource(bitmap);
        } else {
            target.setDrawable(failed() && mError != null ? mError : mPlaceholder);
        }
    }

    private RoundedBitmapDrawable circle(Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
        drawable.setCircular(true);
        return drawable;
    }

    /**
     * The source as a local file, or null for a network or empty source.
     */
    private File localFile() {
        if (mSource instanceof File) {
            return (File) mSource;
        }
        if (mSource instanceof String) {
            String path = (String) mSource;
            if (path.startsWith("file://")) {
                return new File(path.substring("file://".length()));
            }
            if (path.startsWith("/")) {
                return new File(path);
            }
        }
        return null;
    }

    private Bitmap decode() {
        File file = localFile();
        return file != null && file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /**
     * True when there is no source at all, or a local one that cannot be decoded.
     */
    private boolean failed() {
        if (mSource == null || (mSource instanceof String && ((String) mSource).length() == 0)) {
            return true;
        }
        return localFile() != null;
    }
}
