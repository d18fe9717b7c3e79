/*
 * Lists endpoints by friendly name and icon, with a divider under every row except the last.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

public class RoomDeleteAdapter extends BLBaseRecyclerAdapter<BLEndpointInfo> {
    private Context mContext;

    public RoomDeleteAdapter(Context context, List<BLEndpointInfo> list) {
        super(list, R.layout.item_room_device_list);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (null != holder) {
            holder.setText(R.id.tv_device_name, getItem(position).getFriendlyName());
            ImageView  iv_device_icon = (ImageView) holder.itemView.findViewById(R.id.iv_device_icon);
            // The icon is loaded from the endpoint's icon value straight into the row's image
            // view.
            BLImageLoader.load(mContext, getItem(position).getIcon())
                    .into(iv_device_icon);

            // With 3 items, for example, rows 0 and 1 show a divider and row 2 does not. The
            // visibility is set on every bind, so recycled rows stay correct.
            holder.setVisible(R.id.view_divide, (position != getItemCount() - 1));
        }
    }


}
