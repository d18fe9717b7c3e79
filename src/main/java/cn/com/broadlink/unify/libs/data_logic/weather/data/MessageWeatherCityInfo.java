package cn.com.broadlink.unify.libs.data_logic.weather.data;

/**
 * EventBus message: the name of the city whose weather is shown.
 */
public class MessageWeatherCityInfo {

    private String cityName;

    public MessageWeatherCityInfo(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
