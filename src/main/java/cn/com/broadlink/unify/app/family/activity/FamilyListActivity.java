/*
 * Lists the user's families and refreshes them each time the screen comes to the front. onResume
 * shows what the local family table holds at once, then requests the remote list from
 * BLFamilyDataManager and reads the table again on success. The subscription is disposed in
 * onPause. mFamilyList is shared with FamilyListAdapter, so a refresh changes that list in place
 * and notifies the adapter.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.FamilyListAdapter;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

import dagger.android.AndroidInjection;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's families, from the local table and then from the cloud. A family opens its settings;
 * the title button creates a family.
 */
@Route(path = "/family/list")
public class FamilyListActivity extends TitleActivity {

    @BLViewInject(id = R.id.rv_family)
    private RecyclerView          mRvFamily;

    /**
     * Public for field injection and set in onCreate by AndroidInjection.inject; the adapter
     * receives the last three.
     */
    public BLFamilyDataManager    mFamilyDataManager;
    public BLEndpointDataManager  mEndpointDataManager;
    public BLRoomDataManager      mRoomDataManager;
    public AFamilyDataLoadHelper  mAFamilyDataLoadHelper;

    /**
     * The one list instance the adapter holds. It is never replaced, only cleared and refilled, so
     * the adapter keeps seeing current data.
     */
    private List<BLFamilyInfo>    mFamilyList = new ArrayList<>();
    private FamilyListAdapter     mFamilyListAdapter;
    /**
     * The running remote request, kept so onPause can stop it; null when none is running.
     */
    private Disposable            mFamilyListDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is built below, because the adapter takes the injected
        // managers and helper.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_list);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_home_management));
        setBackVisible();
        addRightBtn(BLMultiResourceFactory.text(R.string.common_homeset_create_family), getResources().getColor(R.color.common_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The new family is not added here; the next onResume reloads the list when this
                // screen returns.
                startActivity(new Intent(FamilyListActivity.this, FamilyCreateNameEditActivity.class));
            }
        });
        mFamilyListAdapter = new FamilyListAdapter(this, mFamilyList, mEndpointDataManager, mRoomDataManager, mAFamilyDataLoadHelper);
        mRvFamily.setLayoutManager(new LinearLayoutManager(this));
        mRvFamily.setAdapter(mFamilyListAdapter);
        mFamilyListAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(FamilyListActivity.this, FamilySetActivity.class);
                // position indexes mFamilyList directly because the adapter shows that same list.
                intent.putExtra("INTENT_FAMILY", mFamilyList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Local data comes first, so the list is not empty while the request runs.
        refreshList();
        mFamilyDataManager.familyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataFamilyList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onPause can dispose it; each resume replaces it with the new
                        // request.
                        mFamilyListDisposable = d;
                    }

                    @Override
                    public void onNext(BaseDataResult<DataFamilyList> result) {
                        // The data manager has already stored a successful list.
                        if (result.isSuccess()) {
                            refreshList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing stops callbacks while the screen is paused, so refreshList() does not run in
        // the background. The null check covers a pause with no request running.
        if (mFamilyListDisposable != null) {
            mFamilyListDisposable.dispose();
            mFamilyListDisposable = null;
        }
    }

    private void refreshList() {
        // Cleared and refilled rather than reassigned, because the adapter holds this reference.
        mFamilyList.clear();
        // Rows appear in whatever order the database helper returns.
        mFamilyList.addAll(mFamilyDataManager.getFamilyDBHelper().getFamilyList());
        mFamilyListAdapter.notifyDataSetChanged();
    }
}
