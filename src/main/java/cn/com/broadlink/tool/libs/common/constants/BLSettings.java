package cn.com.broadlink.tool.libs.common.constants;

/**
 * App-wide values set at start: the status bar height in px (filled by BLBaseActivity) and the
 * base folder of the app's files.
 */
public class BLSettings {

    public static int STATUS_HEIGHT = 0;

    public static String BASE_PATH;
}
