/*
 * Builds the "Me" tab, a list of menu entries read from the me_settings XML resource, plus scan,
 * settings and notification-center buttons. onAttach creates a presenter. onViewCreated registers
 * for EventBus, creates the adapter and then wires listeners. onResume refreshes the unread badge
 * and subscribes to debug-mode changes. The list is filled only through onDebugModeChanged, which
 * reparses the XML and shows debug-only entries when debug mode is on. Endpoint-list events go to
 * the presenter, which reports back through setNotificationCenterVisible and
 * setNotificationUnreadView. Taps route by ARouter path.
 */
package cn.com.broadlink.unify.app.main.fragment;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.adapter.MeItemAdapter;
import cn.com.broadlink.unify.app.main.common.data.MeTableLabelInfo;
import cn.com.broadlink.unify.app.main.presenter.MePresenter;
import cn.com.broadlink.unify.app.main.view.IMeMvpView;
import cn.com.broadlink.unify.common.AppDebugHelper;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.data.MessageEndpointListInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

import com.alibaba.android.arouter.launcher.ARouter;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.xmlpull.v1.XmlPullParser;

/**
 * 首页tab模块：我的
 */
public class MeFragment extends BaseFragment implements IMeMvpView, AppDebugHelper.AppDebugModeCallBack {
    @BLViewInject(id = R.id.txt_me, textKey = R.string.common_main_me)
    private TextView mME;
    @BLViewInject(id = R.id.me_recyclerView)
    private RecyclerView mMeRecyclerView;
    @BLViewInject(id = R.id.rl_notification)
    private RelativeLayout mRLNotification;
    @BLViewInject(id = R.id.v_notification_unread)
    private View mVNotificationUnread;
    @BLViewInject(id = R.id.iv_scan)
    private ImageView iv_scan;
    @BLViewInject(id = R.id.iv_setting)
    private ImageView iv_setting;

    private MeItemAdapter                 mMeItemAdapter;

    public MePresenter mMePresenter;
    /**
     * Filled in place by initData and handed to the adapter in initView, so it must stay the same
     * list object.
     */
    private List<MeTableLabelInfo> mMeItemList = new ArrayList<MeTableLabelInfo>();

    /**
     * 模式切换逻辑
     *
     * @param isDebugMode whether debug-only items are shown
     */
    private void initData(boolean isDebugMode) {
        List<MeTableLabelInfo> settingList = new ArrayList<>();
        int                   eventType   = 0;
        // Walks the parser one event at a time until END_DOCUMENT, building a fresh list before
        // touching the displayed one.
        XmlResourceParser     parser      = getResources().getXml(R.xml.me_settings);
        try {
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String strName = parser.getName();
                    if (strName.equals("item")) {
                        // An item without a debug attribute counts as non-debug.
                        boolean debug   = parser.getAttributeBooleanValue(null, "debug", false);
                        // Non-debug items are kept in either mode; debug items only when
                        // isDebugMode is true.
                        if (isDebugMode || !debug) {
                            MeTableLabelInfo settingInfo = new MeTableLabelInfo();
                            // A missing icon or name resource yields -1.
                            settingInfo.setIcon(parser.getAttributeResourceValue(null, "icon", -1));
                            settingInfo.setNameKey(parser.getAttributeResourceValue(null, "name", -1));
                            settingInfo.setIntentPath(parser.getAttributeValue(null, "intentPath"));
                            settingInfo.setUrlId(parser.getAttributeValue(null, "urlId"));
                            settingInfo.setDebug(debug);
                            // The night-mode entry is added only when the night-mode gate is on;
                            // every other path is added unconditionally.
                            if (settingInfo.getIntentPath().equals("/common/nightMode")){
                                if (AppFunctionConfigs.setting.isNightModeGate()){
                                    settingList.add(settingInfo);
                                }
                            }else{
                                settingList.add(settingInfo);
                            }
                        }
                    }
                }
                // Advance, then reread the event type so the loop condition sees the new position.
                parser.next();
                eventType = parser.getEventType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }

        // Needs initView to have run, since mMeItemAdapter is used right after.
        mMeItemList.clear();
        mMeItemList.addAll(settingList);
        mMeItemAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mMeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        setTopColor();

        mMeItemAdapter = new MeItemAdapter(mMeItemList);
        mMeRecyclerView.setAdapter(mMeItemAdapter);
    }

    private void setListener() {
        mME.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Repeated taps on the title go to AppDebugHelper; a resulting mode change
                    // returns through onDebugModeChanged.
                    AppDebugHelper.getInstance().triggerDebugMode();
            }
        });

        iv_scan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ARouter.getInstance().build("/common/scanQRCode").navigation();
            }
        });

        iv_setting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ARouter.getInstance().build("/account/main").navigation();
            }
        });

        mMeItemAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Row 0 opens the account page; later rows map to list index position - 1, e.g.
                // position 3 opens mMeItemList.get(2).
                if(position == 0) {
                    ARouter.getInstance().build("/account/main").navigation();
                    return;
                }else{
                    position = position - 1;
                }
                ARouter.getInstance().build(mMeItemList.get(position).getIntentPath())
                        .withString( "url", OnlineH5UrlManager.getInstance().url(mMeItemList.get(position).getUrlId()))
                        .navigation();
            }
        });

        mRLNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/push/notification_center").navigation();
            }
        });
    }

    private void setTopColor() {
        // Assumes the host is a HomepageActivity; any other host throws ClassCastException here.
        HomepageActivity mainActivity = (HomepageActivity) this.getActivity();
        // Recolors only when this tab is current, so a hidden tab does not override another tab's
        // colors.
        if (mainActivity.getCurrentFragment() instanceof MeFragment) {
            mainActivity.setPageDrawable(R.color.page_common_bg);
            mainActivity.setSystemStatusBarColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new presenter is created on every attach.
        mMePresenter = new MePresenter();
        mMePresenter.attachView(this);
    }

    @Override
    public void onDebugModeChanged(boolean debugMode) {
        initData(debugMode);
    }

    @Subscribe
    public void onEndpointEvents(MessageEndpointListInfo info) {
        List<BLEndpointInfo> endpointList = info.getEndpointList();
        // The presenter decides from the endpoint list whether the badge and notification center
        // are shown.
        mMePresenter.refreshNotificationUnread(endpointList);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible restores this tab's colors; being hidden refreshes the unread state
        // with no endpoint list.
        if (!hidden) {
            setTopColor();
        } else {
            mMePresenter.refreshNotificationUnread(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTopColor();
        mMePresenter.refreshNotificationUnread(null);
        // Subscribing here means debug-mode changes, and so list rebuilds, are delivered once the
        // tab has resumed.
        AppDebugHelper.getInstance().subcribeAppDebugModeCallBack(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties event delivery to the lifetime
        // of the views it updates.
        EventBus.getDefault().register(this);
        // initView must precede setListener, which attaches the item click listener to the adapter
        // created there.
        initView();
        setListener();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setNotificationCenterVisible(boolean visible) {
        if (visible) {
            mRLNotification.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the layout space, so the header does not shift when the notification
            // entry toggles.
            mRLNotification.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setNotificationUnreadView(boolean visible) {
        if (visible) {
            mVNotificationUnread.setVisibility(View.VISIBLE);
        } else {
            mVNotificationUnread.setVisibility(View.INVISIBLE);
        }
    }

}
