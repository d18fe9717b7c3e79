/*
 * Binds family members into rows with a name, a circular avatar, a role label and a divider. Row 0
 * is always labelled owner in the theme colour and every other row is labelled member, so the list
 * order decides the roles. Names and avatars come from a map of user info keyed by user id. The
 * caller swaps that map in through notifyDataSetChanged(map), which redraws all rows.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.HashMap;
import java.util.List;

public class FamilyMemberAdapter extends BLBaseRecyclerAdapter<DataFamilyMemberList.FamilyMember> {
    private Context                                  mContext;
    /**
     * Starts empty, so rows bind with a blank name and the default avatar until user info is
     * supplied.
     */
    private HashMap<String, BLGetUserInfoResult.UserInfo> mUserInfoHashMap = new HashMap<>();

    public FamilyMemberAdapter(Context context, List<DataFamilyMemberList.FamilyMember> familyList) {
        super(familyList,R.layout.item_family_member);
        mContext = context;
    }

    /**
     * Replaces the map rather than merging into it, then redraws every row. The map must not be
     * null, because each bind calls get on it.
     */
    public void notifyDataSetChanged(HashMap<String, BLGetUserInfoResult.UserInfo> map){
        mUserInfoHashMap = map;
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (null != holder) {
            ImageView iv_user_icon = (ImageView) holder.itemView.findViewById(R.id.iv_user_icon);
            TextView tv_user_name = (TextView) holder.itemView.findViewById(R.id.tv_user_name);
            TextView tv_user_type = (TextView) holder.itemView.findViewById(R.id.tv_user_type);
            View v_bottom = holder.itemView.findViewById(R.id.v_bottom);

            // The role depends only on position: index 0 gets the owner text and theme colour, and
            // every other index gets the member text and disabled colour.
            tv_user_type.setText(BLMultiResourceFactory.text(position==0?R.string.common_homeset_owner:R.string.common_homeset_member));
            tv_user_type.setTextColor(mContext.getResources().getColor(position==0?R.color.theme_normal:R.color.text_disable));

            // Looks up by the member's user id. Members missing from the map fall to the else
            // branch.
            BLGetUserInfoResult.UserInfo user = mUserInfoHashMap.get(getItem(position).getUserid());

            if (user != null) {
                tv_user_name.setText(user.getNickname());
                BLImageLoader.loadBitmap(mContext, user.getIcon())
                             .placeholder(mContext.getResources().getDrawable(R.mipmap.icon_head_default))
                             .into(new CircularBitmapImageViewTarget(mContext, iv_user_icon));
            } else {
                // Resetting both views stops a recycled row from keeping the previous member's
                // name and avatar.
                tv_user_name.setText(null);
                iv_user_icon.setImageResource(R.mipmap.icon_head_default);
            }
            
            // The divider is hidden only under the last row.
            if (position==getItemCount()-1){
                v_bottom.setVisibility(View.INVISIBLE);
            }else {
                v_bottom.setVisibility(View.VISIBLE);
            }
        }
    }

}
