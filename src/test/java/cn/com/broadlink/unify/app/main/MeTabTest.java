/*
 * Robolectric tests of the home's weather card and the Me tab, each run after signInAtHome inside
 * the shared cloud rule. Weather is seeded into the local weather API for the family's country
 * before sign-in, so home can show it once it loads. The Me tab test walks About, then app info
 * and its IR rows, and then night mode. It reopens NightModeActivity at the end to check that the
 * pick was kept.
 */
package cn.com.broadlink.unify.app.main;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.layout;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.row;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.texts;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.Philips.coolhome.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.broadlink.unify.app.main.activity.AboutActivity;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.main.activity.AboutAppInfoActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.NightModeActivity;
import cn.com.broadlink.unify.app.main.activity.weather.WeatherInfoActivity;
import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;
import localcloud.WeatherApi;

/** The home's weather card and the Me tab's About pages, reached after a login. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * The shared cloud and device file from AddDeviceFromLanTest, set up before and torn down
     * after each test.
     */
    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    /** The family's country has weather in the cloud: home shows it and the card opens the details. */
    @Test
    public void weatherCardShowsFamilyWeatherAndOpensDetails() throws Exception {
        // The country "CN" matches the one signInAtHome caches for the family, so this entry is
        // the weather home asks for.
        WeatherApi.putWeather("CN", null, null, "Beijing", 500, 21.9, 40.5);
        HomepageActivity home = signInAtHome("13911000001");
        View root = home.getWindow().getDecorView();
        // All three texts are polled together because the weather arrives asynchronously. layout
        // sizes the root so its views are measured before texts reads them.
        waitFor(() -> texts(layout(root)).contains("Light rain") && texts(root).contains("Beijing") && texts(root).contains("40%"));
        root.findViewById(R.id.rl_weather).performClick();
        Activity info = open(nextStarted(home));
        assertEquals(WeatherInfoActivity.class, info.getClass());
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Light rain") && shown.contains("40%"));
    }

    /** Me tab lists its rows; About opens, and from it the app info with its IR values; the night mode picked is kept. */
    @Test
    public void meTabOpensAboutAndAppInfo() throws Exception {
        HomepageActivity home = signInAtHome("13911000002");
        View root = home.getWindow().getDecorView();
        // The tab buttons are found by tag, not id.
        root.findViewWithTag("TAB_ME").performClick();
        waitFor(() -> row(layout(root), "About") != null);
        // This check runs once About is listed, which means the Me tab's rows have been bound.
        assertTrue(row(root, "Home management") != null);
        row(root, "About").performClick();
        Activity about = open(nextStarted(home));
        assertEquals(AboutActivity.class, about.getClass());
        about.findViewById(R.id.siv_app_info).performClick();
        Activity appInfo = open(nextStarted(about));
        assertEquals(AboutAppInfoActivity.class, appInfo.getClass());
        // The version row's text must include "v2.0".
        assertTrue(texts(appInfo.getWindow().getDecorView()).contains("v2.0"));
        // a tap on the IR row fills it and the match tree (the family's country)
        appInfo.findViewById(R.id.siv_ir_version).performClick();
        // Both values are filled asynchronously after the tap, so they are polled together.
        waitFor(() -> "1.0".equals(((BLSingleItemView) appInfo.findViewById(R.id.siv_ir_version)).getValue())
                && "CN".equals(((BLSingleItemView) appInfo.findViewById(R.id.siv_match_tree)).getValue()));

        // root is still home's window, so this is the Me tab's Night mode row.
        row(root, "Night mode").performClick();
        open(nextStarted(home)).findViewById(R.id.siv_night_on).performClick();
        // A new NightModeActivity has to read the stored choice, so the selected mark shows only
        // if the pick was persisted.
        Activity again = Robolectric.setupActivity(NightModeActivity.class);
        assertTrue(texts(again.findViewById(R.id.siv_night_on)).contains(again.getString(R.string.common_main_selected)));
    }
}
