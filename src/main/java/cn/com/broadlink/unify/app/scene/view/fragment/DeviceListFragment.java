/*
 * Shows the devices of one room in a vertical list and reloads them each time the fragment becomes
 * visible. onCreate reads the room ID from the arguments, and onViewCreated builds the adapter
 * around mEndpointList. onFragmentVisibleChange refills that same list from the endpoint data
 * manager's room cache and tells the adapter to redraw. The refresh uses mDeviceListAdapter, so it
 * can run only after onViewCreated has created the adapter.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.view.adapter.DeviceListAdapter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends BaseFragment {

    @BLViewInject(id = R.id.rv_content)
    private RecyclerView                    mRvContent;

    /**
     * Source of the per-room endpoint list. It is public, and no shown code assigns it, so it must
     * be set before the fragment first becomes visible.
     */
    public BLEndpointDataManager            mEndpointDataManager;
    /**
     * Passed by reference to the adapter in onViewCreated, so refreshes clear and refill this
     * instance instead of replacing it. A new list here would leave the adapter showing the old
     * one.
     */
    private List<BLEndpointInfo>            mEndpointList         = new ArrayList<>();
    private DeviceListAdapter               mDeviceListAdapter;
    private String                          mRoomID;

    @Override
    public int provideLayout() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, before onCreate and before any visibility change reads
        // mEndpointDataManager.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments, or the key is absent, mRoomID stays null and is passed to
            // endpointCacheListByRoom as is.
            mRoomID = bundle.getString("INTENT_ID");
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads only on becoming visible; hiding keeps the current rows.
        if (isVisible) {
            mEndpointList.clear();
            mEndpointList.addAll(mEndpointDataManager.endpointCacheListByRoom(mRoomID));
            mDeviceListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps mEndpointList, the same list the visibility callback later fills.
        mDeviceListAdapter = new DeviceListAdapter(getActivity(), mEndpointList);
        mRvContent.setAdapter(mDeviceListAdapter);
        mDeviceListAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

}
