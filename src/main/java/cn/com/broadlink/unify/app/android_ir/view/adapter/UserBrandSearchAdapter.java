/*
 * RecyclerView adapter listing user-shared remotes, one row per UserBrandInfo, labelled by brand
 * and model.
 */
package cn.com.broadlink.unify.app.android_ir.view.adapter;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.ircode.data.UserBrandInfoResult;

import java.util.List;

/**
 * Remotes shared by users, as "brand model".
 */
public class UserBrandSearchAdapter extends BLBaseRecyclerAdapter<UserBrandInfoResult.UserBrandInfo> {

    public UserBrandSearchAdapter(List<UserBrandInfoResult.UserBrandInfo> brandList) {
        super(brandList, R.layout.item_ir_device_name);
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        // Runs the base binding first and then sets the label text.
        super.onBindViewHolder(holder, position);
        UserBrandInfoResult.UserBrandInfo info = getItem(position);
        // Brand and model are joined with one space: brand B with model M1 shows "B M1". A null
        // part appears as "null" through string concatenation.
        holder.setText(R.id.tv_name, info.getBrand() + " " + info.getModel());
    }
}
