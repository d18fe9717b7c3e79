/*
 * Lists the countries from CountryContentProvider in a RecyclerView and ends with the tapped
 * country as the result. Countries are ordered A to Z by group letter, then by name. onCreate sets
 * the title and back button, then initView binds the adapter to mCountryList and asks the provider
 * for data. The provider's onLoadSuccess fills that list and refreshes the adapter. A tap hands
 * the country at that position to onAddressSelected, which subclasses may override.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.presenter.CountryContentProvider;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Picks a family's address from the countries of CountryContentProvider, by first letter. The
 * provider holds no provinces or cities, so a pick is a country alone. By default the pick goes
 * back to the caller as INTENT_COUNTRY / INTENT_PROVINCES / INTENT_CITY; subclasses act on it in
 * onAddressSelected instead.
 */
public class SelectCountryAndCityActivity extends TitleActivity {

    @BLViewInject(id = R.id.rv_country)
    private RecyclerView      mRvCountry;

    /**
     * Back button returned by setBackVisible; protected, so subclasses can reach it.
     */
    protected Button          mBackBtn;

    /**
     * Countries in display order, filled by onLoadSuccess. The adapter was built with this list
     * and the click handler indexes it by position, so both rely on the same order.
     */
    private List<CountryInfo> mCountryList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country_and_city);
        setTitle(BLMultiResourceFactory.text(R.string.common_general_select_country));
        mBackBtn = setBackVisible();
        initView();
    }

    private void initView() {
        final BLBaseRecyclerAdapter<CountryInfo> adapter = new BLBaseRecyclerAdapter<CountryInfo>(mCountryList, R.layout.item_select_country) {
            @Override
            public void onBindViewHolder(BLBaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_name, getItem(position).getCountry());
            }
        };
        adapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Only a country is chosen on this screen, so province and city are passed as
                // null.
                onAddressSelected(mCountryList.get(position), null, null);
            }
        });
        mRvCountry.setLayoutManager(new LinearLayoutManager(this));
        mRvCountry.setAdapter(adapter);

        CountryContentProvider.getInstance().initData(new CountryContentProvider.OnCountryDataLoadLister() {
            @Override
            public void onStartLoadData() {
            }

            @Override
            public void onLoadSuccess(HashMap<String, ArrayList<CountryInfo>> data) {
                // Group keys come from a HashMap in no set order. Sorting them, e.g. C, A, B into
                // A, B, C, gives an A-to-Z list, since the provider has already sorted each group
                // by name.
                List<String> letters = new ArrayList<>(data.keySet());
                Collections.sort(letters);
                // Cleared first, so a second load does not add every country twice.
                mCountryList.clear();
                for (String letter : letters) {
                    mCountryList.addAll(data.get(letter));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Province and city are null when the address stops at the country.
     */
    public void onAddressSelected(CountryInfo selectCountryInfo, ProvincesInfo selectProvincesInfo, CityInfo selectCityInfo) {
        // Null province and city are still put as extras, so the caller reads all three keys
        // either way.
        Intent intent = new Intent();
        intent.putExtra("INTENT_COUNTRY", selectCountryInfo);
        intent.putExtra("INTENT_PROVINCES", selectProvincesInfo);
        intent.putExtra("INTENT_CITY", selectCityInfo);
        // RESULT_OK, then finish, returns the extras to the activity that started this one.
        setResult(RESULT_OK, intent);
        finish();
    }
}
