package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/**
 * The family an invitation code leads to (null when the code is unknown), its administrator, and
 * the result of joining it.
 */
public interface IFamilyJoinInfoMvpView extends IProgressDialogMvpView {

    void onFamilyInfo(BLFamilyInfo familyInfo);

    void onAdminInfo(BLGetUserInfoResult.UserInfo userInfo);

    void onJoinSuccess(String familyId);
}
