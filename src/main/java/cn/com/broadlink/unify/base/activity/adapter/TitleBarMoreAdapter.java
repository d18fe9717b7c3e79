/*
 * Drop-down adapter for a title bar's "more" menu that builds each row from an inflated layout.
 * Subclasses supply row text through text(position). The adapter marks the row whose item equals
 * secItem with an icon. It hides the divider under the last row. setSecItem changes the marked row
 * and redraws the list, while the Checkable flag is only stored and returned.
 */
package cn.com.broadlink.unify.base.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.Philips.coolhome.R;

import java.util.List;

public abstract class TitleBarMoreAdapter<T> extends ArrayAdapter implements Checkable {

    private boolean         checked  = false;

    private LayoutInflater  mInflater;

    /**
     * Item to mark with the icon, compared to each row's item with equals.
     */
    private String          secItem  = "";

    public TitleBarMoreAdapter(Context context, List<T> objects) {
        super(context, 0, objects);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder = null;
        View mView = convertView;
        // Inflates and caches the child views only for a new row; recycled rows reuse the holder
        // stored in the view tag.
        if (convertView == null) {
            holder = new TitleViewHolder();
            mView = mInflater.inflate(R.layout.item_title_more_layout, null);
            holder.moreIconView = (ImageView) mView.findViewById(R.id.more_icon_view);
            holder.moreTextView = (TextView) mView.findViewById(R.id.more_textview);
            holder.moreDivide = mView.findViewById(R.id.more_divide);
            mView.setTag(holder);
        } else {
            holder = (TitleViewHolder) mView.getTag();
        }
        holder.moreTextView.setText(text(position));
        // Hides the divider only under the last row, e.g. with getCount() 3, position 2 gets
        // INVISIBLE and positions 0 and 1 stay VISIBLE.
        holder.moreDivide.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Calls equals on the row item, so a null item throws here.
        if (getItem(position).equals(secItem)) {
            holder.moreIconView.setVisibility(View.VISIBLE);
        } else {
            holder.moreIconView.setVisibility(View.INVISIBLE);
        }
        return mView;
    }

    /**
     * Supplies the label for each row, by position.
     */
    public abstract String text(int position);

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;

    }

    @Override
    public void toggle() {

    }

    public void setSecItem(String secItem) {
        this.secItem = secItem;
        // Redraws so that the icon moves to the newly matching row.
        this.notifyDataSetChanged();
    }

    public class TitleViewHolder {
        public ImageView moreIconView;
        public TextView  moreTextView;
        public View      moreDivide;
    }
}
