/*
 * ListView adapter for room ordering in edit mode. Each row shows the room name and an edit icon
 * that opens RoomNameModifyActivity for that room. The activity is held weakly. It is used to
 * inflate rows, and it is checked on each click before an Intent is built from it.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class RoomOrderEditAdapter extends BaseAdapter {

    private List<BLRoomInfo> mRoomList;

    private final WeakReference<Activity> mReference;

    public RoomOrderEditAdapter(Activity activity, List<BLRoomInfo> roomList) {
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
        // The id is just the position, so it changes whenever rows move.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup root) {
        ViewHolder viewHolder;
        // A null convertView means a new row must be inflated. Otherwise the cached holder is read
        // from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mReference.get().getLayoutInflater().inflate(R.layout.item_room_order_list, root, false);
            viewHolder.mTVName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.mIVDrag = (ImageView) convertView.findViewById(R.id.iv_drag);
            viewHolder.mIVEdit = (ImageView) convertView.findViewById(R.id.iv_edit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTVName.setText(getItem(position).getName());
        // A new listener is attached on each bind so it captures the current position and opens
        // the room bound to this row.
        viewHolder.mIVEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Does nothing if the activity has already been collected.
                if (mReference.get() != null) {
                    Intent intent = new Intent(mReference.get(), RoomNameModifyActivity.class);
                    // Passes the room object itself under the key INTENT_ID, which needs
                    // BLRoomInfo to be Serializable or Parcelable for this putExtra overload.
                    intent.putExtra("INTENT_ID", getItem(position));
                    mReference.get().startActivity(intent);
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
        public TextView  mTVName;
        public ImageView mIVDrag;
        public ImageView mIVEdit;

    }
}
