package cn.com.broadlink.unify.libs.data_logic.family.db.data;

/**
 * Extra family settings, stored as JSON in BLFamilyInfo's extend column. weather: the weather
 * setting chosen for the family, null while none is.
 */
public class BLFamilyExtendInfo {

    private String weather;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
