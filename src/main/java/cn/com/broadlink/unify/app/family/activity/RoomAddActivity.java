/*
 * Lets the user add a room to a family, either by picking one of seventeen localized default names
 * or by going to a custom-name screen. On creation it resolves the family id and asks
 * RoomAddPresenter which defaults already exist. It lists only the missing ones plus a final
 * custom-room entry; if none are missing, it hands straight over to AddCustomRoomActivity and
 * finishes. Picking a default enables save, which passes that name to the presenter's createRoom.
 * The screen closes on a successful onAddRoomResult or when the custom screen returns RESULT_OK.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.RoomDefaultListAdapter;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomAddMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RoomAddActivity extends TitleActivity implements IRoomAddMvpView {
    /**
     * Request code for the custom-room screen, matched again in onActivityResult.
     */
    public static int             REQUSET_CUSTOM = 0x01;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_general_button_save)
    private Button                mBtnNext;
    @BLViewInject(id = R.id.lv_room)
    private RecyclerView          mRoomListView;
    @BLViewInject(id = R.id.tv_tip, textKey = R.string.common_rooms_create_new_tips)
    private TextView              mTvTip;
    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_rooms_create_new)
    private TextView              mTvTitle;
    @Inject
    public BLRoomDataManager      mRoomDataManager;
    @Inject
    public RoomAddPresenter       mRoomAddPresenter;
    
    private String                mFamilyId;
    /**
     * Backing list for the adapter, built in initData and read by position in both click handlers;
     * its last element is always the custom-room entry.
     */
    private List<String>                           mRoomNames;
    private RoomDefaultListAdapter mRoomDefaultListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of mRoomAddPresenter, which stays null until this
        // call sets it.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_add);
        mRoomNames = new ArrayList<>();
        setBackVisible();
        // May be empty or missing; initData then falls back to the cached current family id.
        mFamilyId = getIntent().getStringExtra("INTENT_ID");
        // Attached before initData, which queries the presenter, and detached in onDestroy.
        mRoomAddPresenter.attachView(this);
        initData();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomAddPresenter.detachView();
    }

    private void initData() {
        List<String> defaultName = Arrays.asList(
                BLMultiResourceFactory.text(R.string.common_rooms_name_living_room),
                BLMultiResourceFactory.text(R.string.common_rooms_name_bedroom), 
                BLMultiResourceFactory.text(R.string.common_rooms_name_master_bedroom), 
                BLMultiResourceFactory.text(R.string.common_rooms_name_bathroom),
                BLMultiResourceFactory.text(R.string.common_rooms_name_children_room), 
                BLMultiResourceFactory.text(R.string.common_rooms_name_second_bedroom), 
                BLMultiResourceFactory.text(R.string.common_rooms_name_cloakroom),
                BLMultiResourceFactory.text(R.string.common_rooms_name_balcony),
                BLMultiResourceFactory.text(R.string.common_rooms_name_kitchen), 
                BLMultiResourceFactory.text(R.string.common_rooms_name_dining_room), 
                BLMultiResourceFactory.text(R.string.common_rooms_name_entryway), 
                BLMultiResourceFactory.text(R.string.common_rooms_name_hall),
                BLMultiResourceFactory.text(R.string.common_rooms_name_loft),
                BLMultiResourceFactory.text(R.string.common_rooms_name_cellar), 
                BLMultiResourceFactory.text(R.string.common_rooms_name_den), 
                BLMultiResourceFactory.text(R.string.common_rooms_name_garage),
                BLMultiResourceFactory.text(R.string.common_rooms_name_shed));
        if (TextUtils.isEmpty(mFamilyId)) {
            mFamilyId = BLFamilyCacheHelper.curtFamilyID();
        }
        List<String> roomList = new ArrayList<>();
        for (String s : defaultName) {
            // Checks each default against the family's rooms; names for which exitRoomName returns
            // true are dropped and the remaining ones keep their original order.
            boolean isExist = mRoomAddPresenter.exitRoomName(mFamilyId, s);
            if (!isExist) {
               roomList.add(s);
            }
        }
        // When all 17 defaults already exist there is nothing to pick, so the custom-room screen
        // is started without a result request and this screen finishes.
        if (roomList.size() == 0) {
            Intent intent = new Intent();
            intent.setClass(this, AddCustomRoomActivity.class);
            intent.putExtra("INTENT_VALUE", mFamilyId);
            startActivity(intent);
            this.finish();
        }else {
           // Appended last so its index is size minus one. For example, with living room and
           // kitchen already present, 15 defaults remain, the list holds 16 items and position 15
           // opens the custom screen.
           roomList.add(BLMultiResourceFactory.text(R.string.common_device_discover_add_custom_room));
           mRoomNames.addAll(roomList);
           
        }
        
    }

    private void initView() {
        mRoomDefaultListAdapter = new RoomDefaultListAdapter(this, mRoomNames);
        mRoomListView.setLayoutManager(new LinearLayoutManager(this));
        mRoomListView.setAdapter(mRoomDefaultListAdapter);
    }

    private void saveRoom(final String roomName) {
        mRoomAddPresenter.createRoom(mFamilyId, roomName);
    }

    /**
     * set listener
     */
    private void setListener() {
        mRoomDefaultListAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {

            @Override
            public void onClick(int position) {
                // Position -1 is ignored before any list lookup.
                if (position == -1) {
                    return;
                }
                // Any row except the last marks that row as selected and enables save.
                if (position != mRoomNames.size() - 1) {
                    mRoomDefaultListAdapter.setSelectPosition(position);
                    mBtnNext.setEnabled(true);
                } else {
                    // last item: custom room name
                    toCustomRoomActivity();
                }
            }
        });
        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Save reads the name at the adapter's selected position from the same list the
                // adapter displays.
                int selectPosition = mRoomDefaultListAdapter.getSelectPosition();
                String roomName = mRoomNames.get(selectPosition);
                saveRoom(roomName);
            }
        });
    }

    /**
     * start custom room name activity
     */
    private void toCustomRoomActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AddCustomRoomActivity.class);
        intent.putExtra("INTENT_VALUE", mFamilyId);
        startActivityForResult(intent, REQUSET_CUSTOM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled custom screen keeps this list open; only RESULT_OK closes this screen as
        // well.
        if (requestCode == REQUSET_CUSTOM && resultCode == RESULT_OK) {
            back();
        }
    }

    @Override
    public BLProgressDialog addRoomProgressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onExitRoomName() {
       
    }

    @Override
    public void onAddRoomResult(BaseDataResult<DataEditRoom> result) {
        if (result != null &&result.isSuccess()) {
            back();
        }
    }

}
