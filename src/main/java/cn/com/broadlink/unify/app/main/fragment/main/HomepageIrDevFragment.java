/*
 * Home page list of IR devices. The presenter supplies the list and carries out navigation and
 * power commands, while the fragment only keeps mIrDeviceList in step with it. refreshList reloads
 * from the presenter on every resume and on every MessageIrDeviceListInfo event, which this
 * fragment receives from attach until destroy.
 */
package cn.com.broadlink.unify.app.main.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.main.adapter.HomeIRDeviceListRcvAdapter;
import cn.com.broadlink.unify.app.main.presenter.HomepageIrDevPresenter;
import cn.com.broadlink.unify.libs.ircode.data.MessageIrDeviceListInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home page list of the phone's IR remotes. Taps open the remote's panel; the switch sends power.
 */
public class HomepageIrDevFragment extends HomeDevBaseFragment {

    public HomepageIrDevPresenter      mHomepageIrDevPresenter;

    /**
     * The adapter was built on this instance, so refreshList fills it in place.
     */
    private List<IRDeviceInfo>         mIrDeviceList = new ArrayList<>();
    private HomeIRDeviceListRcvAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        // Registered before the view exists, so an event can arrive while mAdapter is still null;
        // refreshList checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLvDeviceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeIRDeviceListRcvAdapter(mIrDeviceList);
        mLvDeviceList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                mHomepageIrDevPresenter.toIrDeviceMainPage(getActivity(), mIrDeviceList.get(position));
            }
        });
        mAdapter.setOnEndpointStatusControlListener(new HomeIRDeviceListRcvAdapter.OnEndpointStatusControlListener() {
            @Override
            public void onControl(IRDeviceInfo info, Integer status) {
                mHomepageIrDevPresenter.pwrControl(info, status);
                // Redraws right after the command is handed to the presenter.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    @Subscribe
    public void onEvent(MessageIrDeviceListInfo info) {
        // The event's contents are not used; any such event triggers a full reload.
        refreshList();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mLvDeviceList != null && mLvDeviceList.canScrollVertically(direction);
    }

    private void refreshList() {
        // Events can arrive after attach but before onViewCreated sets mAdapter. The null check
        // skips the reload then, and onResume loads the list later.
        if (mAdapter != null) {
            mIrDeviceList.clear();
            mIrDeviceList.addAll(mHomepageIrDevPresenter.irDeviceList());
            mAdapter.notifyDataSetChanged();
        }
    }
}
