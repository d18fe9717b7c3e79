/*
 * String keys shared by the timer screens: data-type tags stored on task items, command names, and
 * the extra key under which activities pass data.
 */
package cn.com.broadlink.unify.app.timer.data;

public class TaskConstants {
    public static class DataType {
        /**
         * Type strings stored on task data.
         */
        public static String SCENE_CONTROL = "sceneControl";
        /**
         * parseTaskInfoFromH5 tags each command item built from page JSON with this value.
         */
        public static String DEV_CONTROL   = "devControl";
        public static String TIME_DELAY    = "timeDelay";
        public static String NOTIFY        = "notify";
        public static String OTHER_TRIGGER = "otherTrigger";
    }

    public static class Command {
        public static String QUERY  = "QUERY";
        public static String ADD    = "ADD";
        public static String DELETE = "DELETE";
        public static String EDIT   = "EDIT";
    }

    /**
     * Carries the day string for TimePeriodSelectActivity and the command JSON read by
     * TimerTaskPresenter.
     */
    public static final String INTENT_DATA = "INTENT_DATA";
}
