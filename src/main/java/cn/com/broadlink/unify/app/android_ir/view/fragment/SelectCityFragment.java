/*
 * Fragment that shows a one-row city list for a region passed in its arguments and reports a tap
 * to the hosting SelectAreaActivity. The only row is the name of the given city when there is one,
 * or else the province's name. A tap hands the same country, province and city from the arguments
 * to the activity, first through onLocation and then through selectLocation, whatever row is
 * tapped.
 */
package cn.com.broadlink.unify.app.android_ir.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.view.activity.SelectAreaActivity;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;

import java.util.Collections;

/**
 * The cities of the region INTENT_PROVINCES. The app holds no city data, so the only choice is the
 * whole region; INTENT_CITY, a city chosen before, is kept when given.
 */
public class SelectCityFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the view is created, and must hold the country and the
        // province. The province is read with getProvince when no city is given, so it cannot be
        // null then.
        final CountryInfo countryInfo = getArguments().getParcelable("INTENT_COUNTRY");
        final ProvincesInfo provincesInfo = getArguments().getParcelable("INTENT_PROVINCES");
        final CityInfo cityInfo = getArguments().getParcelable("INTENT_CITY");
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_ir_select_area, container, false);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                Collections.singletonList(cityInfo != null ? cityInfo.getCity() : provincesInfo.getProvince())));
        listView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast means this fragment works only inside SelectAreaActivity.
                SelectAreaActivity activity = (SelectAreaActivity) getActivity();
                // Both calls receive the original argument objects. The tapped position is not
                // used, since there is only one row.
                activity.onLocation(countryInfo, provincesInfo, cityInfo);
                activity.selectLocation(countryInfo, provincesInfo, cityInfo);
            }
        });
        return listView;
    }
}
