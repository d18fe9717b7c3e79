/*
 * Shows one-key scenes in a RecyclerView, each with a name, an execute button and, for admins, an
 * add button on the last row. Execution results arrive through notifyExeChanged, are converted to
 * ExecuteState and kept per scene id. Each bind reads that state so EXECUTING scenes get a filled
 * theme circle with white text. COMPLETE entries are removed SCENE_COMPLETED_DELAY_IN_MS later and
 * the list is redrawn. All taps go to a single OnSceneExeStateListener, which must be set before
 * binding.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.common.ExecuteState;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.HashMap;
import java.util.List;

public class SceneOneKeyListAdapter extends BLBaseRecyclerAdapter<BLSceneInfo> {

    /**
     * Milliseconds a COMPLETE state is kept before the scene's button returns to normal styling.
     */
    public static final int                  SCENE_COMPLETED_DELAY_IN_MS = 1000;

    private              OnSceneExeStateListener mOnSceneExeStateListener;
    /**
     * Scene id to latest execution state; a missing id is styled like any non-executing state.
     */
    private HashMap<String, ExecuteState>    mSceneExcStatusMap = new HashMap<>();
    private Context                          mContext;

    // region 初始化

    @SuppressWarnings("WeakerAccess")
    public SceneOneKeyListAdapter(Context context, List<BLSceneInfo> list) {
        super(list, R.layout.item_scene_one_key_list);
        mContext = context;
    }

    /**
     * "running" gives EXECUTING, "success" gives COMPLETE, "fail" gives FAIL, and anything else
     * gives CANCEL.
     */
    private ExecuteState convertExeStatus(String result) {
        ExecuteState state = ExecuteState.CANCEL;
        switch (result) {
            case "running":
                state = ExecuteState.EXECUTING;
                break;
            case "success":
                state = ExecuteState.COMPLETE;
                break;
            case "fail":
                state = ExecuteState.FAIL;
                break;
            default:
                break;
        }
        return state;
    }

    /**
     * Attaches all three click handlers only when a listener exists at bind time; position is the
     * bind-time position.
     */
    private void setListener(TextView executeState, TextView tvAdd, LinearLayout llItem, final int position) {
        if (mOnSceneExeStateListener != null) {
            executeState.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mOnSceneExeStateListener.onExecute(position);
                }
            });

            tvAdd.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mOnSceneExeStateListener.onAddItem();
                }
            });

            llItem.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mOnSceneExeStateListener.onItemClick(position);
                }
            });
        }
    }

    // endregion

    // region 视图渲染

    public void notifyExeChanged(final HashMap<String, SceneExecuteTaskInfo> bundleMap) {

        // Stores each converted result by scene id and schedules removal of COMPLETE entries, then
        // redraws once.
        for (final String key : bundleMap.keySet()) {
            ExecuteState state = convertExeStatus(bundleMap.get(key).getResult());
            mSceneExcStatusMap.put(key, state);
            if (state == ExecuteState.COMPLETE) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the removal if the scene moved to another state within the delay,
                        // such as a new EXECUTING.
                        if (mSceneExcStatusMap.get(key) == ExecuteState.COMPLETE) {
                            mSceneExcStatusMap.remove(key);
                            notifyDataSetChanged();
                        }
                    }
                }, SCENE_COMPLETED_DELAY_IN_MS);
            }
        }
        super.notifyDataSetChanged();
    }

    public void setOnSceneExeStateListener(OnSceneExeStateListener onSceneExeStateListener){
        mOnSceneExeStateListener = onSceneExeStateListener;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The base adapter binds first; the rest adjusts views it exposes through holder.get.
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            TextView tvName = holder.get(R.id.tv_name);
            TextView executeState = holder.get(R.id.tv_execute_state);
            Button tvAdd = holder.get(R.id.tv_item_add);
            LinearLayout llItem = holder.get(R.id.ll_item);

            tvAdd.setText(BLMultiResourceFactory.text(R.string.common_main_sence_button_add_sence));
            tvName.setText(getItem(position).getFriendlyName());
            // For admins the add button shows only on the last row, so with 4 scenes only position
            // 3 shows it; for other users this block leaves its visibility unchanged.
            if (BLUserPermissions.isAdmin()) {
                if (getItemCount() > 0) {
                    tvAdd.setVisibility((position == getItemCount() - 1)? View.VISIBLE : View.GONE);
                } else {
                    tvAdd.setVisibility(View.GONE);
                }
            }

            // Only EXECUTING gets the filled style; COMPLETE, FAIL, CANCEL and no entry all share
            // the white circle.
            ExecuteState sceneStatus = mSceneExcStatusMap.get(getItem(position).getSceneId());
            if (sceneStatus == ExecuteState.EXECUTING ) {
                executeState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_theme_circle));
                executeState.setTextColor(mContext.getResources().getColor(R.color.common_white));
            } else {
                executeState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_circle));
                executeState.setTextColor(mContext.getResources().getColor(R.color.theme_normal));
            }

            setListener(executeState, tvAdd, llItem, position);
        }
    }

    // endregion

    // region 事件接口定义

    public interface OnSceneExeStateListener {
        void onExecute(int position);
        void onAddItem();
        void onItemClick(int position);
    }
    // endregion
}
