package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/**
 * Screens that create a family: told once the cloud has created it.
 */
public interface IFamilyCreateMvpView extends IProgressDialogMvpView {

    void crateFamilySuccess(BLFamilyInfo familyInfo);
}
