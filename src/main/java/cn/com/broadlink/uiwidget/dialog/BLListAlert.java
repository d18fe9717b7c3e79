/*
 * Builds and shows a one-off bottom sheet in a single static call: one row per entry of items, in
 * order, then a cancel row. It returns the showing Dialog so the caller can dismiss it.
 */
package cn.com.broadlink.uiwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

/**
 * A bottom sheet listing choices with a cancel row under them. Tapping a choice closes the sheet
 * and reports its index; cancel only closes it.
 */
public class BLListAlert {

    public static Dialog showAlert(Context context, String[] items, String cancel, final OnItemClickLister listener) {
        final Dialog dialog = new Dialog(context, R.style.BLTheme_Dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_bl_list_alert, null);
        layout.setMinimumWidth(10000);
        LinearLayout itemsLayout = (LinearLayout) layout.findViewById(R.id.ll_items);
        // items must not be null; an empty array leaves only the cancel row. Each row is inflated
        // against itemsLayout without attaching, so it takes that layout's params, and is then
        // added.
        for (int i = 0; i < items.length; i++) {
            TextView itemView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_bl_list_alert, itemsLayout, false);
            itemView.setText(items[i]);
            // A final copy of i lets each click listener report its own row, e.g. the third row
            // reports 2.
            final int index = i;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the index is reported; with a null listener a tap
                    // only closes it.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(index);
                    }
                }
            });
            itemsLayout.addView(itemView);
        }
        TextView cancelView = (TextView) layout.findViewById(R.id.tv_cancel);
        cancelView.setText(cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        // BOTTOM gravity pins the window to the lower edge, and the wide minimum width stretches
        // it across, which gives the sheet its shape.
        attrs.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(attrs);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    public interface OnItemClickLister {
        void onClick(int index);
    }
}
