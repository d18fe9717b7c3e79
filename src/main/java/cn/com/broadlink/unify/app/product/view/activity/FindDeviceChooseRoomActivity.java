/*
 * Shows the rooms of one home and acts on a tap. When an endpoint is known, the presenter moves it
 * to that room and modifyRoomResult opens the finish screen. Without one, the device, product,
 * home, room, group and category extras go on to the naming screen. initData must run before
 * initView and refreshRooms, because familyId() and chooseRoom depend on the extras it reads.
 * showRooms draws the list from the room manager's cache: at once, again after the cloud reply,
 * and again after a custom room is added.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceChooseNamePresenter;
import cn.com.broadlink.unify.app.product.view.IChooseNameMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

/**
 * Picks the room of a found device. A new device goes on to its name; a device the home already
 * has (or an endpoint handed in) is moved to the picked room at once.
 */
@Route(path = "/product/add")
public class FindDeviceChooseRoomActivity extends TitleActivity implements IChooseNameMvpView {

    /**
     * Request code for the custom-room screen. onActivityResult redraws the rooms only for this
     * code together with RESULT_OK.
     */
    private static final int RQ_ADD_ROOM = 101;

    public BLRoomDataManager mRoomDataManager;

    public BLEndpointDataManager mBLEndpointDataManager;

    /**
     * Holds this activity as its view from attachView in onCreate until detachView in onDestroy.
     */
    public FindDeviceChooseNamePresenter mFindDeviceChooseNamePresenter;

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_roomset_join_the_room)
    private TextView mTVHint;

    @BLViewInject(id = R.id.lv_room)
    private ListView mLVRoom;

    @BLViewInject(id = R.id.tv_add_room, textKey = R.string.common_device_discover_title_add_custom_room)
    private TextView mTVAddRoom;

    private BLDNADevice mDevice;

    private ProductInfo mProductInfo;

    private BLFamilyInfo mFamilyInfo;

    /**
     * Non-null switches chooseRoom from opening the naming screen to moving the existing endpoint
     * into the tapped room.
     */
    private BLEndpointInfo mEndpointInfo;

    /**
     * mRoomList and mRoomNames are kept in step by showRooms, so a tapped row position indexes the
     * matching BLRoomInfo.
     */
    private List<BLRoomInfo> mRoomList = new ArrayList<>();

    /**
     * This is the adapter's own backing list. It is cleared and refilled in place rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private List<String> mRoomNames = new ArrayList<>();

    private ArrayAdapter<String> mAdapter;

    private BLProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_find_device_choose_room);
        setTitle(BLMultiResourceFactory.text(R.string.common_roomset_join_the_room));
        setBackVisible();
        mFindDeviceChooseNamePresenter.attachView(this);
        initData();
        initView();
        setListener();
        refreshRooms();
    }

    private void initData() {
        // Device and product can come in two forms: parcelables under INTENT_DEVICE and
        // mProductInfo, or JSON strings under device and product. When both are present, the
        // parcel wins.
        mDevice = getIntent().getParcelableExtra("INTENT_DEVICE");
        mProductInfo = getIntent().getParcelableExtra("mProductInfo");
        // A web panel hands its device and product over as JSON.
        if (mDevice == null && getIntent().getStringExtra("device") != null) {
            mDevice = JSON.parseObject(getIntent().getStringExtra("device"), BLDNADevice.class);
        }
        if (mProductInfo == null && getIntent().getStringExtra("product") != null) {
            mProductInfo = JSON.parseObject(getIntent().getStringExtra("product"), ProductInfo.class);
        }
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_ENDPOINT");
        // When no endpoint was handed in, a device for whose did the endpoint manager returns an
        // endpoint is treated as already added. A room tap then moves it instead of naming it.
        if (mEndpointInfo == null && mDevice != null) {
            mEndpointInfo = mBLEndpointDataManager.endpointInfo(mDevice.getDid());
        }
    }

    /**
     * Uses the home picked on the previous screen when one was passed, otherwise the cached
     * current home. Every room query and the custom-room screen use this id.
     */
    private String familyId() {
        return mFamilyInfo != null ? mFamilyInfo.getFamilyId() : BLFamilyCacheHelper.curtFamilyID();
    }

    private void initView() {
        // The adapter wraps mRoomNames itself, so later changes reach the list only through
        // notifyDataSetChanged.
        mAdapter = new ArrayAdapter<>(this, R.layout.item_product_text, R.id.tv_name, mRoomNames);
        mLVRoom.setAdapter(mAdapter);
        showRooms();
    }

    /**
     * Reads rooms only from the local cache, never from a network reply directly.
     */
    private void showRooms() {
        mRoomList.clear();
        mRoomList.addAll(mRoomDataManager.roomCacheList(familyId()));
        mRoomNames.clear();
        for (BLRoomInfo roomInfo : mRoomList) {
            mRoomNames.add(roomInfo.getName());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The cached rooms show at once; the cloud's list replaces them when it arrives.
     */
    private void refreshRooms() {
        // The request runs on the io scheduler and is delivered on the main thread, where the
        // adapter may be touched.
        mRoomDataManager.roomList(familyId(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseDataResult<DataFamilyRoom>>() {
                    @Override
                    public void onNext(BaseDataResult<DataFamilyRoom> result) {
                        // The reply object itself is ignored; showRooms re-reads the cache
                        // instead. The redraw is skipped when the activity is already finishing.
                        if (!isFinishing()) {
                            showRooms();
                        }
                    }

                    // Errors and completion do nothing, so the cached rooms already drawn by
                    // initView stay on screen.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setListener() {
        mLVRoom.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order showRooms built, so this picks the room whose name
                // was tapped.
                chooseRoom(mRoomList.get(position));
            }
        });
        mTVAddRoom.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(FindDeviceChooseRoomActivity.this, AddCustomRoomActivity.class);
                // INTENT_VALUE carries the home id, so the new room is made in the same home this
                // list shows.
                intent.putExtra("INTENT_VALUE", familyId());
                startActivityForResult(intent, RQ_ADD_ROOM);
            }
        });
    }

    private void chooseRoom(BLRoomInfo roomInfo) {
        if (mEndpointInfo != null) {
            mFindDeviceChooseNamePresenter.modifyRoom(mEndpointInfo, roomInfo.getRoomid(), roomInfo.getName());
        } else {
            Intent intent = new Intent(this, FindDeviceSetNameActivity.class);
            // The cast makes putExtra store the device as a Parcelable, matching
            // getParcelableExtra on the naming screen.
            intent.putExtra("INTENT_DEVICE", (Parcelable) mDevice);
            intent.putExtra("mProductInfo", mProductInfo);
            intent.putExtra("INTENT_FAMILY", mFamilyInfo);
            intent.putExtra("INTENT_ROOM", roomInfo);
            // Group and category extras pass through untouched. When INTENT_GROUP is absent, the
            // naming screen uses its fixed default category instead.
            intent.putExtra("INTENT_GROUP", getIntent().getSerializableExtra("INTENT_GROUP"));
            intent.putExtra("INTENT_CATEGORYID", getIntent().getStringExtra("INTENT_CATEGORYID"));
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled custom-room screen leaves the list as it is. On RESULT_OK the cache is
        // re-read so the new room appears.
        if (requestCode == RQ_ADD_ROOM && resultCode == RESULT_OK) {
            showRooms();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFindDeviceChooseNamePresenter.detachView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Created once on first request and reused for every later one.
        if (mProgressDialog == null) {
            mProgressDialog = BLProgressDialog.createDialog(this);
        }
        return mProgressDialog;
    }

    @Override
    public void endpointNameExist(List<BLDevGroupInfo> groupInfoList) {
        // The list of groups passed in is not used; only a toast is shown.
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_name_exist_in_room));
    }

    @Override
    public void modifyRoomResult(BaseDataResult result) {
        if (result != null && result.isSuccess()) {
            // The endpoint is re-read by id from the endpoint manager. When that returns null, the
            // copy held since initData is sent instead.
            BLEndpointInfo endpointInfo = mBLEndpointDataManager.endpointInfo(mEndpointInfo.getEndpointId());
            Intent intent = new Intent(this, AddDeviceFinishActivity.class);
            intent.putExtra("INTENT_ENDPOINT", endpointInfo != null ? endpointInfo : mEndpointInfo);
            startActivity(intent);
        } else {
            // Any other result, including null, goes to the shared error-message helper.
            BLHttpErrCodeMsgUtils.errorMsgShow(result);
        }
    }
}
