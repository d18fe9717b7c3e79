/*
 * Binds a mixed list of BLDNADevice and FastconEndpointInfo items into selectable rows. Icon, name
 * and model come from product info supplied by an optional provider keyed by pid. Only the row at
 * mSelectPosition shows the selection mark.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.List;

public class ProbeDeviceListAdpter extends BLBaseRecyclerAdapter<Parcelable> {

    /**
     * -1 means nothing is selected, since no row index equals it.
     */
    private int                    mSelectPosition      = -1;
    private DeviceProducProvider   mDeviceProducProvider;


    public ProbeDeviceListAdpter(List<Parcelable> dataList, DeviceProducProvider deviceProducProvider) {
        super(dataList, R.layout.find_device_list_item);
        mDeviceProducProvider = deviceProducProvider;
    }

    public int getSelectPostion(){

        return mSelectPosition;
    }

    public void setSelectPostion(int position){

        mSelectPosition = position;
        // Rebinds all rows so the old selection mark hides and the new one shows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only BLDNADevice supplies a MAC, so for FastconEndpointInfo mac stays null; for any
        // other type pid stays null as well.
        String pid = null;
        String mac = null;
        if(getItem(position) instanceof BLDNADevice){

            pid = ((BLDNADevice)getItem(position)).getPid();
            mac = ((BLDNADevice)getItem(position)).getMac();
        }else if(getItem(position) instanceof FastconEndpointInfo){

            pid = ((FastconEndpointInfo)getItem(position)).getPid();
        }

        ProductInfo productInfo = null;
        // Without a provider, every row takes the fallback branch.
        if (mDeviceProducProvider!=null) {

            productInfo = mDeviceProducProvider.productInfo(pid);

        }
        if (productInfo != null) {

            ImageView deviceIconImg = holder.get(R.id.device_icon);
            BLImageLoader.load(deviceIconImg.getContext(), productInfo.getShortcuticon()).into(deviceIconImg);

            holder.setText(R.id.device_name, productInfo.getName());
            // A BLDNADevice with a MAC shows that MAC, while a FastconEndpointInfo shows the
            // product model instead.
            if(TextUtils.isEmpty(mac)){

                holder.setText(R.id.device_model, productInfo.getModel());
            }else{

                holder.setText(R.id.device_model,mac);
            }

        }else {

            ImageView deviceIconImg = holder.get(R.id.device_icon);
            // Cleared so that a recycled row does not keep another product's icon.
            deviceIconImg.setImageDrawable(null);

            if(getItem(position) instanceof BLDNADevice){

                holder.setText(R.id.device_name, ((BLDNADevice)getItem(position)).getName());
                holder.setText(R.id.device_model, mac);
            }else if(getItem(position) instanceof FastconEndpointInfo){

                // With no product info, a Fastcon endpoint falls back to its did as the name and
                // an empty model line.
                holder.setText(R.id.device_name, ((FastconEndpointInfo)getItem(position)).getDid());
                holder.setText(R.id.device_model, "");
            }

        }

        holder.setVisible(R.id.img_select,mSelectPosition==position);

    }

    public interface DeviceProducProvider {

        ProductInfo productInfo(final String pid);
    }

}
