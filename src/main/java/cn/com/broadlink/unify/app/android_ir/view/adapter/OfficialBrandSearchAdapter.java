/*
 * RecyclerView adapter that lists brand search results by name, one row per IRBrandInfo in the
 * given list.
 */
package cn.com.broadlink.unify.app.android_ir.view.adapter;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.ircode.db.data.IRBrandInfo;

import java.util.List;

/**
 * Brands found by the search, by name.
 */
public class OfficialBrandSearchAdapter extends BLBaseRecyclerAdapter<IRBrandInfo> {

    public OfficialBrandSearchAdapter(List<IRBrandInfo> brandList) {
        super(brandList, R.layout.item_ir_device_name);
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        // Runs the base binding first and then writes the brand name into the row's name view.
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.tv_name, getItem(position).getName());
    }
}
