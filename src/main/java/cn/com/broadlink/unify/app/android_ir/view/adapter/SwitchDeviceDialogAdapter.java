/*
 * RecyclerView adapter listing remotes by name for a switch dialog. A tap reports the row's
 * position to an optional listener, and the caller looks up the device from that position.
 */
package cn.com.broadlink.unify.app.android_ir.view.adapter;

import android.view.View;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import java.util.List;

/**
 * The remotes to switch to, by name; a tap hands the row's position to the listener.
 */
public class SwitchDeviceDialogAdapter extends BLBaseRecyclerAdapter<IRDeviceInfo> {

    /**
     * Optional. Taps are ignored until it is set.
     */
    private OnItemClickListener mItemClickListener;

    public SwitchDeviceDialogAdapter(List<IRDeviceInfo> deviceList) {
        super(deviceList, R.layout.item_ir_device_name);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final BLBaseViewHolder holder, int position) {
        holder.setText(R.id.tv_name, getItem(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows inserts and moves made after binding. RecyclerView returns
                    // NO_POSITION (-1) while a layout update is pending.
                    mItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
