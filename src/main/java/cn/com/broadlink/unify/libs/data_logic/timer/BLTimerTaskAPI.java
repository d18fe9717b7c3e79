/*
 * Declares an empty public class that has no fields or methods.
 */
package cn.com.broadlink.unify.libs.data_logic.timer;

public class BLTimerTaskAPI {}
