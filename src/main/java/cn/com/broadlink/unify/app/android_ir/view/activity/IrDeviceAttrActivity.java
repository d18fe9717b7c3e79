/*
 * Shows an IR device's properties and lets an admin change its icon, rename it, or delete it;
 * anyone can open the info page. The device is first read from the intent extra, then reloaded
 * from the local database by id on every onResume, so changes made on the rename screen show when
 * this screen returns. Deletion and icon updates run through BLAndroidIRDeviceManager on an io
 * thread. Their results come back on the main thread, and the progress dialog stays up until the
 * stream ends.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.ircode.BLAndroidIRDeviceManager;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class IrDeviceAttrActivity extends TitleActivity {

    @BLViewInject(id = R.id.iv_device_icon)
    private ImageView    mIVDeviceIcon;
    @BLViewInject(id = R.id.siv_device_name, textKey = R.string.common_device_property_device_name)
    private BLSingleItemView mSivDeviceName;
    @BLViewInject(id = R.id.siv_device_information, textKey = R.string.common_device_property_device_info)
    private BLSingleItemView mSivDeviceInformation;
    @BLViewInject(id = R.id.siv_device_delete_device, textKey = R.string.common_device_property_delete_device)
    private BLSingleItemView mSivDeviceDeleteDevice;

    /**
     * Request code used to match the photo library result in onActivityResult.
     */
    private static final int RQ_SET_ICON = 4;

    /**
     * Comes from the intent extra in initData and is replaced by a database read in each onResume;
     * the id is what ties the two together.
     */
    private IRDeviceInfo             mDeviceInfo;
    private DBIRCodeHelper           mIrDBHelper;
    private BLAndroidIRDeviceManager mIrDeviceAccesser;
    private BLProgressDialog         mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper and manager are created before initData and setListener, because the click
        // handlers and onResume use them.
        mIrDBHelper = new DBIRCodeHelper();
        mIrDeviceAccesser = new BLAndroidIRDeviceManager();
        setContentView(R.layout.activity_ir_device_attr);
        setBackBlackVisible();
        initData();
        setListener();
        initView();
    }

    private void initData() {
        // Must be present in the launching intent: onResume calls getId on it right away and
        // throws if it is null.
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
        mProgressDialog = BLProgressDialog.createDialog(this);
    }

    private void initView() {
        // Non-admins see no arrow on the name row and no delete row; the click handlers check
        // admin rights again before acting.
        mSivDeviceName.setRightArrowVisibility(BLUserPermissions.isAdmin());
        mSivDeviceDeleteDevice.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE: View.GONE);
    }

    private void setListener() {
        mIVDeviceIcon.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                // Without admin rights a tap on the icon does nothing.
                if (BLUserPermissions.isAdmin()) {
                    Intent intent = new Intent(IrDeviceAttrActivity.this, IrPhotoLibraryActivity.class);
                    startActivityForResult(intent, RQ_SET_ICON);
                }
            }
        });

        mSivDeviceName.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                if (BLUserPermissions.isAdmin()) {
                    Intent intent = new Intent(IrDeviceAttrActivity.this, AddDeviceSetNameActivity.class);
                    intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
                    // Passes the current device with a rename flag; the new name appears when
                    // onResume reloads the record from the database.
                    intent.putExtra("INTENT_RENAME", true);
                    startActivity(intent);
                }
            }
        });

        mSivDeviceInformation.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                Intent intent = new Intent(IrDeviceAttrActivity.this, IrDeviceInfoActivity.class);
                intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
                startActivity(intent);
            }
        });

        mSivDeviceDeleteDevice.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {

                // Deletion starts only from the confirm button; cancel just closes the dialog.
                BLAlertDialog.Builder(IrDeviceAttrActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_ir_delete_remote_confirm))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_delete), new BLAlertDialog.OnBLDialogBtnListener() {

                            @Override
                            public void onClick(Button button) {
                                deleteDevice();
                            }
                        }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
            }
        });
    }

    private void deleteDevice() {
        // The dialog is dismissed in onComplete, which onError also calls, so it closes whether
        // the request succeeds or fails.
        mProgressDialog.show();
        mIrDeviceAccesser.deleteDevice(mDeviceInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        // The local record is removed and the app navigates to the home route only
                        // when the server reports success. A null or unsuccessful result leaves
                        // the user here with the device still listed.
                        if (result != null && result.isSuccess()) {
                            IrDeviceAttrActivity.this.mIrDBHelper
                                    .deleteIrDevice(IrDeviceAttrActivity.this.mDeviceInfo
                                    .getId());
                            ARouter.getInstance().build("/common/home").navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        IrDeviceAttrActivity.this.mProgressDialog.dismiss();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads by the id of the previous instance, so edits saved elsewhere, such as a new
        // name, replace the copy held here.
        mDeviceInfo = mIrDBHelper.getIrDeviceInfo(mDeviceInfo.getId());
        BLImageLoader.load(this, mDeviceInfo.getIconPath()).circleCrop().centerInside().into(
                mIVDeviceIcon);
        mSivDeviceName.setValue(mDeviceInfo.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores other request codes and any cancelled pick, so data is read only when the photo
        // screen returned RESULT_OK.
        if (requestCode == RQ_SET_ICON && resultCode == RESULT_OK) {
            final String picImg = data.getStringExtra("INTENT_PARAM");
            // The new path is set on the local object before the update request, so
            // deviceInfoUpdate sends the changed device.
            mDeviceInfo.setIconPath(picImg);
            mProgressDialog.show();
            mIrDeviceAccesser.deviceInfoUpdate(mDeviceInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean result) {
                            // The icon is redrawn only on a true result; a false result leaves the
                            // old image on screen.
                            if (result) {
                                BLImageLoader.load(IrDeviceAttrActivity.this, picImg)
                                        .into(IrDeviceAttrActivity.this.mIVDeviceIcon);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // RxJava calls either onError or onComplete, not both, so routing
                            // errors here is what closes the progress dialog on failure.
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            IrDeviceAttrActivity.this.mProgressDialog.dismiss();
                        }
                    });
        }
    }
}
