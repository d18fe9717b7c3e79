/*
 * Lists Wi-Fi scan results followed by one footer row, showing each network's SSID and a
 * three-step signal icon. Row taps and taps on the footer text both go to OnItemClickListener with
 * the current position and the row type, ITEM_TYPE or FOOT_TYPE.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class ProductApListAdapter extends RecyclerView.Adapter<ProductApListAdapter.ViewHolder> {

    /**
     * These values serve both as RecyclerView view types and as the deviceType passed to the click
     * listener.
     */
    public static int ITEM_TYPE = 1001;
    public static int FOOT_TYPE = 1002;

    /**
     * Holds the caller's list; the footer index is derived from its size on every call.
     */
    private List<ScanResult>     mApWifiList;
    private OnItemClickListener  mOnItemClickListener;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int deviceType);
    }

    public ProductApListAdapter(Context context, List<ScanResult> apWifilist){

        mContext = context;
        mApWifiList = apWifilist;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){

        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        // Any type other than ITEM_TYPE gets the footer layout.
        if (viewType==ITEM_TYPE) {

            view = LayoutInflater.from(mContext).inflate(R.layout.product_ap_list_item_view, parent, false);
        }else {

            view = LayoutInflater.from(mContext).inflate(R.layout.product_ap_list_foot_view,parent,false);
        }

        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        if (getItemViewType(position)==ITEM_TYPE){

            ScanResult scanResult = mApWifiList.get(position);
            viewHolder.apSsidName.setText(scanResult.SSID);
            // Each bind replaces the previous listener, and position and type are read at click
            // time so they follow the row's current adapter position.
            viewHolder.itemLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (mOnItemClickListener!=null)
                        mOnItemClickListener.onItemClick(v,viewHolder.getAdapterPosition(),getItemViewType(viewHolder.getAdapterPosition()));
                }
            });

            // ScanResult.level is the RSSI in dBm. With 3 levels, calculateSignalLevel returns 0,
            // 1 or 2, each mapped to an icon, and the default case falls back to the weakest icon.
            int level = WifiManager.calculateSignalLevel(scanResult.level,3);

            switch (level){
                case 0:

                    viewHolder.imgWifi.setImageResource(R.mipmap.icon_wifi1);
                    break;
                case 1:

                    viewHolder.imgWifi.setImageResource(R.mipmap.icon_wifi2);
                    break;
                case 2:

                    viewHolder.imgWifi.setImageResource(R.mipmap.icon_wifi3);
                    break;
                default:
                    viewHolder.imgWifi.setImageResource(R.mipmap.icon_wifi1);
                    break;
            }
        }else{

            viewHolder.apSsidName.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_connot_fine_ssid));

            // Only the footer's text view responds to taps, not the whole row.
            viewHolder.apSsidName.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {

                    if (mOnItemClickListener!=null)
                        mOnItemClickListener.onItemClick(v,viewHolder.getAdapterPosition(),getItemViewType(viewHolder.getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 4 scan results give 5 rows: positions 0 to 3 for networks and 4 for the footer.
        return mApWifiList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the last position is the footer, so an empty scan list yields just the footer at
        // position 0.
        return  position==mApWifiList.size()?FOOT_TYPE:ITEM_TYPE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView apSsidName;
        public ImageView imgWifi;
        public RelativeLayout itemLayout;

        public ViewHolder(View view, int tag) {
            super(view);

            // A footer holder only finds apSsidName; imgWifi and itemLayout stay null, and the
            // footer branch of onBindViewHolder never uses them.
            if (tag == ITEM_TYPE) {
                apSsidName = (TextView) view.findViewById(R.id.ap_ssid_name);
                imgWifi = (ImageView) view.findViewById(R.id.img_wifi);
                itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);

            }else {
                apSsidName = (TextView) view.findViewById(R.id.txt_no_find);
            }

        }
    }
}
