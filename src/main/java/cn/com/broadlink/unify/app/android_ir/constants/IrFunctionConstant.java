package cn.com.broadlink.unify.app.android_ir.constants;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.app.R;

/**
 * Key (function) names of the IR remotes. A panel button carries its function name as its tag; a
 * remote's codes are filed under these names. Each function has a label string "ir_fn_" + name;
 * the number keys are labelled by their digit.
 */
public class IrFunctionConstant {

    public static final String[] NUM_FUNCTION = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "last", "0", "digits"};

    public static final String[] MEDIA_FUNCTION = {"play", "pause", "stop", "previous", "next", "fast_backward", "fast_forward", "record"};

    public static final String[] TV_EXTENDS_FUNCTION = {"input", "info", "exit", "sleep", "picture", "sound", "red", "green", "yellow", "blue"};

    public static final String[] STB_EXTENDS_FUNCTION = {"guide", "info", "exit", "favorite", "red", "green", "yellow", "blue"};

    public static final String[] PROJECTOR_EXTENDS_FUNCTION = {"input", "zoom_in", "zoom_out", "brightness", "freeze", "info"};

    public static final String[] DVD_EXTENDS_FUNCTION = {"stop", "previous", "next", "subtitle", "audio", "repeat"};

    public static final String[] AMPLIFIER_EXTENDS_FUNCTION = {"input", "bass", "treble", "surround", "stop", "previous", "next"};

    /**
     * The first seven are the lamp panel's buttons, the rest go to its extend grid.
     */
    public static final String[] LAMP_FUNCTIONS = {"power", "brighter", "darker", "warm", "cold", "night", "timer", "mode"};

    public static final String[] FAN_FUNCTIONS = {"power", "speed", "swing", "timer", "mode", "speed_up", "speed_down", "sleep"};

    /**
     * Label string of a function, 0 for a function without one (the number keys). The label is
     * the same for every device type.
     */
    public static int getFunctionName(String function) {
        return BLAppUtils.getApp().getResources().getIdentifier("ir_fn_" + function, "string", BLAppUtils.getApp().getPackageName());
    }

    /**
     * Label of a lamp (type 6) or fan (type 9) panel button.
     */
    public static int getCommonPanelBtnName(String function, int type) {
        return getFunctionName(function);
    }

    public static int getCommonPanelDrawable(String function) {
        return R.drawable.ir_key_bg;
    }
}
