/*
 * Shows the notification center as a RecyclerView of NotificationCenterListItem filled by
 * NotificationCenterPresenter through INotificationCenterView callbacks. Dagger injects the
 * presenter in onCreate; it is attached before the views are set up and detached in onDestroy.
 * Data reloads on every onResume with the progress dialog, and on pull-to-refresh without it.
 * Tapping an item routes to the device detail screen with its did, device name and room name.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.adapter.NotificationCenterListAdapter;
import cn.com.broadlink.unify.app.push.model.NotificationCenterListItem;
import cn.com.broadlink.unify.app.push.presenter.NotificationCenterPresenter;
import cn.com.broadlink.unify.app.push.view.INotificationCenterView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/push/notification_center")
public class NotificationCenterActivity extends TitleActivity implements INotificationCenterView {
    /**
     * Public so the generated members injector can assign it.
     */
    public  NotificationCenterPresenter                          presenter;
    @BLViewInject(id = R.id.ptr_notification)
    private PtrClassicRefreshLayout                              ptrClassicRefreshLayout;
    @BLViewInject(id = R.id.rcv_notification)
    private RecyclerView                                         mRvNotificationList;
    @BLViewInject(id = R.id.fl_empty_notification_result)
    private FrameLayout                                          mFlEmptyView;
    @BLViewInject(id = R.id.tv_empty, textKey = R.string.common_device_notification_center_no)
    private TextView                                             mTVEmpty;

    private BLProgressDialog                                     progressDialog;
    private NotificationCenterListAdapter                        adapter;
    /**
     * The same list instance is handed to the adapter. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing it.
     */
    private List<NotificationCenterListItem> notificationCenterListItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        // Injection must come before attachView, because presenter is null until injected.
        AndroidInjection.inject(this);
        presenter.attachView(this);
        initView();
        setListener();
        // progressDialog is created in initView, so this line must follow initView().
        progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_load_ing));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void setListener() {
        ptrClassicRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the RecyclerView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvNotificationList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A null dialog means no progress dialog; the pull header shows progress instead.
                presenter.updateNotificationInfo(null);
            }
        });

        // Each getItem(position) reads the current adapter data, so the extras match the tapped
        // row.
        adapter.setOnItemClickListener(position -> ARouter.getInstance().build("/push/notification_device_detail")
                .withString("did", adapter.getItem(position).getDid())
                .withString("device_name", adapter.getItem(position).getDeviceName())
                .withString("room_name", adapter.getItem(position).getRoomName())
                .navigation());
    }

    private void initView() {
        setTitle(BLMultiResourceFactory.text(R.string.common_device_notification_center));
        setBackBlackVisible();

        adapter = new NotificationCenterListAdapter(notificationCenterListItems, this);
        mRvNotificationList.setLayoutManager(new LinearLayoutManager(this));
        mRvNotificationList.setAdapter(adapter);

        progressDialog = BLProgressDialog.createDialog(this);
        ptrClassicRefreshLayout.getHeader()
                .setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal),
                        getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to this screen, for example back from
        // device detail, so the list is reloaded each time.
        presenter.updateNotificationInfo(progressDialog);
    }

    @Override
    public void onRefreshComplete() {
        // Posted to the UI thread so the presenter may call it from any thread.
        runOnUiThread(() -> {
            if (ptrClassicRefreshLayout.isRefreshing()) {
                ptrClassicRefreshLayout.refreshComplete();
            }
        });
    }

    @Override
    public void updateNotificationInfo(List<NotificationCenterListItem> ilnl) {
        runOnUiThread(() -> {
            notificationCenterListItems.clear();
            notificationCenterListItems.addAll(ilnl);
            adapter.notifyDataSetChanged();
            // The empty overlay is shown exactly when the refreshed list has zero items.
            if (notificationCenterListItems.isEmpty()) {
                mFlEmptyView.setVisibility(View.VISIBLE);
            } else {
                mFlEmptyView.setVisibility(View.GONE);
            }
        });
    }
}
