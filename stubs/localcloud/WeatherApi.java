// Local stand-in for the vendor's weather service: the weather of each address is what the runner put in, kept in memory.
package localcloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The endpoint of the app's WeatherService: the body names an address (countryCode, provinceCode,
 * cityCode); the reply carries GetWeatherResult.WeatherInfo (city name, weather id, temperature in
 * degrees Celsius, humidity). An address nobody put weather for is refused.
 */
public final class WeatherApi {

    static final String QUERY = "/base/weather/v1/query";

    private static final Map<String, JSONObject> WEATHER = new ConcurrentHashMap<>();

    private WeatherApi() {
    }

    static void register() {
        LocalCloud.route(QUERY, false, WeatherApi::query);
    }

    /** Sets the weather of an address (province and city may be null). */
    public static void putWeather(String countryCode, String provinceCode, String cityCode,
                                  String cityName, long weatherId, double temp, double humidity) {
        JSONObject weather = new JSONObject();
        weather.put("id", weatherId);
        JSONArray weathers = new JSONArray();
        weathers.add(weather);
        JSONObject main = new JSONObject();
        main.put("temp", temp);
        main.put("humidity", humidity);
        JSONObject info = new JSONObject();
        info.put("name", cityName);
        info.put("weather", weathers);
        info.put("main", main);
        WEATHER.put(key(countryCode, provinceCode, cityCode), info);
    }

    private static JSONObject query(LocalCloud.Request request) {
        JSONObject param = request.json();
        JSONObject info = WEATHER.get(key(param.getString("countryCode"), param.getString("provinceCode"), param.getString("cityCode")));
        return info == null ? LocalCloud.result(LocalCloud.FAILED, "no weather for this address") : LocalCloud.ok(info);
    }

    private static String key(String countryCode, String provinceCode, String cityCode) {
        return countryCode + "/" + provinceCode + "/" + cityCode;
    }
}
