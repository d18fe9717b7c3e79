/*
 * Backs a view pager with one DeviceListFragment per room in mRoomList, building each page on
 * demand and naming its tab after the room.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.com.broadlink.unify.app.scene.view.fragment.DeviceListFragment;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.List;

/**
 * One page per room, titled with the room's name; each page gets the room id as "INTENT_ID".
 */
public class DeviceListFragmentAdapter extends FragmentPagerAdapter {

    protected List<BLRoomInfo>          mRoomList;
    /**
     * Records the last fragment built for each position; a second getItem for the same position
     * replaces the entry.
     */
    protected SparseArray<BaseFragment> mFragmentList = new SparseArray<>();

    public DeviceListFragmentAdapter(FragmentManager fm, List<BLRoomInfo> roomList) {
        super(fm);
        mRoomList = roomList;
    }

    @Override
    public int getCount() {
        // The count reads the shared room list on each call, so a caller that changes that list
        // must notify the adapter.
        return mRoomList.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        DeviceListFragment fragment = new DeviceListFragment();
        Bundle bundle = new Bundle();
        // The room id travels as a string under INTENT_ID, for the fragment to read from its
        // arguments.
        bundle.putString("INTENT_ID", mRoomList.get(position).getRoomid());
        fragment.setArguments(bundle);
        mFragmentList.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mRoomList.get(position).getName();
    }
}
