package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Callbacks of the member presenter: one user's info, the members' infos by user id, and a
 * reloaded member list.
 */
public interface IFamilyMemberManagementMvpView extends IBaseMvpView {

    void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo info);

    void onLoadUserInfoSuccess(HashMap<String, BLGetUserInfoResult.UserInfo> map);

    void onLoadFamilyMemberComplete(ArrayList<DataFamilyMemberList.FamilyMember> members);
}
