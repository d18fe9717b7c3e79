/*
 * Shows a tabbed device picker for a scene, with one tab per room that holds devices plus a
 * leading all-devices tab. The room and endpoint managers are injected at the start of onCreate,
 * and the callback, pid and protocol extras from the intent are handed to the fragment adapter.
 * The shared mRoomList is filled only after the adapter is built, so notifyDataSetChanged is what
 * makes the tabs appear. A successful result for request 1002 is passed back to the caller and the
 * screen closes.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.view.adapter.DeviceListFragmentAdapter;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneDevListFragmentAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

public class SceneDevListActivity extends TitleActivity {

    /**
     * Not private because Dagger field injection assigns it directly, as the members injector
     * does.
     */
    public BLRoomDataManager       mRoomDataManager;
    public BLEndpointDataManager   mEndpointDataManager;
    @BLViewInject(id = R.id.tl_top)
    private BLTabLayout            mTlTop;
    @BLViewInject(id = R.id.vp_cotent)
    private ViewPager              mVpContent;
    @BLViewInject(id = R.id.ll_content)
    private LinearLayout           mLlContent;
    @BLViewInject(id = R.id.ll_empty)
    private LinearLayout           mLlEmpty;
    @BLViewInject(id = R.id.tv_empty, textKey = R.string.common_account_device_no_go_add)
    private TextView               mTvEmpty;

    private DeviceListFragmentAdapter mDeviceListFragmentAdapter;
    /**
     * Shared by reference with the adapter, so it is filled in place in onCreate and never
     * replaced.
     */
    private List<BLRoomInfo>          mRoomList;
    private ArrayList<String>         mPidList;

    private ArrayList<String> mProtocolList;
    public  String            mCallBackUri;

    public SceneDevListActivity() {
        mRoomList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigns both managers; it must run before roomCacheList and endpointCacheListByRoom are
        // read below.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deivce_list);
        setBackBlackVisible();
        setTitle(R.string.common_scene_select_device);
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        mCallBackUri = getIntent().getStringExtra("INTENT_CALLBACK");
        mPidList = getIntent().getStringArrayListExtra("INTENT_PID_LIST");
        mProtocolList = getIntent().getStringArrayListExtra("INTENT_PROTOCOL_LIST");
        // Built while mRoomList is still empty, so the pager starts with no pages.
        mDeviceListFragmentAdapter = new SceneDevListFragmentAdapter(getSupportFragmentManager(), mRoomList, mCallBackUri,
                mPidList, mProtocolList);
        mVpContent.setAdapter(mDeviceListFragmentAdapter);
        mTlTop.setupWithViewPager(mVpContent);

        // Only rooms that contain at least one device get a tab
        List<BLRoomInfo> list = mRoomDataManager.roomCacheList();
        ArrayList<BLRoomInfo> tempList = new ArrayList<>();
        for (BLRoomInfo blRoomInfo : list) {
            List<BLEndpointInfo> blEndpointInfos = mEndpointDataManager.endpointCacheListByRoom(blRoomInfo.getRoomid());
            if (blEndpointInfos != null && !blEndpointInfos.isEmpty()) {
                tempList.add(blRoomInfo);
            }
        }

        // With no room holding devices, only the empty layout shows and the adapter keeps zero
        // pages.
        if (tempList.isEmpty()) {
            mLlContent.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            // A single room would duplicate the "all devices" tab
            if (tempList.size() == 1) {
                // For example, rooms [A] become [] and then [all], while rooms [A, B] become [all,
                // A, B].
                tempList.clear();
            }

            // A synthetic room whose id "ID_ALL_DEVICE" marks the all-devices page; index 0 makes
            // it the first tab.
            BLRoomInfo blRoomInfo = new BLRoomInfo();
            blRoomInfo.setRoomid("ID_ALL_DEVICE");
            blRoomInfo.setName(BLMultiResourceFactory.text(R.string.common_main_home_my_device));
            tempList.add(0, blRoomInfo);

            mRoomList.addAll(tempList);
            // Needed because the list changed after setAdapter, and the tab layout follows the
            // adapter's pages.
            mDeviceListFragmentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code or request code is ignored, and the picker stays open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    setResult(Activity.RESULT_OK, data);
                    back();
                    break;
            }
        }
    }
}
