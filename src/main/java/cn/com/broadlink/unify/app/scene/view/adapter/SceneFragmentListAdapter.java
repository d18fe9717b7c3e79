/*
 * Shows scenes as list rows with name, icon, an execution-state icon and, in edit mode, a
 * selection mark. Execution state is kept per scene id in mSceneExcStatusMap and fed by the
 * notifyDataSetChanged overloads. COMPLETE entries are dropped SCENE_COMPLETED_DELAY_IN_MS later
 * on the main looper, followed by another refresh, so the row falls back to the play icon. getView
 * reads that map, a per-scene rotation Animation cache and the selection list on every bind. It
 * also asks DBSceneHelper whether the scene has any device commands before making the execute area
 * clickable. Selection is changed only through onItemClickInEditMode, setSelectAll and
 * setEditMode, and the first two report the new count to the selection listener.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.common.ExecuteState;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.DBSceneHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SceneFragmentListAdapter extends ArrayAdapter<BLSceneInfo> {
    /**
     * Delay in milliseconds after which a COMPLETE state is forgotten and the row shows the play
     * icon again.
     */
    public static final int                     SCENE_COMPLETED_DELAY_IN_MS = 3000;
    /**
     * Held weakly and used only to get a LayoutInflater for new rows; other lookups go through
     * ArrayAdapter's getContext().
     */
    private final        WeakReference<Context> mReference;
    /**
     * Same list handed to ArrayAdapter; setSelectAll copies every element of it into the
     * selection.
     */
    private              List<BLSceneInfo>      mBeans;
    private              boolean                mIsEditMode                 = false;
    private DBSceneHelper                    mSceneDBHelper;
    /**
     * Scene id to latest execution state; an id with no entry is drawn like CANCEL or FAIL, with
     * the play icon.
     */
    private HashMap<String, ExecuteState>    mSceneExcStatusMap          = new HashMap<>();
    /**
     * Membership is tested with contains and remove, so it depends on how BLSceneInfo defines
     * equals.
     */
    private List<BLSceneInfo>                mSelectedList               = new ArrayList<>();
    /**
     * One Animation per scene id, kept across binds so a recycled row can tell whether that
     * scene's rotation is already running.
     */
    private HashMap<String, Animation>       mSceneExecutingAnimMap      = new HashMap<>();
    private OnInfoViewClickListener          mOnInfoViewClickListener;
    private OnExecViewClickListener          mOnExecViewClickListener;
    private OnSelectionChangeListener        mOnseOnSelectionChangeListener;

    // region 初始化
    @SuppressWarnings("WeakerAccess")
    public SceneFragmentListAdapter(Context context, List<BLSceneInfo> items, DBSceneHelper sceneDBHelper) {
        super(context, 0, items);
        mReference = new WeakReference<>(context);
        mBeans = items;
        mSceneDBHelper = sceneDBHelper;
    }

    /**
     * Maps a result string to a state: "running" gives EXECUTING, "success" gives COMPLETE, "fail"
     * gives FAIL, and any other string gives CANCEL.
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

    // endregion

    // region 视图渲染

    public List<String> getSceneListByStatus(ExecuteState state) {
        List<String> SceneList = new ArrayList<>();
        for (String sceneID : mSceneExcStatusMap.keySet()) {
            if (mSceneExcStatusMap.get(sceneID) == state) {
                SceneList.add(sceneID);
            }
        }
        return SceneList;
    }

    /**
     * Returns the live list, so later toggles or mode changes alter what the caller holds.
     */
    public List<BLSceneInfo> getSelectedList() {
        return mSelectedList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // attachToRoot is false because the ListView attaches the returned row itself.
            convertView = LayoutInflater.from(mReference.get()).inflate(R.layout.item_scene_list, parent, false);
            holder = new ViewHolder();

            holder.mRlContent = convertView.findViewById(R.id.rl_content);
            holder.mIvSelect = convertView.findViewById(R.id.iv_select);
            holder.mIvIcon = convertView.findViewById(R.id.iv_icon);
            holder.mTvName = convertView.findViewById(R.id.tv_name);
            holder.mIvExecuteStatus = convertView.findViewById(R.id.iv_execute_state);
            holder.mRlExecute = convertView.findViewById(R.id.rl_execute);
            // The holder travels in the tag so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.mTvName.setText(getItem(position).getFriendlyName());
        BLImageLoader.load(getContext(), getItem(position).getIcon())
                .placeholder(R.mipmap.icon_scence_default).into(holder.mIvIcon);

        // Null when the scene has no recorded state, which sends it to the final else branch and
        // the play icon.
        final ExecuteState executeState = mSceneExcStatusMap.get(getItem(position).getSceneId());
        Animation mAnimation = mSceneExecutingAnimMap.get(getItem(position).getSceneId());
        // The first bind of a scene loads and caches its rotation; later binds reuse the same
        // instance.
        if (mAnimation == null) {
            mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_loop_rotation);
            mSceneExecutingAnimMap.put(getItem(position).getSceneId(), mAnimation);
        }

        if (executeState == ExecuteState.EXECUTING) {
            holder.mIvExecuteStatus.setImageResource(R.mipmap.icon_sence_loading);
            // Starts the rotation only if it never started or has ended, so rebinding during a
            // running rotation does not restart it from zero.
            if (mAnimation != null && (!mAnimation.hasStarted() || mAnimation.hasEnded())) {
                holder.mIvExecuteStatus.startAnimation(mAnimation);
            }
        } else if (executeState == ExecuteState.COMPLETE) {
            holder.mIvExecuteStatus.setImageResource(R.mipmap.icon_sence_done);
            // Cancelling the shared animation marks it ended, so a later EXECUTING bind passes the
            // check above and starts it again.
            holder.mIvExecuteStatus.clearAnimation();
            if (mAnimation != null) {
                mAnimation.cancel();
            }
        } else {
            holder.mIvExecuteStatus.setImageResource(R.mipmap.icon_sence_play);
            holder.mIvExecuteStatus.clearAnimation();
            if (mAnimation != null) {
                mAnimation.cancel();
            }
        }

        // Listeners must be registered before rows are bound; the executeState captured here is
        // the value at bind time, not at click time.
        if (mOnInfoViewClickListener != null) {
            holder.mRlContent.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // Outside edit mode the tap goes to the info listener; in edit mode it toggles
                    // selection just like the select icon.
                    if (!mIsEditMode) {
                        mOnInfoViewClickListener.onClick(getItem(position), executeState);
                    } else {
                        onItemClickInEditMode(position);
                    }
                }
            });
        }

        if (mOnExecViewClickListener != null) {
            holder.mRlExecute.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (!mIsEditMode) {
                        mOnExecViewClickListener.onClick(getItem(position), executeState);
                    } else {
                        onItemClickInEditMode(position);
                    }
                }
            });
        }

        // select
        holder.mIvSelect.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                onItemClickInEditMode(position);
            }
        });

        // Edit mode swaps the execute area for the selection mark, whose image shows membership in
        // mSelectedList.
        if (mIsEditMode) {
            holder.mIvSelect.setVisibility(View.VISIBLE);
            holder.mRlExecute.setVisibility(View.GONE);
            if (mSelectedList.contains(getItem(position))) {
                holder.mIvSelect.setImageResource(R.mipmap.icon_select_pre);
            } else {
                holder.mIvSelect.setImageResource(R.mipmap.icon_select_nor);
            }
        } else {
            holder.mIvSelect.setVisibility(View.GONE);
            holder.mRlExecute.setVisibility(View.VISIBLE);

        }

        // Queried on every bind; a scene with no device commands gets an invisible state icon,
        // which keeps its layout space, and a non-clickable execute area.
        List<SceneDevItemInfo> sceneDevItemInfos = mSceneDBHelper.sceneDevCmdListList(getItem(position).getSceneId());
        if (sceneDevItemInfos != null && sceneDevItemInfos.size() > 0){
            holder.mIvExecuteStatus.setVisibility(View.VISIBLE);
            holder.mRlExecute.setClickable(true);
        } else {
            holder.mIvExecuteStatus.setVisibility(View.INVISIBLE);
            holder.mRlExecute.setClickable(false);
        }

        // Return the completed view to render on screen
        return convertView;
    }

    // endregion

    // region 视图状态

    public boolean isInEditMode() {
        return mIsEditMode;
    }

    /**
     * Records one scene's state and refreshes; for COMPLETE the delayed task removes the entry
     * whatever state it holds by then.
     */
    @Deprecated
    public void notifyDataSetChanged(final BLSceneInfo sceneInfo, ExecuteState state) {
        mSceneExcStatusMap.put(sceneInfo.getSceneId(), state);
        if (state == ExecuteState.COMPLETE) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSceneExcStatusMap.remove(sceneInfo.getSceneId());
                    // Calls ArrayAdapter's no-argument notifyDataSetChanged to redraw after the
                    // removal.
                    notifyDataSetChanged();
                }
            }, SCENE_COMPLETED_DELAY_IN_MS);

        }
        super.notifyDataSetChanged();
    }

    /**
     * Adds the item if absent or removes it if present, then reports the size: with two selected,
     * tapping one of them reports 1.
     */
    public void onItemClickInEditMode(int position) {
        if (mSelectedList.contains(getItem(position))) {
            mSelectedList.remove(getItem(position));
        } else {
            mSelectedList.add(getItem(position));
        }

        if (mOnseOnSelectionChangeListener != null) {
            mOnseOnSelectionChangeListener.onChange(mSelectedList.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Switching either way empties the selection; the selection listener is not told here.
     */
    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        mSelectedList.clear();
        super.notifyDataSetChanged();
    }

    public void setOnExecViewClickListener(OnExecViewClickListener onInfoViewClickListener) {
        mOnExecViewClickListener = onInfoViewClickListener;
    }

    public void setOnInfoViewClickListener(OnInfoViewClickListener onInfoViewClickListener) {
        mOnInfoViewClickListener = onInfoViewClickListener;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        mOnseOnSelectionChangeListener = listener;
    }

    /**
     * true replaces the selection with every scene in mBeans and false empties it; with 5 scenes
     * the listener gets 5, then 0.
     */
    public void setSelectAll(boolean hasSelected) {
        mSelectedList.clear();

        if (hasSelected) {
            mSelectedList.addAll(mBeans);
        }

        if (mOnseOnSelectionChangeListener != null) {
            mOnseOnSelectionChangeListener.onChange(mSelectedList.size());
        }

        notifyDataSetChanged();
    }

    /**
     * Applies a batch of task results keyed by scene id, then redraws once after the loop.
     */
    public void notifyDataSetChanged(final HashMap<String, SceneExecuteTaskInfo> bundleMap) {
        for (final String key : bundleMap.keySet()) {
            ExecuteState state = convertExeStatus(bundleMap.get(key).getResult());
            mSceneExcStatusMap.put(key, state);
            if (state == ExecuteState.COMPLETE) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Removes only if still COMPLETE, so a scene that started again within the
                        // delay keeps its EXECUTING state.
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

    // endregion

    // region 事件接口定义

    public interface OnInfoViewClickListener {
        /**
         * Receives the row's scene and the execution state captured when the row was bound.
         */
        void onClick(BLSceneInfo bean, ExecuteState executeState);
    }

    public interface OnExecViewClickListener {
        void onClick(BLSceneInfo bean, ExecuteState executeState);
    }

    public interface OnSelectionChangeListener {
        /**
         * selectedNum is the selection size after the change.
         */
        void onChange(int selectedNum);
    }

    // endregion

    // region ViewHolder class

    @SuppressWarnings("SpellCheckingInspection")
    public class ViewHolder {
        /**
         * Views of one row, found once at inflation and reused while the row is recycled.
         */
        public RelativeLayout mRlContent;
        public ImageView      mIvSelect;
        public ImageView      mIvIcon;
        public TextView       mTvName;
        public RelativeLayout mRlExecute;
        public ImageView      mIvExecuteStatus;
    }

    // endregion
}
