/*
 * Binds notification centre entries to rows of one item layout using the BLBaseRecyclerAdapter
 * helpers. Each row shows the device name, room name, latest message text and an unread marker.
 * The base adapter keeps the list and the layout; the context argument is not stored.
 */
package cn.com.broadlink.unify.app.push.adapter;

import android.content.Context;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.model.NotificationCenterListItem;

import java.util.List;

/**
 * One row per device: name, room, latest message and a dot while it is unread.
 */
public class NotificationCenterListAdapter extends BLBaseRecyclerAdapter<NotificationCenterListItem> {

    public NotificationCenterListAdapter(List<NotificationCenterListItem> list, Context context) {
        super(list, R.layout.item_notification_center);
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NotificationCenterListItem item = getItem(position);
        holder.setText(R.id.tv_device_name, item.getDeviceName());
        holder.setText(R.id.tv_room_name, item.getRoomName());
        holder.setText(R.id.tv_last_msg, item.getLastMsg());
        // The marker is set on every bind, so a recycled row that was unread is cleared when its
        // new item is read.
        holder.setVisible(R.id.v_unread, item.isUnread());
    }
}
