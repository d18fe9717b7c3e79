/*
 * Builds the rows of an editable device list for a ListView-style BaseAdapter. Each row shows a
 * delete icon, the device icon, a name shortened to 19 characters plus an ellipsis, and a status
 * line. getView chooses the status text by trying sources in order: member offline counts for
 * group devices, the device or gateway state for everything else, then a cached power value for
 * devices that have a profile. showDeviceOnLineStatus writes that text, using the error colour
 * when offline. Delete taps go to the registered OnEndpointDeleteListener.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.EndpointPwrStatusQueryHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5PrivateDataProvider;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeShareDeviceListEditAdapter extends BaseAdapter {

    private       List<BLEndpointInfo>    mList;
    /**
     * The Activity is held weakly so the adapter doesn't keep it alive. getView inflates rows and
     * loads icons through it.
     */
    private final WeakReference<Activity> mReference;
    private       OnEndpointDeleteListener mOnEndpointDeleteListener;
    /**
     * Decides whether names are bold; the constructor clears it for two specific manufacturers.
     */
    private boolean mBold = true;

    /**
     * Caches a row's views in the row's tag, so a recycled convertView skips the findViewById
     * lookups.
     */
    public class ViewHolder {

        public ImageView    mIVDelete;
        public ImageView    mIVDrag;
        public TextView     mTVName;
        public ImageView    mIVIcon;
        public TextView     mTVState;
        public ImageView    mIVStateIcon;
        public ImageView    mIvShortcut;
        public FrameLayout  mLLDeviceState;
        public ProgressBar  mPbLoading;
        public TextView     mTvDeviceStatus;
        public RelativeLayout itemBgRL;
    }

    public HomeShareDeviceListEditAdapter(Activity context, List<BLEndpointInfo> list) {
        mReference = new WeakReference<>(context);
        mList = list;
        String manufacturer = Build.MANUFACTURER;
        if ("HUAWEI".equals(manufacturer) || "OPPO".equals(manufacturer)){
            mBold = false;
        }
    }

    /**
     * Reads the R.array.rm_pids product IDs on each call. getView calls it per row to test a
     * device's product ID against that list.
     */
    private List<String> getRmPids(Context context){
        String[] rm_pids = context.getResources().getStringArray(R.array.rm_pids);
        return Arrays.asList(rm_pids);
    }

    private void showDeviceOnLineStatus(final BLEndpointInfo blEndpointOljedInfo, TextView mTVState, String text,  boolean isOffline) {
        // Uses the hint colour normally and switches to the error colour only when isOffline is
        // true.
        int color = mTVState.getContext().getResources().getColor(R.color.text_hint);
        if(isOffline){
            color = mTVState.getContext().getResources().getColor(R.color.text_error);
        }
        mTVState.setTextColor(color);
        mTVState.setText(text);
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BLEndpointInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID, so IDs are not stable across reorders.
        return position;
    }

    /**
     * Returns the backing list itself, so edits made through it change what the adapter shows
     * after the next notifyDataSetChanged.
     */
    public List<BLEndpointInfo> getList() {
        return mList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v;
        // A row is inflated only when there is nothing to recycle; otherwise the holder stored in
        // the recycled view's tag is reused.
        if (convertView == null) {
            v = mReference.get().getLayoutInflater().inflate(R.layout.item_homepage_device_list, parent, false);
            holder = new ViewHolder();
            holder.mLLDeviceState = (FrameLayout) v.findViewById(R.id.ll_device_state);
            holder.mIVDelete = (ImageView) v.findViewById(R.id.iv_delete);
            holder.mIVIcon = (ImageView) v.findViewById(R.id.iv_icon);
            holder.mTVName = (TextView) v.findViewById(R.id.tv_name);
            holder.mTVState = (TextView) v.findViewById(R.id.tv_online_state);
            holder.mIVDrag = (ImageView) v.findViewById(R.id.iv_drag);
            holder.mIvShortcut = (ImageView) v.findViewById(R.id.iv_shortcut);
            holder.mIVStateIcon = (ImageView) v.findViewById(R.id.iv_state_icon);
            holder.mLLDeviceState = (FrameLayout) v.findViewById(R.id.ll_device_state);
            holder.mPbLoading = (ProgressBar) v.findViewById(R.id.pb_loading);
            holder.mTvDeviceStatus = (TextView) v.findViewById(R.id.tv_device_status);
            holder.itemBgRL = (RelativeLayout) v.findViewById(R.id.item_bg);

            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Padding, backgrounds and visibilities are reset on every call because a recycled row
        // keeps whatever its previous bind set. Padding is 9dp on the left, right and bottom, and
        // 0 on top.
        v.setPadding(BLConvertUtils.dip2px(v.getContext(), 9), 0, BLConvertUtils.dip2px(v.getContext(), 9), BLConvertUtils.dip2px(v.getContext(), 9));
        holder.itemBgRL.setBackgroundResource(R.drawable.shape_white_round);
        v.setBackgroundColor(v.getResources().getColor(R.color.page_common_bg));
        holder.mTVName.setTypeface(Typeface.defaultFromStyle(mBold ? Typeface.BOLD : Typeface.NORMAL));
        // 展示控制图标
        holder.mIVDelete.setVisibility(View.VISIBLE);
        holder.mIVDrag.setVisibility(View.GONE);
        holder.mLLDeviceState.setVisibility(View.GONE);
        holder.mIvShortcut.setVisibility(View.GONE);
        holder.mTVState.setVisibility(View.GONE);

        BLEndpointInfo blEndpointOljedInfo = getItem(position);
        // 2: group device
        if (blEndpointOljedInfo.getDevicetypeFlag() == 2) {
            // For a group, the number of offline members picks the text. Zero gives online, a
            // count equal to the member count gives offline in the error colour, and anything else
            // gives the count message, for example 2 of 5 offline shows the text with 2.
            final int count = BLEndpointOnlineStatusHelper.getInstance().queryGroupDeviceOfflineCount(blEndpointOljedInfo);
            holder.mTVState.setVisibility(View.VISIBLE);
            if (count == 0) {
                showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online),false);
            } else
                /** 组内设备全部为离线状态 */
                if (count == blEndpointOljedInfo.getGroupdevice().size()) {
                    showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_offline), true);
                } else {
                    showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_group_device_offline_num, count),false);
                }
        } else {
            holder.mTVState.setVisibility(View.VISIBLE);
            // A device behind a gateway takes the gateway's state; otherwise its own endpoint ID
            // is queried. State 3 is handled as offline.
            final int deviceState = BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(!TextUtils.isEmpty(blEndpointOljedInfo.getGatewayId()) ? blEndpointOljedInfo.getGatewayId() : blEndpointOljedInfo.getEndpointId());
            // 3: offline
            if (deviceState == 3) {
                showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_offline),true);
            }else {
                // Without a profile for this endpoint, the status line is hidden.
                if (EndpointProfileTools.profileInfoByDid(blEndpointOljedInfo.getEndpointId()) == null) {
                    holder.mTVState.setVisibility(View.GONE);
                } else {
                    // Among rm_pids products, only one specific product ID reads its stored H5
                    // private data. It shows on or off from that data; missing data or unparsable
                    // JSON falls back to online. Every other rm_pids product shows online.
                    if(getRmPids(parent.getContext()).contains(blEndpointOljedInfo.getProductId())){
                        if(blEndpointOljedInfo.getProductId().equals("000000000000000000000000c2050100")){
                            String s = H5PrivateDataProvider.getInstance().readData(blEndpointOljedInfo.getEndpointId());
                            String text;
                            if(s != null){
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // optInt returns 0 when ac_pwr is absent, so a missing field
                                    // shows off, the same as any value of 0 or below.
                                    int power = jsonObject.optInt("ac_pwr");
                                    if(power > 0){
                                        text = BLMultiResourceFactory.text(R.string.common_main_on);
                                    }else{
                                        text = BLMultiResourceFactory.text(R.string.common_main_off);
                                    }
                                    showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, text,false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online),false);
                                }
                            }else{
                                showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online),false);
                            }
                        }else{
                            showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online),false);
                        }
                    }else if (EndpointPwrStatusQueryHelper.getInstance().supportPwr(blEndpointOljedInfo.getProductId())){
                        final Integer cacheStatusPwr = EndpointPwrStatusQueryHelper.getInstance().cacheStatusPwr(blEndpointOljedInfo.getEndpointId());
                        if(cacheStatusPwr != null) {
                            if (cacheStatusPwr != 1){
                                showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_off),false);
                            }else{
                                showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_on),false);
                            }
                        } else {
                            showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online),false);
                        }
                    }else {
                        showDeviceOnLineStatus( blEndpointOljedInfo, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online),false);
                    }
                }
            }
        }
        // The icon loads through the held Activity and shows the default equipment image until it
        // arrives.
        BLImageLoader.loadBitmap(mReference.get(), getItem(position).getIcon()).placeholder(R.mipmap.icon_homepage_equ).into(holder.mIVIcon);

        //setting listener
        holder.mIVDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointDeleteListener != null) {
                    // The device is taken from the position this row was bound with.
                    mOnEndpointDeleteListener.onDelete(mList.get(position));
                }
            }
        });

        // Names of 20 or more characters are cut to the first 19 plus three dots. A 25-character
        // name therefore becomes 22 characters, and shorter names pass unchanged.
        String name = getItem(position).getFriendlyName();
        if (name.length() >= 20) {
            name = name.substring(0, 19) + "...";
        }
        holder.mTVName.setText(name);
        return v;
    }

    public void setOnEndpointDeleteListener(
            OnEndpointDeleteListener onEndpointDeleteListener) {
        mOnEndpointDeleteListener = onEndpointDeleteListener;
    }

    public static interface OnEndpointDeleteListener {
        void onDelete(BLEndpointInfo info);
    }
}
