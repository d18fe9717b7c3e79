/*
 * Search screen whose work is done by FindDevicePresenter: it attaches itself in onCreate, starts
 * findDevice, and detaches in onDestroy. The presenter reports through one of three routes:
 * toSelectDevice with the devices found, toSmartConfig, or toAPConfig. Each route opens the next
 * screen and finishes this one, so back from there skips the search.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.FindDevicePresenter;
import cn.com.broadlink.unify.app.product.view.IFindDeviceView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;

import dagger.android.AndroidInjection;

/**
 * Looks for devices already on the LAN for a few seconds; found devices are listed, otherwise the
 * setup guide opens.
 */
public class FindDeviceActivity extends TitleActivity implements IFindDeviceView {

    /**
     * Set by AndroidInjection.inject in onCreate, which must run before attachView and findDevice
     * use it.
     */
    public FindDevicePresenter mPresenter;

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_discover_searching)
    private TextView mTVHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_find_device);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_add_device_title));
        setBackVisible();
        mPresenter.attachView(this);
        mPresenter.findDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context the presenter asks for.
        return this;
    }

    @Override
    public void toSelectDevice(ArrayList<Parcelable> deviceList) {
        Intent intent = new Intent(this, FindDeviceListActivity.class);
        // The list goes as a parcelable ArrayList extra under INTENT_ARRAY; its element type
        // already makes every entry Parcelable.
        intent.putExtra("INTENT_ARRAY", deviceList);
        startActivity(intent);
        finish();
    }

    @Override
    public void toSmartConfig() {
        // The smart config route leads to the first guide screen, and the AP route leads to the
        // second.
        startActivity(new Intent(this, AddDeviceGuide1Activity.class));
        finish();
    }

    @Override
    public void toAPConfig() {
        startActivity(new Intent(this, AddDeviceGuide2Activity.class));
        finish();
    }
}
