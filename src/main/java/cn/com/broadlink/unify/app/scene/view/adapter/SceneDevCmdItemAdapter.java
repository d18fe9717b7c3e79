/*
 * Binds scene commands to rows that show the device's icon and friendly name, resolved through the
 * endpoint data manager, together with the command name from the content info. The lookup uses the
 * item's own endpoint id directly, with no extend parsing.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.BLSceneContentInfo;

import java.util.List;

public class SceneDevCmdItemAdapter extends BLBaseRecyclerAdapter<SceneDevItemInfo> {
    /**
     * May be null; only its endpointInfo lookup is used, once per bind.
     */
    private BLEndpointDataManager mEndpointDataManager;

    public SceneDevCmdItemAdapter(List<SceneDevItemInfo> data, BLEndpointDataManager dataManager) {
        super(data, R.layout.item_scene_dev_cmd_list);
        mEndpointDataManager = dataManager;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            ImageView devIcon = holder.get(R.id.iv_dev_icon);
            TextView devName = holder.get(R.id.tv_dev_name);
            TextView cmdName = holder.get(R.id.tv_dev_cmd);

            SceneDevItemInfo item = getItem(position);
            String endpointId = item.getEndpointId();
            // With no manager the name and icon views are left as they were; an endpoint id the
            // manager does not know clears the name and shows the placeholder icon.
            if (mEndpointDataManager != null) {
                BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(endpointId);
                if (endpointInfo != null) {
                    devName.setText(endpointInfo.getFriendlyName());
                    // The row view's context is used, so the adapter keeps no Context of its own.
                    // The placeholder is the same icon as the unknown-endpoint fallback, so a row
                    // looks the same while its image loads.
                    BLImageLoader.load(holder.itemView.getContext(), endpointInfo.getIcon())
                            .placeholder(R.mipmap.icon_homepage_equ).into(devIcon);
                } else {
                    devName.setText("");
                    devIcon.setImageResource(R.mipmap.icon_homepage_equ);
                }
            }

            BLSceneContentInfo contentInfo = item.getContentInfo();
            // Without content info the command name is cleared.
            if (contentInfo != null) {
                cmdName.setText(contentInfo.getName());
            } else {
                cmdName.setText("");
            }
        }
    }
}
