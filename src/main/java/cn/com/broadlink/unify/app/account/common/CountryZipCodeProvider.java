/*
 * Gives one shared instance, created on first use with double-checked locking. The country map is
 * built once, inside a synchronized method, on the first call. Later calls return that same map
 * object, so any caller that changes it changes it for all others. Country names stay in the
 * language that was the default at build time.
 */
package cn.com.broadlink.unify.app.account.common;

import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The countries that have phone numbers (from libphonenumber), named in the device language and
 * grouped by the first letter of the name.
 */
public class CountryZipCodeProvider {

    private static volatile CountryZipCodeProvider mInstance;

    private Map<String, ArrayList<CountryZipCodeInfo>> mGroupedCountryMap;

    private CountryZipCodeProvider() {}

    public static CountryZipCodeProvider getInstance() {
        if (mInstance == null) {
            synchronized (CountryZipCodeProvider.class) {
                if (mInstance == null) {
                    mInstance = new CountryZipCodeProvider();
                }
            }
        }
        return mInstance;
    }

    /**
     * Letters in alphabetical order, each with its countries sorted by name. Built on first use.
     */
    public synchronized Map<String, ArrayList<CountryZipCodeInfo>> getGroupedCountryMap() {
        if (mGroupedCountryMap == null) {
            // A TreeMap keeps the letter keys in natural string order.
            mGroupedCountryMap = new TreeMap<>();
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            for (String region : util.getSupportedRegions()) {
                // With an empty language, getDisplayCountry gives the region's name in the default
                // locale.
                String name = new Locale("", region).getDisplayCountry();
                // The first character is upper-cased with English rules. A name that starts with a
                // non-Latin letter gets its own key, which natural order places after the Latin
                // letters.
                String letter = name.substring(0, 1).toUpperCase(Locale.ENGLISH);
                ArrayList<CountryZipCodeInfo> group = mGroupedCountryMap.get(letter);
                if (group == null) {
                    group = new ArrayList<>();
                    mGroupedCountryMap.put(letter, group);
                }
                // The area code is the region's calling code as text; for region "CN",
                // getCountryCodeForRegion gives 86, which is stored as "86".
                group.add(new CountryZipCodeInfo(name, region, String.valueOf(util.getCountryCodeForRegion(region))));
            }
            for (ArrayList<CountryZipCodeInfo> group : mGroupedCountryMap.values()) {
                Collections.sort(group, new Comparator<CountryZipCodeInfo>() {
                    @Override
                    public int compare(CountryZipCodeInfo o1, CountryZipCodeInfo o2) {
                        // String.compareTo compares UTF-16 values, not locale collation, so an
                        // accented name can sort after plain names that begin with the same
                        // letter.
                        return o1.getCountryName().compareTo(o2.getCountryName());
                    }
                });
            }
        }
        return mGroupedCountryMap;
    }
}
