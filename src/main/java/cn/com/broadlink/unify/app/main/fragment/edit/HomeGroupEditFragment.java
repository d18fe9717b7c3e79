/*
 * Lets the user set group display and reorder the family's devices by dragging. After injection on
 * attach, onViewCreated attaches this fragment as the presenter's view and keeps only the
 * endpoints from the presenter's group list. It hands that same list object to the shared
 * drag-list setup, so Save sends whatever order the list holds at that moment. The switch writes
 * to the presenter on every change, while the order is written only on Save; the presenter replies
 * through onSaveResult, which shows a toast.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.adapter.HomeShareDeviceListEditAdapter;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeGroupEditPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import com.mobeta.android.dslv.DragSortListView;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing the grouped "all devices" tab: the switch shows or hides groups on the home page; the
 * devices are dragged into their group order and Save keeps it.
 */
public class HomeGroupEditFragment extends BaseFragment implements HomeEndpointListEditPresenter.IEndpointEditView {

    /**
     * Set by HomeGroupEditFragment_MembersInjector during onAttach and null before then.
     */
    public HomeGroupEditPresenter mHomeGroupEditPresenter;

    @BLViewInject(id = R.id.sw_group, textKey = R.string.common_main_show_group)
    private Switch           mSWGroup;
    @BLViewInject(id = R.id.dslv_device)
    private DragSortListView mDSLVDevice;
    @BLViewInject(id = R.id.btn_save, textKey = R.string.common_general_button_save)
    private Button           mBtnSave;

    /**
     * Holds only the BLEndpointInfo items of the presenter's group list. The adapter and the drag
     * list share this instance, so it is cleared and refilled, never replaced.
     */
    private List<BLEndpointInfo> mEndpointList = new ArrayList<>();

    @Override
    public int provideLayout() {
        return R.layout.fragment_home_dev_edit;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onViewCreated uses the presenter, and onAttach comes first in the
        // fragment lifecycle.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before any presenter call so that results such as onSaveResult have a view to
        // reach; onDestroy detaches it.
        mHomeGroupEditPresenter.attachView(this);
        // Cleared first because the view can be recreated while this fragment, and this list, stay
        // alive.
        mEndpointList.clear();
        for (Object item : mHomeGroupEditPresenter.groupList()) {
            // Entries of any other type are dropped: for [X, devA, devB], where X is not an
            // endpoint, the list becomes [devA, devB].
            if (item instanceof BLEndpointInfo) {
                mEndpointList.add((BLEndpointInfo) item);
            }
        }
        HomeGroupDevEditFragment.initDragList(mDSLVDevice, new HomeShareDeviceListEditAdapter(getActivity(), mEndpointList), mEndpointList);

        mSWGroup.setVisibility(View.VISIBLE);
        // Set before the listener is added, so showing the stored state does not call
        // setGroupShow.
        mSWGroup.setChecked(mHomeGroupEditPresenter.isGroupShow());
        mSWGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mHomeGroupEditPresenter.setGroupShow(isChecked);
            }
        });
        mBtnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // A new ArrayList<Object> copy matches saveOrder's parameter type, and drags made
                // after the tap cannot change the list being saved.
                mHomeGroupEditPresenter.saveOrder(new ArrayList<Object>(mEndpointList));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHomeGroupEditPresenter.detachView();
    }

    @Override
    public void onSaveResult(boolean success) {
        // true picks the saved text and false the upload-failed text.
        BLToastUtils.show(BLMultiResourceFactory.text(success ? R.string.common_main_saved : R.string.common_general_upload_failed));
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Creates a dialog for the hosting activity on each call.
        return BLProgressDialog.createDialog(getActivity());
    }
}
