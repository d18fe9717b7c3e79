/*
 * Drives the "me" page list. Position 0 is a header with the account's avatar, nickname and
 * account, and each later position shows one MeTableLabelInfo entry. The count is the data size
 * plus one for the header, so entries are read at position minus one. layoutId picks the header or
 * label layout from the view type that getItemViewType derives from the position.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.MeTableLabelInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class MeItemAdapter extends BLBaseRecyclerAdapter<MeTableLabelInfo> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    public MeItemAdapter(List<MeTableLabelInfo> data) {
        super(data);
    }

    @Override
    public int getItemCount() {
        // The extra one is the header row, so an empty data list still shows the header.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder == null) return;
        if (getItemViewType(position) == TYPE_HEADER) {
            // The avatar loads into a circular target and shows the default head image until the
            // load completes.
            BLImageLoader.loadBitmap(holder.itemView.getContext(), BLAccountCacheHelper.userInfo().getUserIconPath())
                    .placeholder(holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_head_default))
                    .into(new CircularBitmapImageViewTarget(holder.itemView.getContext(), (ImageView) holder.itemView.findViewById(R.id.iv_icon)));
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(BLAccountCacheHelper.userInfo().getUserNickName());
            ((TextView) holder.itemView.findViewById(R.id.tv_phone)).setText("+86 " + BLAccountCacheHelper.userInfo().getAccount());
        } else {
            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_left);
            TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_content);
            // The offset is one because the header takes position 0, so position 1 shows data item
            // 0.
            imageView.setImageResource(getItem(position - 1).getIcon());
            textView.setText(BLMultiResourceFactory.text(getItem(position - 1).getNameKey()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; every other position is a normal label row.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int layoutId(int viewType) {
        if (viewType == TYPE_HEADER) {
            return R.layout.item_me_user_info;
        } else {
            return R.layout.item_me_label;
        }
    }
}
