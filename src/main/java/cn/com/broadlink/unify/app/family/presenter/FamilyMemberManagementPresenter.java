/*
 * Fetches account infos for family members and single users through BLAccountService and caches
 * them in mUserInfoMap by user id. Both public entry points go through loadUsersInfo(refresh,
 * userId, members), which builds one id list. With refresh off and every id cached, it answers
 * from the cache; otherwise it asks for all ids in one request and merges the reply into the
 * cache. notifyUsersInfo then reports the single user and the whole cache to the view.
 * loadFamilyMember separately fetches a family's member list.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.app.family.view.IFamilyMemberManagementMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A family's members and their account infos (nickname, icon). Infos already loaded are kept by
 * user id.
 */
public class FamilyMemberManagementPresenter extends IBasePresenter<IFamilyMemberManagementMvpView> {

    private BLFamilyDataManager                           mFamilyDataManager;

    private BLAccountService                              mAccountService;

    /**
     * Only grows: entries are added or replaced, never removed, so it may still hold users who are
     * no longer members.
     */
    private HashMap<String, BLGetUserInfoResult.UserInfo> mUserInfoMap = new HashMap<>();

    public FamilyMemberManagementPresenter(BLFamilyDataManager familyDataManager, BLAccountService accountService) {
        mFamilyDataManager = familyDataManager;
        mAccountService = accountService;
    }

    /**
     * Loads the infos of all members from the cloud for onLoadUserInfoSuccess.
     */
    public void loadUsersInfo(ArrayList<DataFamilyMemberList.FamilyMember> members) {
        // refresh true always makes a request, whatever the cache holds.
        loadUsersInfo(true, null, members);
    }

    /**
     * The info of the user userId (for onGetUserInfoSuccess) and, when members is given, of every
     * member (for onLoadUserInfoSuccess); either may be null. Without refresh, infos already
     * loaded answer at once when all are there; otherwise one request asks for all of them.
     */
    public void loadUsersInfo(boolean refresh, final String userId, final ArrayList<DataFamilyMemberList.FamilyMember> members) {
        List<String> userIds = new ArrayList<>();
        if (userId != null) {
            userIds.add(userId);
        }
        if (members != null) {
            for (DataFamilyMemberList.FamilyMember member : members) {
                // An id given both as userId and in members is listed twice. The cache check is
                // unaffected, and the request carries both copies.
                userIds.add(member.getUserid());
            }
        }
        // Nothing to ask for, so neither callback fires.
        if (userIds.isEmpty()) {
            return;
        }
        // Example: the cache holds u1 and u2. getUserInfo("u1", null) lists [u1], which is fully
        // cached, so onGetUserInfoSuccess runs at once with no request.
        if (!refresh && mUserInfoMap.keySet().containsAll(userIds)) {
            notifyUsersInfo(userId, members);
            return;
        }
        mAccountService.getUserInfo(userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLGetUserInfoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BLGetUserInfoResult result) {
                        if (result.succeed()) {
                            for (BLGetUserInfoResult.UserInfo info : result.getInfo()) {
                                // Replaces any older info for the same id with the one in the
                                // reply.
                                mUserInfoMap.put(info.getUserid(), info);
                            }
                            // Runs only for a successful reply; a failed reply or an error leaves
                            // the view without a callback.
                            notifyUsersInfo(userId, members);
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

    private void notifyUsersInfo(String userId, ArrayList<DataFamilyMemberList.FamilyMember> members) {
        if (!isViewAttached()) {
            return;
        }
        if (userId != null) {
            // Passes null if the reply held no info for userId.
            getMvpView().onGetUserInfoSuccess(mUserInfoMap.get(userId));
        }
        if (members != null) {
            // A copy of the whole cache is passed, so the view cannot change the cache. It may
            // include users outside members.
            getMvpView().onLoadUserInfoSuccess(new HashMap<>(mUserInfoMap));
        }
    }

    /**
     * The info of one member, and of the members, answered from the infos already loaded when
     * they are all there.
     */
    public void getUserInfo(String userId, ArrayList<DataFamilyMemberList.FamilyMember> members) {
        loadUsersInfo(false, userId, members);
    }

    /**
     * Reloads the family's members for onLoadFamilyMemberComplete.
     */
    public void loadFamilyMember(String familyId) {
        mFamilyDataManager.getFamilyMember(familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataFamilyMemberList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseDataResult<DataFamilyMemberList> result) {
                        if (result.isSuccess() && isViewAttached()) {
                            // The member list is copied into a new ArrayList before it goes to the
                            // view.
                            getMvpView().onLoadFamilyMemberComplete(new ArrayList<>(result.dataInfo(DataFamilyMemberList.class).getFamilymember()));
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
}
