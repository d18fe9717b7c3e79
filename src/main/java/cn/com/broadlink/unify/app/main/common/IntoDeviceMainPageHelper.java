/*
 * Opens a device's page. Infrared devices go straight to their route, while an endpoint whose H5
 * resources are missing first has its UI script fetched behind a progress dialog. The script is
 * copied from bundled assets on a worker thread when auto-update is off and the assets hold it;
 * otherwise ProductUIScriptManager supplies it. Both paths report through one listener that is
 * filtered by product id. Cancelling sets mBLProgressAlertDialog to null so late callbacks are
 * ignored, and a failure turns the dialog into a retry prompt. Opening the H5 page also finishes
 * every other activity except the homepage and H5 ones.
 */
package cn.com.broadlink.unify.app.main.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.dialog.BLProgressAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.common.data.EventInitDialogInfo;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.ProductUIScriptManager;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntoDeviceMainPageHelper {
    private static final String TAG = "IntoDeviceMainPageHelper";

    private Context             mContext;
    /**
     * Bound to the thread that creates the helper; dialog updates and navigation coming from
     * download callbacks are posted through it.
     */
    private Handler             mHandler;
    private BLProgressAlertDialog mBLProgressAlertDialog;
    private BLEndpointInfo mEndpointInfo;
    private String mUrlParams;
    /**
     * Null while a download runs, then true or false once it completes; it is reset on every
     * retry.
     */
    private Boolean mDownUIResult = null;

    public IntoDeviceMainPageHelper(Context context) {
        mContext = context;
        mHandler = new Handler();
    }
    
    private void downLoadDevUiScript(final BLEndpointInfo endpointInfo) {
        mDownUIResult = null;
        // Shows 1% right away so the dialog has a value before the first callback arrives.
        showProgress(1);
        downLoadDevUiScript(endpointInfo.getProductId(), new ProductUIScriptManager.DownLoadProgressListener() {

            @Override
            public void onProgress(String pid, float progress) {
                // Events for other products are ignored. The float progress is truncated against a
                // maximum of 100, so 42.9 shows as 42.
                if (!endpointInfo.getProductId().equals(pid)) {
                    return;
                }
                showProgress((int)progress);
            }
            
            @Override
            public void onCompleted(String pid, Boolean result) {
                if(!endpointInfo.getProductId().equals(pid)){
                    return ;
                }

                // A null dialog means the user cancelled, so a late success does not navigate and
                // a failure does not redraw anything.
                if(mBLProgressAlertDialog == null){
                    return;
                }

                // A null result counts as a failure.
                mDownUIResult = (result!=null && result)? true : false;
                if (mDownUIResult) {
                    // Navigation runs on the helper's handler thread, whatever thread delivers the
                    // callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            toDeviceMainActivity();
                        }
                    });
                } else {
                    showDownFailView();
                }
            }
        });
    }

    private void downLoadDevUiScript(final String pid,  final ProductUIScriptManager.DownLoadProgressListener progressListener) {

        // Copy the bundled UI script from assets when available, otherwise download it
        if(!AppFunctionConfigs.autoUpdateRes && new BLAssetUICopyHelper().assetsExistPidRes(mContext, pid)){
            // The Handler is created on the caller's thread, so the completion callback is
            // delivered back on that thread.
            final Handler handler = new Handler();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The asset path runs off the caller's thread and never sends progress events,
                    // only the completion.
                    final boolean res = new BLAssetUICopyHelper().copyAssetDevUiScirptToLocal(mContext, pid);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressListener.onCompleted(pid, res);
                        }
                    });
                }
            }).start();
        }else {
            ProductUIScriptManager.getInstance().downLoadDevUiScript(pid, progressListener);
        }
    }
    private void finishActivity() {

        // Finishes each tracked activity that is neither a HomepageActivity nor a
        // DeviceH5Activity.
        List<Activity> activityList = BLAppUtils.getActivityList();

        for (Activity activity : activityList) {
            if(!(activity instanceof HomepageActivity ||
                    activity instanceof DeviceH5Activity)){
                activity.finish();
            }
        }
    }
    
    private void showDownFailView() {
        
        // Replaces the progress text with a failure hint and icon, and adds a retry button that
        // restarts the download through showDownUIView.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mBLProgressAlertDialog.setProgressHint(BLMultiResourceFactory.text(R.string.common_device_discover_inteializing_failed));
                mBLProgressAlertDialog.showFlagImage(R.mipmap.icon_update_fail);
                mBLProgressAlertDialog.dialog().setConfimButton(BLMultiResourceFactory.text(R.string.common_device_property_firup_button_retry), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        showDownUIView();
                    }
                }).setBLDialogDismissListener(new BLAlertDialog.BLDialogDismissListener() {
                    @Override
                    public boolean cancelBtnDismiss() {
                        // Cancelling from the failure state also clears the field, so callbacks
                        // that arrive afterwards are dropped.
                        mBLProgressAlertDialog = null;
                        return super.cancelBtnDismiss();
                    }

                    @Override
                    public boolean confimBtnDismiss() {
                        return  false;
                    }
                });
            }
        });
    }
    
    /**
     * Restarts the download for the stored endpoint, greys the cancel button and sets the confirm
     * button to null in place of the retry button. The dialog must already exist: this is called
     * right after it is built and from the retry button.
     */
    private void showDownUIView() {

        downLoadDevUiScript(mEndpointInfo);
        mBLProgressAlertDialog.dialog().getCancelButton().setTextColor(mContext.getResources().getColor(R.color.text_hint));
        mBLProgressAlertDialog.dialog().setConfimButton(null);
    }
    
    private void showDownloadUIProgressProgress(Context context, BLEndpointInfo endpointInfo) {
        // The maximum is 100, so the integer percentages from showProgress map directly onto it.
        mBLProgressAlertDialog = BLProgressAlertDialog.Builder(context);
        mBLProgressAlertDialog.setMaxProgress(100);
        mBLProgressAlertDialog.dialog().setTitle(endpointInfo.getFriendlyName())
            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
            .setBLDialogDismissListener(new BLAlertDialog.BLDialogDismissListener() {
                @Override
                public boolean cancelBtnDismiss() {
                    mBLProgressAlertDialog = null;
                    return super.cancelBtnDismiss();
                }

                @Override
                public boolean confimBtnDismiss() {
                    return false;
                }
            }).show(80).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Posts false however the dialog closes, pairing with the true posted when it
                    // opens, so subscribers can track whether the initialising dialog is up.
                    EventBus.getDefault().post(new EventInitDialogInfo(false));
                }
            });

        EventBus.getDefault().post(new EventInitDialogInfo(true));
    }
    
    private void showProgress(final int progress) {
        
        // Posted so that download callbacks can call it from any thread; after a cancel it does
        // nothing.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBLProgressAlertDialog != null) {
                    mBLProgressAlertDialog.setProgress(progress);
                    mBLProgressAlertDialog.setProgressHint(BLMultiResourceFactory.text(R.string.common_device_discover_inteializing_device,progress));
                }
            }
        });
    }
    
    /**
     * The dialog is dismissed before routing. The route carries the endpoint id, the last stored
     * URL parameters and the endpoint itself.
     */
    private void toDeviceMainActivity() {
        if(mBLProgressAlertDialog != null){
            mBLProgressAlertDialog.dialog().dismiss();
        }

        ARouter.getInstance()
            .build("/device/h5")
            .withString("did", mEndpointInfo.getEndpointId())
            .withString("urlParams", mUrlParams)
            .withParcelable("deviceInfo", mEndpointInfo)
            .navigation();
        finishActivity();
    }

    private void toIrDevicePage(IRDeviceInfo deviceInfo) {
        ARouter.getInstance()
                .build("/ir/device")
                .withSerializable("deviceInfo", deviceInfo)
                .navigation();
    }

    public void navigation(Object object) {
        // Does not reset mUrlParams, so a value set by an earlier call is reused on this helper.
        navigation(object, DeviceModeConfig.DeviceType.NORMAL);
    }

    public void navigation(Object object, String urlParams) {
        mUrlParams = urlParams;
        navigation(object, DeviceModeConfig.DeviceType.NORMAL);
    }
    public void navigation(Object object, DeviceModeConfig.DeviceType type) {

        // The device type is written to a static field before dispatch, so it applies app-wide
        // until the next call, even for objects of other types that are otherwise ignored.
        DeviceModeConfig.type = type;
        if (object instanceof BLEndpointInfo) {
            navigation((BLEndpointInfo)object);
        } else if(object instanceof IRDeviceInfo) {
            toIrDevicePage((IRDeviceInfo)object);
        }
    }
    private void navigation(final BLEndpointInfo endpointInfo) {
        mEndpointInfo = endpointInfo;

        // When resources are missing the dialog is built first, because showDownUIView and the
        // download callbacks write into it.
        if (EndpointResPathProvider.h5ResIsMissing(endpointInfo.getProductId())) {
            
            showDownloadUIProgressProgress(mContext, endpointInfo);

            showDownUIView();
        } else {
            toDeviceMainActivity();
        }
    }

}
