package cn.com.broadlink.unify.app.family.data;

/**
 * The country, province and city found for a set of address codes; a level not found is null.
 */
public class MatchCountryProvinceInfo {

    private CountryInfo   countryInfo;

    private ProvincesInfo provincesInfo;

    private CityInfo      cityInfo;

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(CountryInfo countryInfo) {
        this.countryInfo = countryInfo;
    }

    public ProvincesInfo getProvincesInfo() {
        return provincesInfo;
    }

    public void setProvincesInfo(ProvincesInfo provincesInfo) {
        this.provincesInfo = provincesInfo;
    }

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }
}
