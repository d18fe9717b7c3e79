/*
 * Declares the Retrofit weather query, which posts a GetWeatherParam body and returns an
 * Observable of GetWeatherResult; the query string is fixed in the path.
 */
package cn.com.broadlink.unify.libs.data_logic.weather.service;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherParam;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeatherService {

    @POST("/base/weather/v1/query?tok=YOUR_WEATHER_TOKEN")
    Observable<GetWeatherResult> getWeather(@Body GetWeatherParam param);

    class Creater {

        /**
         * Only a first argument of true turns on toast errors, and no arguments means false. Each
         * call builds a new factory and a new service.
         */
        public static WeatherService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return factory.get().create(WeatherService.class);
        }

    }
}
