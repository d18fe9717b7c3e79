/*
 * Shows a push message over the lock screen. onCreate makes the window visible while locked, turns
 * the screen on, uses the system wallpaper as background and fills in the message text from
 * PushMessagePool. Tapping the message area disables the keyguard and hands the message id on: to
 * LoadingActivity when BLAppUtils.isAppaLive reports the checked package alive, otherwise to
 * PushMsgHandleActivity with the screen notify type. The close icon just finishes. onNewIntent
 * swaps in a newer message id and title, and the click handlers read those fields at click time,
 * so they forward the latest message.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;

public class SceenLockMsgActivity extends Activity {

    private static final String TAG = "SceenLockMsgActivity";

    private ImageView mMsgClose;

    private TextView mPushMsgView;

    private LinearLayout mMessageLayout;

    private String          mPushTitle;
    /**
     * Read from the pool by initView; only its text is displayed.
     */
    private PushMessageInfo mPushMessageInfo;

    private String          mPushMsgID;
    private void findView(){
        mMsgClose = (ImageView) findViewById(R.id.msg_close);
        mPushMsgView = (TextView) findViewById(R.id.push_msg);
        mMessageLayout = (LinearLayout) findViewById(R.id.message_layout);
    }

    private void initView(){

        mPushMessageInfo = PushMessagePool.getInstance().getMessage(mPushMsgID);
        // If the id is not in the pool, the text view keeps what it showed before, so after
        // onNewIntent the previous message stays on screen.
        if(mPushMessageInfo != null){
            mPushMsgView.setText(mPushMessageInfo.getMsg());
        }

    }

    private void setListener(){

        mMessageLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                // Disabling the keyguard before starting the next activity lets that activity show
                // without the non-secure lock screen over it.
                KeyguardManager.KeyguardLock keyguardLock  = km.newKeyguardLock("");
                keyguardLock.disableKeyguard();
                if (BLAppUtils.isAppaLive(SceenLockMsgActivity.this, "com.Philips.coolhome")){
                    Intent loadingIntent = new Intent(SceenLockMsgActivity.this,LoadingActivity.class);
                    loadingIntent.putExtra("INTENT_MESSAGE_ID",mPushMsgID);
                    startActivity(loadingIntent);
                }else{
                    // The screen type makes PushMsgHandleActivity call jumpPage directly, so the
                    // user gets no second alert.
                    Intent pushIntent = new Intent(SceenLockMsgActivity.this,PushMsgHandleActivity.class);
                    pushIntent.putExtra("INTENT_MESSAGE_ID",mPushMsgID);
                    pushIntent.putExtra("INTENT_TITLE",mPushTitle);
                    pushIntent.putExtra("INTENT_VALUE",PushMsgHandleActivity.NOTIFY_TYPE_SCREEN);
                    startActivity(pushIntent);
                }
                // Finishing here removes the lock-screen popup whichever activity was started.
                finish();
            }
        });

        mMsgClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws; the
        // window flags are likewise set before the content is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(SceenLockMsgActivity.this);
        Drawable        wallpaperDrawable = wallpaperManager.getDrawable();
        // The wallpaper drawable as window background makes the message card appear over the
        // user's wallpaper instead of a plain theme background.
        window.setBackgroundDrawable(wallpaperDrawable);
        setContentView(R.layout.sceen_msg_activity_layout);
        // Id and title must be read before initView, which looks up the id.
        mPushMsgID = getIntent().getStringExtra("INTENT_MESSAGE_ID");
        mPushTitle = getIntent().getStringExtra("INTENT_TITLE");
        findView();
        initView();
        setListener();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPushMsgID = intent.getStringExtra("INTENT_MESSAGE_ID");
        mPushTitle = intent.getStringExtra("INTENT_TITLE");
        // Only the message text is refreshed; the views and listeners set up in onCreate are
        // reused.
        initView();
    }

}
