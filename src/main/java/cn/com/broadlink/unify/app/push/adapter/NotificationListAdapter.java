/*
 * Feeds a ListView with one device's push records, each row showing the message text and the push
 * time as year-month-day hour:minute. Recycled rows are reused, and their child views are kept in
 * a ViewHolder tag so findViewById runs only when a row is first inflated.
 */
package cn.com.broadlink.unify.app.push.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.model.NotificationListItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A device's messages for a ListView: text and push time.
 */
public class NotificationListAdapter extends BaseAdapter {

    private List<NotificationListItem> mList;
    private Context                    mContext;
    /**
     * One instance is reused for all rows and uses the default time zone. The English locale keeps
     * the digits in ASCII whatever the system language.
     */
    private SimpleDateFormat           mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

    public NotificationListAdapter(List<NotificationListItem> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // mList must not be null. It is held as given, so changes show after notifyDataSetChanged.
        return mList.size();
    }

    @Override
    public NotificationListItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notification_list, parent, false);
            viewHolder.mTVMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            viewHolder.mTVTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTVMsg.setText(getItem(position).getMsg());
        // The push time is passed to java.util.Date, which reads it as milliseconds since the
        // epoch.
        viewHolder.mTVTime.setText(mDateFormat.format(new Date(getItem(position).getTime())));
        return convertView;
    }

    private static class ViewHolder {
        TextView mTVMsg;
        TextView mTVTime;
    }
}
