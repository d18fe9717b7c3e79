/*
 * Android service that keeps the relay WebSocket alive while it runs. Each start clears the server
 * list and ensures a 2 s heartbeat timer exists. Each tick either fetches the server URL list,
 * blocking the timer thread, or, once a list exists, sends retry data and a periodic ping when the
 * socket is open, or tries to connect to the first URL when it is not. Once the connection opens,
 * init data is sent and the family subscription is renewed, and incoming messages go to
 * WBMessageHandler. onDestroy blocks further connects, closes the socket and drops retry messages.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataServerUrlInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WebSocketSnapshotService extends Service {

    /**
     * Tick period, and also the step added to the ping counter.
     */
    private static final int    PERIOD_GET_URL              = 2 * 1000;
    private static final int    PERIOD_PING                 = 20 * 1000;
    /**
     * Starts at 2000, so open ticks check 2000, 4000, … and the tenth open tick sees 20000 and
     * pings. The counter then becomes 0 + 2000 and the cycle repeats, giving one ping per 20 s of
     * open ticks.
     */
    private int mSendPingTime = PERIOD_GET_URL;
    private Timer mHeatBeatTimer;
    /**
     * Written on the main and timer threads; the list is replaced, never changed in place.
     */
    private volatile List<String> mServerList = new ArrayList<>();
    /**
     * Set and read under the service lock, so a tick already running cannot reopen the socket
     * after onDestroy.
     */
    private boolean mDestroyed;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An empty list makes the next tick query the server URLs again.
        mServerList = new ArrayList<>();
        createTimer();
        WebSocketClientFactory websocketClientFactory = WebSocketClientFactory.getInstance();
        // Before the first URL fetch, createWebSocketClient returns at once; the timer tick then
        // does the connecting.
        if (websocketClientFactory.isOpen()) {
            WBMessageHandler.getInstance().sendInitData();
        } else {
            createWebSocketClient();
        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    /**
     * Created once and reused by later start commands; fixed-delay ticks begin immediately and run
     * on one thread.
     */
    private void createTimer() {
        if (mHeatBeatTimer == null) {
            mHeatBeatTimer = new Timer();
            mHeatBeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mServerList.isEmpty()) {
                        queryWebsocketServiceList();
                    } else {
                        boolean isOpen = WebSocketClientFactory.getInstance().isOpen();
                        if (isOpen) {
                            WBMessageHandler.getInstance().sendRetryData();
                            if(mSendPingTime >= PERIOD_PING){
                                WBMessageHandler.getInstance().sendPingData();
                                mSendPingTime = 0;
                            }
                            mSendPingTime += PERIOD_GET_URL;
                        } else {
                            // The factory returns any client it already holds, so a new connection
                            // starts only after it has dropped its client.
                            createWebSocketClient();
                        }
                    }
                }
            }, 0, PERIOD_GET_URL);
        }
    }

    /**
     * Only the first URL is used. Each call registers a new listener with the factory.
     */
    private synchronized void createWebSocketClient() {
        // A local copy, so the empty check and get(0) see the same list.
        List<String> serverList = mServerList;
        if (mDestroyed || serverList.isEmpty()) {
            return;
        }
        WebSocketClientFactory.getInstance().createWebSocketClient(serverList.get(0), new WebSocketClientFactory.OnWebSocketClientListener() {
            @Override
            public void onOpen() {
                WBMessageHandler.getInstance().sendInitData();
                // a new connection holds no subscription yet: the current family's scene runs are followed again
                WBMessageHandler.getInstance().sendSubscribeFamilyMessage(BLFamilyCacheHelper.curtFamilyID());
            }

            @Override
            public void onMessage(String message) {
                WBMessageHandler.getInstance().parseReciveData(message);
            }

            @Override
            public void onClose(int code) {

            }
        });
    }

    private void queryWebsocketServiceList() {
        try{
            // blockingFirst holds the timer thread until the reply comes. Any failure is swallowed
            // and leaves the list empty, so the next tick tries again.
            BaseDataResult<DataServerUrlInfo> result = WebsocketService.Creater.newService(Boolean.FALSE).getServerUrls().blockingFirst();
            if (result != null && result.isSuccess()) {
                DataServerUrlInfo info = result.dataInfo(DataServerUrlInfo.class);
                if (info != null && info.getUrl() != null) {
                    mServerList = new ArrayList<>(info.getUrl());
                    createWebSocketClient();
                }
            }
        }catch(Exception e){

        }
    }

    private void stopHeatTimer() {
        if (mHeatBeatTimer != null) {
            mHeatBeatTimer.cancel();
            mHeatBeatTimer = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before the destroyed flag is set; a tick already running is then
        // stopped by that flag.
        super.onDestroy();
        stopHeatTimer();
        synchronized (this) {
            mDestroyed = true;
            WebSocketClientFactory.getInstance().destroyWebSocketClient();
        }
        mServerList = new ArrayList<>();
        WBMessageHandler.getInstance().clearRetryMessage();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, WebSocketSnapshotService.class);
    }
}
