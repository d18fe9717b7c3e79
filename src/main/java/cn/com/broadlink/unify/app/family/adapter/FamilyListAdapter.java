/*
 * Binds one family per row: its name, its icon in a circular target, a non-administrator label and
 * a line with room and device counts. The counts come from two maps keyed by family id. They are
 * filled by notifyFamilyData, by the room and endpoint caches when those are non-empty, or by a
 * load started through the helper when both counts are still unknown. The load callback stores
 * fresh counts and updates the row only if that row still shows the same family.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.HashMap;
import java.util.List;

public class FamilyListAdapter extends BLBaseRecyclerAdapter<BLFamilyInfo> {
    public          BLRoomDataManager           mRoomDataManager;
    public          BLEndpointDataManager       mEndpointDataManager;
    private         Context                     mContext;
    /**
     * Room counts per family id. A missing or null entry means the count is not known yet, so the
     * next bind checks the cache and may start a load.
     */
    private         HashMap<String, Integer>    mRoomCountMap       = new HashMap<>();
    /**
     * Device counts per family id, read and filled the same way as the room counts.
     */
    private         HashMap<String, Integer>    mDeviceCountMap     = new HashMap<>();
    private         AFamilyDataLoadHelper       mAFamilyDataLoadHelper;

    public FamilyListAdapter(Context context, List<BLFamilyInfo> familyList, BLEndpointDataManager endpointDataManager,
                             BLRoomDataManager roomDataManager, AFamilyDataLoadHelper aFamilyDataLoadHelper) {
        super(familyList);
        mContext = context;
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
        mAFamilyDataLoadHelper = aFamilyDataLoadHelper;
    }

    /**
     * Stores counts given from outside, so later binds skip the cache lookup and the load. It does
     * not redraw anything, so the caller must notify the adapter for visible rows to change. A
     * null count leaves that family treated as unknown.
     */
    public void notifyFamilyData(String familyId, Integer roomCount, Integer deviceCount) {
        mRoomCountMap.put(familyId, roomCount);
        mDeviceCountMap.put(familyId, deviceCount);
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (null != holder) {
            holder.itemView.findViewById(R.id.iv_family_icon);

            ImageView iv_family_icon = holder.get(R.id.iv_family_icon);
            TextView tv_family_name = holder.get(R.id.tv_family_name);
            TextView tv_member = holder.get(R.id.tv_member);
            TextView tv_room_device = holder.get(R.id.tv_room_device);
            View v_bottom = holder.get(R.id.v_bottom);

            tv_member.setText(BLMultiResourceFactory.text(R.string.common_homeset_non_administrator));
            // The label is shown only for families where the user is not an admin.
            tv_member.setVisibility(BLUserPermissions.isFamilyAdmin(getItem(position))?View.GONE:View.VISIBLE);

            tv_family_name.setText(getItem(position).getName());
            BLImageLoader.loadBitmap(mContext, getItem(position).getFamilyId(),getItem(position).getIcon())
                         .placeholder(mContext.getResources().getDrawable(R.mipmap.icon_family_default))
                         .error(mContext.getResources().getDrawable(R.mipmap.icon_family_default))
                         .into(new CircularBitmapImageViewTarget(mContext,iv_family_icon));

            Integer roomCount = mRoomCountMap.get(getItem(position).getFamilyId());
            // An empty cache is never stored. A family with zero cached rooms keeps a null count,
            // so the next bind looks at the cache again.
            if (roomCount == null) {
                int roomCountInt = mRoomDataManager.roomCacheList(getItem(position).getFamilyId()).size();
                if (roomCountInt > 0) {
                    roomCount = roomCountInt;
                    mRoomCountMap.put(getItem(position).getFamilyId(), roomCount);
                }
            }
            Integer deviceCount = mDeviceCountMap.get(getItem(position).getFamilyId());
            if (deviceCount == null) {
                int deviceCountInt = mEndpointDataManager.endpointCacheList(getItem(position).getFamilyId()).size();
                if (deviceCountInt > 0) {
                    deviceCount = deviceCountInt;
                    mDeviceCountMap.put(getItem(position).getFamilyId(), deviceCount);
                }
            }
            // The tag records which family this recycled row shows now. The async callback
            // compares against it before writing.
            tv_room_device.setTag(getItem(position).getFamilyId());
            // Unknown counts show as zero here. For example, 3 rooms and an unknown device count
            // give the text for 3 and 0.
            tv_room_device.setText(BLMultiResourceFactory.text(R.string.common_homeset_room_and_device, roomCount ==null?0:roomCount,
                    deviceCount ==null?0:deviceCount));
            // The text is cleared and a load started only when both counts are unknown. If just
            // one is known, the other stays at zero and no load is started.
            if (roomCount == null && deviceCount == null) {
                tv_room_device.setText(null);
                mAFamilyDataLoadHelper.dowanLoadFamilyData(getItem(position), false, new AFamilyDataLoadHelper.OnFamilyDataLoadListener() {
                    @Override
                    public void onResult(String familyId, BaseResult result) {
                        int roomCountInt = mRoomDataManager.roomCacheList(familyId).size();
                        int deviceCountInt = mEndpointDataManager.endpointCacheList(familyId).size();
                        // The callback stores the counts even when they are zero, so this family
                        // does not start another load on a later bind.
                        mRoomCountMap.put(familyId, roomCountInt);
                        mDeviceCountMap.put(familyId, deviceCountInt);
                        // The row may have been bound to another family before the result arrived.
                        // Matching the tag keeps that family's row free of stale counts.
                        if (familyId != null && familyId.equals(tv_room_device.getTag())) {
                            tv_room_device.setText(BLMultiResourceFactory.text(R.string.common_homeset_room_and_device, roomCountInt, deviceCountInt));
                        }
                    }
                });
            }
            // Only the last row hides its divider. INVISIBLE keeps the divider's space, so row
            // heights stay the same.
            if (position==getItemCount()-1){
                v_bottom.setVisibility(View.INVISIBLE);
            }else {
                v_bottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_family_list;
    }
}
