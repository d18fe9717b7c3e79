/*
 * Binds a list of category entries to grid cells. Each cell shows the entry's name and its icon,
 * which BLImageLoader loads with a default image as placeholder. The adapter holds the caller's
 * list itself, so changes to that list show once the owner notifies the adapter. Taps go to an
 * optional listener with the cell's current adapter position.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;

import java.util.List;

/**
 * Grid cells of the device categories: icon and name. Shows the list it was given, as it changes.
 */
public class DeviceCategoryAdapter extends RecyclerView.Adapter<DeviceCategoryAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Held as given, not copied. It may be null, which getItemCount treats as an empty list.
     */
    private List<CategoryInfo> mCategoryList;

    /**
     * Optional. While it is unset, taps on cells do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public DeviceCategoryAdapter(Context context, List<CategoryInfo> categoryList) {
        mContext = context;
        mCategoryList = categoryList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_device_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CategoryInfo categoryInfo = mCategoryList.get(position);
        holder.mTVName.setText(categoryInfo.getName());
        BLImageLoader.load(mContext, categoryInfo.getIcon()).placeholder(R.mipmap.icon_homepage_equ).into(holder.mIVIcon);
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it stays right after items move without a rebind. During a layout update
                    // it can be RecyclerView.NO_POSITION (-1).
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items instead of failing.
        return mCategoryList == null ? 0 : mCategoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIVIcon;

        TextView mTVName;

        public ViewHolder(View itemView) {
            super(itemView);
            mIVIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mTVName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
