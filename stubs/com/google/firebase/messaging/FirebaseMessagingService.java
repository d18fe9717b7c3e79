// Stand-in for Firebase Cloud Messaging's service base class: the running service hears this process's token once and gets the messages sent to that token; not Google's code.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessagingService extends Service {

    private static FirebaseMessagingService sRunning;
    private static String sAnnouncedToken;

    @Override
    public void onCreate() {
        super.onCreate();
        sRunning = this;
        final String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        if (!token.equals(sAnnouncedToken)) {
            sAnnouncedToken = token;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onNewToken(token);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (sRunning == this) {
            sRunning = null;
        }
        super.onDestroy();
    }

    /** Hands a message sent to a token to the running service; false when the token is not this process's or no service runs. */
    public static boolean deliver(String token, RemoteMessage message) {
        FirebaseMessagingService service = sRunning;
        if (service == null || !FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken().equals(token)) {
            return false;
        }
        service.onMessageReceived(message);
        return true;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
