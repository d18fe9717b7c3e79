/*
 * Lists the devices of one room, or of every room, that a scene or other caller can pick, and
 * splits them into selectable and invalid endpoints. The room ID comes from the fragment
 * arguments, while the callback URI and the optional product-ID and protocol filters come through
 * the constructor. Each time the fragment becomes visible, filterSupportSceneDevList rebuilds both
 * lists from the endpoint cache and pushes them to the adapter. Tapping a selectable row opens the
 * device's web control page in scene mode through ARouter.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditActivity;
import cn.com.broadlink.unify.app.scene.view.adapter.DeviceListAdapter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo.SuidInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.android.support.AndroidSupportInjection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SceneDevListFragment extends BaseFragment {

	@BLViewInject(id = R.id.rv_content)
	private RecyclerView	            mRvContent;

	private DeviceListAdapter	        mDeviceListAdapter;

	/**
	 * Both lists are handed to the adapter and refilled in place by filterSupportSceneDevList.
	 */
	private List<BLEndpointInfo>		mEndpointList		= new ArrayList<>();
	private List<BLEndpointInfo>		mInvalidEndpointList= new ArrayList<>();
	private String						mRoomID;
	public String						mCallBackUri;
	private ArrayList<String>           mPidList      		= new ArrayList<>();
	private ArrayList<String>           mProtocolList 		= new ArrayList<>();

	/**
	 * Caches product profiles by product ID for protocol filtering; the map lives as long as the
	 * fragment instance.
	 */
	private HashMap<String, BLProductProfileInfo> mCachedProfileMap    = new HashMap<>();

	@SuppressLint("ValidFragment")
	public SceneDevListFragment(final String callBackUri, final ArrayList<String> pidList, final ArrayList<String> protocolList) {
		mCallBackUri = callBackUri;
		if (pidList != null) {
			mPidList.addAll(pidList);
		}
		if (protocolList != null) {
			mProtocolList.addAll(protocolList);
		}
	}
	
	/**
	 * The no-arg form leaves the callback URI null and both filters empty, so every device with a
	 * param file is accepted and the scene check is skipped.
	 */
	public SceneDevListFragment() {
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = this.getArguments();
		if (bundle != null) {
			// Read in onCreate, before onViewCreated builds the adapter with it and before
			// filtering uses it to choose the endpoint source.
			mRoomID = bundle.getString("INTENT_ID");
		}
	}

	@Override
	public void onFragmentVisibleChange(final boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		if (isVisible) {
			filterSupportSceneDevList();
		}
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {

		mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
		mDeviceListAdapter = new DeviceListAdapter(getActivity(), mEndpointList, mInvalidEndpointList, mRoomID, mRoomDataManger);
		mRvContent.setAdapter(mDeviceListAdapter);
		mDeviceListAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
			@Override
			public void onClick(final int position) {
				// Only rows of view type 1 navigate; the result returns to the hosting activity
				// under request code 1002, with the callback URI and endpoint ID passed along.
				if (mDeviceListAdapter.getItemViewType(position) == 1) {
					ARouter.getInstance().build("/device/h5").withString("urlParams", "?type=scene").withInt("action", 1).withString("callBackUrl", mCallBackUri).withString("did", mEndpointList.get(position).getEndpointId()).navigation(getActivity(), 1002);
				}
			}
		});
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public int provideLayout() {
		return R.layout.activity_recyclerview;
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		AndroidSupportInjection.inject(this);
	}

	private void filterSupportSceneDevList() {
		// ID_ALL_DEVICE selects every cached endpoint, and any other ID selects that room's cached
		// endpoints.
		List<BLEndpointInfo> lanDeviceInfos = mRoomID.equals("ID_ALL_DEVICE") ?
						mEndpointDataManager.endpointCacheList() :
						mEndpointDataManager.endpointCacheListByRoom(mRoomID);

		mEndpointList.clear();
		mInvalidEndpointList.clear();

		final boolean protocolFilterOn = (mProtocolList != null) && !mProtocolList.isEmpty();
		final boolean pidFilterOn = (mPidList != null) && !mPidList.isEmpty();
		for (BLEndpointInfo endpointInfo : lanDeviceInfos) {
			String devicePath = EndpointResPathProvider.deviceParamPath(endpointInfo.getProductId());
			// Endpoints whose product has no param file on disk are marked invalid before any
			// filter runs.
			if (TextUtils.isEmpty(devicePath) || !new File(devicePath).exists()) {
				mInvalidEndpointList.add(endpointInfo);
				continue;
			}

			boolean isProtocolEnable = false;
			boolean isPidEnable = false;
			if (protocolFilterOn) {
				BLProductProfileInfo mBLProductProfileInfo = mCachedProfileMap.get(endpointInfo.getProductId());
				if (mBLProductProfileInfo == null) {
					mBLProductProfileInfo = EndpointProfileTools.profileInfoByPid(endpointInfo.getProductId());
					mCachedProfileMap.put(endpointInfo.getProductId(), mBLProductProfileInfo);
				}
				isProtocolEnable = mBLProductProfileInfo != null &&
						(mProtocolList.contains(EndpointProfileTools.getDevProtocol(mBLProductProfileInfo.getSrvs())));
			}
			if (pidFilterOn) {
				isPidEnable = mPidList.contains(endpointInfo.getProductId());
			}
			// Active filters combine with OR, and no active filter means accept; e.g. with
			// protocols [A] and PIDs [p1], a p1 device speaking protocol B still passes through
			// the PID match.
			if ((protocolFilterOn && isProtocolEnable) || (pidFilterOn && isPidEnable) || (!protocolFilterOn && !pidFilterOn)) {
			    // When the callback is SceneEditActivity, a device must also pass
			    // isSupportSceneDevice.
			    if (isFromScene()) {
					if (isSupportSceneDevice(EndpointProfileTools.profileInfoByPid(endpointInfo.getProductId()))) {
						mEndpointList.add(endpointInfo);
					} else {
						mInvalidEndpointList.add(endpointInfo);
					}
				} else {
					mEndpointList.add(endpointInfo);

				}
			} else {
				mInvalidEndpointList.add(endpointInfo);
			}
		}
		mDeviceListAdapter.notifyDataSetChanged(mEndpointList, mInvalidEndpointList);
	}

    private boolean isFromScene() {
		if (SceneEditActivity.class.getName().equals(mCallBackUri)) {
			return true;
		}
		return false;
    }

    /**
     * Reads only the first SUID and returns true as soon as any interface's first entry has an
     * ifttt value of 2 or 3; a null profile or an empty SUID list gives false.
     */
    private static boolean isSupportSceneDevice(final BLProductProfileInfo mProductProfile) {
		if (mProductProfile != null) {
			List<SuidInfo> suidInfos = mProductProfile.getSuids();
			if (suidInfos != null && suidInfos.size() > 0) {
				SuidInfo mSuidInfo = suidInfos.get(0);
				List<String> mIntfList = mSuidInfo.getIntfsList();
				for (String mIntf : mIntfList) {
					if (mSuidInfo.getIntfValue(mIntf) != null && mSuidInfo.getIntfValue(mIntf).size() > 0) {
						SuidInfo.InftsInfo mInftsInfo = mSuidInfo.getIntfValue(mIntf).get(0);
						if (mInftsInfo.getIfttt() == 2 || mInftsInfo.getIfttt() == 3) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Public so SceneDevListFragment_MembersInjector can set them during onAttach; filtering and
	 * the adapter depend on both.
	 */
	public BLEndpointDataManager mEndpointDataManager;
	public BLRoomDataManager     mRoomDataManger;
}
