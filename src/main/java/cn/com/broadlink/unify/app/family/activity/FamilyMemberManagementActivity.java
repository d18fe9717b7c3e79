/*
 * Shows a family's members and opens the settings screen for the one tapped. onCreate copies the
 * passed members into mFamilymembers, hands that list to the adapter, attaches the presenter and
 * asks it to load user info for those members; the presenter answers through the view callbacks.
 * Tapping a row asks the presenter for that member's user info, and only a non-null answer starts
 * FamilyMemberSetActivity. When that screen returns RESULT_OK, the members are loaded again by
 * family id, the list is replaced in place and set as this screen's result.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.FamilyMemberAdapter;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyMemberManagementMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The members of the family in INTENT_FAMILY (list in INTENT_ARRAY, administrator first). A member
 * opens its settings; the list as it then stands goes back under INTENT_ARRAY with RESULT_OK.
 */
public class FamilyMemberManagementActivity extends TitleActivity implements IFamilyMemberManagementMvpView {

    /**
     * Request code that matches the result of FamilyMemberSetActivity in onActivityResult.
     */
    private static final int                             RQ_MEMBER_SET = 100;

    @BLViewInject(id = R.id.rcw_member_list)
    private RecyclerView                                 mRcwMemberList;

    public FamilyMemberManagementPresenter               mFamilyMemberManagementPresenter;

    private BLFamilyInfo                                 mFamilyInfo;
    /**
     * Passed to the adapter and read by the click handler. It is only changed in place with clear
     * and addAll and is never reassigned, so every holder of this list sees the same contents.
     */
    private ArrayList<DataFamilyMemberList.FamilyMember> mFamilymembers = new ArrayList<>();
    private FamilyMemberAdapter                          mFamilyMemberAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the presenter field, so it must run before any use of
        // mFamilyMemberManagementPresenter below.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_member_management);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_member_managment));
        setBackVisible();
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        ArrayList<DataFamilyMemberList.FamilyMember> members = getIntent().getParcelableArrayListExtra("INTENT_ARRAY");
        // A missing extra leaves the list empty instead of failing.
        if (members != null) {
            mFamilymembers.addAll(members);
        }
        mFamilyMemberAdapter = new FamilyMemberAdapter(this, mFamilymembers);
        mRcwMemberList.setLayoutManager(new LinearLayoutManager(this));
        mRcwMemberList.setAdapter(mFamilyMemberAdapter);
        mFamilyMemberAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The row position is used directly as an index into mFamilymembers, and the whole
                // list goes along with the member's user id.
                mFamilyMemberManagementPresenter.getUserInfo(mFamilymembers.get(position).getUserid(), mFamilymembers);
            }
        });
        // The view is attached before loadUsersInfo, so the presenter's callbacks have a view to
        // report to.
        mFamilyMemberManagementPresenter.attachView(this);
        mFamilyMemberManagementPresenter.loadUsersInfo(mFamilymembers);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyMemberManagementPresenter.detachView();
    }

    @Override
    public void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo info) {
        // A null answer opens nothing.
        if (info == null) {
            return;
        }
        Intent intent = new Intent(this, FamilyMemberSetActivity.class);
        intent.putExtra("INTENT_FAMILY", mFamilyInfo);
        intent.putExtra("INTENT_ID", info);
        startActivityForResult(intent, RQ_MEMBER_SET);
    }

    @Override
    public void onLoadUserInfoSuccess(HashMap<String, BLGetUserInfoResult.UserInfo> map) {
        // Passes the loaded user info map, keyed by String, to the adapter's own
        // notifyDataSetChanged overload.
        mFamilyMemberAdapter.notifyDataSetChanged(map);
    }

    @Override
    public void onLoadFamilyMemberComplete(ArrayList<DataFamilyMemberList.FamilyMember> members) {
        mFamilymembers.clear();
        mFamilymembers.addAll(members);
        mFamilyMemberAdapter.notifyDataSetChanged();
        // The result is set on every reload, so the caller receives the latest list even if the
        // user leaves this screen later without another change.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("INTENT_ARRAY", mFamilymembers);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A removal or a hand-over changes the list, so it is loaded again.
        if (requestCode == RQ_MEMBER_SET && resultCode == RESULT_OK) {
            mFamilyMemberManagementPresenter.loadFamilyMember(mFamilyInfo.getFamilyId());
        }
    }
}
