package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/**
 * Told once a family's name or address is saved, with the family as now stored.
 */
public interface IFamilyInfoModifyMvpView extends IProgressDialogMvpView {

    void onModifySuccess(BLFamilyInfo familyInfo);
}
