/*
 * Runs the push path against LocalCloud, which is started once for the class and stopped after it.
 * PushManager reports a token, the cloud's push API is asked to send, and a hand-built Firebase
 * message is fed to the app's messaging service. The test then checks the result, which is either
 * a posted notification or a start of the push-handling screen when an activity is resumed. Both
 * tests use a plain Application, so only what the tests themselves initialise runs.
 */
package cn.com.broadlink.unify.libs.notification;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountFailActivity;
import cn.com.broadlink.unify.app.push.services.BLFCMPushMessagingService;
import cn.com.broadlink.unify.app.push.view.activity.PushMsgHandleActivity;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.interfaces.QueryPushEnableCallback;
import cn.com.broadlink.unify.libs.notification.model.response.QueryPushEnableResponse;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localcloud.Accounts;
import localcloud.LocalCloud;
import localcloud.PushApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessagingTest {

    @BeforeClass
    public static void start() throws Exception {
        LocalCloud.start(0);
    }

    @AfterClass
    public static void stop() {
        LocalCloud.stop();
    }

    /** A reported token is subscribed (push on); the cloud's message then shows as a notification in the background. */
    @Test
    public void tokenIsRegisteredAndMessageBecomesNotification() throws Exception {
        Accounts.Account account = Accounts.register("push@example.com", null, "secret1");
        // The session comes from the local account book, and LocalCloud.host() sends PushManager's
        // requests to the local cloud.
        PushManager.getInstance().init(account.userid, Accounts.openSession(account), "lic", "en", null,
                "pkg", LocalCloud.host(), false, false);
        PushManager.getInstance().refreshToken("token-1", PushManager.SYSTEM_ANDROID_GOOGLE);
        // The callback writes the result to both slots. Slot 0 stops further queries once one says
        // enabled, and slot 1 is what waitFor polls. A false result leaves slot 0 false, so the
        // next poll queries again.
        final boolean[] enabled = new boolean[2];
        waitFor(() -> {
            if (!enabled[0]) {
                PushManager.getInstance().queryPushEnable(new QueryPushEnableCallback() {
                    @Override
                    public void onEnableResult(boolean enable) {
                        enabled[0] = enabled[1] = enable;
                    }

                    @Override
                    public void onFail(QueryPushEnableResponse response) {
                    }
                });
            }
            return enabled[1];
        });
        // The first token PushApi.push reports must be the one reported above, which shows the
        // subscription reached the cloud.
        List<String> tokens = PushApi.push(account.userid, "dev-1", "Door opened");
        assertEquals("token-1", tokens.get(0));

        deliver("{\"type\":\"url\",\"url\":\"https://example.com/a\"}", "Door opened");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Robolectric gives each test a fresh application, so this count covers only this
        // delivery.
        assertEquals(1, notifications.size());
        assertEquals("device_notify_channel", notifications.get(0).getChannelId());
        assertEquals("Door opened", shadowOf(notifications.get(0)).getContentText().toString());
    }

    /** In the foreground a message opens the dialog screen instead. */
    @Test
    public void foregroundMessageOpensDialogScreen() {
        // A resumed activity is the foreground case in which the service is expected to start the
        // dialog screen rather than post a notification.
        Robolectric.buildActivity(DestroyAccountFailActivity.class).setup();
        deliver("{\"type\":\"url\",\"url\":\"https://example.com/b\"}", "Window open");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PushMsgHandleActivity.class.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing INTENT_VALUE extra fail the comparison.
        assertEquals(PushMsgHandleActivity.NOTIFY_TYPE_DIALOG, intent.getIntExtra("INTENT_VALUE", -1));
    }

    /**
     * Builds the app's FCM service through Robolectric and hands it a RemoteMessage whose data
     * holds title, msg and body. It then idles the main looper so that work the service posted
     * there runs before the caller checks.
     */
    private static void deliver(String body, String msg) {
        FirebaseMessagingService service = Robolectric.buildService(BLFCMPushMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Notice");
        data.put("msg", msg);
        data.put("body", body);
        service.onMessageReceived(new RemoteMessage(data, null));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
