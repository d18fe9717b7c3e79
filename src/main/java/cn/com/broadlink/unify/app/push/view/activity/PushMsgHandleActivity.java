/*
 * Handles a push message by its pool id. The intent carries the id, a title and a notify type, and
 * the message itself is looked up in PushMessagePool. Screen and status types go straight to
 * jumpPage. The dialog type, which is also the default, shows an alert on the last activity in
 * BLAppUtils' list. mMsgCount counts the dialogs still open, so the activity finishes only after
 * the last one is dismissed, including dialogs added by later intents through onNewIntent.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageType;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;

import com.alibaba.android.arouter.launcher.ARouter;

public class PushMsgHandleActivity extends BLBaseActivity {

    /**
     * Values of the INTENT_VALUE extra; NOTIFY_TYPE_DIALOG is also used when the extra is absent.
     */
    public static int NOTIFY_TYPE_DIALOG = 0;
    public static int NOTIFY_TYPE_SCREEN = 1;
    public static int NOTIFY_TYPE_STATUS = 2;
    private int    mNotifyType;
    private String mMsgTitle;
    /**
     * Number of alert dialogs shown by sendDialog and not yet dismissed; raised on show, lowered
     * in the dismiss listener.
     */
    private int mMsgCount = 0;

    private void handleMsg(final String messageId, PushMessageInfo messageInfo) {
        // Screen and status types open the message directly with no alert; every other value,
        // including the default 0, goes to the dialog.
        if(mNotifyType == NOTIFY_TYPE_STATUS || mNotifyType == NOTIFY_TYPE_SCREEN){
            jumpPage(messageId);
        }else {
            sendDialog(messageId, messageInfo);
        }
    }

    /**
     * Navigates home only when the pooled message exists and its type is not NOMARL, marking it as
     * opened before routing; a plain message has nothing to open. The activity closes either way.
     */
    private void jumpPage(String messageId) {
        PushMessageInfo info = PushMessagePool.getInstance().getMessage(messageId);
        if (info != null && PushMessageType.NOMARL != info.getMsgType()) {
            PushMessagePool.getInstance().setOpenMessage(messageId);
            ARouter.getInstance().build("/common/home").navigation();
        }
        finish();
    }

    private void sendDialog(final String messageId, PushMessageInfo info) {
        if (info == null) {
            // A missing message closes the activity only when no earlier dialog is still up;
            // otherwise the open dialogs keep it alive until their dismissals bring the count to
            // zero.
            if (mMsgCount == 0) {
                finish();
            }
            return;
        }
        // The dialog is attached to the last activity in BLAppUtils' list rather than to this one.
        Activity topActivity =
                BLAppUtils.getActivityList().get(BLAppUtils.getActivityList().size() - 1);
        mMsgCount++;
        BLAlertDialog blAlertDialog = BLAlertDialog.Builder(topActivity).setMessage(info.getMsg());
        // Fastcon config messages get a not-now button with no listener plus a themed set-up
        // button; all others get one acknowledge button. In both cases the positive button runs
        // jumpPage, which also finishes this activity.
        if(PushMessageType.FASTCON_CONFIG== info.getMsgType()){
            blAlertDialog.setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_button_not_now_eject), null);
            blAlertDialog.setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_button_set_up), getResources().getColor(R.color.theme_normal),
                new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        jumpPage(messageId);
                    }
                });
        }else{
            blAlertDialog.setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_i_know), new BLAlertDialog.OnBLDialogBtnListener() {
                @Override
                public void onClick(Button button) {
                    jumpPage(messageId);
                }
            });
        }

        // Example: two pushes arrive through onNewIntent, so the count goes 1 then 2; dismissing
        // the first leaves 1 and keeps the activity, dismissing the second reaches 0 and finishes
        // it.
        blAlertDialog.show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mMsgCount--;
                    if (mMsgCount == 0) {
                        finish();
                    }
                }
            });
    }

    public void initIntentData(Intent intent) {
        String messageId = intent.getStringExtra("INTENT_MESSAGE_ID");
        mMsgTitle = intent.getStringExtra("INTENT_TITLE");
        // A missing INTENT_VALUE extra falls back to the dialog type. The pooled message may be
        // null; sendDialog then shows nothing, and jumpPage looks the id up again and only
        // finishes.
        mNotifyType = intent.getIntExtra("INTENT_VALUE", NOTIFY_TYPE_DIALOG);
        PushMessageInfo pushMessageInfo = PushMessagePool.getInstance().getMessage(messageId);
        handleMsg(messageId, pushMessageInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance handles each new intent the same way, so its dialogs add to mMsgCount
        // alongside any already open.
        initIntentData(intent);
    }
}
