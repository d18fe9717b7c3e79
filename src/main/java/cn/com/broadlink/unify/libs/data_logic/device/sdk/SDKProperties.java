/*
 * Loads the raw resource named sdk_device as a Java properties file once, at construction, and
 * serves three settings from it with fixed defaults. Any failure to find or read the resource is
 * logged and leaves the properties empty, so each getter then returns its default.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.io.InputStream;
import java.util.Properties;

public class SDKProperties {

    private Properties properties;

    public SDKProperties(Context context) {
        properties = loadProperties(context);
    }

    private Properties loadProperties(Context context) {
        Properties properties = new Properties();
        try {
            int	id = context.getResources().getIdentifier("sdk_device", "raw", context.getPackageName());
            // try-with-resources closes the stream even when load throws.
            try (InputStream in = context.getResources().openRawResource(id)) {
                properties.load(in);
            }
        } catch (Exception e) {
            BLLogUtils.e("DevSDKInitPacker", e.getMessage(), e);
        }
        return properties;
    }

    public int apConfigProtocol() {
        // A missing key gives 0; a stored value that is not an integer makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(properties.getProperty("apConfigProtocol", "0"));
    }

    public String controlNetMode() {
        return properties.getProperty("controlNetMode", "3");
    }

    public String deviceProtocol() {
        return properties.getProperty("deviceProtocol", "1");
    }
}
