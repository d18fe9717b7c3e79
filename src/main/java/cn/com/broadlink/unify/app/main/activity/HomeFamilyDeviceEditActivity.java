/*
 * Shows one tab for each entry in the presenter's room list, and each tab holds an edit fragment
 * chosen from that entry's room id. The screen then opens on the tab index the caller passed. The
 * room list is read once in onCreate, and after that only the adapter reads it, to build pages,
 * count them and name the tabs.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeIrDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.presenter.HomePageDeviceEditPresenter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import java.util.List;

/**
 * "Manage devices" of the home page: one edit page per home tab, opened on the tab the home page
 * showed ("INTENT_ROOM_INDEX").
 */
public class HomeFamilyDeviceEditActivity extends TitleActivity {

    public HomePageDeviceEditPresenter mHomePagePresenter;

    @BLViewInject(id = R.id.tl_room)
    private BLTabLayout mTLRoom;
    @BLViewInject(id = R.id.vp_room)
    private ViewPager   mVPRoom;

    private List<BLRoomInfo> mRoomList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mHomePagePresenter is set before any step below
        // reads it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_family_device_edit);
        setTitle(BLMultiResourceFactory.text(R.string.common_control_manage_devices));
        setBackVisible();

        // The list is fixed for the screen's lifetime, so tab order and titles follow its order.
        mRoomList = mHomePagePresenter.roomList();
        mVPRoom.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks for a page only when it holds no fragment for that position, so
                // normally each room's fragment is built once.
                return editFragment(mRoomList.get(position).getRoomid());
            }

            @Override
            public int getCount() {
                return mRoomList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mRoomList.get(position).getName();
            }
        });
        // Tab titles come from getPageTitle, so the adapter must already be set.
        mTLRoom.setupWithViewPager(mVPRoom);
        int index = getIntent().getIntExtra("INTENT_ROOM_INDEX", 0);
        // Index zero is already the pager's first page. An index out of range, such as 5 with
        // three rooms, is ignored and the first tab stays shown.
        if (index > 0 && index < mRoomList.size()) {
            mVPRoom.setCurrentItem(index);
        }
    }

    /**
     * IR remotes have no room id; all devices with group display use the group editor.
     */
    private Fragment editFragment(String roomId) {
        if (roomId == null) {
            return new HomeIrDevEditFragment();
        }
        if ("ID_SHARE_DEVICE".equals(roomId)) {
            return new HomeShareDevEditFragment();
        }
        // The group display setting is read each time a page is built, not once per screen.
        if ("ID_ALL_DEVICE".equals(roomId) && APPSettingConfig.info().isGroupShow()) {
            return new HomeGroupEditFragment();
        }
        // Ordinary rooms end here, and so does "ID_ALL_DEVICE" when group display is off. The room
        // id reaches the fragment as the "INTENT_ROOM_ID" argument.
        Fragment fragment = new HomeGroupDevEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_ROOM_ID", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
