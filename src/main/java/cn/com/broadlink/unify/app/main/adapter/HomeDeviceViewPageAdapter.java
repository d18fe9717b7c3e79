/*
 * Supplies the home screen's room tabs to a ViewPager. getItem picks the fragment type from the
 * room id and passes that id in the arguments. instantiateItem and destroyItem keep mFragments in
 * step with the pages that currently exist, so the home screen can query a live page by position.
 * getCount and the titles read the shared room list directly, so the caller must call
 * notifyDataSetChanged after changing it.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import cn.com.broadlink.unify.app.main.fragment.main.HomeDevBaseFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageIrDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.List;

/**
 * One device page per room tab of the home screen: the IR remotes page for the room without an
 * id, the shared devices page for "ID_SHARE_DEVICE", a room's (or all) devices otherwise. The
 * room list is the caller's own list; pages are rebuilt on every notifyDataSetChanged.
 */
public class HomeDeviceViewPageAdapter extends FragmentStatePagerAdapter {

    private List<BLRoomInfo>                 mRoomList;
    /**
     * Pages that exist now, by position; filled and emptied only by instantiateItem and
     * destroyItem.
     */
    private SparseArray<HomeDevBaseFragment> mFragments = new SparseArray<>();

    public HomeDeviceViewPageAdapter(FragmentManager fm, List<BLRoomInfo> roomList) {
        super(fm);
        mRoomList = roomList;
    }

    @Override
    public Fragment getItem(int position) {
        String roomId = mRoomList.get(position).getRoomid();
        HomeDevBaseFragment fragment;
        // The room's id alone chooses the page type. The room name is not used.
        if (roomId == null) {
            fragment = new HomepageIrDevFragment();
        } else if ("ID_SHARE_DEVICE".equals(roomId)) {
            fragment = new HomepageShareDevFragment();
        } else {
            fragment = new HomepageDevFragment();
        }
        Bundle bundle = new Bundle();
        // The id is stored even when null, so every page type reads the same argument.
        bundle.putString(HomeDevBaseFragment.ARG_ROOM_ID, roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is recorded here instead of in getItem, because the superclass may return a
        // fragment restored from saved state without calling getItem.
        HomeDevBaseFragment fragment = (HomeDevBaseFragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass destroys the fragment, so getFragment never returns a page
        // that is being torn down.
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so after a change each page is rebuilt and its type
        // worked out again from the list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mRoomList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mRoomList.get(position).getName();
    }

    /**
     * Null while the page is not built.
     */
    public HomeDevBaseFragment getFragment(int position) {
        return mFragments.get(position);
    }

    /**
     * A page that is not built cannot scroll, so the answer is false.
     */
    public boolean canScrollVertically(int position, int direction) {
        HomeDevBaseFragment fragment = getFragment(position);
        return fragment != null && fragment.canScrollVertically(direction);
    }
}
