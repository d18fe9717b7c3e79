package cn.com.broadlink.unify.app.main.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

/**
 * One room page of the home screen's device pager: a device list for the room whose id comes in
 * the "INTENT_ROOM_ID" argument (null for the IR remotes page).
 */
public abstract class HomeDevBaseFragment extends BaseFragment {

    public static final String ARG_ROOM_ID = "INTENT_ROOM_ID";

    @BLViewInject(id = R.id.rv_device_list)
    public RecyclerView mLvDeviceList;

    protected String    mRoomInfoID;

    @Override
    public int provideLayout() {
        return R.layout.fragment_homepage_device_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRoomInfoID = getArguments().getString(ARG_ROOM_ID);
        }
    }

    /**
     * Whether the list can still scroll in the direction (negative: up).
     */
    public abstract boolean canScrollVertically(int direction);
}
