/*
 * List adapter for day rows that keeps the ticked row positions in mSelectData. Each bind draws
 * the selected or plain icon from that list. If a listener is set, the bind also makes an icon tap
 * report the row position. The owner then toggles that position through selectWeekDay, which
 * rebinds every row.
 */
package cn.com.broadlink.unify.app.timer.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;

import java.util.ArrayList;
import java.util.List;

public class PeriodWeekSelectAdapter extends BLBaseRecyclerAdapter<String> {

    /**
     * Holds row positions, not day digits, in the order they were added.
     */
    private List<Integer>    mSelectData      = new ArrayList<>();
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelect(int param);
    }

    public PeriodWeekSelectAdapter(List<String> data) {
        super(data, R.layout.item_period_week_select_list);
    }

    /**
     * Returns the adapter's own list, so later toggles change what the caller holds.
     */
    public List<Integer> getSelectWeek() {
        return mSelectData;
    }

    public void selectWeekDay(Integer week) {
        // Because week is an Integer, remove takes the value rather than an index: removing 3 from
        // [5, 3] leaves [5].
        if (mSelectData.contains(week)) {
            mSelectData.remove(week);
        } else {
            mSelectData.add(week);
        }
        notifyDataSetChanged();
    }

    public void selectWeekDay(List<Integer> weeks) {
        // Duplicates in weeks are kept; a later tap then removes only one copy, so the row stays
        // ticked.
        mSelectData.clear();
        mSelectData.addAll(weeks);
        notifyDataSetChanged();
    }

    public void setOnSelectListener(final OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public void onBindViewHolder(final BLBaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);

        if (holder != null) {
            TextView  tvName   = holder.get(R.id.tv_name);
            ImageView ivSelect = holder.get(R.id.iv_select);
            tvName.setText(getItem(position));
            if (mSelectData.contains(position)) {
                ivSelect.setImageResource(R.mipmap.icon_select_pre);
            } else {
                ivSelect.setImageResource(R.mipmap.icon_select_nor);
            }
            // Rows bound before a listener is set get no tap handler until they are bound again.
            if (mOnSelectListener != null) {
                ivSelect.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(final View view) {
                        // position is the one captured at bind time; notifyDataSetChanged rebinds
                        // every row, which refreshes it.
                        mOnSelectListener.onSelect(position);
                    }
                });
            }
        }
    }
}
