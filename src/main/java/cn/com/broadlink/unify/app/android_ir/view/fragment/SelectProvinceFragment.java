/*
 * Shows a one-row list holding the country name from the fragment's arguments. Tapping that row
 * reports the country to the hosting SelectAreaActivity, with both finer levels left null.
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
import cn.com.broadlink.unify.app.family.data.CountryInfo;

import java.util.Collections;

/**
 * The regions of the country INTENT_COUNTRY. The app holds no region data below the country, so
 * the only choice is the whole country, which ends the selection.
 */
public class SelectProvinceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment needs arguments holding a CountryInfo under INTENT_COUNTRY. It is read
        // before the view exists and kept final so the click handler can use it.
        final CountryInfo countryInfo = getArguments().getParcelable("INTENT_COUNTRY");
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_ir_select_area, container, false);
        // The list always has exactly one item, so the click handler does not look at position.
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, Collections.singletonList(countryInfo.getCountry())));
        listView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast requires the host to be SelectAreaActivity. onLocation is called before
                // selectLocation, and each gets null for both levels below the country.
                SelectAreaActivity activity = (SelectAreaActivity) getActivity();
                activity.onLocation(countryInfo, null, null);
                activity.selectLocation(countryInfo, null, null);
            }
        });
        return listView;
    }
}
