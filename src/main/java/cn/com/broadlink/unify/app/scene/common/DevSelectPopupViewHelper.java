/*
 * Shows a bottom popup window that lists endpoints for the user to pick from, dimming the host
 * activity while it is open. On its first call, showPopupView builds the popup through
 * createListPopupView and createPopupView and caches it; each later call toggles it between shown
 * and dismissed. A tap on a row reports that endpoint to the OnDevSelectListener and closes the
 * popup, and any dismissal restores the activity window alpha to 1.
 */
package cn.com.broadlink.unify.app.scene.common;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

public class DevSelectPopupViewHelper {

    private Activity mContext;

    private PopupWindow mPopupWindow;

    private OnDevSelectListener mOnDevSelectListener;

    /**
     * Created once, on the first createListPopupView call, and reused afterwards.
     */
    private DeviceAdapter mDeviceAdapter = null;

    public DevSelectPopupViewHelper(Activity context, OnDevSelectListener listener) {
        mContext = context;
        mOnDevSelectListener = listener;
    }

    private PopupWindow createPopupView(View view) {
        PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

        popWindow.setAnimationStyle(R.style.DataSheetAnimation);

        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);

        // On older platform versions the popup needs a background drawable for outside touches to
        // dismiss it; an empty BitmapDrawable draws nothing.
        popWindow.setBackgroundDrawable(new BitmapDrawable());

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Every dismissal path (row tap, outside tap or toggle) ends here and undoes the
                // 0.6 dimming.
                setWindAlpha(1);
            }
        });
        return popWindow;
    }

    /**
     * Dims by lowering the activity window's own alpha rather than using the system dim flag,
     * which is cleared first.
     */
    private void setWindAlpha(float value) {
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
        layoutParams.alpha = value;
        mContext.getWindow().setAttributes(layoutParams);
    }

    public PopupWindow createListPopupView(final List<BLEndpointInfo> endpointInfoList) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_view_scene_cmd_dev_select, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rlv_device);

        // The adapter and click handler keep the list from the first call; later calls reuse and
        // refresh that adapter, so callers should change that same list in place.
        if(mDeviceAdapter == null){
            mDeviceAdapter = new DeviceAdapter(endpointInfoList);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mDeviceAdapter);
            mDeviceAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {
                    // With no listener a tap does nothing and the popup stays open.
                    if(mOnDevSelectListener != null){
                        // position indexes the list captured at the first call, which is the list
                        // the adapter also shows.
                        mOnDevSelectListener.onSelect(endpointInfoList.get(position));
                        if(mPopupWindow != null && mPopupWindow.isShowing()){
                            mPopupWindow.dismiss();
                        }
                    }
                }
            });
        }else{
            // A freshly inflated RecyclerView still needs a layout manager and the cached adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mDeviceAdapter);
            mDeviceAdapter.notifyDataSetChanged();
        }
        return createPopupView(view);
    }

    public interface OnDevSelectListener {
        void onSelect(BLEndpointInfo endpointInfo);
    }

    public void showPopupView(View view, List<BLEndpointInfo> endpointInfoList) {
        // Only the first call's list builds the popup; later calls reuse the cached window, so the
        // list argument is then not read.
        if (mPopupWindow == null) {
            mPopupWindow = createListPopupView(endpointInfoList);
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            // 0.6 is the window alpha while the popup is shown; the dismiss listener sets it back
            // to 1.
            setWindAlpha(0.6f);
        }
    }

    public class DeviceAdapter extends BLBaseRecyclerAdapter<BLEndpointInfo> {

        public DeviceAdapter(List<BLEndpointInfo> data) {
            super(data, R.layout.item_scene_dev_select_list);
        }

        @Override
        public void onBindViewHolder(BLBaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            if (holder != null) {
                ImageView iconView = holder.get(R.id.iv_dev_icon);
                TextView nameView = holder.get(R.id.tv_dev_name);

                BLEndpointInfo deviceInfo = getItem(position);
                nameView.setText(deviceInfo.getFriendlyName());

                // The placeholder is shown until the endpoint icon loads.
                BLImageLoader.load(holder.itemView.getContext(), deviceInfo.getIcon())
                    .placeholder(R.mipmap.icon_homepage_equ)
                    .into(iconView);

            }
        }
    }
}
