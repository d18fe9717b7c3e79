/*
 * Lists the rooms of one family, whose id arrives as a string under "INTENT_ID". The screen has a
 * normal RecyclerView mode and an edit mode that uses DragSortListView to reorder and delete. Both
 * adapters are built over the same mRoomList. initData refills that list from BLRoomDataManager's
 * cache on every onResume, after an order save and after a delete. The title's right button
 * switches into edit mode; a second tap sends the new order through RoomOrderEditPresenter.
 * onEditRoomOrderSuccess then returns to normal mode. Tapping a room opens RoomInfoActivity, and
 * the add actions open RoomAddRecommendActivity.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.RoomListAdapter;
import cn.com.broadlink.unify.app.family.adapter.RoomOrderDelAdapter;
import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomInfoMvpView;
import cn.com.broadlink.unify.app.family.view.IRoomOrderEditMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.mobeta.android.dslv.DragSortListView;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements two MVP views. Only the delete result of IRoomInfoMvpView is used here; the rename
 * callbacks are left empty.
 */
public class RoomManagementActivity extends TitleActivity implements IRoomOrderEditMvpView, IRoomInfoMvpView {

    /**
     * These public fields are filled by RoomManagementActivity_MembersInjector during
     * AndroidInjection.inject.
     */
    public RoomOrderEditPresenter        mRoomOrderEditPresenter;

    public BLRoomDataManager             mRoomDataManager;
    public BLEndpointDataManager         mBLEndpointDataManager;
    public RoomInfoPresenter             mRoomInfoPresenter;

    @BLViewInject(id= R.id.fl_room)
    public FrameLayout             mRoomListLayout;
    @BLViewInject(id = R.id.ds_lv_room)
    public DragSortListView              mDragSortListView;
    @BLViewInject(id= R.id.tv_add_room, textKey = R.string.common_roomset_button_add_room)
    private TextView             mTvAddRoom;
    @BLViewInject(id = R.id.tv_empty_room, textKey = R.string.common_roomset_no_room_in_family)
    private TextView             mTvEmptyRoom;
    @BLViewInject(id = R.id.fl_add_room)
    private FrameLayout          mFlAddRoom;
    @BLViewInject(id = R.id.rv_content)
    private RecyclerView         mRcvRoomList;
    @BLViewInject(id = R.id.no_room_layout)
    private LinearLayout         mNoRoomLayout;

    private Button               mBtnTitleRight;

    /**
     * Cleared and refilled in place rather than replaced, so it stays the same list object that
     * RoomListAdapter was constructed with.
     */
    private List<BLRoomInfo>     mRoomList = new ArrayList<>();
    private String               mFamilyId;
    private RoomListAdapter      mRoomAdapter;
    /**
     * True while the drag list is shown. It is flipped on every right-button tap and reset when a
     * delete empties the list.
     */
    private boolean              mIsEdit = false;
    private RoomOrderDelAdapter  mDragOrderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_managemenet);
        setTitle(BLMultiResourceFactory.text(R.string.common_roomset_room_managenment));
        setBackVisible();
        mRoomOrderEditPresenter.attachView(this);
        mRoomInfoPresenter.attachView(this);
        mFamilyId = getIntent().getStringExtra("INTENT_ID");
        // Both adapters must exist before onResume, because initData calls notifyDataSetChanged
        // and refreshList on them.
        initRcvView();
        initDragOrderView();
        setListener();
    }

    private void initDragOrderView() {
        mDragOrderAdapter = new RoomOrderDelAdapter(this, mRoomList);
        mDragSortListView.setAdapter(mDragOrderAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up rooms added, renamed or deleted in the screens this
        // one launches.
        initData();
        initRoomView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomOrderEditPresenter.detachView();
        mRoomInfoPresenter.detachView();
    }

    private void initData() {
        mRoomList.clear();
        mRoomList.addAll(mRoomDataManager.roomCacheList(mFamilyId));
        mRoomAdapter.notifyDataSetChanged();
        mDragOrderAdapter.refreshList(mRoomList);
    }

    private void initRoomView() {
        // An empty list shows the no-room layout and hides the room list; a non-empty list does
        // the opposite.
        mNoRoomLayout.setVisibility(mRoomList.isEmpty() ? View.VISIBLE : View.GONE);
        mRcvRoomList.setVisibility(mRoomList.isEmpty() ? View.GONE : View.VISIBLE);

        // Clearing first keeps repeated onResume calls from stacking extra title buttons. The sort
        // button is added only when there is at least one room.
        removeRightAllViews();
        if(!mRoomList.isEmpty()){
            mBtnTitleRight = addRightBtn(getResources().getDrawable(R.mipmap.icon_order), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // The first tap enters edit mode. The next tap sends the order, and normal
                    // mode comes back only when onEditRoomOrderSuccess is called. mIsEdit is
                    // flipped right away in both cases.
                    if(mIsEdit){
                        saveRoomList();
                    } else {
                        switchRightBtn(true);
                        mRoomListLayout.setVisibility(View.GONE);
                        mDragSortListView.setVisibility(View.VISIBLE);
                    }
                    mIsEdit = !mIsEdit;
                }
            });
            mBtnTitleRight.setTextColor(getResources().getColor(R.color.common_white));
        }
    }

    private void initRcvView() {
        mRcvRoomList.setLayoutManager(new LinearLayoutManager(this));
        mRoomAdapter = new RoomListAdapter(mRoomList,mBLEndpointDataManager);
        mRcvRoomList.setAdapter(mRoomAdapter);
    }

    private void setListener() {
        mFlAddRoom.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toAddRoomActivity();
            }
        });
        mRoomAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_ID", (Parcelable) mRoomList.get(pos));
                intent.setClass(RoomManagementActivity.this, RoomInfoActivity.class);
                startActivity(intent);
            }
        });
        mRoomAdapter.setAddRoomListener(new RoomListAdapter.AddRoomListener() {
            @Override
            public void onAddRoom() {
                toAddRoomActivity();
            }
        });
        // Moves the dragged room to its new index. For example, with [A,B,C], drop(0,2) removes A
        // to leave [B,C], then inserts it at 2 to give [B,C,A]. moveCheckState keeps the list's
        // check states aligned with the move.
        mDragSortListView.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                if (from != to){
                    BLRoomInfo roomInfo = mRoomList.get(from);
                    mRoomList.remove(roomInfo);
                    mRoomList.add(to, roomInfo);
                    mDragOrderAdapter.notifyDataSetChanged();
                    mDragSortListView.moveCheckState(from, to);
                }
            }
        });
        mDragOrderAdapter.setItemDeleteListener(new RoomOrderDelAdapter.ItemDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Looks the room up by its position in the shared list; the result comes back
                // through onDeleteSuccess.
                mRoomInfoPresenter.deleteRoom(mFamilyId, mRoomList.get(position).getRoomid());
            }
        });
    }

    /**
     * Each room's order becomes its current index, so [B,C,A] is saved as B=0, C=1, A=2. The
     * family id is stamped on each room before the whole list goes to the presenter.
     */
    private void saveRoomList() {
        for (int i = 0; i<mRoomList.size(); i++){
            mRoomList.get(i).setOrder(i);
            mRoomList.get(i).setFamilyId(mFamilyId);
        }
        mRoomOrderEditPresenter.editRoomOrder(mRoomList);
    }

    /**
     * true shows a text-only completion label; false restores the sort icon with empty text.
     */
    private void switchRightBtn(boolean isComplete){
        if(isComplete){
            mBtnTitleRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mBtnTitleRight.setText(R.string.common_complete);
        }else {
            mBtnTitleRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_order), null, null, null);
            mBtnTitleRight.setText("");
        }
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onEditRoomOrderSuccess() {
        switchRightBtn(false);
        mRoomListLayout.setVisibility(View.VISIBLE);
        mDragSortListView.setVisibility(View.GONE);
        initData();
    }

    /**
     * Rename results are not used on this screen.
     */
    @Override
    public void onModifyRoomNameSuccess() {

    }

    @Override
    public void onExitRoomName() {

    }

    @Override
    public void onDeleteSuccess() {
        initData();
        if (mRoomList.isEmpty()) {
            mIsEdit = false;
            mRoomListLayout.setVisibility(View.VISIBLE);
            mDragSortListView.setVisibility(View.GONE);
            initRoomView();
        }
    }

    /**
     * Passes the family id on under the same "INTENT_ID" key this screen received it with.
     */
    private void toAddRoomActivity(){
        Intent intent = new Intent();
        intent.putExtra("INTENT_ID", mFamilyId);
        intent.setClass(this, RoomAddRecommendActivity.class);
        startActivity(intent);
    }
}
