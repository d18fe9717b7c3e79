/*
 * Shows endpoints in a RecyclerView as two groups: the valid devices first, then, if any invalid
 * ones exist, an empty placeholder entry used as a title row followed by the invalid devices. The
 * split point is kept in mDivideIndex, which both the four-argument constructor and
 * notifyDataSetChanged set to the valid count. getItemViewType compares each position against it,
 * and layoutId and onBindViewHolder branch on the resulting type. Invalid rows get the
 * shape_white_round_gray background and a disabled content view. When the room id is
 * "ID_ALL_DEVICE", each row also shows its room name, and " | " is put before the status.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;


import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BLBaseRecyclerAdapter<BLEndpointInfo> {

    /**
     * TYPE_VALID and TYPE_INVALID share one row layout and differ only in how onBindViewHolder
     * styles the content view.
     */
    public static final int TYPE_VALID = 0x01;
    public static final int TYPE_TITLE = 0x02;
    public static final int TYPE_INVALID = 0x03;

    private Context          mContext;
    private BLRoomDataManager mRoomDataManger;
    /**
     * Compared against "ID_ALL_DEVICE" to decide whether rows show a room name; the two-argument
     * constructor leaves this and mRoomDataManger null, so the room branch never runs there.
     */
    private String           mRoomId;
    // Position of the title row separating supported devices from unsupported ones, -1 if none
    private int              mDivideIndex = -1;

    /**
     * Leaves mDivideIndex at -1, so every row is TYPE_VALID.
     */
    public DeviceListAdapter(Context context, List<BLEndpointInfo> data) {
        super(data);
        mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        // Any other type returns 0; getItemViewType only ever produces the three constants.
        switch (viewType) {
            case TYPE_TITLE:
                return R.layout.item_scene_room_dev_group;
            case TYPE_INVALID:
            case TYPE_VALID:
                return R.layout.item_scene_room_device;
            default:
                return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 valid and 2 invalid give a list of 6, where positions 0 to 2 are valid, 3 is
        // the title and 4 to 5 are invalid; with no invalid beans mDivideIndex equals the list
        // size, so no position reaches the title branch.
        if (position < mDivideIndex || mDivideIndex == -1) {
            return TYPE_VALID;
        }
        if (position == mDivideIndex) {
            return TYPE_TITLE;
        }
        return TYPE_INVALID;
    }

    public DeviceListAdapter(Context context, List<BLEndpointInfo> validBeans, List<BLEndpointInfo> invalidBeans, String roomId, BLRoomDataManager manager) {
        // validBeans is copied into a new list, so appending the title and invalid entries leaves
        // the caller's list unchanged; mDivideIndex is then the index where the placeholder lands.
        super(new ArrayList<>(validBeans));
        mContext = context;
        mDivideIndex = validBeans.size();
        mRoomId = roomId;
        mRoomDataManger = manager;
        if (invalidBeans != null && !invalidBeans.isEmpty()) {
            // This empty entry only fills the title position; its fields are never read because
            // onBindViewHolder returns early for TYPE_TITLE.
            mBeans.add(new BLEndpointInfo());
            mBeans.addAll(invalidBeans);
        }
    }

    /**
     * Rebuilds the same two-part list as the four-argument constructor, then refreshes the whole
     * view; validBeans must not be null.
     */
    public void notifyDataSetChanged(List<BLEndpointInfo> validBeans, List<BLEndpointInfo> invalidBeans) {
        mBeans = new ArrayList<>(validBeans);
        mDivideIndex = validBeans.size();
        if (invalidBeans != null && !invalidBeans.isEmpty()) {
            mBeans.add(new BLEndpointInfo());
            mBeans.addAll(invalidBeans);
        }
        notifyDataSetChanged();
    }


    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(BLBaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            int viewType = getItemViewType(position);
            // Title rows get only the localized text of common_scene_not_support_scene_function
            // and return before any endpoint field is read.
            if (viewType == TYPE_TITLE) {
                holder.setText(R.id.tv_name, BLMultiResourceFactory.text(R.string.common_scene_not_support_scene_function));
                return;
            }
            ImageView iconImageView = (ImageView) holder.itemView.findViewById(R.id.iv_icon);
            BLImageLoader.load(mContext, getItem(position).getIcon()).into(iconImageView);
            holder.setText(R.id.tv_name, getItem(position).getFriendlyName());
            // Online status is looked up again on each bind, so a row shows the status the helper
            // reports at bind time.
            boolean isOffline = BLEndpointOnlineStatusHelper.getInstance().isOffline(getItem(position).getEndpointId());
            if ("ID_ALL_DEVICE".equals(mRoomId)) {
                holder.setVisible(R.id.tv_room, true);
                holder.setText(R.id.tv_room, mRoomDataManger.roomInfo(getItem(position).getRoomId()).getName());
                if (isOffline) {
                    holder.setText(R.id.tv_status, new StringBuilder(" | ").append(BLMultiResourceFactory.text(R.string.common_main_offline)).toString());
                } else {
                    holder.setText(R.id.tv_status, new StringBuilder(" | ").append(BLMultiResourceFactory.text(R.string.common_main_online)).toString());
                }
            } else {
                holder.setVisible(R.id.tv_room, false);
                if (isOffline) {
                    holder.setText(R.id.tv_status, BLMultiResourceFactory.text(R.string.common_main_offline));
                } else {
                    holder.setText(R.id.tv_status, BLMultiResourceFactory.text(R.string.common_main_online));
                }
            }

            RelativeLayout contentRl = holder.get(R.id.rl_content);
            // The background and enabled state are reset on every row before the invalid case
            // overrides them, because a recycled view can still carry the gray, disabled look of
            // an earlier invalid row.
            switch (viewType) {
                case TYPE_VALID:
                case TYPE_INVALID:
                    contentRl.setBackgroundResource(R.drawable.shape_white_round);
                    contentRl.setEnabled(true);
                    if (viewType == TYPE_INVALID) {
                        contentRl.setBackgroundResource(R.drawable.shape_white_round_gray);
                        contentRl.setEnabled(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
