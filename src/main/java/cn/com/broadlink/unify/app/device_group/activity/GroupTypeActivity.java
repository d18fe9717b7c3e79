/*
 * Lists the product ids GroupTypePresenter offers as group types, showing each by its type name.
 * An empty-state text appears when there are none. Tapping a row starts
 * GroupDeviceListSelectActivity in create mode, with the product id as INTENT_ID and its name as
 * INTENT_NAME. The presenter is only queried here and is never attached to a view.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.presenter.GroupTypePresenter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of creating a group (home page add menu): the type, i.e. the light product whose
 * devices the group will hold.
 */
public class GroupTypeActivity extends TitleActivity {

    /**
     * Written directly by GroupTypeActivity_MembersInjector during AndroidInjection.inject in
     * onCreate.
     */
    public GroupTypePresenter mGroupTypePresenter;

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.device_group_type_hint)
    private TextView mTVHint;
    @BLViewInject(id = R.id.lv_type)
    private ListView mLVType;
    @BLViewInject(id = R.id.tv_empty, textKey = R.string.device_group_type_empty)
    private TextView mTVEmpty;

    /**
     * Product ids in row order, so a tapped position indexes this list directly.
     */
    private List<String> mTypeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_group_type);
        setTitle(BLMultiResourceFactory.text(R.string.common_main_creat_group));
        setBackVisible();
        initView();
    }

    private void initView() {
        mTypeList.addAll(mGroupTypePresenter.groupTypeList());
        List<String> names = new ArrayList<>();
        for (String pid : mTypeList) {
            names.add(mGroupTypePresenter.typeName(pid));
        }
        // The adapter is still set when the list is empty; only the empty text's visibility
        // changes.
        mTVEmpty.setVisibility(mTypeList.isEmpty() ? View.VISIBLE : View.GONE);
        mLVType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        mLVType.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GroupTypeActivity.this, GroupDeviceListSelectActivity.class);
                intent.putExtra("INTENT_ID", mTypeList.get(position));
                // The name comes from the same typeName call that built the row label, so the next
                // screen receives the text the user saw.
                intent.putExtra("INTENT_NAME", mGroupTypePresenter.typeName(mTypeList.get(position)));
                startActivity(intent);
            }
        });
    }
}
