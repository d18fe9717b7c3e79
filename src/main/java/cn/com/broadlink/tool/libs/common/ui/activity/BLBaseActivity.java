package cn.com.broadlink.tool.libs.common.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;

/**
 * Base of the app's activities: sets up the status bar tint and records the status bar height
 * in BLSettings.STATUS_HEIGHT.
 */
public class BLBaseActivity extends AppCompatActivity {

    protected SystemBarTintManager mSystemBarTintManager;

    /** Main-thread handler for the screens' delayed work. */
    protected Handler mBaseHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSystemBarTintManager = new SystemBarTintManager(this);
        mSystemBarTintManager.setStatusBarTintEnabled(true);
        BLSettings.STATUS_HEIGHT = SystemBarTintManager.statusBarHeight(this);
    }
}
