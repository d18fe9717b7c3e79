/*
 * Checks under Robolectric that R classes from three packages resolve string resources:
 * data_picker's app_name reads "CoolHome", and the app's app_name matches sdkplugin's.
 */
package cn.com.broadlink.unify;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Plain Application replaces the app's own application class, so only resources load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void checkedInRClassesReachTheAppName() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("CoolHome", app.getString(cn.com.broadlink.unify.libs.data_picker.R.string.app_name));
        assertEquals(app.getString(com.Philips.coolhome.R.string.app_name),
                app.getString(cn.com.broadlink.sdkplugin.R.string.app_name));
    }
}
