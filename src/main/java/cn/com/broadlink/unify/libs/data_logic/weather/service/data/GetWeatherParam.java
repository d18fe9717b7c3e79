package cn.com.broadlink.unify.libs.data_logic.weather.service.data;

/**
 * Body of the weather query: the family's address codes {"countryCode", "provinceCode",
 * "cityCode"}; province and city may be left out.
 */
public class GetWeatherParam {

    private String countryCode;

    private String provinceCode;

    private String cityCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
