/*
 * Creates one SceneDevListFragment per room page. Every fragment receives the same callback URI,
 * pid list and protocol list, and its room's id as the "INTENT_ID" argument. Each new fragment is
 * recorded in the inherited mFragmentList under its page position.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.os.Bundle;

import android.support.v4.app.FragmentManager;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneDevListFragment;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SceneDevListFragmentAdapter extends DeviceListFragmentAdapter {

    public  String        mCallBackUri;
    private ArrayList<String> mPidList;
    private ArrayList<String> mProtocolList;


    public SceneDevListFragmentAdapter(FragmentManager supportFragmentManager, List<BLRoomInfo> roomList, String callbackUrl, ArrayList<String> list, ArrayList<String> protocolList) {
        super(supportFragmentManager, roomList);
        mCallBackUri = callbackUrl;
        mPidList = list;
        mProtocolList = protocolList;
    }

    @Override
    public BaseFragment getItem(int position) {
        // A new fragment is made on every call, and all pages share the same list objects passed
        // to the constructor.
        SceneDevListFragment fragment = new SceneDevListFragment(mCallBackUri, mPidList, mProtocolList);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_ID", mRoomList.get(position).getRoomid());
        fragment.setArguments(bundle);
        // Records the fragment under its page position in the inherited mFragmentList.
        mFragmentList.put(position, fragment);
        return fragment;
    }
}
