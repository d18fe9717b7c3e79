/*
 * Keeps one process-wide WebSocket connection to a relay server and restores it after failures.
 * createWebSocketClient opens the connection, with handshake headers built from the app's base
 * HTTP header plus language and Origin. Later calls return the held client until
 * destroyWebSocketClient clears it. The inner client passes open, message and close events to the
 * most recently registered listener. Errors, close codes 1006 and 1002, and a send on an
 * unconnected socket all call reConnectService, which schedules one delayed destroy-and-recreate
 * using the stored URL and listener.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.net.Uri;

import cn.com.broadlink.tool.libs.common.http.data.BaseHttpHeader;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.tool.libs.common.tools.DataParseUtils;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.WebSocketImpl;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketClientFactory {

    private static final String         TAG                       = "AppWebSocketFactory";

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile WebSocketClientFactory  mInstance;
    /**
     * While non-null, createWebSocketClient returns this client without touching the url argument.
     */
    private                 SceneWebSocketClient    mSceneWebSocketClient;
    /**
     * Replaced on every create call, even when the held client is returned, so events of the
     * current client reach the newest listener.
     */
    private                 OnWebSocketClientListener mOnWebSocketClientListener;
    /**
     * Non-null while a reconnect is pending; reConnectService uses it as a guard so that only one
     * reconnect is queued at a time.
     */
    private                 Timer                   mReConnectTimer;
    /**
     * Last non-null url given to create; the reconnect task reuses it, and initDefaultHeader
     * derives Origin from it.
     */
    private String mUrl;

    private WebSocketClientFactory(){

    }

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, stops
     * two threads from each building one.
     */
    public static WebSocketClientFactory getInstance(){
        if (mInstance == null) {
            synchronized (WebSocketClientFactory.class) {
                if (mInstance == null) {
                    mInstance = new WebSocketClientFactory();
                }
            }
        }
        return mInstance;
    }

    private HashMap<String, String> initDefaultHeader() {
        HashMap<String, String> defaultHeader = new HashMap<>();
        BaseHttpHeader baseHttpHeader = AppServiceFactory.getBaseHttpHeader();
        try {
            for (Field field : DataParseUtils.getFields(baseHttpHeader.getClass(), Object.class)) {
                // Lets private fields of the header class be read.
                field.setAccessible(true);
                if (field.get(baseHttpHeader) != null) {
                    defaultHeader.put(field.getName(), String.valueOf(field.get(baseHttpHeader)));
                }
            }
        } catch (Exception e) {
            // An exception ends the loop, but entries gathered so far are kept and the two fixed
            // headers are still added.
            e.printStackTrace();
        }
        defaultHeader.put("language", BLPhoneUtils.getLanguage());
        defaultHeader.put("Origin", "https://" + Uri.parse(mUrl).getHost());
        return defaultHeader;
    }

    /**
     * Runs the reconnect once, 5000 ms later, on the Timer's own thread; further calls while it is
     * pending return at once.
     */
    private void reConnectService(){
        if (mReConnectTimer != null) {
            return;
        }
        mReConnectTimer = new Timer();
        mReConnectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try{
                    // Destroy first, because createWebSocketClient returns a held client unchanged
                    // instead of reconnecting. It also clears this timer, so a later failure can
                    // schedule a new reconnect.
                    destroyWebSocketClient();
                    createWebSocketClient(mUrl, mOnWebSocketClientListener);
                    // A reconnect scheduled meanwhile, by the old client's close, is dropped.
                    if (mReConnectTimer != null) {
                        mReConnectTimer.cancel();
                        mReConnectTimer = null;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }, 5000);

    }


    /**
     * With no client held and a non-null url, connect() only starts the handshake; success or
     * failure arrives later through onOpen or onError. A null or unparsable url returns null.
     */
    public SceneWebSocketClient createWebSocketClient(String url, OnWebSocketClientListener listener){
        mOnWebSocketClientListener = listener;
        if(mSceneWebSocketClient != null){
            return mSceneWebSocketClient;
        }
        if(url != null) {
            mUrl = url;
            try {
                URI              uri      = new URI(url);
                mSceneWebSocketClient = new SceneWebSocketClient(uri, initDefaultHeader());
                mSceneWebSocketClient.connect();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return mSceneWebSocketClient;
    }

    /**
     * Nulled after close so the next create opens a fresh connection. A pending reconnect is
     * cancelled with it.
     */
    public void destroyWebSocketClient() {
        if (mReConnectTimer != null) {
            mReConnectTimer.cancel();
            mReConnectTimer = null;
        }
        if(mSceneWebSocketClient != null){
            // The old client's callbacks still read the factory's shared listener field after it
            // is dropped here.
            mSceneWebSocketClient.close();
            mSceneWebSocketClient = null;
        }
    }

    public SceneWebSocketClient getWebSocketClient(){
        return mSceneWebSocketClient;
    }

    /**
     * false both when no client is held and when the held one is still connecting or already
     * closed.
     */
    public boolean isOpen() {
        return mSceneWebSocketClient != null && mSceneWebSocketClient.isOpen();
    }

    /**
     * Does nothing when no client is held. A send on a client that is not connected schedules a
     * reconnect, but the message is neither queued nor resent. Returns the held client, which may
     * be null.
     */
    public SceneWebSocketClient sendData(String message) {
        try{
            if(mSceneWebSocketClient != null) {
                BLLogUtils.i(TAG, "send Message:" + message);
                mSceneWebSocketClient.send(message);
            }
        }catch(Exception e){
            e.printStackTrace();
            if (e instanceof WebsocketNotConnectedException) {
                reConnectService();
            }
        }
        return mSceneWebSocketClient;
    }

    /**
     * An inner class, so each callback reads the factory's listener field when the event happens.
     */
    public class SceneWebSocketClient extends WebSocketClient {
        private SceneWebSocketClient(URI uri, Map<String, String> headers) {
            super(uri, headers);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            // Locale.ENGLISH keeps the log text the same whatever the device locale.
            BLLogUtils.i(TAG, "onOpen:" + String.format(Locale.ENGLISH, "[Welcome：%s]", getURI()));
            if (mOnWebSocketClientListener != null) {
                mOnWebSocketClientListener.onOpen();
            }
        }

        @Override
        public void onMessage(String message) {
            BLLogUtils.i(TAG, "onMessage Received:" + message);
            if (mOnWebSocketClientListener != null) {
                mOnWebSocketClientListener.onMessage(message);
            }

        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            BLLogUtils.i(TAG, "onClose->code:" + code + ", reason:" + reason + ", remote:" + remote);
            if (mOnWebSocketClientListener != null) {
                mOnWebSocketClientListener.onClose(code);
            }
            // In the WebSocket close-code scheme, 1006 is abnormal closure and 1002 a protocol
            // error; other codes, such as a normal close, get no reconnect. The listener is told
            // in every case.
            if(code == 1006 || code == 1002){
                reConnectService();
            }
        }

        @Override
        public void onError(Exception ex) {
            BLLogUtils.e(TAG, ex.getMessage(), ex);
            ex.printStackTrace();
            // Any error schedules a reconnect; a close reported after it finds the timer pending
            // and adds none.
            reConnectService();
        }
    }

    public interface OnWebSocketClientListener {
        void onOpen();
        void onMessage(String message);
        void onClose(int code);
    }


}
