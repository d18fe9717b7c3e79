/*
 * Shows one device's notification history in a ListView with pull-to-refresh and automatic
 * load-more. The device id from the "did" extra is handed to the presenter before any load, and
 * the title is built from the room and device names. NotificationDeviceDetailPresenter is
 * injected, attached in onCreate and detached in onDestroy. updateNotifications is called with
 * true on the first load and on pull-to-refresh, and with false on load-more. The presenter
 * answers through updateNotification, loadMoreFinish, loadMoreError and onRefreshComplete.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.pull.PtrClassicFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreContainer;
import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreHandler;
import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreListViewContainer;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.adapter.NotificationListAdapter;
import cn.com.broadlink.unify.app.push.model.NotificationListItem;
import cn.com.broadlink.unify.app.push.presenter.NotificationDeviceDetailPresenter;
import cn.com.broadlink.unify.app.push.view.INotificationDeviceDetailView;
import cn.com.broadlink.unify.app.push.view.widget.ILoadMoreFooterView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = "/push/notification_device_detail")
public class NotificationDeviceDetailActivity extends TitleActivity implements INotificationDeviceDetailView {

    public   NotificationDeviceDetailPresenter presenter;
    @BLViewInject(id = R.id.lml_notification_detail)
    private LoadMoreListViewContainer          mLMLNotificationDetail;
    @BLViewInject(id = R.id.ptr_notification_detail)
    private PtrClassicFrameLayout              mPtrNotificationDetail;
    @BLViewInject(id = R.id.lv_notification_detail)
    private ListView                           mLvNotificationDetail;

    private BLProgressDialog              progressDialog;
    private NotificationListAdapter       adapter;
    private List<NotificationListItem> notificationListItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede attachView, since presenter is null until injected.
        AndroidInjection.inject(this);
        presenter.attachView(this);

        setContentView(R.layout.activity_notification_device_detail);
        setBackBlackVisible();

        // Order matters: initData gives the presenter its did, and initView creates
        // progressDialog. Both must run before the first updateNotifications call below.
        initData();
        initView();
        setListener();

        // First load shows the progress dialog. Later loads pass null.
        presenter.updateNotifications(progressDialog, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void setListener() {
        mPtrNotificationDetail.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh is allowed only when the ListView is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvNotificationDetail, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.updateNotifications(null, true);
            }
        });

        mLMLNotificationDetail.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Fired by the container when the list reaches its end, because auto load-more is
                // on.
                presenter.updateNotifications(null, false);
            }
        });
    }

    private void initView() {
        String deviceName    = getIntent().getStringExtra("device_name");
        String roomName      = getIntent().getStringExtra("room_name");
        // For example, room "Kitchen" and device "Plug" give "Kitchen Plug". Locale.ENGLISH keeps
        // formatting the same under any system locale.
        String displayString = String.format(Locale.ENGLISH, "%s %s", roomName, deviceName);
        // The title is blank when the device name extra is null or empty.
        setTitle(TextUtils.isEmpty(deviceName) ? "" : displayString);
        
        progressDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_load_ing));
        mPtrNotificationDetail.getHeader().setStyle(
                R.mipmap.icon_refresh_dropdown,
                getResources().getColor(R.color.theme_normal),
                getResources().getDrawable(R.drawable.animated_progress_style_blue));

        mLMLNotificationDetail.setAutoLoadMore(true);
        // The same footer object is both the visible load-more view and its UI handler, so it
        // reflects the loading, finished and error states.
        ILoadMoreFooterView mLoadMoreView = new ILoadMoreFooterView(this);
        mLMLNotificationDetail.setLoadMoreView(mLoadMoreView);
        mLMLNotificationDetail.setLoadMoreUIHandler(mLoadMoreView);

        adapter = new NotificationListAdapter(notificationListItems,  this);

        //添加顶部的空白条
        View view = new View(this);
        // A 20dp blank header row. It is added before setAdapter, which older ListView versions
        // require.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dp2px(20)));
        mLvNotificationDetail.addHeaderView(view);
        mLvNotificationDetail.setAdapter(adapter);
    }

    private void initData() {
        String did = getIntent().getStringExtra("did");
        presenter.setDid(did);
    }

    /**
     * Unlike the other callbacks, this one does not post to the UI thread, so it must be called on
     * it.
     */
    @Override
    public void onRefreshComplete() {
        if (mPtrNotificationDetail.isRefreshing()) {
            mPtrNotificationDetail.refreshComplete();
        }
    }

    @Override
    public void updateNotification(final List<NotificationListItem> list) {
        runOnUiThread(() -> {
            // Refills the list instance the adapter holds, so notifyDataSetChanged picks up the
            // new rows.
            notificationListItems.clear();
            notificationListItems.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void loadMoreFinish(final boolean isEmpty, final boolean hasMore) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isEmpty and hasMore come straight from the presenter. hasMore decides whether
                // the footer keeps offering to load more.
                mLMLNotificationDetail.loadMoreFinish(isEmpty, hasMore);
            }
        });
    }

    @Override
    public void loadMoreError(final String errorMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Error code 0, with a fixed "load failed" prefix in Chinese added to the
                // presenter's message.
                mLMLNotificationDetail.loadMoreError(0, "加载失败，" + errorMsg);
            }
        });
    }

    /**
     * Converts dp to pixels using the screen density, truncating the result. For example, 20dp at
     * density 2.0 gives 40px.
     */
    public  int dp2px(float value){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,value, getResources().getDisplayMetrics());
    }
}
