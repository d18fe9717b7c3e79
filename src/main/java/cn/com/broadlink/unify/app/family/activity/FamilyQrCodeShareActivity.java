/*
 * Shows a family invitation QR code and lets the user share a picture of it. The presenter
 * produces the code text: onCreate attaches this view and asks for a refresh, onStartRefreshQrCode
 * shows the loading state, and createQrCodeSuccess either draws the code or shows the failure
 * hint. The refresh text or icon can request a new code at any time. Sharing first makes sure
 * storage permission is granted. CreateQrImageTask then snapshots the QR area on the UI thread,
 * writes it to external storage in the background and opens a send chooser for the file.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.FamilyQrSharePresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyQrShareMvpView;
import cn.com.broadlink.unify.app.main.activity.scans.encoding.BLQrCodeUtils;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import dagger.android.AndroidInjection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Reached through the router path; callers may pass the inviter's user info under "INTENT_ID" and
 * the family under "INTENT_FAMILY".
 */
@Route(path = "/family/qrCode")
public class FamilyQrCodeShareActivity extends TitleActivity implements IFamilyQrShareMvpView {

    @BLViewInject(id = R.id.tv_invite_source)
    private TextView mTvInviteSource;

    @BLViewInject(id = R.id.tv_invite_hint)
    private TextView mTvInviteHint;

    @BLViewInject(id = R.id.iv_qrcode)
    private ImageView mIvQrcode;

    @BLViewInject(id = R.id.tv_valid_time, textKey = R.string.common_share_qrcode_valid_for_15min)
    private TextView mTvValidTime;

    @BLViewInject(id = R.id.tv_create_qrcode_failed, textKey = R.string.common_share_qrcode_generation_failed_tap_retry)
    private TextView mTvCreateQrcodeFailed;

    @BLViewInject(id = R.id.tv_refresh, textKey = R.string.common_homeset_refresh)
    private TextView mTvRefresh;

    @BLViewInject(id = R.id.pb_creating_qrcode)
    private ProgressBar mPBCreatingQrcode;

    @BLViewInject(id = R.id.iv_refresh)
    private ImageView mIvRefresh;

    @BLViewInject(id = R.id.tv_scan_join_hint, textKey = R.string.common_device_share_accept_control_scan_qr_tip)
    private TextView mTvScanJoinHint;

    @BLViewInject(id = R.id.tv_scan_join, textKey = R.string.common_share_member_scan_join)
    private TextView mTvScanJoin;

    @BLViewInject(id = R.id.ll_qr_body)
    private LinearLayout mLLQRBody;

    @BLViewInject(id = R.id.btn_share, textKey = R.string.common_share_button_invite_now)
    private Button mBtnShare;

    /**
     * The members injector assigns this during AndroidInjection.inject, so it is null until
     * onCreate has run the injection.
     */
    public FamilyQrSharePresenter mFamilyQrSharePresenter;

    /**
     * Filled by initData from the intent or, when that extra is absent, from BLFamilySwitchHelper;
     * its id is sent with every refresh request.
     */
    private BLFamilyInfo mFamilyInfo;

    /**
     * Optional inviter for the header; when null, initView uses the nickname from the cached
     * account info instead.
     */
    private BLGetUserInfoResult.UserInfo mUserInfo;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything touches mFamilyQrSharePresenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_qr_code_share);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_invite_members));
        setBackVisible();
        // initData runs before the first refresh because refreshQrCode needs mFamilyInfo's id, and
        // attachView comes first so the presenter's callbacks reach this view.
        initData();
        setListener();
        mFamilyQrSharePresenter.attachView(this);
        mFamilyQrSharePresenter.refreshQrCode(mFamilyInfo.getFamilyId());

        initView();
    }

    private void initData() {
        mUserInfo = getIntent().getParcelableExtra("INTENT_ID");
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        if (mFamilyInfo == null) {
            mFamilyInfo = BLFamilySwitchHelper.familyInfo();
        }
    }

    private void initView() {
        mTvInviteSource.setText(BLMultiResourceFactory.text(R.string.common_share_sharing_from, mUserInfo != null ? mUserInfo.getNickname() : BLAccountCacheHelper.userInfo().getUserNickName()));
        mTvInviteHint.setText(BLMultiResourceFactory.text(R.string.common_share_use_devices_scene_after_accept, mFamilyInfo.getName()));
        String appName = BLMultiResourceFactory.text(R.string.app_name);
        // The scan hint is formatted with the app's display name.
        mTvScanJoinHint.setText(BLMultiResourceFactory.text(R.string.common_device_share_accept_control_scan_qr_tip, appName));
    }

    private void setListener() {
        // The text and the icon both repeat the same refresh for the same family.
        mTvRefresh.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(final View v) {
                mFamilyQrSharePresenter.refreshQrCode(mFamilyInfo.getFamilyId());
            }
        });
        mIvRefresh.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(final View v) {
                mFamilyQrSharePresenter.refreshQrCode(mFamilyInfo.getFamilyId());
            }
        });
        mBtnShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(final View v) {
                shareFamilyQrCodeImage();
            }
        });
    }

    private void shareFamilyQrCodeImage() {
        // The snapshot is written to external storage before sharing, so storage permission is
        // checked first; the already-granted path and the newly-granted path start the same task.
        if (!BLAppPermissionUtils.isGranted("android.permission-group.STORAGE")) {
            BLAppPermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new BLAppPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(final List<String> permissionsGranted) {
                            new CreateQrImageTask().execute();
                        }

                        @Override
                        public void onDenied(final List<String> permissionsDeniedForever, final List<String> permissionsDenied) {
                            BLAlertDialog.Builder(FamilyQrCodeShareActivity.this)
                                    .setTitle(BLMultiResourceFactory.text(R.string.common_notice_cannot_use, BLMultiResourceFactory.text(R.string.common_system_storage)))
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_notice_open_permis, BLMultiResourceFactory.text(R.string.common_system_storage)))
                                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                                        @Override
                                        public void onClick(final Button btn) {
                                            // Opens this app's system details page so the user can
                                            // grant storage there; the intent carries the new-task
                                            // flag.
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setData(Uri.parse("package:" + getPackageName()));
                                            startActivity(intent);
                                        }
                                    })
                                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLAlertDialog.OnBLDialogBtnListener() {
                                        // Cancel only closes the dialog, and nothing is shared.
                                        @Override
                                        public void onClick(final Button btn) {
                                        }
                                    })
                                    .show();
                        }
                    })
                    .request();
        } else {
            new CreateQrImageTask().execute();
        }
    }

    // Reports false when the bitmap is missing or cannot be written; errors are also logged.
    private boolean saveBitmaptoSDCard(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // A false result from compress counts as failure, and a null bitmap throws here and
            // ends in the catch. PNG is lossless, so the quality value 90 has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The finally block runs after each return above, so the stream is flushed and closed
            // on success and on failure; errors here are only logged and do not change the
            // returned value.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    @Override
    public void onStartRefreshQrCode() {
        // Loading state: the progress bar is visible, the failure hint is hidden and the refresh
        // icon spins until createQrCodeSuccess clears the animation.
        mPBCreatingQrcode.setVisibility(View.VISIBLE);
        mTvCreateQrcodeFailed.setVisibility(View.GONE);
        playRefreshAnim();
    }

    @Override
    public void createQrCodeSuccess(final String data) {
        mPBCreatingQrcode.setVisibility(View.GONE);
        mIvRefresh.clearAnimation();
        // An empty code text is treated as failure. The placeholder background replaces the image
        // and the tap-to-retry hint appears, while the share button keeps whatever enabled state
        // it had.
        if (TextUtils.isEmpty(data)) {
            int qr_code_bg = R.mipmap.qr_code_bg;
            mIvQrcode.setImageResource(qr_code_bg);
            mTvCreateQrcodeFailed.setVisibility(View.VISIBLE);
        } else {
            // Sharing becomes possible only after a code has been drawn; the code bitmap is sized
            // to the image view's current width and height.
            mBtnShare.setEnabled(true);
            mIvQrcode.setImageBitmap(BLQrCodeUtils.qrCodeBitmap(data, mIvQrcode.getWidth(),
                    mIvQrcode.getHeight(), null));
        }
    }

    private void playRefreshAnim() {
        // The rotation stays on mIvRefresh until createQrCodeSuccess stops it with clearAnimation.
        Animation circleZoom = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_repeat);
        mIvRefresh.startAnimation(circleZoom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate, so the presenter no longer refers to this view once
        // it is destroyed.
        mFamilyQrSharePresenter.detachView();
    }

    /**
     * Splits the share across threads: the snapshot is taken on the UI thread, the file is written
     * in the background and the share intent is sent back on the UI thread.
     */
    public class CreateQrImageTask extends AsyncTask<Void, Void, Boolean> {
        public Bitmap bitmap;
        /**
         * Both paths are fixed when the task is built, so each share overwrites the same file in
         * one folder under the external storage root.
         */
        public String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "BroadLink";
        public String imagePath = folderPath + File.separator + "family_qr_code.jpg";

        private CreateQrImageTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The drawing cache is read here on the UI thread. If none can be built, bitmap stays
            // null, the later save returns false and no chooser opens.
            mLLQRBody.setDrawingCacheEnabled(true);
            mLLQRBody.buildDrawingCache(true);
            Bitmap snapshot = mLLQRBody.getDrawingCache();
            if (snapshot != null) {
                bitmap = Bitmap.createBitmap(snapshot);
            }
        }

        @Override
        public Boolean doInBackground(final Void... voids) {
            File f = new File(folderPath);
            // The mkdirs result is ignored; if the folder cannot be made, opening the output
            // stream fails and the save reports false.
            f.mkdirs();
            return saveBitmaptoSDCard(bitmap, imagePath);
        }

        @Override
        public void onPostExecute(final Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The cache built in onPreExecute is released whether or not the save succeeded.
            mLLQRBody.destroyDrawingCache();
            // The chooser opens only when saveBitmaptoSDCard reports that the file was written.
            if (aBoolean) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                File file = new File(imagePath);
                // A content URI from the FileProvider authority is shared instead of the raw file
                // path, and the chooser is given an empty title.
                Uri uri = FileProvider.getUriForFile(FamilyQrCodeShareActivity.this.getApplicationContext(), "com.Philips.coolhome.provider", file);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, ""));
            }
        }
    }
}
