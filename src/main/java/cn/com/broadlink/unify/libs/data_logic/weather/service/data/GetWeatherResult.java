package cn.com.broadlink.unify.libs.data_logic.weather.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.util.List;

/**
 * Reply of the weather query: {"status", "msg", "data": {"name", "weather": [{"id"}],
 * "main": {"temp", "humidity"}}}. Weather ids are the usual condition codes (2xx thunder, 5xx
 * rain, 6xx snow, 7xx haze, 800 clear, 80x clouds); temp is in degrees Celsius, humidity in %.
 */
public class GetWeatherResult extends BaseResult {

    private WeatherInfo data;

    public WeatherInfo getData() {
        return data;
    }

    public void setData(WeatherInfo data) {
        this.data = data;
    }

    public static class WeatherInfo {

        /**
         * City name.
         */
        private String name;

        private List<Weather> weather;

        private Main main;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Weather> getWeather() {
            return weather;
        }

        public void setWeather(List<Weather> weather) {
            this.weather = weather;
        }

        public Main getMain() {
            return main;
        }

        public void setMain(Main main) {
            this.main = main;
        }
    }

    public static class Weather {

        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    public static class Main {

        private double temp;

        private double humidity;

        public double getTemp() {
            return temp;
        }

        public void setTemp(double temp) {
            this.temp = temp;
        }

        public double getHumidity() {
            return humidity;
        }

        public void setHumidity(double humidity) {
            this.humidity = humidity;
        }
    }
}
