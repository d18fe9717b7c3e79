/*
 * Builds a map from the upper-case first letter of each ISO country's display name to that
 * letter's countries, sorted by name, and hands it to callers through a listener. getInstance
 * gives the one shared provider. initData builds the map on its first call or after destory, and
 * answers from the kept map otherwise. findContryInfoByCode searches the same map, and every
 * method touching it is synchronized on the provider.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

/**
 * The countries of family addresses (ISO regions, named in the device language), grouped by the
 * first letter of the name. Loaded on first use and kept until destory().
 */
public class CountryContentProvider {

    /**
     * volatile, so the double-checked getInstance never hands out a partly built provider.
     */
    private static volatile CountryContentProvider mInstance;

    /**
     * Null until initData runs and again after destory; while null, findContryInfoByCode finds
     * nothing.
     */
    private HashMap<String, ArrayList<CountryInfo>> mCountryMap;

    private CountryContentProvider() {
    }

    public static CountryContentProvider getInstance() {
        if (mInstance == null) {
            synchronized (CountryContentProvider.class) {
                if (mInstance == null) {
                    mInstance = new CountryContentProvider();
                }
            }
        }
        return mInstance;
    }

    public synchronized void initData(OnCountryDataLoadLister lister) {
        if (mCountryMap == null) {
            // onStartLoadData fires only when the map is being built, not when it is reused.
            lister.onStartLoadData();
            mCountryMap = new HashMap<>();
            for (String region : Locale.getISOCountries()) {
                // The name is in the device's default locale; for example, DE gives Germany on an
                // English device.
                String name = new Locale("", region).getDisplayCountry();
                // Locale.ENGLISH keeps the upper-casing the same whatever the device locale;
                // Germany goes under G.
                String letter = name.substring(0, 1).toUpperCase(Locale.ENGLISH);
                ArrayList<CountryInfo> group = mCountryMap.get(letter);
                if (group == null) {
                    group = new ArrayList<>();
                    mCountryMap.put(letter, group);
                }
                group.add(new CountryInfo(region, name));
            }
            for (ArrayList<CountryInfo> group : mCountryMap.values()) {
                Collections.sort(group, new Comparator<CountryInfo>() {
                    @Override
                    public int compare(CountryInfo o1, CountryInfo o2) {
                        // String.compareTo orders by character code, not by locale collation.
                        return o1.getCountry().compareTo(o2.getCountry());
                    }
                });
            }
        }
        // Called on the caller's thread before initData returns, with the provider's own map
        // rather than a copy.
        lister.onLoadSuccess(mCountryMap);
    }

    /**
     * Matches the country code against the loaded data; no province or city data is held, so
     * those levels stay null.
     */
    public synchronized MatchCountryProvinceInfo findContryInfoByCode(String countryId, String provinceId, String cityId) {
        MatchCountryProvinceInfo matchInfo = new MatchCountryProvinceInfo();
        if (mCountryMap != null) {
            for (ArrayList<CountryInfo> group : mCountryMap.values()) {
                for (CountryInfo countryInfo : group) {
                    // equalsIgnoreCase with a null countryId is false, so the country then stays
                    // null.
                    if (countryInfo.getCode().equalsIgnoreCase(countryId)) {
                        matchInfo.setCountryInfo(countryInfo);
                    }
                }
            }
        }
        return matchInfo;
    }

    /**
     * Drops the loaded data; the next initData loads it again.
     */
    public synchronized void destory() {
        mCountryMap = null;
    }

    public interface OnCountryDataLoadLister {

        void onStartLoadData();

        void onLoadSuccess(HashMap<String, ArrayList<CountryInfo>> data);
    }
}
