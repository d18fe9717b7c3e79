package cn.com.broadlink.unify.app.main.common.data;

/**
 * EventBus message: a one-key or group power control was sent, so device lists redraw.
 */
public class EventOneKeyControl {
}
