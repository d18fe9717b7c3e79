/*
 * Binds timer tasks to rows that show each task's name and an on/off icon chosen by isEnable, with
 * an add button visible only on the last row. Row clicks, enable-icon clicks and add-button clicks
 * all go to one OnSceneTimerListener. Handlers are attached during binding only when a listener is
 * already set, so the listener has to be set before rows are bound.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class SceneAutoListAdapter extends BLBaseRecyclerAdapter<BLTimerTaskInfo> {

    /**
     * When this is null at bind time, no click handlers are attached to that row.
     */
    private OnSceneTimerListener mOnSceneTimerListener;

    public SceneAutoListAdapter(List<BLTimerTaskInfo> data) {
        super(data, R.layout.item_scene_auto_list);
    }

    public void setOnSceneTimerListener(OnSceneTimerListener onSceneTimerListener) {
        mOnSceneTimerListener = onSceneTimerListener;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            RelativeLayout itemLayout = holder.get(R.id.rl_item);
            TextView sceneNameTv = holder.get(R.id.tv_name);
            ImageView sceneEnableIv = holder.get(R.id.iv_enable);
            Button addSceneBtn = holder.get(R.id.tv_item_add);
            // The add button's localized text is set on every bind, even on rows where it stays
            // hidden.
            addSceneBtn.setText(BLMultiResourceFactory.text(R.string.common_main_sence_button_add_sence));
            BLTimerTaskInfo bean = getItem(position);
            sceneNameTv.setText(bean.getName());

            sceneEnableIv.setImageResource(bean.isEnable() ? R.mipmap.icon_scene_timer_on : R.mipmap.icon_scene_timer_off);

            // Only the last position shows the add button; with 4 tasks only position 3 does. The
            // count is positive whenever a row is bound, so the GONE branch is a fallback.
            if (getItemCount() > 0) {
                int visible = position == getItemCount() - 1 ? View.VISIBLE : View.GONE;
                addSceneBtn.setVisibility(visible);
            } else {
                addSceneBtn.setVisibility(View.GONE);
            }

            // Each handler captures the position from this bind, so if rows move without being
            // rebound, clicks report the old position.
            if (mOnSceneTimerListener != null) {
                itemLayout.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        mOnSceneTimerListener.onItemClick(position);
                    }
                });

                addSceneBtn.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        mOnSceneTimerListener.onItemAdd();
                    }
                });

                sceneEnableIv.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        mOnSceneTimerListener.onEnable(position);
                    }
                });
            }
        }
    }

    /**
     * onItemClick and onEnable receive the row position; onItemAdd takes none because the button
     * is not tied to a task.
     */
    public interface OnSceneTimerListener {
        void onItemClick(int position);

        void onItemAdd();

        void onEnable(int position);
    }

}
