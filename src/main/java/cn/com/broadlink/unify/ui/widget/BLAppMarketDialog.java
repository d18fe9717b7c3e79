package cn.com.broadlink.unify.ui.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Button;

import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.Philips.coolhome.R;

/**
 * Asks the user, once, to rate the app in the app market. Each successful control or scene run
 * counts as a trigger; the question comes on the TRIGGER_COUNT-th one and never again.
 */
public class BLAppMarketDialog {

    private static final String PREFS = "bl_app_market";
    private static final String KEY_COUNT = "trigger_count";
    private static final int TRIGGER_COUNT = 5;

    public static void triggerMarket(final Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int count = prefs.getInt(KEY_COUNT, 0) + 1;
        prefs.edit().putInt(KEY_COUNT, count).apply();
        if (count != TRIGGER_COUNT || activity.isFinishing()) {
            return;
        }
        BLAlertDialog.Builder(activity)
                .setMessage(BLMultiResourceFactory.text(R.string.market_dialog_message))
                .setConfimButton(BLMultiResourceFactory.text(R.string.market_dialog_rate_now), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        toMarket(activity);
                    }
                })
                .setCacelButton(BLMultiResourceFactory.text(R.string.market_dialog_not_now))
                .show();
    }

    /**
     * Opens this app's page in a market app; without one installed, nothing opens.
     */
    private static void toMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
