/*
 * Shows the presenter's room list in a drag-sort list and saves the order the user sets. mRoomList
 * is what the adapter shows, and mLoadedOrder records, for each shown position, that room's index
 * in the presenter's list; a drop moves the same element in both. onResume rebuilds mRoomList from
 * a fresh copy of the presenter's list through mLoadedOrder, so a dragged order is kept after
 * visiting another screen. Save writes each room's position as its order and hands the list to the
 * presenter; on success a MessageRoomListInfo is posted and the screen closes.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.os.Bundle;
import android.view.View;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.RoomOrderEditAdapter;
import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomOrderEditMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.mobeta.android.dslv.DragSortListView;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders the current family's rooms by dragging; a row's edit icon renames the room. Save sends
 * each room's position as its order.
 */
public class RoomOrderActivity extends TitleActivity implements IRoomOrderEditMvpView {

    @BLViewInject(id = R.id.ds_lv_room)
    private DragSortListView      mDragSortListView;

    public RoomOrderEditPresenter mRoomOrderEditPresenter;

    /**
     * Shared with the adapter and only changed in place, never reassigned.
     */
    private List<BLRoomInfo>      mRoomList = new ArrayList<>();

    private RoomOrderEditAdapter  mAdapter;

    /**
     * Index map: mLoadedOrder.get(p) is the index in the presenter's list of the room shown at p.
     * Example: after dragging the third of three rooms to the top, it is [2, 0, 1].
     */
    private List<Integer>         mLoadedOrder = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_order);
        setTitle(BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms));
        setBackVisible();
        mRoomOrderEditPresenter.attachView(this);
        mAdapter = new RoomOrderEditAdapter(this, mRoomList);
        mDragSortListView.setAdapter(mAdapter);
        mDragSortListView.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                // A drop on the same position changes nothing.
                if (from != to) {
                    BLRoomInfo roomInfo = mRoomList.remove(from);
                    mRoomList.add(to, roomInfo);
                    // The same move on the index map keeps it aligned with mRoomList. Example:
                    // from=2, to=0 on [0, 1, 2] removes 2, then inserts it at 0, giving [2, 0, 1].
                    mLoadedOrder.add(to, mLoadedOrder.remove(from));
                    mAdapter.notifyDataSetChanged();
                    // Moves any checked-row state along with the moved row.
                    mDragSortListView.moveCheckState(from, to);
                }
            }
        });
        addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save), getResources().getColor(R.color.common_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                for (int i = 0; i < mRoomList.size(); i++) {
                    // Example: rooms shown as C, A, B get orders 0, 1 and 2 in that sequence,
                    // whatever their earlier orders were.
                    mRoomList.get(i).setOrder(i);
                }
                mRoomOrderEditPresenter.editRoomOrder(mRoomList);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded so a rename made from a row shows on return, keeping any unsaved dragged order.
        List<BLRoomInfo> roomList = new ArrayList<>(mRoomOrderEditPresenter.roomList());
        mRoomList.clear();
        // A size change, which includes the first resume when the map is empty, resets the map to
        // the identity 0..n-1 and drops any dragged order. Example: three rooms give [0, 1, 2].
        if (roomList.size() != mLoadedOrder.size()) {
            mLoadedOrder.clear();
            for (int i = 0; i < roomList.size(); i++) {
                mLoadedOrder.add(i);
            }
        }
        // Every stored index is below roomList.size(), because the sizes match at this point.
        for (int index : mLoadedOrder) {
            mRoomList.add(roomList.get(index));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomOrderEditPresenter.detachView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onEditRoomOrderSuccess() {
        // The same event the rename screen posts, sent before closing.
        EventBus.getDefault().post(new MessageRoomListInfo(null));
        back();
    }
}
