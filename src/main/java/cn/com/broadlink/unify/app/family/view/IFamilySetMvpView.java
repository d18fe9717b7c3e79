/*
 * Callbacks a family-settings presenter uses to report results to its screen: country match,
 * family deletion, member list load, modification, and family icon success or failure.
 */
package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;

import java.util.ArrayList;

public interface IFamilySetMvpView extends IProgressDialogMvpView {

    void onCountryFindSuccess(MatchCountryProvinceInfo matchCountryProvinceInfo);

    void onFamilyDeleteSuccess();

    /**
     * canEdit comes with the member list, so the screen can decide whether editing is allowed
     * using the same response that filled the list.
     */
    void onFamilyMemberLoadSuccess(boolean canEdit, ArrayList<DataFamilyMemberList.FamilyMember> memberList);

    void onModifySuccess();

    void onFamilyIconSuccess(String path);

    void onFamilyIconFail();
}
