package cn.com.broadlink.unify.libs.data_logic.weather.data;

/**
 * EventBus message: the current family's weather may have changed (family switched or weather
 * refreshed), so the weather views read the cache again.
 */
public class MessageWeatherInfo {
}
