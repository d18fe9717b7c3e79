package cn.com.broadlink.unify.app.main.common.data;

/**
 * EventBus message: the phone's network became usable (true) or was lost (false).
 */
public class EventNetworkStatus {

    private boolean enable;

    public EventNetworkStatus(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
