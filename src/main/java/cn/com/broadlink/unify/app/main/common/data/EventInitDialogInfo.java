package cn.com.broadlink.unify.app.main.common.data;

/**
 * EventBus message: a device's first-open dialog is showing (true) or closed (false).
 */
public class EventInitDialogInfo {

    private boolean showing;

    public EventInitDialogInfo(boolean showing) {
        this.showing = showing;
    }

    public boolean isShowing() {
        return showing;
    }
}
