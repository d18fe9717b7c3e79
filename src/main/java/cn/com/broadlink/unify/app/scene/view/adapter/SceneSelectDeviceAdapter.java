/*
 * Keeps its own list of chosen devices beside the shown ones. A click toggles the clicked device
 * in mSelectedList, redraws all rows and reports the new count, and each bind draws the check mark
 * from that list. refreshInitialSelections sets the starting choice from device ids, and
 * getSelectedList hands the choice back.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Device rows with a check mark; a click toggles the device in the selection.
 */
public class SceneSelectDeviceAdapter extends BLBaseRecyclerAdapter<BLEndpointInfo> {

    private BLRoomDataManager          mRoomDataManager;
    /**
     * Matching uses the list's contains and remove, so two endpoint objects count as the same
     * device when BLEndpointInfo's equals says so.
     */
    private ArrayList<BLEndpointInfo>  mSelectedList = new ArrayList<>();
    private OnSelectionChangeListener  mOnSelectionChangeListener;

    public SceneSelectDeviceAdapter(List<BLEndpointInfo> data, BLRoomDataManager roomDataManager) {
        super(data, R.layout.item_scene_select_device);
        mRoomDataManager = roomDataManager;
        setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                BLEndpointInfo endpointInfo = getItem(position);
                if (mSelectedList.contains(endpointInfo)) {
                    mSelectedList.remove(endpointInfo);
                } else {
                    mSelectedList.add(endpointInfo);
                }
                notifyDataSetChanged();
                // The listener is optional and gets the count after the toggle; with four devices
                // selected, clicking one of them reports 3.
                if (mOnSelectionChangeListener != null) {
                    mOnSelectionChangeListener.onChange(mSelectedList.size());
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes the check marks on
     * the next bind.
     */
    public ArrayList<BLEndpointInfo> getSelectedList() {
        return mSelectedList;
    }

    /**
     * Selects the shown devices whose ids are in didList, and only those.
     */
    public void refreshInitialSelections(List<String> didList) {
        // Ids not among the shown devices are dropped, and a null list clears the choice. Nothing
        // is redrawn or reported here, so callers must refresh the view themselves.
        mSelectedList.clear();
        for (BLEndpointInfo endpointInfo : mBeans) {
            if (didList != null && didList.contains(endpointInfo.getEndpointId())) {
                mSelectedList.add(endpointInfo);
            }
        }
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        mOnSelectionChangeListener = listener;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BLEndpointInfo endpointInfo = getItem(position);
        holder.setText(R.id.tv_name, endpointInfo.getFriendlyName());
        // A null room manager or an unknown room leaves the room text blank.
        BLRoomInfo roomInfo = mRoomDataManager == null ? null : mRoomDataManager.roomInfo(endpointInfo.getRoomId());
        holder.setText(R.id.tv_room, roomInfo == null ? "" : roomInfo.getName());
        BLImageLoader.load(holder.itemView.getContext(), endpointInfo.getIcon()).placeholder(R.mipmap.icon_homepage_equ).into((ImageView) holder.get(R.id.iv_icon));
        ((ImageView) holder.get(R.id.iv_select)).setImageResource(mSelectedList.contains(endpointInfo) ? R.mipmap.icon_select_pre : R.mipmap.icon_select_nor);
    }

    public interface OnSelectionChangeListener {
        void onChange(int selectedNum);
    }
}
