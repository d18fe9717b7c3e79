package cn.com.broadlink.unify.libs.data_logic.weather;

import cn.com.broadlink.unify.libs.data_logic.weather.service.WeatherService;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherParam;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherResult;

import io.reactivex.Observable;

/**
 * Asks the cloud for the weather at a family's address.
 */
public class BLWeatherManager {

    public BLWeatherManager() {
    }

    /**
     * Province and city may be null when the family's address stops at the country.
     */
    public Observable<GetWeatherResult> queryWeather(String countryCode, String provinceCode, String cityCode) {
        GetWeatherParam param = new GetWeatherParam();
        param.setCountryCode(countryCode);
        param.setProvinceCode(provinceCode);
        param.setCityCode(cityCode);
        return WeatherService.Creater.newService().getWeather(param);
    }
}
