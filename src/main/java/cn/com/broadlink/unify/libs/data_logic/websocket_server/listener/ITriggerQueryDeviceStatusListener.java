package cn.com.broadlink.unify.libs.data_logic.websocket_server.listener;

/**
 * Called on every tick of AutoQueryDeviceStatusTimer, on the timer's thread.
 */
public interface ITriggerQueryDeviceStatusListener {

    void onTriggerQueryStatus();
}
