/*
 * Binds IR device records into the rows of the home device list. Each row shows the device icon
 * and name, hides the online-state label, and shows a switch icon whose image comes from the power
 * status that HomeDeviceControlHelper reports for that record. Taps on the delete icon and on the
 * switch icon go to the registered listeners with the record at the row's current adapter
 * position. The switch tap also passes the status that was stored on the icon when the row was
 * last bound.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.HomeDeviceControlHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import java.util.List;

public class HomeIRDeviceListRcvAdapter extends BLBaseRecyclerAdapter<IRDeviceInfo> {
    private OnEndpointerDeleteListener       mOnEndpointerDeleteListener;
    private OnEndpointStatusControlListener  mOnEndpointStatusControlListener;
    /**
     * Decides whether row names are drawn bold. The constructor clears it for two specific
     * manufacturers, and every bind applies it to the name view.
     */
    private boolean mBold = true;

    public HomeIRDeviceListRcvAdapter(List<IRDeviceInfo> data) {
        super(data, R.layout.item_homepage_device_list);
        String manufacturer = Build.MANUFACTURER;
        // This is an exact, case-sensitive match against Build.MANUFACTURER, so any other spelling
        // keeps bold names.
        if ("HUAWEI".equals(manufacturer) || "OPPO".equals(manufacturer)){
            mBold = false;
        }
    }

    public void setOnEndpointStatusControlListener(OnEndpointStatusControlListener onEndpointStatusControlListener) {
        mOnEndpointStatusControlListener = onEndpointStatusControlListener;
    }

    @Override
    public void onBindViewHolder(final BLBaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ImageView deviceStatusIconIMG = holder.get(R.id.iv_state_icon);
        final ImageView deviceDeleteIMG = holder.get(R.id.iv_delete);
        TextView stateTV = holder.get(R.id.tv_online_state);
        // The shared row layout has an online-state label that these rows don't use. It is hidden
        // on every bind so a recycled row never shows stale text.
        stateTV.setVisibility(View.GONE);
        BLImageLoader.loadBitmap(holder.itemView.getContext(), getItem(position).getIconPath())
                     .placeholder(R.mipmap.pic_logo_app).into((ImageView) holder.get(R.id.iv_icon));
        holder.setText(R.id.tv_name, getItem(position).getName());
        ((TextView) holder.get(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(mBold ? Typeface.BOLD : Typeface.NORMAL));
        deviceDeleteIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointerDeleteListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so the
                    // delete reports the record that currently occupies the row even after items
                    // have moved.
                    mOnEndpointerDeleteListener.onDelete(getItem(holder.getAdapterPosition()));
                }
            }
        });

        // The status is kept as the icon's tag so that the click handler reports the same value
        // that chose the image, rather than doing a fresh lookup.
        final Integer pwrStatus = HomeDeviceControlHelper.getInstance().getPwrStatus(getItem(position));
        deviceStatusIconIMG.setTag(pwrStatus);
        deviceStatusIconIMG.setVisibility(View.VISIBLE);
        // Null means no known status and gives the neutral switch image. Any positive value shows
        // the on image, while zero or negative shows off: 1 gives on, 0 gives off.
        if (pwrStatus == null) {
            deviceStatusIconIMG.setImageResource(R.mipmap.icon_home_list_switch);
        } else {
            final int imgResID = pwrStatus > 0 ? R.mipmap.icon_home_list_switch_on : R.mipmap.icon_home_list_switch_off;
            deviceStatusIconIMG.setImageResource(imgResID);
        }
        deviceStatusIconIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointStatusControlListener != null) {
                    // The tag may be null, and it is passed through as is when no status was known
                    // at bind time.
                    mOnEndpointStatusControlListener.onControl(getItem(holder.getAdapterPosition()), (Integer) v.getTag());
                }
            }
        });
    }

    public static interface OnEndpointerDeleteListener {
        void onDelete(IRDeviceInfo info);
    }

    public static interface OnEndpointStatusControlListener {

        /**
         * 单独控制设备
         *  @param info
         * @param status
         */
        void onControl(IRDeviceInfo info, Integer status);
    }
}
