/*
 * Fragment listing countries from CountryContentProvider, grouped by key and flattened into one
 * list. Its view sets up the list and asks the provider for data. The load callback appends each
 * country to mCountryList and its name to the adapter's list in the same pass, so a row position
 * maps to the country at the same index. Tapping a row passes that country to the hosting
 * SelectAreaActivity, which moves on to the province step.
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
import cn.com.broadlink.unify.app.family.presenter.CountryContentProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * The countries by name; choosing one goes on to its regions.
 */
public class SelectCountryFragment extends Fragment {

    /**
     * Countries in the same order as the displayed names. The item click indexes into it by list
     * position.
     */
    private final List<CountryInfo> mCountryList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_ir_select_area, container, false);
        // Row labels. The adapter below is built over this same list, which the load callback
        // fills.
        final List<String> names = new ArrayList<>();
        CountryContentProvider.getInstance().initData(new CountryContentProvider.OnCountryDataLoadLister() {
            @Override
            public void onStartLoadData() {
            }

            @Override
            public void onLoadSuccess(HashMap<String, ArrayList<CountryInfo>> data) {
                // Copying into a TreeMap orders the groups by key, so a group keyed "A" comes
                // before one keyed "B". Within each group, the provider's order is kept.
                for (ArrayList<CountryInfo> group : new TreeMap<>(data).values()) {
                    for (CountryInfo countryInfo : group) {
                        // Both lists are appended together to keep their indices aligned.
                        mCountryList.add(countryInfo);
                        names.add(countryInfo.getCountry());
                    }
                }
            }
        });
        // The adapter shows whatever names the load callback has added to the list.
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                ((SelectAreaActivity) getActivity()).toSelectProvinceFragment(mCountryList.get(position));
            }
        });
        // The host must be SelectAreaActivity, since the click handler casts getActivity() to it.
        return listView;
    }
}
