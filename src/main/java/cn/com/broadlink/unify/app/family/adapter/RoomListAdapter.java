/*
 * Lists rooms by name and shows an add-room control only on the last row. A click on that control
 * goes to an optional AddRoomListener. The listener is read when the click happens, so it can be
 * set or replaced at any time.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.view.View;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.List;

public class RoomListAdapter extends BLBaseRecyclerAdapter<BLRoomInfo> {
    private BLEndpointDataManager mBLEndpointDataManager;
    /**
     * May stay null, and then clicks on the add control do nothing.
     */
    private AddRoomListener mAddRoomListener;

    public RoomListAdapter(List<BLRoomInfo> list, BLEndpointDataManager blEndpointDataManager) {
        super(list, R.layout.item_room_management_list);
        mBLEndpointDataManager = blEndpointDataManager;
    }

    public void setAddRoomListener(AddRoomListener addRoomListener){
        mAddRoomListener = addRoomListener;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        if(null != holder){
            holder.setText(R.id.tv_room_name, getItem(position).getName());
            BLSingleItemView addRoomView = holder.get(R.id.sv_add_room);
            // The add control is part of the last room row, not an item of its own, so an empty
            // list shows no add control.
            if (position == getItemCount() - 1) {
                addRoomView.setVisibility(View.VISIBLE);
                addRoomView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        if (mAddRoomListener != null) {
                            mAddRoomListener.onAddRoom();
                        }
                    }
                });
            }else{
                // It must be hidden explicitly, because a recycled row that was once last could
                // still show it.
                addRoomView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback raised when the add control on the last row is clicked.
     */
    public interface AddRoomListener {
        void onAddRoom();
    }
}
