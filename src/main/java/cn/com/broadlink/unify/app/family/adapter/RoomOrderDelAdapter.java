/*
 * ListView adapter for room ordering in delete mode. Each row shows the room name, hides the edit
 * icon and shows a delete icon; clicking it reports the row position to an ItemDeleteListener.
 * Rows reuse a ViewHolder kept in the view's tag. The activity is held weakly and used to inflate
 * new rows, and refreshList swaps in a new list and redraws.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class RoomOrderDelAdapter extends BaseAdapter {

    private List<BLRoomInfo> mRoomList;

    /**
     * A weak reference, so the adapter does not keep the activity alive. getView inflates new rows
     * through it.
     */
    private final WeakReference<Activity> mReference;

    private ItemDeleteListener mItemDeleteListener;

    public RoomOrderDelAdapter(Activity activity, List<BLRoomInfo> roomList) {
        mReference = new WeakReference<>(activity);
        mRoomList = roomList;
    }
    @Override
    public int getCount() {
        return mRoomList.size();
    }

    @Override
    public BLRoomInfo getItem(int i) {
        return mRoomList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever rows move or are removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup root) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available. Otherwise the holder is read back
        // from the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mReference.get().getLayoutInflater().inflate(R.layout.item_room_order_list, root, false);
            viewHolder.mTVName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.mIVDrag = (ImageView) convertView.findViewById(R.id.iv_drag);
            viewHolder.mIVEdit = (ImageView) convertView.findViewById(R.id.iv_edit);
            viewHolder.mIVDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTVName.setText(getItem(position).getName());
        // Visibility is set on every bind because the same row layout is shared with the edit-mode
        // adapter.
        viewHolder.mIVEdit.setVisibility(View.GONE);
        viewHolder.mIVDelete.setVisibility(View.VISIBLE);
        // A new listener is attached on each bind so that it captures this row's position. Only
        // the index is reported, so the caller must resolve it against the current list.
        viewHolder.mIVDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mItemDeleteListener != null) {
                    mItemDeleteListener.onDelete(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Replaces the list reference rather than its contents. Later getCount and getItem calls read
     * the new list.
     */
    public void refreshList(List<BLRoomInfo> roomList) {
        mRoomList = roomList;
        notifyDataSetChanged();
    }

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        mItemDeleteListener = itemDeleteListener;
    }

    /**
     * Receives the position of the row whose delete icon was clicked.
     */
    public interface ItemDeleteListener {
        void onDelete(int position);
    }

    public class ViewHolder {
        public TextView  mTVName;
        public ImageView mIVDrag;
        public ImageView mIVEdit;
        public ImageView mIVDelete;

    }
}
