/*
 * Shows a weather card for the current family, with an icon, a condition label, the temperature in
 * the user's unit, humidity and city, all read from a per-family cache. Each time the view is
 * created and each time a MessageWeatherInfo event arrives, initView resets the card to a prompt
 * that opens the family address screen. weatherDataShow then overwrites that prompt when cached
 * weather exists. A MessageWeatherCityInfo event changes only the city text. Two switch methods
 * turn a numeric weather id into a label and an icon, using matching case lists.
 */
package cn.com.broadlink.unify.app.main.fragment.weather;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.APPUserSetting;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.main.activity.weather.WeatherInfoActivity;
import cn.com.broadlink.unify.app.main.presenter.WeatherCacheHelper;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherCityInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeatherFragment extends BaseFragment {

    /**
     * Each view field carries its id in the fragment_weather layout, and the methods below use
     * these views from onViewCreated onward.
     */
    @BLViewInject(id = R.id.iv_weather)
    private ImageView     mIVWeather;
    @BLViewInject(id = R.id.tv_weather)
    private TextView      mTVWeather;
    @BLViewInject(id = R.id.tv_area)
    private TextView      mTVArea;
    @BLViewInject(id = R.id.rl_weather)
    private RelativeLayout mRLWeather;
    @BLViewInject(id = R.id.tv_city)
    private TextView tv_city;
    @BLViewInject(id = R.id.tv_temp)
    private TextView tv_temp;
    @BLViewInject(id = R.id.tv_temp_unit)
    private TextView tv_temp_unit;
    @BLViewInject(id = R.id.tv_wet)
    private TextView tv_wet;

    @Override
    public int provideLayout() {
        return R.layout.fragment_weather;
    }

    @Override
    public void onDestroyView() {
        // This undoes the bus registration made in onViewCreated, so a later view for the same
        // fragment can register again without EventBus rejecting a duplicate subscriber.
        super.onDestroyView();
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // Check the bus's subscriber map to see whether this fragment is registered
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(final MessageWeatherInfo msg) {
        // The card is reset first so that the prompt shows if the family or cache is gone, and
        // then it is redrawn from the cache.
        initView();
        weatherDataShow();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering before the first draw means any weather or city event posted from now on
        // updates this view.
        EventBus.getDefault().register(this);
        initView();
        weatherDataShow();
    }

    @Subscribe
    public void onEvent(final MessageWeatherCityInfo msg) {
        updateCity(msg.getCityName());
    }

    private void initView() {
        // This is the placeholder state: a sunny icon, the welcome text, and a set-weather prompt
        // with a right arrow.
        mIVWeather.setImageResource(R.mipmap.icon_sunnyday);
        mTVWeather.setText(BLMultiResourceFactory.text(R.string.common_general_guide_welcome_home));
        mTVArea.setText(BLMultiResourceFactory.text(R.string.common_general_set_weather));
        mTVArea.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.mipmap.icon_arrow_right), null);
        // Until weatherDataShow replaces this listener, a tap opens the family address editor for
        // the current family.
        mRLWeather.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_FAMILY", BLFamilySwitchHelper.familyInfo());
                intent.setClass(getActivity(), FamilyAddressModifyActivity.class);
                startActivity(intent);
            }
        });
    }

    private void updateCity(String cityName) {
        tv_city.setText(cityName);
    }


    private void weatherDataShow() {
        final BLFamilyInfo familyInfo = BLFamilySwitchHelper.familyInfo();
        // With no family or no cached weather, the method returns early and the card stays in the
        // placeholder state set by initView.
        if (familyInfo == null) {
            return;
        }
        // The cache is keyed by family id, so switching family shows that family's cached weather
        // or else the placeholder.
        GetWeatherResult.WeatherInfo cacheWeatherInfo = WeatherCacheHelper.getCacheWeatherInfo(familyInfo.getFamilyId());
        if(cacheWeatherInfo == null) {
            return;
        }
        // Only the first entry of the weather list decides the icon and the label.
        final long weatherId = ((GetWeatherResult.Weather) cacheWeatherInfo.getWeather().get(0)).getId();
        // Casting to int truncates toward zero, so a cached 21.9 shows as 21 and -3.7 as -3;
        // humidity is truncated the same way.
        final int temp  = (int) cacheWeatherInfo.getMain().getTemp();
        final int humidity = (int) cacheWeatherInfo.getMain().getHumidity();
        mIVWeather.setImageResource(getWeatherIconIdByWeatherId((int)weatherId));
        mTVWeather.setText(getWeatherNameByWeatherId((int)weatherId));

        // In Celsius mode the summary text, the large number and the unit sign all use the
        // truncated value.
        if(APPUserSetting.info().tempUnitIsC()) {
            mTVArea.setText(BLMultiResourceFactory.text(R.string.common_weather_show, temp, humidity));
            tv_temp.setText(temp + "");
            tv_temp_unit.setText("\u2103");
        }else{
            // Converted from the unrounded cached Celsius value and rounded to the nearest
            // degree. For example, 21.9 gives 71.42, shown as 71.
            int temp_f = (int) Math.round(cacheWeatherInfo.getMain().getTemp() * 9.0 / 5 + 32);
            mTVArea.setText(BLMultiResourceFactory.text(R.string.common_weather_show_fahrenheit, temp_f, humidity));
            tv_temp.setText(temp_f + "");
            tv_temp_unit.setText("\u2109");
        }

        // Humidity is shown in both unit modes as the truncated number with a percent sign, for
        // example 64.8 shows as 64%.
        tv_wet.setText(humidity + "%");
        // This removes the arrow that initView added, since the area text now shows data instead
        // of a prompt.
        mTVArea.setCompoundDrawablesWithIntrinsicBounds(null, null,
                null, null);

        // This replaces the placeholder listener. In both unit modes, the detail screen receives
        // the icon resource, the label, the truncated Celsius temperature and the humidity.
        mRLWeather.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                Intent intent = new Intent(getActivity(),WeatherInfoActivity.class);
                intent.putExtra("INTENT_WEATHER_ICON",getWeatherIconIdByWeatherId((int)weatherId));
                intent.putExtra("INTENT_WEATHER_NAME",getWeatherNameByWeatherId((int)weatherId));
                intent.putExtra("INTENT_TEMP",temp);
                intent.putExtra("INTENT_HUM",humidity);
                startActivity(intent);
            }
        });
        // An empty cached city name leaves tv_city unchanged, so the text from the last city event
        // stays.
        if(!TextUtils.isEmpty(WeatherCacheHelper.getCityName())){
            tv_city.setText(WeatherCacheHelper.getCityName());
        }
    }



    /**
     * Maps a weather id to a localized label through explicit case lists, and any id not listed
     * falls to the sunny label. For example, 520 gives the rain text while 300 gives sunny. The
     * case lists match those in getWeatherIconIdByWeatherId, so a new id must be added to both for
     * the label and icon to agree.
     */
    private String getWeatherNameByWeatherId( int weatherId) {
        String weatherName;
        switch (weatherId) {
            case 200:
            case 201:
            case 202:
            case 210:
            case 211:
            case 212:
            case 221:
            case 230:
            case 231:
            case 232:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_thunder_shower);
                break;
            case 500:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_light_rain);
                break;
            case 501:
            case 520:
            case 521:
            case 522:
            case 531:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_rain);
                break;
            case 502:
            case 503:
            case 504:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_heavy_rain);
                break;
            // Here 511 is grouped with the snow ids, not with the rain ids above.
            case 511:
            case 600:
            case 601:
            case 602:
            case 611:
            case 612:
            case 613:
            case 615:
            case 616:
            case 620:
            case 621:
            case 622:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_snow);
                break;
            case 701:
            case 711:
            case 721:
            case 741:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_fog);
                break;
            case 731:
            case 751:
            case 761:
            case 762:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_sand_storm);
                break;
            case 771:
            case 781:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_tornado);
                break;
            case 800:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_sunny);
                break;
            case 801:
            case 802:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_sunny_to_cloudy);
                break;
            case 803:
            case 804:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_cloudy);
                break;
            default:
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_sunny);
                break;
        }
        return weatherName;
    }


    /**
     * Uses the same id grouping as getWeatherNameByWeatherId but returns a drawable resource.
     * Unlisted ids get the sunny icon, which is also the icon initView shows.
     */
    private int getWeatherIconIdByWeatherId(int weatherId) {
        int icon;
        switch (weatherId) {
            case 200:
            case 201:
            case 202:
            case 210:
            case 211:
            case 212:
            case 221:
            case 230:
            case 231:
            case 232:
                icon = R.mipmap.icon_thundershower;
                break;
            case 500:
                icon = R.mipmap.icon_lightrain;
                break;
            case 501:
            case 520:
            case 521:
            case 522:
            case 531:
                icon = R.mipmap.icon_moderatecloudy;
                break;
            case 502:
            case 503:
            case 504:
                icon = R.mipmap.icon_heavyrainy;
                break;
            case 511:
            case 600:
            case 601:
            case 602:
            case 611:
            case 612:
            case 613:
            case 615:
            case 616:
            case 620:
            case 621:
            case 622:
                icon = R.mipmap.icon_snowing;
                break;
            case 701:
            case 711:
            case 721:
            case 741:
                icon = R.mipmap.icon_foggy;
                break;
            case 731:
            case 751:
            case 761:
            case 762:
                icon = R.mipmap.icon_sandstorm;
                break;
            case 771:
            case 781:
                icon = R.mipmap.icon_tornado;
                break;
            case 800:
                icon = R.mipmap.icon_sunnyday;
                break;
            case 801:
            case 802:
                icon = R.mipmap.icon_fewcloudy;
                break;
            case 803:
            case 804:
                icon = R.mipmap.icon_scatteredcloudy;
                break;
            default:
                icon = R.mipmap.icon_sunnyday;
                break;
        }
        return icon;
    }


}
