package cn.com.broadlink.unify.app.timer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.data.TaskDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.data.TimerTaskDataInfo;

import java.util.List;

/**
 * Timer action rows that show the device name and icon with the command name.
 */
public class TaskItemControlAdapter extends BLBaseRecyclerAdapter<TimerTaskDataInfo> {

    private BLEndpointDataManager mEndpointDataManager;

    public TaskItemControlAdapter(List<TimerTaskDataInfo> data, BLEndpointDataManager mEndpointDataManager) {
        super(data, R.layout.item_scene_dev_cmd_list);
        this.mEndpointDataManager = mEndpointDataManager;

    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            ImageView ivDevIcon = holder.get(R.id.iv_dev_icon);
            TextView  tvDevName = holder.get(R.id.tv_dev_name);
            TextView  tvDevCmd  = holder.get(R.id.tv_dev_cmd);

            // Clear the row first, so a recycled row does not keep the texts and icon it showed
            // before when devItemInfo or the endpoint is missing.
            tvDevName.setText("");
            tvDevCmd.setText("");
            ivDevIcon.setImageResource(R.mipmap.icon_homepage_equ);
            TaskDevItemInfo devItemInfo = getItem(position).devItemInfo();
            if (devItemInfo != null) {
                String endpointId = devItemInfo.getEndpointId();
                tvDevCmd.setText((devItemInfo.getName()));
                if (this.mEndpointDataManager != null) {
                    // Name and icon come from the endpoint cache by endpoint id. For an unknown id
                    // they are left blank, but the command name is still shown.
                    BLEndpointInfo endpointInfo = this.mEndpointDataManager.endpointInfo(endpointId);
                    if (endpointInfo != null) {
                        tvDevName.setText(endpointInfo.getFriendlyName());
                        BLImageLoader.load(holder.itemView.getContext(), endpointInfo.getIcon()).placeholder(R.mipmap.icon_homepage_equ).into(ivDevIcon);
                    }
                }
            }
        }
    }
}
