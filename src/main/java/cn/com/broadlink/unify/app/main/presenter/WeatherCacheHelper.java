/*
 * All state is static: a map from family id to that family's latest weather, guarded by locking on
 * the map, and the city name of the last accepted answer. updateWeatherInfo queries
 * BLWeatherManager with the family's country, province and city codes on an IO thread. On the main
 * thread it stores a usable answer and posts two EventBus messages; readers then call
 * getCacheWeatherInfo. Failed, empty or erroring queries leave the stored data as it was.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherCityInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Weather per family, kept in memory for the running app. A refresh asks the cloud for the
 * family's address; a result is cached and announced with MessageWeatherCityInfo and
 * MessageWeatherInfo. A family without a country code is not asked.
 */
public class WeatherCacheHelper {

    /**
     * Entries are only ever put, never removed, so a family keeps its last accepted answer until a
     * newer one replaces it.
     */
    private static final HashMap<String, GetWeatherResult.WeatherInfo> mWeatherMap = new HashMap<>();

    /**
     * Shared by all families: it holds the city of whichever family's answer arrived last.
     */
    private static String mCityName;

    private WeatherCacheHelper() {
    }

    public static GetWeatherResult.WeatherInfo getCacheWeatherInfo(String familyId) {
        // Reads and writes both lock on the map, so they never overlap.
        synchronized (mWeatherMap) {
            return mWeatherMap.get(familyId);
        }
    }

    public static String getCityName() {
        return mCityName;
    }

    public static void updateWeatherInfo(final BLFamilyInfo familyInfo) {
        if (familyInfo == null || TextUtils.isEmpty(familyInfo.getCountryCode())) {
            return;
        }
        new BLWeatherManager().queryWeather(familyInfo.getCountryCode(), familyInfo.getProvinceCode(), familyInfo.getCityCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetWeatherResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetWeatherResult result) {
                        // Answers without weather entries are dropped, so an earlier good answer
                        // is not replaced by an empty one.
                        if (result == null || !result.isSuccess() || result.getData() == null
                                || result.getData().getWeather() == null || result.getData().getWeather().isEmpty()) {
                            return;
                        }
                        synchronized (mWeatherMap) {
                            // Keyed by the family captured at call time, so a late answer is
                            // stored under the family it was asked for.
                            mWeatherMap.put(familyInfo.getFamilyId(), result.getData());
                        }
                        mCityName = result.getData().getName();
                        // Both messages go out after the cache and city name are updated, city
                        // first, so listeners find the new data.
                        EventBus.getDefault().post(new MessageWeatherCityInfo(mCityName));
                        EventBus.getDefault().post(new MessageWeatherInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
