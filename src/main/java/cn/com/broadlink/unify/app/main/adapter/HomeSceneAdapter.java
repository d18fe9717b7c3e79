/*
 * Shows scenes as tappable tiles, with a spinning indicator while a scene runs. Execution results
 * arrive through notifyDataSetChanged(map), which turns each result string into an ExecuteState
 * and stores it per scene ID. Binding then reads that stored state. Rotation animations are
 * created lazily, one per scene ID, and reused on later binds. A row with an empty scene ID is a
 * one-key entry and its tap goes to onOneKeyClick. Any other row's tap goes to onClick with the
 * state seen when the row was bound.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.common.ExecuteState;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;

import java.util.HashMap;
import java.util.List;

public class HomeSceneAdapter extends BLBaseRecyclerAdapter<BLSceneInfo> {
    /**
     * Holds the last known execution state per scene ID. Entries are only added or replaced, so a
     * scene keeps its last state until a newer result for it arrives.
     */
    private HashMap<String, ExecuteState> mSceneExcStatusMap      = new HashMap<>();
    /**
     * Holds one rotation animation per scene ID, kept so that later binds of the same scene reuse
     * the same instance.
     */
    private HashMap<String, Animation>    mSceneExecutingAnimMap  = new HashMap<>();
    private OnItemClickListener mOnItemClickListener;

    public HomeSceneAdapter(List<BLSceneInfo> data) {
        super(data, R.layout.item_home_top_scene);
    }

    /**
     * Maps running to EXECUTING, cancel to CANCEL, fail to FAIL and success to COMPLETE. Any other
     * string falls back to CANCEL, so an unknown result hides the spinner.
     */
    private ExecuteState convertExeStatus(String state) {
        ExecuteState exeState = ExecuteState.CANCEL;
        switch (state) {
            case "running":
                exeState = ExecuteState.EXECUTING;
                break;
            case "cancel":
                exeState = ExecuteState.CANCEL;
                break;
            case "fail":
                exeState = ExecuteState.FAIL;
                break;
            case "success":
                exeState = ExecuteState.COMPLETE;
                break;
            default:
                break;
        }
        return exeState;
    }

    public void notifyDataSetChanged(HashMap<String, SceneExecuteTaskInfo> sceneExecInfoMap) {

        // Results are merged into the existing map rather than replacing it, so scenes absent from
        // this batch keep their previous state.
        for (String sceneID : sceneExecInfoMap.keySet()) {
            SceneExecuteTaskInfo info     = sceneExecInfoMap.get(sceneID);
            ExecuteState  executeState = this.convertExeStatus(info.getResult());
            mSceneExcStatusMap.put(sceneID, executeState);
        }

        // Rebinds every row, so each row picks up the updated states.
        super.notifyDataSetChanged();
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final BLBaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.tv_name, getItem(position).getFriendlyName());
        ImageView imageView = holder.get(R.id.iv_run_state);
        RelativeLayout itemRV = holder.get(R.id.item_layout);
        if(!TextUtils.isEmpty(getItem(position).getSceneId())){
            // This is null until a result for this scene has arrived, and null is handled like any
            // non-EXECUTING state: the spinner is hidden.
            final ExecuteState executeState = mSceneExcStatusMap.get(getItem(position).getSceneId());
            Animation anim = mSceneExecutingAnimMap.get(getItem(position).getSceneId());
            if (anim == null) {
                anim = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_loop_rotation);
                mSceneExecutingAnimMap.put(getItem(position).getSceneId(), anim);
            }
            if (executeState == ExecuteState.EXECUTING) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_sence_loading);
                imageView.startAnimation(anim);
            } else {
                imageView.setVisibility(View.GONE);
                // Clearing the view detaches whatever animation a recycled row was showing, and
                // cancelling stops this scene's stored animation.
                imageView.clearAnimation();
                if (anim != null) {
                    anim.cancel();
                }
            }
            itemRV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        // executeState is the value captured at bind time, while the scene itself
                        // is looked up by the row's current adapter position.
                        mOnItemClickListener.onClick(getItem(holder.getAdapterPosition()),executeState);
                    }
                }
            });
        }else{
            imageView.setVisibility(View.GONE);
            itemRV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onOneKeyClick(getItem(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    public static interface OnItemClickListener {
        void onClick(BLSceneInfo blSceneInfo, ExecuteState executeState);
        void onOneKeyClick(BLSceneInfo blSceneInfo);
    }
}
