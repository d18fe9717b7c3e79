/*
 * Binds a home-screen RecyclerView whose items are either device groups or single endpoints,
 * choosing for each endpoint which status widgets to show from cached power, child-lock,
 * temperature, mode and online data held by helper singletons. onBindViewHolder picks the branch
 * by item type, and showDeviceItem walks an ordered chain of checks (grouped device, offline,
 * missing profile, listed product ids, gateway, status-capable, fallback) that ends in one of the
 * show* renderers. Endpoints with no cached status get a progress view and a ten-second
 * main-thread timer kept per endpoint id; when it fires, the endpoint is marked timed out and the
 * list redraws into the timeout view. Taps on state icons and group buttons are forwarded to one
 * optional listener with an integer control code.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.APPUserSetting;
import cn.com.broadlink.unify.app.main.common.AcFunctionConstants;
import cn.com.broadlink.unify.app.main.common.EndpointPwrStatusQueryHelper;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.app.main.presenter.DeviceGroupHelper;
import cn.com.broadlink.unify.app.main.presenter.EndpointStatusTextHelper;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointShortcutHelper;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.WeatherMapping;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5PrivateDataProvider;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDeviceListRcvAdapter extends BLBaseRecyclerAdapter<Object> {

    /**
     * Control code sent to the listener when the child-lock icon is tapped, distinct from the -1,
     * 0 and power-status codes used elsewhere in this adapter.
     */
    public static final int                  NOTIFY_CHILD_LOCK = 1001;
    /**
     * One timeout handler per endpoint id; while an entry exists for an id,
     * showLoadingDeviceStatus does not schedule another ten-second timer for it.
     */
    private HashMap<String, Handler> mHandlerMap       = new HashMap<>();
    private OnEndpointStatusControlListener  mOnEndpointStatusControlListener;
    private BLEndpointDataManager            mBLEndpointDataManager;
    private BLRoomDataManager                mBLRoomDataManager;
    /**
     * When false, the room label is hidden and the online text is shown without the room prefix or
     * the " | " separator.
     */
    private boolean                          mShowRoom;
    /**
     * Decides whether device names are drawn bold; computed once in the constructor from the
     * device manufacturer.
     */
    private boolean                          mBold;

    public HomeDeviceListRcvAdapter(List<Object> data,BLEndpointDataManager BLEndpointDataManager, BLRoomDataManager BLRoomDataManager, boolean showRoom) {
        super(data);
        mShowRoom = showRoom;
        mBLRoomDataManager = BLRoomDataManager;
        mBLEndpointDataManager = BLEndpointDataManager;
        // Bold names are used on every manufacturer except the two compared here, where names are
        // drawn in the normal style.
        mBold = !"HUAWEI".equals(Build.MANUFACTURER)&&!"OPPO".equals(Build.MANUFACTURER);
    }

    /**
     * Renders a child-locked endpoint: a lock icon, on/off text taken from the cached power
     * status, and a tap that sends NOTIFY_CHILD_LOCK instead of a power command.
     */
    private void showChildLock(BLBaseViewHolder holder, final BLEndpointInfo endpointInfo) {

        ImageView ivStateIcon = holder.get(R.id.iv_state_icon);
        TextView tvRoom = holder.get(R.id.tv_room);
        TextView tvOnlineState = holder.get(R.id.tv_online_state);

        ivStateIcon.setVisibility(View.VISIBLE);
        ivStateIcon.setImageResource(R.mipmap.icon_home_list_lock);
        // The cached power status may be null; only a value equal to 1 reads as on, so null, 0 or
        // any other value shows the off text.
        Integer statusPwr = EndpointPwrStatusQueryHelper.getInstance().cacheStatusPwr(endpointInfo.getEndpointId());
        showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState,
                statusPwr != null && statusPwr.equals(1) ? BLMultiResourceFactory.text(R.string.common_main_on) :
                        BLMultiResourceFactory.text(R.string.common_main_off), false);
        ivStateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointStatusControlListener != null) {
                    mOnEndpointStatusControlListener.onControl(endpointInfo, NOTIFY_CHILD_LOCK);
                }
            }
        });
    }


    /**
     * Fills an endpoint row. The branches are tested in order and only the first match applies, so
     * an offline endpoint never reaches the profile or power checks, and a listed product id is
     * handled before the gateway and status-capability checks.
     */
    private void showDeviceItem(final BLBaseViewHolder holder, final BLEndpointInfo endpointInfo) {
        // Rows are recycled, so every optional widget is hidden first and each branch below turns
        // on only what it needs.
        holder.get(R.id.pb_loading).setVisibility(View.GONE);
        holder.get(R.id.tv_device_status).setVisibility(View.GONE);
        holder.get(R.id.iv_state_icon).setVisibility(View.GONE);

        TextView tvTemp = holder.get(R.id.tv_temp);
        TextView tvTempUnit = holder.get(R.id.tv_temp_unit);
        ImageView ivMode = holder.get(R.id.iv_mode);
        tvTemp.setVisibility(View.GONE);
        tvTempUnit.setVisibility(View.GONE);
        ivMode.setVisibility(View.GONE);

        // Loads the endpoint icon asynchronously, showing the default equipment image until it
        // arrives.
        BLImageLoader.load(holder.itemView.getContext(), endpointInfo.getIcon())
                .placeholder(R.mipmap.icon_homepage_equ)
                .into((ImageView) holder.get(R.id.iv_icon));

        holder.setText(R.id.tv_name, endpointInfo.getFriendlyName());
        TextView nameText = holder.get(R.id.tv_name);
        // The typeface is reset on every bind so a recycled view keeps the style chosen by mBold.
        nameText.setTypeface(Typeface.defaultFromStyle(mBold?Typeface.BOLD:Typeface.NORMAL));

        final ImageView ivStateIcon = holder.get(R.id.iv_state_icon);
        TextView tvRoom = holder.get(R.id.tv_room);
        TextView tvOnlineState = holder.get(R.id.tv_online_state);


        // device type flag 2: grouped device
        if (endpointInfo.getDevicetypeFlag() == 2) {
            // Counts offline members of the group; the count is compared with the member list size
            // to pick one of three texts.
            int offlinCount = BLEndpointOnlineStatusHelper.getInstance().queryGroupDeviceOfflineCount(endpointInfo);
            tvOnlineState.setVisibility(View.VISIBLE);
            if (offlinCount == 0) {
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_online), false);
            } else if (offlinCount == endpointInfo.getGroupdevice().size()) {
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_offline), true);
            } else {
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_group_device_offline_num, offlinCount), false);
            }
            TextView deviceStatus = holder.get(R.id.tv_device_status);
            deviceStatus.setVisibility(View.VISIBLE);
            // The status slot of a grouped device shows how many member devices it holds, not a
            // power state.
            deviceStatus.setText(endpointInfo.getGroupdevice().size() + "");
        } else if (BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(TextUtils.isEmpty(endpointInfo.getGatewayId()) ?
                endpointInfo.getEndpointId() : endpointInfo.getGatewayId()) == 3) {
            // This branch is taken when the state queried for the gateway id, or for the endpoint
            // id when the gateway id is empty, equals 3; the temperature widgets are hidden again
            // here even though the method start already hid them.
            tvTemp.setVisibility(View.GONE);
            ivMode.setVisibility(View.GONE);
            tvTempUnit.setVisibility(View.GONE);

            //设备离线
            ivStateIcon.setVisibility(View.VISIBLE);
            // Tapping the offline icon sends control code -1 to the listener.
            ivStateIcon.setImageResource(R.mipmap.icon_home_list_switch_offline);
            showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_offline), true);
            ivStateIcon.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (mOnEndpointStatusControlListener != null) {
                        mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                    }
                }
            });
        } else if (EndpointProfileTools.profileInfoByDid(endpointInfo.getEndpointId()) == null) {
            if (EndpointPwrStatusQueryHelper.getInstance().isEndpointStatusTimeout(endpointInfo.getEndpointId())) {
                showTimeoutView(holder, endpointInfo);
            } else {
                showLoadingDeviceStatus(tvOnlineState, holder, endpointInfo);
            }
        } else if (getRmPids(holder.itemView.getContext()).contains(endpointInfo.getProductId())) {
            ivStateIcon.setVisibility(View.VISIBLE);
            // For this one product id, the power state is read from JSON stored by the H5 private
            // data provider rather than from the status helper cache.
            if (endpointInfo.getProductId().equals("000000000000000000000000c2050100")) {
                String data = H5PrivateDataProvider.getInstance().readData(endpointInfo.getEndpointId());
                if (data != null) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        // optInt yields 0 when the key is missing, so absent power data displays
                        // as off; any value above 0, such as 1, shows the on icon and text.
                        int ac_pwr = obj.optInt("ac_pwr");
                        ivStateIcon.setImageResource(ac_pwr > 0 ? R.mipmap.icon_home_list_switch_on :
                                R.mipmap.icon_home_list_switch_off);
                        showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState,
                                ac_pwr > 0 ? BLMultiResourceFactory.text(R.string.common_main_on) :
                                        BLMultiResourceFactory.text(R.string.common_main_off), false);
                        ivStateIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnEndpointStatusControlListener != null) {
                                    mOnEndpointStatusControlListener.onControl(endpointInfo, 0);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        // Unparseable stored data falls back to the generic online row with an
                        // arrow icon that sends -1, the same as when nothing is stored.
                        e.printStackTrace();
                        showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_online), false);
                        ivStateIcon.setImageResource(R.mipmap.icon_equipment_arrowright_black);
                        ivStateIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnEndpointStatusControlListener != null) {
                                    mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                                }
                            }
                        });
                    }
                } else {
                    // No stored data for this endpoint: show it as online with the arrow icon and
                    // send -1 on tap.
                    showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_online), false);
                    ivStateIcon.setImageResource(R.mipmap.icon_equipment_arrowright_black);
                    ivStateIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnEndpointStatusControlListener != null) {
                                mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                            }
                        }
                    });
                }
            } else {
                // Other listed product ids always show the plain switch icon as online; a tap
                // sends control code 0 without any cached power state being read.
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_online), false);
                ivStateIcon.setImageResource(R.mipmap.icon_home_list_switch);
                ivStateIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnEndpointStatusControlListener != null) {
                            mOnEndpointStatusControlListener.onControl(endpointInfo, 0);
                        }
                    }
                });
            }
        } else if (EndpointProfileTools.isGetway(endpointInfo.getProductId()) && EndpointPwrStatusQueryHelper.getInstance().supportFunc(endpointInfo) == null) {
            TextView deviceStatus = holder.get(R.id.tv_device_status);
            deviceStatus.setVisibility(View.VISIBLE);
            deviceStatus.setText(String.valueOf(subDeviceCount(endpointInfo)));
            showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_online), false);
        } else if (EndpointPwrStatusQueryHelper.getInstance().supportShowStatus(endpointInfo.getProductId())) {
            if (EndpointPwrStatusQueryHelper.getInstance().supportChildLock(endpointInfo.getProductId())) {
                Integer childLockStatus = EndpointPwrStatusQueryHelper.getInstance().cacheStatusChildLock(endpointInfo.getEndpointId());
                // The cached child-lock value is compared with 1; only that value routes to the
                // lock view, otherwise the power view is shown.
                if (childLockStatus.equals(1)) {
                    showChildLock(holder, endpointInfo);
                } else {
                    showPwr(holder, endpointInfo);
                }
            } else if (EndpointPwrStatusQueryHelper.getInstance().supportPwr(endpointInfo.getProductId())) {
                showPwr(holder, endpointInfo);
            } else {
                showDeviceTextStatus(holder, endpointInfo);
            }
        } else {
            // Fallback for every endpoint no earlier branch matched: online text plus an arrow
            // icon that sends -1.
            ivStateIcon.setVisibility(View.VISIBLE);
            ivStateIcon.setImageResource(R.mipmap.icon_equipment_arrowright_black);
            showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_online), false);
            ivStateIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnEndpointStatusControlListener != null) {
                        mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                    }
                }
            });
        }
        // The shortcut button is shown only for non-grouped endpoints whose product id the
        // shortcut helper supports; its click handler is attached in every case.
        holder.setVisible(R.id.iv_shortcut, !(endpointInfo.getDevicetypeFlag() == 2) && HomeEndpointShortcutHelper.getInstance().supportShortcut(endpointInfo.getProductId()));
        holder.get(R.id.iv_shortcut).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                HomeEndpointShortcutHelper.getInstance().openShortcut(endpointInfo);
            }
        });
    }


    /**
     * Shared by all endpoint branches to fill the room and online labels. The online text is
     * visible only when isOffline is true, so for online devices the status string is set but not
     * shown.
     */
    private void showDeviceOnLineStatus(BLEndpointInfo endpointInfo,
                                        TextView tvRoom, TextView tvOnlineText, String onlineStatus,
                                        boolean isOffline) {

        // Offline text uses the offline color; every other call uses the hint color.
        tvOnlineText.setTextColor(tvOnlineText.getContext().getResources().getColor(isOffline ? R.color
                .main_device_offline : R.color.text_hint));
        tvOnlineText.setVisibility(isOffline ? View.VISIBLE : View.GONE);
        // With rooms shown and a room found, texts are split as "-Kitchen" and " | Offline"; when
        // the room lookup returns null the room label is emptied and the status appears without
        // the separator.
        if (mShowRoom) {
            tvRoom.setVisibility(View.VISIBLE);
            BLRoomInfo roomInfo = mBLRoomDataManager.roomInfo(endpointInfo.getRoomId());
            if (roomInfo != null) {
                tvRoom.setText("-" + roomInfo.getName());
                tvOnlineText.setText(" | " + onlineStatus);
            } else {
                tvRoom.setText("");
                tvOnlineText.setText(onlineStatus);
            }
        } else {
            tvRoom.setVisibility(View.GONE);
            tvOnlineText.setText(onlineStatus);
        }
    }


    /**
     * 开关，温度，温度单位，模式显示
     * @param endpointInfo
     * @param on
     * @param tvTemp
     * @param tvTempUnit
     * @param ivMode
     */
    private void showDeviceTempMode(BLEndpointInfo endpointInfo, TextView tvTemp,
                                    TextView tvTempUnit,
                                    ImageView ivMode, boolean on) {
        // When off, temperature and mode are hidden regardless of what is cached.
        if (!on) {
            tvTemp.setVisibility(View.GONE);
            ivMode.setVisibility(View.GONE);
            tvTempUnit.setVisibility(View.GONE);
        } else {
            // Temperature and mode are read independently from the cache, so a row may show
            // temperature without a mode icon or the reverse.
            Integer statusTemp = EndpointPwrStatusQueryHelper.getInstance().cacheStatusAcTemp(endpointInfo.getEndpointId());
            Integer statusMode = EndpointPwrStatusQueryHelper.getInstance().cacheStatusAcMode(endpointInfo.getEndpointId());

            tvTemp.setVisibility(statusTemp != null ? View.VISIBLE : View.GONE);
            tvTempUnit.setVisibility(statusTemp != null ? View.VISIBLE : View.GONE);
            ivMode.setVisibility(statusMode != null ? View.VISIBLE : View.GONE);

            if (statusTemp != null) {
                // The cached temperature is in tenths of a degree Celsius: 235 becomes "23.5",
                // which parses to 23.5.
                String celsiusText = statusTemp / 10 + "." + statusTemp % 10;
                double tempD = Double.parseDouble(celsiusText);
                if (APPUserSetting.info().tempUnitIsC()) {
                    tvTemp.setText(String.valueOf(tempD));
                    tvTempUnit.setText("℃");
                } else {
                    // In Fahrenheit mode the Celsius text is first looked up in
                    // WeatherMapping.MAP; only when no entry exists is it converted directly, so
                    // 23.5 becomes 23.5 * 9 / 5 + 32 = 74.3.
                    String tem = WeatherMapping.MAP.get(celsiusText);
                    if (tem != null) {
                        tvTemp.setText(tem);
                    } else {
                        tvTemp.setText(String.valueOf(tempD * 9 / 5 + 32));
                    }
                    tvTempUnit.setText("℉");
                }
            }

            // The mode image is set from the product id and the cached mode even when the mode is
            // null, in which case the mode view was already hidden above.
            ivMode.setImageResource(AcFunctionConstants.getAcModeImage(endpointInfo.getProductId(), statusMode));
        }
    }

    /**
     * Renders a product that reports a text status for its supported function instead of a power
     * switch.
     */
    private void showDeviceTextStatus(BLBaseViewHolder holder, final BLEndpointInfo endpointInfo) {
        String support_func = EndpointPwrStatusQueryHelper.getInstance().supportFunc(endpointInfo);

        TextView tvRoom = holder.get(R.id.tv_room);
        TextView tvOnlineState = holder.get(R.id.tv_online_state);
        TextView deviceStatus = holder.get(R.id.tv_device_status);

        //查看缓存的值，有就赋值
        Integer temp = EndpointPwrStatusQueryHelper.getInstance().cacheStatus(endpointInfo.getEndpointId(), support_func);
        // A cached value alone is not enough: the product also needs a UI folder, otherwise the
        // row is treated like one still waiting for status.
        if (temp != null) {
            if(EndpointResPathProvider.uiFolder(endpointInfo.getProductId()) == null) {
                if (EndpointPwrStatusQueryHelper.getInstance().isEndpointStatusTimeout(endpointInfo.getEndpointId())) {
                    showTimeoutView(holder, endpointInfo);
                } else {
                    showLoadingDeviceStatus(tvOnlineState, holder, endpointInfo);
                }
            } else {
                // Converts the raw cached value into display text using the product id and the
                // supported function.
                String statusText = EndpointStatusTextHelper.getInstance().statusText(endpointInfo.getProductId(),support_func,temp);

                // An empty status text shows the arrow icon that sends -1 instead of any status
                // text.
                if (TextUtils.isEmpty(statusText)) {
                    ImageView ivStateIcon = holder.get(R.id.iv_state_icon);
                    ivStateIcon.setVisibility(View.VISIBLE);
                    ivStateIcon.setImageResource(R.mipmap.icon_equipment_arrowright_black);
                    ivStateIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnEndpointStatusControlListener != null) {
                                mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                            }
                        }
                    });
                } else {

                    deviceStatus.setVisibility(View.VISIBLE);
                    deviceStatus.setText(statusText);
                    // Longer texts use a smaller font: "Auto" with 4 characters is drawn at 16sp,
                    // "Heating up" with 10 characters at 12sp.
                    deviceStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, statusText.length() > 5 ? 12 : 16);
                }
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_online), false);
            }
        } else {
            // No cached value: the row waits, or shows the timeout view once the ten-second timer
            // for this endpoint has fired.
            if (EndpointPwrStatusQueryHelper.getInstance().isEndpointStatusTimeout(endpointInfo.getEndpointId())) {
                showTimeoutView(holder, endpointInfo);
            } else {
                showLoadingDeviceStatus(tvOnlineState, holder, endpointInfo);
            }
        }
    }


    /**
     * Binds a group header row with its name and all-on and all-off buttons.
     */
    private void showGroupItem(BLBaseViewHolder holder, final DeviceGroupInfo groupInfo) {
        holder.setText(R.id.tv_group_name, groupInfo.getName());

        List<BLEndpointInfo> all = mBLEndpointDataManager.endpointCacheList();

        List<BLEndpointInfo> group_device = DeviceGroupHelper.getInstance().groupDeviceList(all, groupInfo);
        // The all-switch row appears only for groups that support power and contain at least two
        // devices from the endpoint cache; a group with one device hides it.
        holder.setVisible(R.id.ll_all_switch, groupInfo.isSupportPwr() && group_device.size() > 1);


        TextView all_on = holder.get(R.id.all_on);

        TextView all_off = holder.get(R.id.all_off);

        all_on.setText(BLMultiResourceFactory.text(R.string.common_scene_one_button_on));
        all_off.setText(BLMultiResourceFactory.text(R.string.common_scene_one_button_off));

        // All-on sends control 1 and all-off sends control 0 through onAllControl for the whole
        // group.
        all_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnEndpointStatusControlListener.onAllControl(groupInfo, 1);
            }
        });
        all_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnEndpointStatusControlListener.onAllControl(groupInfo, 0);
            }
        });
    }


    /**
     * Shows the updating state: a progress bar replaces the status widgets, the room label is
     * hidden, and the online line reads the updating text in the hint color.
     */
    private  void showLoadingDeviceStatus(final TextView tvOnlineState, BLBaseViewHolder holder, final
    BLEndpointInfo endpointInfo) {
        holder.get(R.id.pb_loading).setVisibility(View.VISIBLE);
        holder.get(R.id.tv_device_status).setVisibility(View.GONE);
        holder.get(R.id.iv_state_icon).setVisibility(View.GONE);
        holder.get(R.id.tv_room).setVisibility(View.GONE);
        tvOnlineState.setVisibility(View.VISIBLE);
        tvOnlineState.setTextColor(tvOnlineState.getResources().getColor(R.color.text_hint));
        tvOnlineState.setText(BLMultiResourceFactory.text(R.string.common_general_updating));
        // A non-empty map is checked for an existing handler; an empty map skips the lookup and
        // yields null directly.
        Handler handler = mHandlerMap.size() > 0 ? mHandlerMap.get(endpointInfo.getEndpointId()) : null;
        // The timer is created only once per endpoint id, so repeated rebinds while loading do not
        // restart or stack the ten-second wait.
        if (handler == null) {
            // mark the endpoint as timed out if no status arrives within 10 seconds
            handler = new Handler(Looper.getMainLooper()) {
                // When the delayed message fires, the endpoint id carried in the bundle is marked
                // as timed out and the whole list redraws, so the next bind of that row reaches
                // showTimeoutView.
                @Override
                public void handleMessage(Message msg) {
                    Bundle data = msg.getData();
                    String did = data.getString("endpointId");
                    EndpointPwrStatusQueryHelper.getInstance().addTimeoutEndpoint(did);
                    notifyDataSetChanged();
                }
            };
            // The endpoint id is passed in the message bundle because one handler class instance
            // is created per endpoint and the id is read back at fire time.
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("endpointId", endpointInfo.getEndpointId());
            msg.setData(bundle);
            // Fires after 10000 ms on the main looper, the same thread that binds the rows.
            handler.sendMessageDelayed(msg, 10000);

            mHandlerMap.put(endpointInfo.getEndpointId(), handler);
        }
        // Tapping the progress bar only shows a toast explaining that the status is still
        // updating.
        holder.get(R.id.pb_loading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(tvOnlineState.getContext(), BLMultiResourceFactory.text(R.string.common_general_updating_status), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renders a power-capable endpoint from the cached power status, showing temperature and mode
     * only when the status is 1.
     */
    private void showPwr(BLBaseViewHolder holder, final BLEndpointInfo endpointInfo) {
        ImageView ivStateIcon = holder.get(R.id.iv_state_icon);
        TextView tvRoom = holder.get(R.id.tv_room);
        TextView tvOnlineState = holder.get(R.id.tv_online_state);

        TextView tvTemp = holder.get(R.id.tv_temp);
        TextView tvTempUnit = holder.get(R.id.tv_temp_unit);
        ImageView ivMode = holder.get(R.id.iv_mode);

        Integer statusPwr = EndpointPwrStatusQueryHelper.getInstance().cacheStatusPwr(endpointInfo.getEndpointId());

        // The power status is stored on the icon so the click listener reads the value bound to
        // the view at tap time rather than one captured at creation.
        ivStateIcon.setTag(statusPwr);
        if (statusPwr != null) {
            ivStateIcon.setVisibility(View.VISIBLE);
            // Any cached value other than 1, such as 0, is shown as off with temperature and mode
            // hidden.
            if (statusPwr != 1) {
                ivStateIcon.setImageResource(R.mipmap.icon_home_list_switch_off);
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_off), false);
                showDeviceTempMode(endpointInfo, tvTemp, tvTempUnit, ivMode, false);
            } else {
                ivStateIcon.setImageResource(R.mipmap.icon_home_list_switch_on);
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_on), false);
                showDeviceTempMode(endpointInfo, tvTemp, tvTempUnit, ivMode, true);
            }
            ivStateIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null tag means no power status was bound, so nothing is sent; otherwise
                    // the current status is passed as the control code.
                    if (mOnEndpointStatusControlListener != null && v.getTag() != null) {
                        mOnEndpointStatusControlListener.onControl(endpointInfo, (Integer) v.getTag());
                    }
                }
            });
        } else {
            // No cached power status yet: show either the timeout view or the loading view.
            if (EndpointPwrStatusQueryHelper.getInstance().isEndpointStatusTimeout(endpointInfo.getEndpointId())) {
                showTimeoutView(holder, endpointInfo);
            } else {
                showLoadingDeviceStatus(tvOnlineState, holder, endpointInfo);
            }
        }
    }

    /**
     * Group headers and endpoint rows use different layouts, chosen by the type returned from
     * getItemViewType.
     */
    @Override
    public int layoutId(int viewType) {
        if (viewType == TYPE_GROUP) {
            return R.layout.item_homepage_device_list_group;
        } else {
            return R.layout.item_homepage_device_list;
        }
    }

    /**
     * Shown after the ten-second wait expires without status: the endpoint is displayed as online
     * with an arrow icon that sends -1 on tap.
     */
    private void showTimeoutView(BLBaseViewHolder holder, final BLEndpointInfo blEndpointInfo) {
        holder.get(R.id.pb_loading).setVisibility(View.GONE);
        holder.get(R.id.tv_device_status).setVisibility(View.GONE);

        ImageView ivStateIcon = holder.get(R.id.iv_state_icon);
        ivStateIcon.setVisibility(View.VISIBLE);
        ivStateIcon.setImageResource(R.mipmap.icon_equipment_arrowright_black);
        ivStateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointStatusControlListener != null) {
                    mOnEndpointStatusControlListener.onControl(blEndpointInfo, -1);
                }
            }
        });
        TextView tvRoom = holder.get(R.id.tv_room);
        TextView tvOnlineState = holder.get(R.id.tv_online_state);
        showDeviceOnLineStatus(blEndpointInfo, tvRoom, tvOnlineState, BLMultiResourceFactory.text(R.string.common_main_online), false);
    }

    /**
     * Only DeviceGroupInfo items are group headers; every other item is treated as an endpoint and
     * cast to BLEndpointInfo when bound.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof DeviceGroupInfo) {
            return TYPE_GROUP;
        }
        return TYPE_GROUP_ITEM;
    }

    /**
     * View type constants used by getItemViewType, layoutId and onBindViewHolder.
     */
    private static final int TYPE_GROUP      = 1;
    private static final int TYPE_GROUP_ITEM = 0;

    /**
     * Reads the rm_pids string array resource on each call; it is used for a containment check on
     * every endpoint row bind.
     */
    public List<String> getRmPids(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.rm_pids));
    }

    /**
     * The listener may stay null; most click handlers check for null before forwarding.
     */
    public void setOnEndpointStatusControlListener(OnEndpointStatusControlListener onEndpointStatusControlListener) {
        mOnEndpointStatusControlListener = onEndpointStatusControlListener;
    }


    /**
     * Receives row actions: onControl with a per-endpoint code (-1, 0, the cached power status or
     * NOTIFY_CHILD_LOCK) and onAllControl with 1 or 0 for a whole group.
     */
    public static interface OnEndpointStatusControlListener {
        void onControl(BLEndpointInfo endpointInfo, int control);

        void onAllControl(DeviceGroupInfo deviceGroupInfo, int control);
    }

    /**
     * Counts the endpoints the data manager lists under this gateway's endpoint id; the result is
     * shown in the gateway's status slot.
     */
    public int subDeviceCount(BLEndpointInfo geteway) {
        List<BLEndpointInfo> endpointListForGeteway = mBLEndpointDataManager.endpointListForGeteway(geteway.getEndpointId());
        return endpointListForGeteway.size();
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        // The base adapter binds first, then the row is filled according to its type.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == TYPE_GROUP) {
            DeviceGroupInfo groupInfo = (DeviceGroupInfo) getItem(position);
            showGroupItem(holder, groupInfo);
        } else {
            BLEndpointInfo endpointInfo = (BLEndpointInfo) getItem(position);
            showDeviceItem(holder, endpointInfo);
        }
    }
}
