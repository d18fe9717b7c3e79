/*
 * Lists rooms by name for one-key control, extending RecyclerView.Adapter directly.
 * onCreateViewHolder inflates the room item layout, and the ViewHolder finds its name text and
 * clickable layout once. onBindViewHolder then fills the name and forwards taps to the optional
 * listener.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.List;

public class OneKeyControlRoomAdapter extends RecyclerView.Adapter<OneKeyControlRoomAdapter.ViewHolder>{

    /**
     * The list is held by reference and read on every count and bind, so changes to it appear only
     * after a notify call.
     */
    private List<BLRoomInfo> mRoomInfos;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public OneKeyControlRoomAdapter(Context context, List<BLRoomInfo> roomInfos) {
        mRoomInfos = roomInfos;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mRoomInfos.size();
    }


    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(OneKeyControlRoomAdapter.ViewHolder holder, int position) {
        final BLRoomInfo blRoomInfo = mRoomInfos.get(position);
        holder.roomName.setText(blRoomInfo.getName());
        // The room is captured when the row is bound, and a new listener replaces the recycled
        // row's old one on each bind.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(blRoomInfo);
                }
            }
        });
    }

    @Override
    public OneKeyControlRoomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.one_key_control_room_item_layout,parent,false);
        return new OneKeyControlRoomAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView    roomName;
        public LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder and reused by every bind of that holder.
            roomName = (TextView) itemView.findViewById(R.id.room_name);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }

    public interface OnItemClickListener{

        public void onItemClick(BLRoomInfo blRoomInfo);
    }
}
