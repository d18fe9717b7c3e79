/*
 * Checks, under Robolectric with the application the manifest declares, that navigating to the
 * login route starts the login screen, and that the screen built from that same intent has its
 * presenter set.
 */
package cn.com.broadlink.unify.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class InjectAndRoutesTest {

    /** The app's own start registers the routes, and the screen a route opens gets its presenter by injection. */
    @Test
    public void loginRouteOpensLoginScreenWithInjectedPresenter() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/account/login").navigation();
        // Reads the intent that the route's navigation started from the application; it is null if
        // nothing was started, and the next line would then throw.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the captured intent, not a fresh one, makes the screen start exactly as
        // the route launched it.
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class, intent).setup().get();
        assertNotNull(login.mAccountLoginPresenter);
    }
}
