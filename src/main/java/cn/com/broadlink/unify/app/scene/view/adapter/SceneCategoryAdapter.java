/*
 * A plain RecyclerView adapter that shows one icon per scene category, loaded through
 * BLImageLoader with icon_scence_default as the placeholder. Taps are reported by position to an
 * optional listener. The caller's list is stored without copying, so changes to it appear after
 * the adapter is notified.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.SceneClassifyInfo;

import java.util.List;

public class SceneCategoryAdapter extends RecyclerView.Adapter<SceneCategoryAdapter.ViewHolder> {

    private List<SceneClassifyInfo> mSceneClassifyInfos;

    private Context                 mContext;

    private OnItemClickListener mOnItemClickListener;

    public SceneCategoryAdapter(Context context, List<SceneClassifyInfo> beans) {
        mSceneClassifyInfos = beans;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mSceneClassifyInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        SceneClassifyInfo item = mSceneClassifyInfos.get(position);
        BLImageLoader.load(mContext, item.getIcon()).placeholder(R.mipmap.icon_scence_default).into(viewHolder.iconView);
        viewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // The listener is read at click time, so a listener set after binding still
                // receives clicks.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the layout's params apply, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scene_category_item, viewGroup, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView        iconView;
        /**
         * This field hides the inherited itemView, so through this class it is the item_view
         * child, and onBindViewHolder puts its click listener on that child rather than on the
         * root view.
         */
        public LinearLayout itemView;

        public ViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv_icon);
            itemView = (LinearLayout) view.findViewById(R.id.item_view);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
