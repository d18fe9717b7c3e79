/*
 * Caches the views of one row in a SparseArray keyed by id, so get searches the row once per id
 * and the text and visibility helpers reuse that lookup.
 */
package cn.com.broadlink.uiwidget.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A ViewHolder that finds a row's views by id once and keeps them.
 */
public class BLBaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public BLBaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = mViews.get(id);
        // A null from findViewById is stored but still reads back as null, so a missing id is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller's assignment, not here.
        return (T) view;
    }

    public void setText(int id, String text) {
        TextView textView = get(id);
        textView.setText(text);
    }

    public void setTextColor(int id, int color) {
        TextView textView = get(id);
        textView.setTextColor(color);
    }

    /**
     * false makes the view GONE.
     */
    public void setVisible(int id, boolean visible) {
        get(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
