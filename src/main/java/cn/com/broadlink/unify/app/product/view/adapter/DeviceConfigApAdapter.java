/*
 * Lays out Wi-Fi access points as one flat list of section title rows, item rows and a trailing
 * footer row, each indexed directly into mAllList. getItemViewType picks each position's role from
 * the sizes of the saved list and the full list. onBindViewHolder styles the row by that role:
 * title rows hide the icons, the find title may show a progress bar, and item rows show a signal
 * icon. Taps on rows and on the footer text reach OnItemClickListener together with the row's view
 * type.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.sdk.data.controller.BLAPInfo;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.List;

public class DeviceConfigApAdapter extends RecyclerView.Adapter<DeviceConfigApAdapter.ViewHolder> {

    /**
     * Row-role codes that getItemViewType returns alongside the items' own getType() values; the
     * click listener also receives them as deviceType.
     */
    public static int TILTE_TYPE_SAVE = 1001;
    public static int TITLE_TYPE_FIND = 1002;
    public static int FOOT_TYPE       = 1003;

    /**
     * The constructor replaces both initial lists with the caller's list objects, so later changes
     * to those lists show once the adapter is notified.
     */
    private List<BLAPInfo>   mSaveList           = new ArrayList<BLAPInfo>();
    private List<BLAPInfo>   mAllList            = new ArrayList<BLAPInfo>();
    private boolean          mShowProgessBar     = true;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int deviceType);
    }

    public DeviceConfigApAdapter(Context context, List<BLAPInfo> saveList, List<BLAPInfo> newList){

        mContext = context;
        mSaveList = saveList;
        mAllList = newList;
    }

    public void setOnItemClicListener(OnItemClickListener onItemClickListener){

        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        // Every type except the footer uses the Wi-Fi item layout, and that includes the title
        // rows.
        if (viewType != FOOT_TYPE ){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_add_device_ap_wifi, parent, false);
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.product_ap_list_foot_view,parent,false);
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        if (getItemViewType(position)!=FOOT_TYPE) {

            // Title rows also take their text from the SSID of the mAllList entry at their
            // position, so mAllList must hold an entry at each title index.
            viewHolder.mTVName.setText(mAllList.get(position).getSsid());

            // The stored RSSI is negated before bucketing. calculateSignalLevel with 3 levels
            // returns 0 to 2, and each value maps to one icon.
            int level = WifiManager.calculateSignalLevel(-mAllList.get(position).getRssi(),3);

            switch (level){
                case 0:

                    viewHolder.mIVWiFi.setImageResource(R.mipmap.icon_wifi1);
                    break;
                case 1:

                    viewHolder.mIVWiFi.setImageResource(R.mipmap.icon_wifi2);
                    break;
                case 2:

                    viewHolder.mIVWiFi.setImageResource(R.mipmap.icon_wifi3);
                    break;
                default:
                    viewHolder.mIVWiFi.setImageResource(R.mipmap.icon_wifi1);
                    break;
            }

            // Each branch sets every optional view's visibility and the background, because a
            // recycled holder keeps whatever the previous row set.
            if (getItemViewType(position)==TILTE_TYPE_SAVE) {

                viewHolder.mIVLock.setVisibility(View.GONE);
                viewHolder.mIVWiFi.setVisibility(View.GONE);
                viewHolder.mProgressBar.setVisibility(View.GONE);
                viewHolder.mItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.page_common_bg));
            } else if (getItemViewType(position)==TITLE_TYPE_FIND) {

                viewHolder.mIVLock.setVisibility(View.GONE);
                viewHolder.mIVWiFi.setVisibility(View.GONE);
                viewHolder.mProgressBar.setVisibility(mShowProgessBar ? View.VISIBLE:View.GONE);
                viewHolder.mItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.page_common_bg));
            } else if (getItemViewType(position)!=0){

                viewHolder.mIVWiFi.setVisibility(View.VISIBLE);
                viewHolder.mProgressBar.setVisibility(View.GONE);
                viewHolder.mItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
                viewHolder.mIVLock.setVisibility(View.VISIBLE);
            } else {

                viewHolder.mIVWiFi.setVisibility(View.VISIBLE);
                viewHolder.mProgressBar.setVisibility(View.GONE);
                viewHolder.mItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
                viewHolder.mIVLock.setVisibility(View.GONE);
            }

            viewHolder.mItemLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // The position and type are read at click time rather than captured at bind
                    // time, so they match the row's current adapter position.
                    if (mOnItemClickListener!=null)
                        mOnItemClickListener.onItemClick(v,viewHolder.getAdapterPosition(), getItemViewType(viewHolder.getAdapterPosition()));
                }
            });

        }else {

            viewHolder.mTVName.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_cannot_find_ssid_homes));
            viewHolder.mTVName.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {

                    if (mOnItemClickListener!=null)
                        mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition(), getItemViewType(viewHolder.getAdapterPosition()));
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer: 6 entries in mAllList give 7 rows, with the footer at
        // position 6.
        return mAllList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        // The checks run in order. With 3 saved entries, position 0 is the saved title, 1 and 2
        // take the item's own type, and 3 is the find title. With no saved entries, position 0 is
        // already the find title.
        if (position==0){
            if (mSaveList.size()>0){
                return TILTE_TYPE_SAVE;
            }else {
                return TITLE_TYPE_FIND;
            }
        }else if (position==mSaveList.size()){
            return TITLE_TYPE_FIND;
        }else if (position==mAllList.size()){
            return FOOT_TYPE;
        }else {
            return mAllList.get(position).getType();
        }
    }

    public void hideProgessBar(){

        mShowProgessBar = false;
        // Rebinds every row so the find title picks up the new progress bar visibility.
        notifyDataSetChanged();
    }

    public void showProgessBar(){

        mShowProgessBar = true;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTVName;
        public ImageView mIVLock;
        public ImageView mIVWiFi;
        public ProgressBar mProgressBar;
        public RelativeLayout mItemLayout;

        public ViewHolder(View view, int tag) {
            super(view);

            // A footer holder only finds its text view, and its other fields stay null; the footer
            // branch of onBindViewHolder touches only mTVName.
            if(tag != FOOT_TYPE){

                mTVName = (TextView) view.findViewById(R.id.tv_name);
                mIVLock = (ImageView) view.findViewById(R.id.iv_lock);
                mIVWiFi = (ImageView) view.findViewById(R.id.iv_wifi);
                mProgressBar = (ProgressBar) view.findViewById(R.id.iv_progress);
                mItemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            }else {

                mTVName = (TextView) view.findViewById(R.id.txt_no_find);
            }
        }
    }
}
