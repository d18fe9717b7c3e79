/*
 * The callbacks a home page presenter drives: building the tab menu, reporting a family switch,
 * the end of family data loading and of family list loading, changes in network state, and sending
 * the user off to create a family.
 */
package cn.com.broadlink.unify.app.main.view;

import android.content.Context;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.main.common.data.MenuInfo;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import java.util.List;

/**
 * The home screen: tabs, the current family and its data loading.
 */
public interface IHomePageMvpView extends IProgressDialogMvpView {

    Context getContext();

    void initMenu(List<MenuInfo> menuInfos);

    void onFamilySwitch(BLFamilyInfo crtFamilyInfo, boolean finishPage);

    BLProgressDialog loadFamilyDataProgressDialog();

    void onFamilyDataLoadComplete(String familyId, boolean loadResult);

    void onFamilyListLoadComplete();

    void networkStatusChange(boolean status);

    void toCreateFamilyActivity();
}
