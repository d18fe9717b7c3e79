/*
 * Builds the component name from the context's package and the given class, then stores its
 * enabled state with the package manager; DONT_KILL_APP keeps the app's process running when that
 * state changes.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Turns a manifest component (receiver, service) of the app on or off.
 */
public class BLAppComponentUtil {

    public static void toggleComponent(Context context, Class<?> componentClass, boolean enable) {
        ComponentName component = new ComponentName(context, componentClass);
        context.getPackageManager().setComponentEnabledSetting(component,
                enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
