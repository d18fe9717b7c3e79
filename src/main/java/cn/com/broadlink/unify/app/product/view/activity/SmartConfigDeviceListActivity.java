/*
 * Lists the devices found during a Wi-Fi setup run and lets the user pick one to continue with,
 * skip them, or leave setup. onCreate attaches this view to the presenter, builds the list and
 * listeners, and then passes the intent's Wi-Fi info, device list, product list and timeout to the
 * presenter. The presenter pushes rows back through updateList and reports progress, failure, the
 * next page and the end of configuration. After configFinish, a probe stays registered with the
 * presenter while the activity is resumed. The skip, next and leave actions, dismissal of the
 * progress dialog, and onDestroy all call cancelSmartConfig.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.presenter.SmartConfigDeviceListPresenter;
import cn.com.broadlink.unify.app.product.view.ISmartConfigDeviceListView;
import cn.com.broadlink.unify.app.product.view.adapter.SmartConfigDeviceListAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import com.alibaba.android.arouter.launcher.ARouter;
import dagger.android.AndroidInjection;

public class SmartConfigDeviceListActivity extends TitleActivity implements ISmartConfigDeviceListView {

    /**
     * Assigned by SmartConfigDeviceListActivity_MembersInjector during AndroidInjection.inject in
     * onCreate.
     */
    public SmartConfigDeviceListPresenter mPresenter;

    @BLViewInject(id = R.id.pb_title)
    private View          mPb_title;
    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_discover_add_devices)
    private TextView      mTVTitle;
    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_discover_add_devices_tips)
    private TextView      mTVHint;
    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_roomset_join_the_room)
    private TextView      mBtnNext;
    @BLViewInject(id = R.id.tv_skip, textKey = R.string.common_roomset_none_my_devices)
    private TextView      mTVSkip;
    @BLViewInject(id = R.id.device_listview)
    private RecyclerView  mDeviceListView;
    /**
     * Shared with the adapter by reference, and updateList refills it in place.
     */
    private List<SmartConfigDeviceListAdapter.Item> mList;
    private Timer         mProgressTimer;
    private BLProgressDialog mDialog;

    private ArrayList<ProductInfo>  mProductInfoList;
    private SmartConfigDeviceListAdapter        mAdapter;
    private BLWifiInfo                          mWifiInfo;
    /**
     * Becomes true only in configFinish and gates the probe calls in onResume and onStop, so no
     * probe is registered before configuration ends.
     */
    private boolean mStartProbe;

    public SmartConfigDeviceListActivity() {
        mList = new ArrayList<>();
    }

    private void initData() {
        mWifiInfo = (BLWifiInfo) getIntent().getSerializableExtra("INTENT_WIFI");
        ArrayList  deviceInfoList   = getIntent().getParcelableArrayListExtra("INTENT_DEVICE");
        mProductInfoList = getIntent().getParcelableArrayListExtra("mProductInfo");
        // The timeout falls back to 70 when the extra is absent. The device and product lists are
        // passed on as received, which is null when an extra is missing.
        int                                 timeOut            = getIntent().getIntExtra("INTENT_TIME_OUT", 70);
        mPresenter.initData(deviceInfoList, mProductInfoList, mWifiInfo, timeOut);
    }

    private void initView() {
        mAdapter = new SmartConfigDeviceListAdapter(mList, this);
        mDeviceListView.setLayoutManager(new LinearLayoutManager(this));
        mDeviceListView.setAdapter(mAdapter);
    }

    private void setListener() {
        // The cancel button on the left of the title bar does not leave directly; like back(), it
        // asks for confirmation first.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_color_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showCancelDialog();
            }
        });

        mAdapter.setOnItemSelectListener(new SmartConfigDeviceListAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect() {
                // Selecting an item only reveals the next button; updateList hides it again if a
                // refresh leaves nothing selected.
                mBtnNext.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNoProductItemSelect() {
                Intent intent = new Intent(SmartConfigDeviceListActivity.this, ProductInfoNotReleaseActivity.class);
                startActivity(intent);
            }
        });

        mTVSkip.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Skipping stops configuration and reports an unsuccessful add, with the same
                // extras that onFailed sends.
                mPresenter.cancelSmartConfig();
                Intent intent = new Intent(SmartConfigDeviceListActivity.this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE", 0);
                intent.putExtra("INTENT_WIFI", mWifiInfo);
                intent.putExtra("INTENT_VALUE", false);
                startActivity(intent);
            }
        });

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Configuration is cancelled first, and then the presenter decides the next step
                // from the selected item.
                mPresenter.cancelSmartConfig();
                mPresenter.handleType(mAdapter.getSelectItem());
            }
        });
    }

    private void showCancelDialog() {
        BLAlertDialog.Builder(SmartConfigDeviceListActivity.this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {

                    @Override
                    public void onClick(Button button) {
                        // Only the leave button has a listener here: it stops configuration and
                        // routes to the home page.
                        mPresenter.cancelSmartConfig();
                        toHomePageActivity();
                    }
                })
                .show();
    }

    private void toHomePageActivity() {
        ARouter.getInstance().build("/common/home").navigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_smart_config_device_list);
        mPresenter.attachView(this);
        initView();
        setListener();
        initData();
    }

    @Override
    public void updateList(List<SmartConfigDeviceListAdapter.Item> list) {
        // The list must be non-null, since addAll is called on it directly.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Keeps the next button in step with the adapter's selection after each refresh.
        mBtnNext.setVisibility(mAdapter.getSelectItem() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Created once and reused; dismissing it for any reason cancels the running smart
        // configuration.
        if (mDialog == null) {
            mDialog = BLProgressDialog.createDialog(this);
            mDialog.setOnDismissListener(dialog -> mPresenter.cancelSmartConfig());
        }
        return mDialog;
    }

    @Override
    public void toNextPage(SmartConfigDeviceListAdapter.Item item) {
        Intent intent = new Intent();
        intent.setClass(SmartConfigDeviceListActivity.this, FindDeviceChooseRoomActivity.class);
        // The chosen item's device and product travel on under the same extra keys this activity
        // reads in initData.
        intent.putExtra("INTENT_DEVICE", item.getDevice());
        intent.putExtra("mProductInfo", item.getProduct());
        startActivity(intent);
    }

    @Override
    public void onFailed() {
        Intent intent = new Intent();
        intent.setClass(SmartConfigDeviceListActivity.this, FindDeviceAddResultActivity.class);
        intent.putExtra("INTENT_CONFIG_TYPE", 0);
        intent.putExtra("INTENT_WIFI", mWifiInfo);
        intent.putExtra("INTENT_VALUE", false);
        startActivity(intent);
    }

    @Override
    public void configFinish() {
        // Set before registering, so that later onResume and onStop calls register and unregister
        // the probe again.
        mStartProbe =  true;
        mPresenter.registerProbe(this, mProductInfoList);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStartProbe) {
            mPresenter.registerProbe(this, mProductInfoList);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mStartProbe) {
            mPresenter.unregisterProbe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here also covers exits that go through none of the buttons or dialogs.
        mPresenter.cancelSmartConfig();
        mPresenter.detachView();
    }

    @Override
    public void back() {
        // Back goes through the same leave-setup confirmation as the cancel button.
        showCancelDialog();
    }
}
