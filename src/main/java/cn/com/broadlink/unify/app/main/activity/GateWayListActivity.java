/*
 * Lists the gateway devices among the cached endpoints, each with its room's name, and opens a
 * gateway's page on tap. onCreate filters the endpoint cache once by product id into mGatewayList,
 * which backs both the adapter and the click handler. Room names are looked up in the room cache
 * as each row binds. The list is built only in onCreate, so it does not follow cache changes while
 * the screen is open.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * The gateways of the current family with their rooms; a tap opens the gateway's page.
 */
public class GateWayListActivity extends TitleActivity {

    /**
     * Set by AndroidInjection.inject in onCreate. roomName reads it, so it must be set before the
     * adapter binds rows.
     */
    public BLRoomDataManager mRoomDataManager;

    @BLViewInject(id = R.id.rv_gateway)
    private RecyclerView mRVGateway;

    /**
     * The same list object is given to the adapter, so click positions index it directly.
     */
    private List<BLEndpointInfo> mGatewayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_list);
        setTitle(BLMultiResourceFactory.text(R.string.common_main_gateway_list));
        setBackVisible();

        // Endpoints come from a BLEndpointDataManager built here; only its cache is read.
        for (BLEndpointInfo endpointInfo : new BLEndpointDataManager(new EndpointServiceAPI()).endpointCacheList()) {
            // Only the product id decides whether an endpoint is listed, and the cache's order is
            // kept.
            if (EndpointProfileTools.isGetway(endpointInfo.getProductId())) {
                mGatewayList.add(endpointInfo);
            }
        }
        BLBaseRecyclerAdapter<BLEndpointInfo> adapter = new BLBaseRecyclerAdapter<BLEndpointInfo>(mGatewayList, R.layout.item_gateway) {
            @Override
            public void onBindViewHolder(BLBaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_name, getItem(position).getFriendlyName());
                // Room names are resolved at bind time, so each bound row scans the room cache.
                holder.setText(R.id.tv_room, roomName(getItem(position).getRoomId()));
            }
        };
        adapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes mGatewayList, which is the adapter's data.
                new IntoDeviceMainPageHelper(GateWayListActivity.this).navigation(mGatewayList.get(position));
            }
        });
        mRVGateway.setLayoutManager(new LinearLayoutManager(this));
        mRVGateway.setAdapter(adapter);
    }

    private String roomName(String roomId) {
        // A linear scan of the room cache that skips rooms without an id.
        for (BLRoomInfo roomInfo : mRoomDataManager.roomCacheList()) {
            if (roomInfo.getRoomid() != null && roomInfo.getRoomid().equals(roomId)) {
                return roomInfo.getName();
            }
        }
        // When no room matches, including when roomId is null, the room label is empty.
        return "";
    }
}
