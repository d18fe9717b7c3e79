/*
 * Shows weather details handed in through intent extras (icon resource, name, temperature,
 * humidity) and, for admins, offers a link to the family address editor to change the city.
 * onCreate renders everything once from the extras and wires the clicks. When the address editor
 * returns RESULT_OK, this screen closes itself through back().
 */
package cn.com.broadlink.unify.app.main.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.APPUserSetting;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

public class WeatherInfoActivity extends BaseActivity {

    @BLViewInject(id = R.id.ll_content)
    private LinearLayout mLLContent;

    @BLViewInject(id = R.id.iv_back)
    private ImageView    mIVBack;

    @BLViewInject(id = R.id.tv_change, textKey = R.string.common_weather_switch_city)
    private TextView     mTVChange;

    @BLViewInject(id = R.id.iv_weather)
    private ImageView    mIVWeather;

    @BLViewInject(id = R.id.tv_weather)
    private TextView     mTVWeather;

    @BLViewInject(id = R.id.tv_temp)
    private TextView     mTVTemp;

    @BLViewInject(id = R.id.tv_temp_hint, textKey = R.string.common_device_temperature)
    private TextView     mTVTempHint;

    @BLViewInject(id = R.id.tv_hum)
    private TextView     mTVHum;

    @BLViewInject(id = R.id.tv_hum_hint, textKey = R.string.common_device_humidity)
    private TextView     mTVHumHint;

    /**
     * Request code used both to start the address editor and to recognise its result in
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_AREA = 1001;

    @Override
    public int provideLayout() {
        return R.layout.activity_weather_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        setListener();
    }

    private void initView() {

        // Only admins get the switch-city entry; for others it is GONE, so it also takes no layout
        // space.
        mTVChange.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE : View.GONE);
        // With a status bar overlay available, the content is padded down by the status bar height
        // so it is not drawn under it.
        if (mSystemBarTintManager.isStatusBarAvailable()) {
            mLLContent.setPadding(0, BLSettings.STATUS_HEIGHT, 0, 0);
        }

        // The extra is used directly as a drawable resource id; a missing extra gives 0.
        mIVWeather.setImageResource(getIntent().getIntExtra("INTENT_WEATHER_ICON", 0));
        mTVWeather.setText(getIntent().getStringExtra("INTENT_WEATHER_NAME"));
        // The extra is taken as Celsius and converted only for Fahrenheit users: 25 gives 25 * 9.0
        // / 5 + 32 = 77.0, shown as "77℉"; the 9.0 keeps the math in double, so 21 gives 69.8,
        // rounded to "70℉". A missing extra shows "0℃" or "32℉".
        String temp = APPUserSetting.info().tempUnitIsC() ? getIntent().getIntExtra("INTENT_TEMP", 0) + "℃" : Math.round(getIntent().getIntExtra("INTENT_TEMP", 0) * 9.0 / 5 + 32) + "℉";
        mTVTemp.setText(temp);
        // A missing humidity extra shows "0%".
        String hum = getIntent().getIntExtra("INTENT_HUM", 0) + "%";
        mTVHum.setText(hum);
    }

    private void setListener() {

        mIVBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                back();
            }
        });

        mTVChange.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                Intent intent = new Intent();
                // Passes the current family so the editor changes that family's address.
                intent.putExtra("INTENT_FAMILY", BLFamilySwitchHelper.familyInfo());
                intent.setClass(WeatherInfoActivity.this, FamilyAddressModifyActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_AREA);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled edits and other request codes keep this screen open; only a confirmed change
        // closes it.
        if (requestCode == REQUEST_SELECT_AREA && resultCode == RESULT_OK) {
           back();
        }
    }
}
