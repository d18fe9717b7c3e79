/*
 * A ListView adapter for a scene's commands. Each row shows the device label (room name plus
 * friendly name), the command name and, when positive, a formatted delay, and it has delete,
 * detail and delay controls that report the row position to their listeners. The activity and both
 * data managers are held through weak references. The device is looked up by a "did" nested in the
 * content's extend JSON under "h5Extend", falling back to the item's endpoint id. Text and click
 * handlers are set only while the endpoint manager is still reachable; otherwise a recycled row
 * keeps its earlier content.
 */
package cn.com.broadlink.unify.app.scene.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.BLSceneContentInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;


import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneCmdItemAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so the count and items follow it after
     * notifyDataSetChanged.
     */
    private List<SceneDevItemInfo>                    beans;
    /**
     * Dereferenced without a check when a new row is inflated, so the activity must still be
     * reachable whenever a row is created.
     */
    private final WeakReference<Activity>             mReference;
    private       OnDelClickListener                  mOnDelClickListener;
    private       OnDetailClickListener               mOnDetalClickListener;
    private       OnDelayClickListener                mOnDealyClickListener;
    public        WeakReference<BLEndpointDataManager> mEndpointDataManager;
    public        WeakReference<BLRoomDataManager>    mRoomDataManager;


    public SceneCmdItemAdapter(Activity activity, List<SceneDevItemInfo> beans, BLEndpointDataManager dataManager, BLRoomDataManager roomDataManager) {
        this.beans = beans;
        mReference = new WeakReference<>(activity);
        mEndpointDataManager = new WeakReference<>(dataManager);
        mRoomDataManager = new WeakReference<>(roomDataManager);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public SceneDevItemInfo getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Children are looked up once per inflated view and kept in the tag; recycled views reuse
        // them through getTag.
        if (convertView == null) {
            convertView = mReference.get().getLayoutInflater().inflate(R.layout.item_scene_dev_list, parent, false);
            holder = new ViewHolder();
            holder.mIVDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.mTVName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mTVState = (TextView) convertView.findViewById(R.id.tv_state);
            holder.mIVDrag = (ImageView) convertView.findViewById(R.id.iv_drag);
            holder.mTVDelay = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mLine = convertView.findViewById(R.id.v_line);
            holder.mRlDetail = (RelativeLayout) convertView.findViewById(R.id.rl_detail);
            holder.mIvDelay = (ImageView) convertView.findViewById(R.id.iv_delay);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the last row hides its divider; with 3 rows positions 0 and 1 show it and 2 does
        // not. INVISIBLE keeps the space the line takes.
        if (position != getCount() - 1) {
            holder.mLine.setVisibility(View.VISIBLE);
        } else {
            holder.mLine.setVisibility(View.INVISIBLE);
        }

        SceneDevItemInfo item = getItem(position);


        if (mEndpointDataManager.get() != null) {

            String selectDevDid = getSelectDevDid(item);
            // A "did" from the content's extend JSON takes priority over the item's own endpoint
            // id.
            String endpointId = selectDevDid != null ? selectDevDid : item.getEndpointId();
            BLEndpointInfo deviceInfo = mEndpointDataManager.get().endpointInfo(endpointId);
            if (deviceInfo != null) {
                BLRoomInfo roomInfo = mRoomDataManager.get().roomInfo(deviceInfo.getRoomId());
                // A known room puts its name and a space in front of the friendly name; an unknown
                // room leaves just the friendly name.
                String roomName = roomInfo != null ? roomInfo.getName() + " " : "";
                holder.mTVName.setText(new StringBuilder(roomName).append(deviceInfo.getFriendlyName()).toString());
            } else {
                holder.mTVName.setText("");
            }

            BLSceneContentInfo contentInfo = item.getContentInfo();
            if (contentInfo != null) {
                holder.mTVState.setText(contentInfo.getName());
                // A delay of zero or less hides the delay text, and so does a missing content info
                // below.
                if (contentInfo.getDelay() > 0) {
                    holder.mTVDelay.setVisibility(View.VISIBLE);
                    holder.mTVDelay.setText(getDelayStr(contentInfo.getDelay()));
                } else {
                    holder.mTVDelay.setVisibility(View.GONE);
                }
            } else {
                holder.mTVState.setText("");
                holder.mTVDelay.setVisibility(View.GONE);
            }

            // Handlers are set again on each bind so they capture this row's position, and each
            // reads its listener at click time.
            holder.mIVDelete.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    if (mOnDelClickListener != null) {
                        mOnDelClickListener.onClick(position);
                    }
                }
            });


            holder.mRlDetail.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    if (mOnDetalClickListener != null) {
                        mOnDetalClickListener.onClick(position);
                    }
                }
            });

            holder.mIvDelay.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    if (mOnDealyClickListener != null) {
                        mOnDealyClickListener.onClick(position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Takes the delay in milliseconds and splits it into whole minutes and leftover seconds to
     * pick one of three formats. For example, 90000 gives 1 and 30 and uses the
     * minutes-and-seconds text; 120000 gives 2 and 0 and uses the minutes-only text; 45000 gives 0
     * minutes and uses the seconds-only text. Hours stay in minutes, so 3600000 shows as 60, and
     * anything under 1000 shows as 0 seconds.
     */
    private String getDelayStr(int delay) {

        int time = delay / 1000 / 60;
        int secondTotal = delay / 1000;
        int second = secondTotal % 60;
        if (time > 0) {
            if (second > 0) {
                return BLMultiResourceFactory.text(R.string.common_scene_delayed_execution_for_time_after, time, second);
            } else {
                return BLMultiResourceFactory.text(R.string.common_scene_delayed_execution_for_time_after_m, time);
            }
        } else {
            return BLMultiResourceFactory.text(R.string.common_scene_delayed_execution_for_time_after_s, second);
        }
    }

    /**
     * Parses the content's extend string as JSON, reads its "h5Extend" string, parses that as JSON
     * too and returns its "did". Returns null when there is no content or extend, when h5Extend is
     * empty, or when parsing fails.
     */
    private String getSelectDevDid(SceneDevItemInfo sceneDevInfo) {

        try {
            BLSceneContentInfo contentInfo = sceneDevInfo.getContentInfo();
            if (contentInfo != null && contentInfo.getExtend() != null) {
                JSONObject objExtend = new JSONObject(contentInfo.getExtend());
                // JSONObject.get throws JSONException for a missing key, and the catch below turns
                // that into a null result.
                String h5Extend = (String) objExtend.get("h5Extend");
                if (!TextUtils.isEmpty(h5Extend)) {
                    objExtend = new JSONObject(h5Extend);
                    return (String) objExtend.get("did");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        mOnDelClickListener = onDelClickListener;
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        mOnDetalClickListener = listener;
    }

    public void setOnDelayClickListener(OnDelayClickListener onDealyClickListener) {
        mOnDealyClickListener = onDealyClickListener;
    }

    public interface OnDelClickListener {
        void onClick(int position);
    }

    public interface OnDetailClickListener {
        void onClick(int position);
    }

    public interface OnDelayClickListener {
        void onClick(int position);
    }

    public class ViewHolder {
        public View           mLine;
        public ImageView      mIVDelete;
        public TextView       mTVName;
        public TextView       mTVState;
        public RelativeLayout mRlDetail;
        public ImageView      mIVDrag;
        public TextView       mTVDelay;
        public ImageView      mIvDelay;
    }

}
