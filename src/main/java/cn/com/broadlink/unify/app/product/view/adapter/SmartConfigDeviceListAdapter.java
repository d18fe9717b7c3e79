/*
 * Lists the devices found by a network config. Section title rows and device rows share one list
 * of Item objects, and the row type depends only on whether an Item has a device. Device rows show
 * the product's name and short icon when a product is attached, otherwise the device's own name
 * and a default icon, plus the MAC. Selection is stored as a did rather than a position, and
 * getSelectItem looks it up again in the current list. Only devices with a product can be
 * selected; tapping one without a product calls the listener's onNoProductItemSelect instead.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.List;

/**
 * The devices a network config found. An item is a section title (no device), a device with its
 * product (one of them can be selected) or a device without a released product.
 */
public class SmartConfigDeviceListAdapter extends RecyclerView.Adapter<SmartConfigDeviceListAdapter.ViewHolder> {

    /**
     * View type of an Item without a device. Only its title is shown.
     */
    private static final int TYPE_TITLE = 0;

    private static final int TYPE_DEVICE = 1;

    /**
     * The caller's list, held as is. getItemCount and getItemViewType assume it is not null.
     */
    private List<Item> mList;

    private Context mContext;

    /**
     * Did of the selected device, so the selection survives a refreshed list.
     */
    private String mSelectDid;

    private OnItemSelectListener mOnItemSelectListener;

    public SmartConfigDeviceListAdapter(List<Item> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    /**
     * The selected item of the current list, or null.
     */
    public Item getSelectItem() {
        if (mSelectDid != null) {
            for (Item item : mList) {
                // Both device and product must be set, matching what a tap allows. If the list has
                // changed so that the did is gone or no longer has a product, null is returned
                // while mSelectDid stays set.
                if (item.getDevice() != null && item.getProduct() != null && mSelectDid.equals(item.getDevice().getDid())) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item without a device counts as a title, whatever its title holds.
        return mList.get(position).getDevice() == null ? TYPE_TITLE : TYPE_DEVICE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TITLE ? R.layout.item_smart_config_device_title : R.layout.item_smart_config_device;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Item item = mList.get(position);
        // Title rows bind only the name text and stop here, before any device field is read.
        if (item.getDevice() == null) {
            holder.mTVName.setText(item.getTitle());
            return;
        }
        BLDNADevice device = item.getDevice();
        ProductInfo product = item.getProduct();
        // For example, a device named X with a product named Y shows Y; without a product it shows
        // X.
        holder.mTVName.setText(product != null ? product.getName() : device.getName());
        holder.mTVMac.setText(device.getMac());
        if (product != null) {
            BLImageLoader.load(mContext, product.getShortcuticon()).placeholder(R.mipmap.icon_homepage_equ).into(holder.mIVIcon);
        } else {
            holder.mIVIcon.setImageResource(R.mipmap.icon_homepage_equ);
        }
        // equals is called on the device's did, so that did must not be null. A null mSelectDid
        // just leaves the mark hidden.
        holder.mIVSelect.setVisibility(product != null && device.getDid().equals(mSelectDid) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // A device without a product is never selected. The listener is told instead, and
                // mSelectDid keeps its previous value.
                if (item.getProduct() == null) {
                    if (mOnItemSelectListener != null) {
                        mOnItemSelectListener.onNoProductItemSelect();
                    }
                    return;
                }
                mSelectDid = item.getDevice().getDid();
                // Every row is rebound because the old selected row's mark must be hidden as well
                // as the new one shown, and the old row's position is not kept.
                notifyDataSetChanged();
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemSelect();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIVIcon;

        TextView mTVName;

        TextView mTVMac;

        ImageView mIVSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            mIVIcon = (ImageView) itemView.findViewById(R.id.device_icon);
            mTVName = (TextView) itemView.findViewById(R.id.device_name);
            mTVMac = (TextView) itemView.findViewById(R.id.device_model);
            mIVSelect = (ImageView) itemView.findViewById(R.id.img_select);
        }
    }

    public interface OnItemSelectListener {

        void onItemSelect();

        /**
         * A device whose product is not released was tapped.
         */
        void onNoProductItemSelect();
    }

    /**
     * A row of the list. A title row sets only title; a device row sets device and, when the
     * product is released, product.
     */
    public static class Item {

        private String title;

        private BLDNADevice device;

        private ProductInfo product;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public BLDNADevice getDevice() {
            return device;
        }

        public void setDevice(BLDNADevice device) {
            this.device = device;
        }

        public ProductInfo getProduct() {
            return product;
        }

        public void setProduct(ProductInfo product) {
            this.product = product;
        }
    }
}
