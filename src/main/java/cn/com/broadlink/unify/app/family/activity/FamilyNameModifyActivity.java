/*
 * Lets the user edit a family's name and saves it through the presenter. onCreate fills the input
 * with the current name from the INTENT_FAMILY extra and adds a Save button to the title bar. Save
 * trims the text and checks it before calling modifyFamilyName. On success the presenter calls
 * onModifySuccess, which returns the family it was given and closes the screen.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyInfoModifyMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

/**
 * Renames the family of INTENT_FAMILY; RESULT_OK with the saved family under INTENT_FAMILY.
 */
public class FamilyNameModifyActivity extends TitleActivity implements IFamilyInfoModifyMvpView {

    @BLViewInject(id = R.id.itv_family_name, hintKey = R.string.common_general_input)
    private BLInputTextView          mItvFamilyName;

    public FamilyInfoModifyPresenter mFamilyInfoModifyPresenter;

    private BLFamilyInfo             mFamilyInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_name_modify);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_home_name_modify));
        setBackVisible();
        // The extra must be present, because its name is read right away to fill the input.
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        mItvFamilyName.setText(mFamilyInfo.getName());
        mFamilyInfoModifyPresenter.attachView(this);
        addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save), getResources().getColor(R.color.common_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Trimming turns a name of only spaces, such as "   ", into an empty string, which
                // the first check rejects.
                String name = mItvFamilyName.getText().trim();
                if (TextUtils.isEmpty(name)) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_name_is_empty));
                } else if (BLRegexUtils.isEmoji(name) || BLRegexUtils.isSpecialChar(name)) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                } else {
                    // Sends the family as it was received together with the new name; the saved
                    // value comes back through onModifySuccess.
                    mFamilyInfoModifyPresenter.modifyFamilyName(mFamilyInfo, name);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyInfoModifyPresenter.detachView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // The dialog shows the saving text while the rename is sent.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onModifySuccess(BLFamilyInfo familyInfo) {
        // The family object returned here is the one the presenter passes in, not mFamilyInfo.
        Intent intent = new Intent();
        intent.putExtra("INTENT_FAMILY", familyInfo);
        setResult(RESULT_OK, intent);
        back();
    }
}
