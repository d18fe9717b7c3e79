/*
 * Shows a two-column grid of device categories fetched through the injected presenter and opens
 * the add-device guide for the tapped one. onCreate injects the presenter, attaches this view,
 * builds the grid, wires the listeners and then asks the presenter for the list. The presenter
 * answers through loadCategorySuccess or loadCategoryFail, which switch between the loading, grid
 * and error panels. The category list is one instance shared with the adapter and is only refilled
 * in place.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.constants.ActivityPathProduct;
import cn.com.broadlink.unify.app.product.presenter.SelectCategoryPresenter;
import cn.com.broadlink.unify.app.product.view.ISelectCategoryView;
import cn.com.broadlink.unify.app.product.view.adapter.DeviceCategoryAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;
import dagger.android.AndroidInjection;

public class SelectCategoryActivity extends TitleActivity implements ISelectCategoryView {

    /**
     * Assigned by SelectCategoryActivity_MembersInjector during AndroidInjection.inject, so it is
     * null until that call in onCreate; it is public so that class can write it.
     */
    public SelectCategoryPresenter mPresenter;

    @BLViewInject(id = R.id.rv_data)
    private RecyclerView mRVData;
    @BLViewInject(id = R.id.ll_load)
    private LinearLayout mLLLoad;
    @BLViewInject(id = R.id.tv_loading, textKey = R.string.common_general_load_ing)
    private TextView     mTVLoading;
    @BLViewInject(id = R.id.ll_error)
    private LinearLayout mLLError;
    @BLViewInject(id = R.id.tv_error, textKey = R.string.common_general_server_failure)
    private TextView     mTVError;
    @BLViewInject(id = R.id.btn_reload, textKey = R.string.common_general_button_reload)
    private Button       mBtnReload;

    private DeviceCategoryAdapter mAdapter;
    /**
     * Handed to the adapter by reference in initView, so loadCategorySuccess must clear and refill
     * this same list rather than replace it, or the grid would keep drawing the old contents.
     */
    private List<CategoryInfo>    mCategoryList;
    private GridLayoutManager     mLayoutManager;

    public SelectCategoryActivity() {
        mCategoryList = new ArrayList<>();
    }

    private void initView() {
        mAdapter = new DeviceCategoryAdapter(this, mCategoryList);
        mLayoutManager = new GridLayoutManager(this, 2);
        mRVData.setLayoutManager(mLayoutManager);
        mRVData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Example with the span count of 2: adapter position 1 gives itemPosition 2, and 2
                // % 2 == 0 marks it as a right-hand cell, while position 0 gives 1 and takes the
                // zero offset.
                int SpanCount = mLayoutManager.getSpanCount();
                RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                // A missing holder, or RecyclerView.NO_POSITION (-1) while an item is being laid
                // out, yields 0, which also passes the modulo test below and gets the last-column
                // offset.
                int itemPosition = (holder != null ? holder.getAdapterPosition() : -1) + 1;
                // The last column of each row gets a -1 right offset
                if (itemPosition % SpanCount == 0) {
                    outRect.set(0, 0, -1, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        mRVData.setAdapter(mAdapter);
    }

    private void setListener() {
        mBtnReload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Hide the error panel and show the loading panel before the new request, so the
                // reply lands on the same visible state as the first load.
                mLLError.setVisibility(View.GONE);
                mLLLoad.setVisibility(View.VISIBLE);
                mPresenter.getCategoryList();
            }
        });

        mAdapter.setOnItemClickListener(new DeviceCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The chosen category id is handed on through a shared static field rather than
                // Intent extras; postion indexes mCategoryList, the same list the adapter draws.
                ActivityPathProduct.CATEGORY_ID = mCategoryList.get(postion).getCategoryid();
                Intent intent = new Intent(SelectCategoryActivity.this, AddDeviceGuide1Activity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before attachView and getCategoryList below, which dereference
        // mPresenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_select_category);

        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_device_choose_devicetype));

        mPresenter.attachView(this);

        // initView must come before setListener, which registers a listener on the adapter that
        // initView creates.
        initView();
        setListener();

        mPresenter.getCategoryList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void loadCategorySuccess(List<CategoryInfo> list) {
        mLLLoad.setVisibility(View.GONE);
        mRVData.setVisibility(View.VISIBLE);

        // A null list leaves the grid empty instead of failing.
        mCategoryList.clear();
        if (list != null) {
            mCategoryList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadCategoryFail() {
        // Only the loading panel is hidden here, and the grid's visibility is left as it was.
        mLLLoad.setVisibility(View.GONE);
        mLLError.setVisibility(View.VISIBLE);
    }
}
