/*
 * Binds found devices into ListView rows that show a name, a MAC, an icon and a checkbox. Row
 * views are reused through a ViewHolder stored in each row's tag. Product name and icon come from
 * the DeviceProductProvider, looked up by the device's pid.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.FindDevInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.List;

public class FindDeviceAdapter extends ArrayAdapter<FindDevInfo> {

    public class ViewHolder {
        public ImageView devImageView;
        public TextView devNameTextView;
        public TextView devModelTextView;
        public CheckBox subDevCheckBox;

        private ViewHolder() {}
    }

    /**
     * Called on every bind with no null check, so it must be supplied.
     */
    private DeviceProductProvider mDeviceProductProvider;

    public FindDeviceAdapter(final Context context, final List<FindDevInfo> data, DeviceProductProvider productProvider) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(context, 0, data);

        this.mDeviceProductProvider = productProvider;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        FindDevInfo findDevInfo = getItem(position);
        ViewHolder viewHolder;

        // A new row is inflated and its views are found once; a reused row gets them back from its
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = View.inflate(getContext(), R.layout.item_finddev_listview, null);
            viewHolder.devImageView = (ImageView) convertView.findViewById(R.id.devImage_iv);
            viewHolder.devNameTextView = (TextView) convertView.findViewById(R.id.devName_tv);
            viewHolder.devModelTextView = (TextView) convertView.findViewById(R.id.device_model);
            viewHolder.subDevCheckBox = (CheckBox) convertView.findViewById(R.id.scanSubdev_checkbox);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The device's own name is written first and is replaced by the product name when the
        // provider knows the pid; the model field always shows the MAC.
        viewHolder.devNameTextView.setText(findDevInfo.getBldnaDevice().getName());
        viewHolder.devModelTextView.setText(findDevInfo.getBldnaDevice().getMac());

        String pid = findDevInfo.getBldnaDevice().getPid();
        ProductInfo productInfo = mDeviceProductProvider.productInfo(pid);
        if (productInfo != null) {
            viewHolder.devNameTextView.setText(productInfo.getName());
            // The placeholder covers the image while it loads. With no product info, the default
            // icon is set directly, so a reused row drops its old icon.
            BLImageLoader.load(getContext(), productInfo.getIcon())
                    .placeholder(R.mipmap.icon_homepage_equ).into(viewHolder.devImageView);
        } else {
            viewHolder.devImageView.setImageResource(R.mipmap.icon_homepage_equ);
        }

        // Both states are set explicitly because a reused row keeps the previous device's check
        // state.
        if (findDevInfo.isCheck()) {
            viewHolder.subDevCheckBox.setChecked(true);
        } else {
            viewHolder.subDevCheckBox.setChecked(false);
        }

        return convertView;
    }

    /**
     * May return null for an unknown pid; the row then keeps the device's own name and shows the
     * default icon.
     */
    public interface DeviceProductProvider {

        ProductInfo productInfo(final String pid);
    }
}
