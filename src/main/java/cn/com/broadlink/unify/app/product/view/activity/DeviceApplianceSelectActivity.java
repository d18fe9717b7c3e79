/*
 * Shows product names in a plain list and returns the tapped ProductInfo with RESULT_OK. In
 * onCreate it attaches itself to the injected presenter and asks it to load. The presenter answers
 * through onApplianceList or onApplianceListFail. Two parallel lists are kept: mProductList for
 * the products and mNames for the adapter's labels, with matching indexes. The presenter is
 * detached in onDestroy.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.ProductApplianceListPresenter;
import cn.com.broadlink.unify.app.product.view.IProductApplianceListMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

/**
 * Lists the appliances (products) released in the user's country; the picked one is returned to
 * the caller under INTENT_APPLIANCE.
 */
public class DeviceApplianceSelectActivity extends TitleActivity implements IProductApplianceListMvpView {

    /**
     * Set by AndroidInjection.inject in onCreate, which must run before attachView dereferences
     * it.
     */
    public ProductApplianceListPresenter mProductApplianceListPresenter;

    @BLViewInject(id = R.id.lv_appliance)
    private ListView mLVAppliance;

    @BLViewInject(id = R.id.tv_error, textKey = R.string.common_general_server_failure)
    private TextView mTVError;

    /**
     * After each onApplianceList this list has the same size and order as mNames, so one list
     * position indexes both.
     */
    private List<ProductInfo> mProductList = new ArrayList<>();

    private List<String> mNames = new ArrayList<>();

    private ArrayAdapter<String> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_appliance_select);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_choose_devicetype));
        setBackVisible();
        // The adapter wraps mNames itself, so clearing and refilling that same list and then
        // calling notifyDataSetChanged redraws the rows. Assigning a new list to mNames would not
        // reach the adapter.
        mAdapter = new ArrayAdapter<>(this, R.layout.item_product_text, R.id.tv_name, mNames);
        mLVAppliance.setAdapter(mAdapter);
        mLVAppliance.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position maps into mProductList because both lists are filled from the same
                // source in the same order. ProductInfo must be Parcelable or Serializable to go
                // into the extra.
                intent.putExtra("INTENT_APPLIANCE", mProductList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The view is attached before the load starts, so a result delivered by the load finds
        // this activity attached.
        mProductApplianceListPresenter.attachView(this);
        mProductApplianceListPresenter.loadApplianceList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mProductApplianceListPresenter.detachView();
    }

    @Override
    public void onApplianceList(List<ProductInfo> list) {
        // A success hides any error text left by an earlier failure.
        mTVError.setVisibility(View.GONE);
        mProductList.clear();
        // list is used without a null check, so the presenter must pass a non-null list; an empty
        // list leaves no rows.
        mProductList.addAll(list);
        mNames.clear();
        for (ProductInfo productInfo : list) {
            mNames.add(productInfo.getName());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onApplianceListFail() {
        // Only the error text is shown; rows from an earlier successful load stay in the list.
        mTVError.setVisibility(View.VISIBLE);
    }
}
