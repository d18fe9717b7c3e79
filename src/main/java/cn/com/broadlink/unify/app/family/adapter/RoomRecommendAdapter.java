/*
 * Shows recommended room names, one string per row, in the recommend-list layout.
 */
package cn.com.broadlink.unify.app.family.adapter;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;

import java.util.List;

public class RoomRecommendAdapter extends BLBaseRecyclerAdapter<String> {

    public RoomRecommendAdapter(List<String> list) {
        super(list,R.layout.item_room_recommend_list);
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (null != holder) {
            // Each row's text is just the string at that position.
            holder.setText(R.id.text_name, getItem(position));
        }
    }
}
