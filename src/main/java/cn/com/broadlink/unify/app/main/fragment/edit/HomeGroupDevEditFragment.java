/*
 * Lets the user reorder one room's devices and save the new order. onViewCreated loads the room's
 * devices from the presenter into mEndpointList, then hands that same list to the adapter and to
 * initDragList. A drop moves an item inside that list, so the adapter shows the change and Save
 * passes the list in its current order. The presenter reports back through onSaveResult, and it is
 * attached while the view is set up and detached when the fragment is destroyed.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.adapter.HomeShareDeviceListEditAdapter;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListEditPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing one room's devices ("INTENT_ROOM_ID", "ID_ALL_DEVICE" for all): a long press drags a
 * device to a new place, Save keeps the order, the delete mark opens the device's attributes.
 */
public class HomeGroupDevEditFragment extends BaseFragment implements HomeEndpointListEditPresenter.IEndpointEditView {

    /**
     * Public because the generated injector assigns these fields directly.
     */
    public HomeEndpointListEditPresenter mHomeEndpointListEditPresenter;
    public BLEndpointDataManager         mBLEndpointDataManager;
    public BLRoomDataManager             mBLRoomDataManager;

    @BLViewInject(id = R.id.dslv_device)
    private DragSortListView mDSLVDevice;
    @BLViewInject(id = R.id.btn_save, textKey = R.string.common_general_button_save)
    private Button           mBtnSave;

    /**
     * One list instance shared with the adapter and the drop listener; the field must not be given
     * a new list, or they would stop seeing changes.
     */
    private List<BLEndpointInfo>           mEndpointList = new ArrayList<>();
    private HomeShareDeviceListEditAdapter mAdapter;

    @Override
    public int provideLayout() {
        return R.layout.fragment_home_dev_edit;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, so the presenter is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before loading, so the presenter can reach this view.
        mHomeEndpointListEditPresenter.attachView(this);
        // Cleared first, so a view created again for the same fragment does not list each device
        // twice.
        mEndpointList.clear();
        // The arguments must carry "INTENT_ROOM_ID"; without any arguments this line throws.
        mEndpointList.addAll(mHomeEndpointListEditPresenter.endpointList(getArguments().getString("INTENT_ROOM_ID")));
        mAdapter = new HomeShareDeviceListEditAdapter(getActivity(), mEndpointList);
        initDragList(mDSLVDevice, mAdapter, mEndpointList);
        mAdapter.setOnEndpointDeleteListener(new HomeShareDeviceListEditAdapter.OnEndpointDeleteListener() {
            @Override
            public void onDelete(BLEndpointInfo info) {
                // The device object itself is handed over as a Parcelable under "INTENT_DEVICE".
                ARouter.getInstance().build("/device/attribute").withParcelable("INTENT_DEVICE", info).navigation();
            }
        });
        mBtnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The order saved is the list's current order, with every drop applied.
                mHomeEndpointListEditPresenter.saveOrder(mEndpointList);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHomeEndpointListEditPresenter.detachView();
    }

    @Override
    public void onSaveResult(boolean success) {
        // The same toast follows every save, with the saved or failed text.
        BLToastUtils.show(BLMultiResourceFactory.text(success ? R.string.common_main_saved : R.string.common_general_upload_failed));
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Each call makes a new dialog.
        return BLProgressDialog.createDialog(getActivity());
    }

    /**
     * A long press on a row lifts it; dropping moves the item in list.
     */
    public static <T> void initDragList(DragSortListView listView, final android.widget.BaseAdapter adapter, final List<T> list) {
        DragSortController controller = new DragSortController(listView);
        // Only a long press starts a drag, so ordinary taps and scrolling still work.
        controller.setDragInitMode(DragSortController.ON_LONG_PRESS);
        // The drag starts from the row's view with id item_bg, so the row layout must contain it.
        controller.setDragHandleId(R.id.item_bg);
        listView.setFloatViewManager(controller);
        listView.setOnTouchListener(controller);
        listView.setDragEnabled(true);
        listView.setAdapter(adapter);
        listView.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                // Dropping an item where it started changes nothing and skips the redraw.
                if (from != to) {
                    // The item moves to its new place and the rest shift. For [A,B,C,D], drop(0,2)
                    // removes A to give [B,C,D], then inserts it at 2 to give [B,C,A,D].
                    list.add(to, list.remove(from));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
