/*
 * Lets the user take a photo or pick one from the gallery, then saves the bitmap as a JPEG in the
 * app cache and reports its path. showSelectPictureAlert and onActivityResult share the size and
 * listener fields, so the alert must be shown before the result arrives. A second alert overwrites
 * the first alert's settings. Launches go through the activity, so its result comes back to that
 * activity's onActivityResult, which must call the method here.
 */
package cn.com.broadlink.unify.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.com.broadlink.uiwidget.dialog.BLListAlert;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择图片: 拍照或从相册选取, 按需缩放到指定大小后存成 JPEG, 回调其路径. 界面需把 onActivityResult 转给它.
 */
public class PictureSelectHelper {

    /**
     * Request codes for the two launches; onActivityResult ignores every other code, so these must
     * not clash with the activity's own requests.
     */
    private static final int REQ_TAKE_PHOTO   = 0x3A01;
    private static final int REQ_PICK_PICTURE = 0x3A02;

    private final Activity            mActivity;

    /**
     * Scaling happens only when both mWidth and mHeight are above 0.
     */
    private int                       mWidth;

    private int                       mHeight;

    private OnPictureSelectedLister   mListener;

    public PictureSelectHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * The picture is kept at its own size.
     */
    public void showSelectPictureAlert(OnPictureSelectedLister listener) {
        showSelectPictureAlert(0, 0, listener);
    }

    /**
     * The picture is scaled to width x height.
     */
    public void showSelectPictureAlert(int width, int height, OnPictureSelectedLister listener) {
        mWidth = width;
        mHeight = height;
        mListener = listener;
        String[] items = new String[]{BLMultiResourceFactory.text(R.string.common_picture_take_photo),
                BLMultiResourceFactory.text(R.string.common_picture_choose_album)};
        BLListAlert.showAlert(mActivity, items, mActivity.getString(android.R.string.cancel), new BLListAlert.OnItemClickLister() {
            @Override
            public void onClick(int index) {
                // Index 0 opens the camera and index 1 the gallery; any other index launches
                // nothing, so no result arrives.
                if (index == 0) {
                    // No output Uri is given, so the camera app returns only a small preview
                    // Bitmap in the "data" extra, and that is what gets saved.
                    mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_TAKE_PHOTO);
                } else if (index == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    mActivity.startActivityForResult(intent, REQ_PICK_PICTURE);
                }
            }
        });
    }

    /**
     * Results of other requests are left alone; a cancelled or unreadable picture gives null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQ_TAKE_PHOTO && requestCode != REQ_PICK_PICTURE) {
            return;
        }
        String path = null;
        // Even when nothing is saved, the listener below is called, so the caller hears back once
        // for every result it handles.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The camera result is read from the Intent's extras and the gallery result from its
            // Uri.
            Bitmap bitmap = requestCode == REQ_TAKE_PHOTO ? (Bitmap) data.getParcelableExtra("data") : readBitmap(data.getData());
            if (bitmap != null) {
                path = save(bitmap);
            }
        }
        if (mListener != null) {
            mListener.onChoose(path);
        }
    }

    private Bitmap readBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream; for an image it cannot decode, decodeStream
        // returns null, the same as a failed open.
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private String save(Bitmap bitmap) {
        // Scaling ignores aspect ratio: a 640x480 picture with 200x200 becomes a square 200x200,
        // while width 300 with height 0 keeps 640x480.
        if (mWidth > 0 && mHeight > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, mWidth, mHeight, true);
        }
        // Named by the current time in milliseconds, in the app cache directory.
        File file = new File(mActivity.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 on a 0 to 100 scale; a write error gives null instead of a path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Called once per handled result, with the saved file's absolute path or null.
     */
    public interface OnPictureSelectedLister {

        void onChoose(String path);
    }
}
