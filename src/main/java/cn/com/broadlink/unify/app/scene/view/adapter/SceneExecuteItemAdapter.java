/*
 * Binds one row per scene step. The step's endpoint id is looked up in the endpoint manager, and
 * that endpoint's room id in the room manager, to fill the name, room, icon and command name. A
 * run is shown through setSceneExecuteTaskInfo, which redraws every row. Each row then scans the
 * run's detail list for the entry whose order equals its position and maps that result to a
 * localized state label. getWaitIndex scans the same list so a caller can find the step still
 * waiting.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteDetailInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.BLSceneContentInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

/**
 * The steps of a scene with the device, room and command of each, and, while a run is shown, the
 * state of each step: the run's detail of the same order as the step's position.
 */
public class SceneExecuteItemAdapter extends BLBaseRecyclerAdapter<SceneDevItemInfo> {

    private BLEndpointDataManager mEndpointDataManager;
    private BLRoomDataManager     mRoomDataManager;
    private BLSceneInfo           mSceneInfo;
    /**
     * Null while no run is shown; both scans below treat a null detail list the same way.
     */
    private SceneExecuteTaskInfo  mSceneExecuteTaskInfo;

    public SceneExecuteItemAdapter(List<SceneDevItemInfo> data, BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        super(data, R.layout.item_scene_execute);
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
    }

    public void setSceneInfo(BLSceneInfo sceneInfo) {
        mSceneInfo = sceneInfo;
    }

    /**
     * null shows no run.
     */
    public void setSceneExecuteTaskInfo(SceneExecuteTaskInfo sceneExecuteTaskInfo) {
        mSceneExecuteTaskInfo = sceneExecuteTaskInfo;
        notifyDataSetChanged();
    }

    /**
     * The order of the first step still waiting in the shown run, -1 when none.
     */
    public int getWaitIndex() {
        if (mSceneExecuteTaskInfo != null && mSceneExecuteTaskInfo.getDetail() != null) {
            // Returns the order of the first waiting entry in list order, not the smallest order.
            // For example, details [{0, success}, {2, waiting}, {1, waiting}] give 2.
            for (SceneExecuteDetailInfo detailInfo : mSceneExecuteTaskInfo.getDetail()) {
                if ("waiting".equals(detailInfo.getResult())) {
                    return detailInfo.getOrder();
                }
            }
        }
        return -1;
    }

    /**
     * Position 3 gets the first detail with order 3. No match, or no run, gives null, which hides
     * the state label.
     */
    private String stepResult(int position) {
        if (mSceneExecuteTaskInfo != null && mSceneExecuteTaskInfo.getDetail() != null) {
            for (SceneExecuteDetailInfo detailInfo : mSceneExecuteTaskInfo.getDetail()) {
                if (detailInfo.getOrder() == position) {
                    return detailInfo.getResult();
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SceneDevItemInfo itemInfo = getItem(position);
        // A missing endpoint blanks the name and room and leaves the placeholder icon. The room is
        // looked up only when the endpoint exists.
        BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(itemInfo.getEndpointId());
        BLRoomInfo roomInfo = endpointInfo == null ? null : mRoomDataManager.roomInfo(endpointInfo.getRoomId());
        holder.setText(R.id.tv_dev_name, endpointInfo == null ? "" : endpointInfo.getFriendlyName());
        holder.setText(R.id.tv_room, roomInfo == null ? "" : roomInfo.getName());
        BLSceneContentInfo contentInfo = itemInfo.getContentInfo();
        holder.setText(R.id.tv_dev_cmd, contentInfo == null ? "" : contentInfo.getName());
        BLImageLoader.load(holder.itemView.getContext(), endpointInfo == null ? null : endpointInfo.getIcon())
                .placeholder(R.mipmap.icon_homepage_equ).into((ImageView) holder.get(R.id.iv_dev_icon));

        String result = stepResult(position);
        // The label shows for any result the run reports for this step, and is hidden while there
        // is no run or no matching detail.
        holder.setVisible(R.id.tv_state, result != null);
        // The four known results map to their localized texts. The comparisons put the literal
        // first, so a null result never throws.
        if ("waiting".equals(result)) {
            holder.setText(R.id.tv_state, BLMultiResourceFactory.text(R.string.common_scene_step_waiting));
        } else if ("running".equals(result)) {
            holder.setText(R.id.tv_state, BLMultiResourceFactory.text(R.string.common_scene_step_running));
        } else if ("success".equals(result)) {
            holder.setText(R.id.tv_state, BLMultiResourceFactory.text(R.string.common_scene_step_success));
        } else if ("fail".equals(result)) {
            holder.setText(R.id.tv_state, BLMultiResourceFactory.text(R.string.common_scene_step_fail));
        }
    }
}
