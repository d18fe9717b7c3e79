/*
 * A Robolectric test that follows one analytics record from a Cordova page to the event database.
 * It opens the privacy page from About and calls the bridge plugin's h5DataUpload action directly
 * through the plugin manager. It then reads the newest type-3 row from EventStore's database. The
 * local cloud is started and stopped around the test.
 */
package cn.com.broadlink.unify.app.main;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.Philips.coolhome.R;

import org.apache.cordova.CordovaWebViewImpl;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a.a.a.c.a.EventStore;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermActivity;
import cn.com.broadlink.unify.app.main.activity.AboutActivity;
import localcloud.LocalCloud;

/** Usage analytics: a page's record handed from its web view to the bridge goes through BLDataPicker and BLPicker into the analytics store. */
@RunWith(RobolectricTestRunner.class)
public class PageAnalyticsTest {

    @Before
    public void startCloud() throws Exception {
        // No sign-in is needed here, so only the local cloud is started instead of the shared
        // rule.
        LocalCloud.start();
    }

    @After
    public void stopCloud() {
        LocalCloud.stop();
    }

    @Test
    public void pageAnalyticsReachStore() throws Exception {
        Activity about = Robolectric.setupActivity(AboutActivity.class);
        about.findViewById(R.id.tv_privacy).performClick();
        // The intent is kept rather than opened, because it is also passed to buildActivity below
        // with the extras the privacy screen needs.
        Intent privacyIntent = nextStarted(about);
        assertEquals(PrivacyTermActivity.class.getName(), privacyIntent.getComponent().getClassName());
        // The exec arguments are service BLNativeBridge, action h5DataUpload and callback id cb1.
        // The last argument is a JSON array whose one element is the string {"page":"privacy"}.
        PrivacyTermActivity privacy = Robolectric.buildActivity(PrivacyTermActivity.class, privacyIntent).setup().get();
        ((CordovaWebViewImpl) privacy.mCordovaWebView).getPluginManager()
                .exec("BLNativeBridge", "h5DataUpload", "cb1", "[\"{\\\"page\\\":\\\"privacy\\\"}\"]");

        // moveToLast picks the newest type-3 event, the one this upload wrote.
        Cursor rows = EventStore.getInstance(RuntimeEnvironment.getApplication()).database.rawQuery("SELECT content FROM event WHERE type = 3", null);
        assertTrue(rows.moveToLast());
        JSONObject event = new JSONObject(rows.getString(0));
        rows.close();
        // The page value comes from the upload; eventId 10004 and platform "android" are added on
        // the way to the store.
        assertEquals("10004", event.getString("eventId"));
        assertEquals("privacy", event.getJSONObject("values").getString("page"));
        assertEquals("android", event.getJSONObject("values").getString("platform"));
    }
}
