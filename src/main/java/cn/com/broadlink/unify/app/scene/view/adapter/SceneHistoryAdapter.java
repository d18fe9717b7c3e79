/*
 * Binds SceneHistoryBean rows, copying the four strings of each bean into their text views.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.text.TextUtils;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;

import java.util.List;

/**
 * Rows of a scene's operation record: what happened, who did it, when, and the failed step if any.
 */
public class SceneHistoryAdapter extends BLBaseRecyclerAdapter<SceneHistoryAdapter.SceneHistoryBean> {

    public SceneHistoryAdapter(List<SceneHistoryBean> data) {
        super(data, R.layout.item_scene_history);
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SceneHistoryBean bean = getItem(position);
        holder.setText(R.id.tv_name, bean.title);
        holder.setText(R.id.tv_user, bean.user);
        holder.setText(R.id.tv_time, bean.time);
        // An empty or null detail hides the detail line. The text is still set, so a recycled row
        // never keeps the previous row's detail.
        holder.setVisible(R.id.tv_detail, !TextUtils.isEmpty(bean.detail));
        holder.setText(R.id.tv_detail, bean.detail);
    }

    /**
     * Plain holder with public fields. The adapter reads them at bind time, so a change to a bean
     * shows only after its row is rebound.
     */
    public static class SceneHistoryBean {
        public String title;
        public String user;
        public String time;
        public String detail;

        public SceneHistoryBean(String title, String user, String time, String detail) {
            this.title = title;
            this.user = user;
            this.time = time;
            this.detail = detail;
        }
    }
}
