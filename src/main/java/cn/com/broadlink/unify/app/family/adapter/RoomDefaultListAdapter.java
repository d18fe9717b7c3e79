/*
 * Shows a list of room-name strings with at most one selected row. The selected index is kept in
 * mPosition and drawn by showing that row's select view. The last entry is always tinted with the
 * theme colour, unlike the others.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.content.Context;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;

import java.util.List;

public class RoomDefaultListAdapter extends BLBaseRecyclerAdapter<String> {
    private  List<String> mRooms;
    private  Context      mContext;
    /**
     * -1 means no selection, so no row shows the marker.
     */
    private  int mPosition = -1;

    public RoomDefaultListAdapter(Context context,List<String> list) {
        super(list,R.layout.item_room_default_list);
        mRooms = list;
        mContext = context;
    }

    public int getSelectPosition() {
        return mPosition;
    }

    /**
     * Redraws every row so the old marker is hidden and the new one shown.
     */
    public void setSelectPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (null != holder) {
            holder.setText(R.id.text_name, getItem(position));
            // Only the last entry gets the theme colour. With four names, for example, index 3 is
            // tinted and indexes 0 to 2 use the emphasis colour.
            if (position==mRooms.size()-1){
                holder.setTextColor(R.id.text_name, mContext.getResources().getColor(R.color.theme_normal));
            }else {
                holder.setTextColor(R.id.text_name, mContext.getResources().getColor(R.color.text_emphasis));
            }
            // Both branches set visibility, so a recycled row never keeps an old marker.
            if (mPosition==position){
                holder.setVisible(R.id.select_view, true);
            }else {
                holder.setVisible(R.id.select_view, false);
            }
        }
    }
}
