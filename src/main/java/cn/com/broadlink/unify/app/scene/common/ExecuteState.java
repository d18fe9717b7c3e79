package cn.com.broadlink.unify.app.scene.common;

/**
 * State of a scene run as the lists show it: EXECUTING for "running", COMPLETE for "success",
 * FAIL for "fail", CANCEL for anything else.
 */
public enum ExecuteState {
    EXECUTING,
    COMPLETE,
    FAIL,
    CANCEL
}
