/*
 * Shows the users a device is shared with in a RecyclerView. Each row binds a user's name, icon
 * and a remove label, and a tap on the label passes that user to the OnDeleteListener set by the
 * owner. The adapter reads the list it was given rather than a copy, so the owner changes that
 * list and then notifies the adapter.
 */
package cn.com.broadlink.unify.app.device.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

/**
 * The users a device is shared with, each with a button to end the share.
 */
public class DeviceMemberAdapter extends RecyclerView.Adapter<DeviceMemberAdapter.MemberHolder> {

    private final Context mContext;
    /**
     * Held by reference; every bind and every count reads the caller's current list.
     */
    private final List<BLGetUserInfoResult.UserInfo> mUserInfoList;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnDeleteListener mOnDeleteListener;

    public DeviceMemberAdapter(Context context, List<BLGetUserInfoResult.UserInfo> userInfoList) {
        mContext = context;
        mUserInfoList = userInfoList;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    @Override
    public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(mContext).inflate(R.layout.item_device_member, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberHolder holder, int position) {
        // The final local lets the click listener below capture this row's user; when a holder is
        // recycled, binding sets a new listener with the new user.
        final BLGetUserInfoResult.UserInfo userInfo = mUserInfoList.get(position);
        holder.mTVName.setText(userInfo.getNickname());
        // The placeholder icon shows while the user's icon loads.
        BLImageLoader.load(mContext, userInfo.getIcon()).placeholder(R.mipmap.icon_homepage_equ).into(holder.mIVIcon);
        holder.mTVDelete.setText(BLMultiResourceFactory.text(R.string.common_device_shared_member_remove));
        holder.mTVDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps.
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete(userInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUserInfoList.size();
    }

    /**
     * Finds the three row views once per holder, so binding does no view lookups.
     */
    static class MemberHolder extends RecyclerView.ViewHolder {
        ImageView mIVIcon;
        TextView mTVName;
        TextView mTVDelete;

        MemberHolder(View itemView) {
            super(itemView);
            mIVIcon = itemView.findViewById(R.id.iv_icon);
            mTVName = itemView.findViewById(R.id.tv_name);
            mTVDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    public interface OnDeleteListener {
        void onDelete(BLGetUserInfoResult.UserInfo userInfo);
    }
}
