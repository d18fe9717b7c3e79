/*
 * Lists rooms and their devices for choosing devices for a one-key scene, in a single flat
 * RecyclerView. Each SceneOneKeySelectData entry is either a room title, when it has no did, or a
 * device row, and getItemViewType decides which layout and ViewHolder fields are used. Binding
 * looks up the room name or the endpoint through the injected data managers. It asks
 * BLEndpointOnlineStatusHelper for the device's online state and shows a check mark when the check
 * status is "1". Taps only report the entry and position to OnItemClickListener; changing the
 * check status and refreshing is left to the caller.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.model.data.SceneOneKeySelectData;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class SceneOneKeySelectDevAdapter extends  RecyclerView.Adapter<SceneOneKeySelectDevAdapter.ViewHolder>{

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and the
     * ViewHolder constructor.
     */
    private static final int TITLE_VIEW_TYPE = 1001;
    private static final int DATA_VIEW_TYPE = 1002;

    private Context mContext;

    /**
     * Flat list mixing title and device entries in display order; position in this list is the
     * adapter position.
     */
    private List<SceneOneKeySelectData> mDatas;

    private BLRoomDataManager mRoomDataManager;
    private BLEndpointDataManager mEndpointDataManager;

    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept by reference, so the caller's later edits show up after a notify call.
     */
    public SceneOneKeySelectDevAdapter(Context context, List<SceneOneKeySelectData>  mList, BLRoomDataManager roomDataManager, BLEndpointDataManager endpointDataManager){
        this.mContext = context;
        this.mDatas = mList;
        this.mRoomDataManager = roomDataManager;
        this.mEndpointDataManager = endpointDataManager;
    }

    /**
     * Title holders fill only imgCheck, roomName and itemLayout; the device-only fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView imgCheck;
        private ImageView devIcon;
        private TextView roomName;
        private TextView tvDevName;
        private TextView tvDevStatus;
        private LinearLayout itemLayout;
        private LinearLayout llDevLayout;


        /**
         * viewType picks which views to look up; it must match the layout inflated for that type.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == TITLE_VIEW_TYPE) {
                imgCheck = (ImageView) itemView.findViewById(R.id.img_check);
                roomName = (TextView) itemView.findViewById(R.id.room_name);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            } else {
                imgCheck = (ImageView) itemView.findViewById(R.id.img_check);
                devIcon = (ImageView) itemView.findViewById(R.id.dev_icon);
                tvDevName = (TextView) itemView.findViewById(R.id.tv_dev_name);
                tvDevStatus = (TextView) itemView.findViewById(R.id.tv_dev_status);
                llDevLayout = (LinearLayout) itemView.findViewById(R.id.ll_dev_layout);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null did makes a title row; an empty-string did still counts as a device.
        if (mDatas.get(position).getDid() != null) {
            return DATA_VIEW_TYPE;
        } else {
            return TITLE_VIEW_TYPE;
        }
    }

    public interface OnItemClickListener{
        /**
         * Receives the tapped entry as it is in the list when clicked, plus the bind-time
         * position.
         */
        void onItemClick(SceneOneKeySelectData data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SceneOneKeySelectData selectData = mDatas.get(position);
        // Title row: the room name comes from the room manager by the entry's room id.
        if (getItemViewType(position) == TITLE_VIEW_TYPE){//房间标题布局
            String roomId = selectData.getRoomId();//房间id
            BLRoomInfo bRoomInfo = mRoomDataManager.roomInfo(roomId);


            holder.roomName.setText(bRoomInfo.getName());

            // Only the exact string "1" counts as checked; any other value shows the unchecked
            // mark.
            if (selectData.getCheckStatus().equals("1")){
                holder.imgCheck.setImageResource(R.mipmap.icon_select_pre);
            } else {
                holder.imgCheck.setImageResource(R.mipmap.icon_select_nor);
            }

        } else {//设备布局
            String Did = selectData.getDid();
            // Device row: icon and name come from the endpoint record for this did.
            BLEndpointInfo blEndpointInfo = mEndpointDataManager.endpointInfo(Did);

            BLImageLoader.loadBitmap(mContext,blEndpointInfo.getIcon()).into(holder.devIcon);
            holder.tvDevName.setText(blEndpointInfo.getFriendlyName());

            // Uses the gateway id when the endpoint has one, otherwise its own endpoint id, so a
            // device behind a gateway shows the gateway's state.
            String gwid = !TextUtils.isEmpty(blEndpointInfo.getGatewayId())? blEndpointInfo.getGatewayId() : blEndpointInfo.getEndpointId();
            int status = BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(gwid);
            // state 3 means the device is offline
            if (status == 3){
                holder.tvDevStatus.setText(BLMultiResourceFactory.text(R.string.common_main_offline));
            } else {
                holder.tvDevStatus.setText(BLMultiResourceFactory.text(R.string.common_main_online));
            }


            if (selectData.getCheckStatus().equals("1")){
                holder.imgCheck.setImageResource(R.mipmap.icon_select_pre);
                holder.llDevLayout.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
            } else {
                holder.imgCheck.setImageResource(R.mipmap.icon_select_nor);
                holder.llDevLayout.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
            }

            // Each device row is fixed at 87dp, converted to pixels for the screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BLConvertUtils.dip2px(mContext, 87));

            // The last entry gets a 20dp bottom margin, e.g. position 5 of 6; other rows are reset
            // to zero because recycled holders keep old params.
            if (position == mDatas.size() - 1){
                layoutParams.setMargins(0,0,0,BLConvertUtils.dip2px(mContext, 20));
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            holder.itemLayout.setLayoutParams(layoutParams);

        }

        // The listener is read at click time, so one set after binding still receives taps.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mDatas.get(position), position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == TITLE_VIEW_TYPE){
            itemView = LayoutInflater.from(mContext).inflate(R.layout.scene_onekey_select_title, parent, false);

        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.scene_onekey_select_item, parent, false);

        }

        return new ViewHolder(itemView, viewType);
    }
}
