package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Results of removing a member and of handing the family over to a member.
 */
public interface IFamilyMemberSetMvpView extends IProgressDialogMvpView {

    void onDeleteMemberSuccess(String userId);

    void onAdminTransferSuccess(String userId);
}
