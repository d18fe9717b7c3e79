/*
 * Lets the user rename a scene passed in through the launching intent, validating the text as it
 * is typed and again on save. onCreate attaches the injected presenter, reads the scene, then
 * builds the view and listeners; if the scene is missing it leaves at once. On a valid save the
 * name is written into the scene and handled by caller: a SceneEditActivity caller gets the result
 * straight back, while a ScenePropertyActivity caller first has the presenter update the name and
 * returns only when onSaveSucc fires.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;
import cn.com.broadlink.unify.app.scene.view.IScenePropertyMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class SceneEditNameActivity extends TitleActivity implements IScenePropertyMvpView {

    @BLViewInject(id = R.id.v_content, hintKey = R.string.common_scene_scene_name)
    private BLInputTextView mVName;

    @BLViewInject(id = R.id.tv_error)
    private TextView         mTvError;
    private Button           mRightBtn;

    private BLSceneInfo mBlSceneInfo;

    public BLSceneDataManager      mSceneDataManager;
    public ScenePropertyPresenter  mPropertyPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);

        // Injects mSceneDataManager and mPropertyPresenter
        dagger.android.AndroidInjection.inject(this);
        // Attached before initData so that onDestroy's detachView is balanced even when the
        // activity closes early for a missing scene.
        mPropertyPresenter.attachView(this);

        // A true result means back() was already called, so the view and listeners are never set
        // up.
        if (initData()) {
            return;
        }

        initView();
        setListener();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPropertyPresenter.detachView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus gain, so the keyboard reappears after returning from a dialog or
        // another window.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mVName.getEditText());
        }
    }

    /**
     * Returns true when the activity is closing because no scene came with the intent; the caller
     * treats true as "stop".
     */
    private boolean initData() {
        mBlSceneInfo = getIntent().getParcelableExtra("INTENT_SCENE");

        if(mBlSceneInfo == null){
            back();
            return true;
        }
        return false;
    }

    private void initView() {
        setBackBlackVisible();
        setTitle(R.string.common_scene_scene_name);

        // Set before setListener registers the text listener, so this initial text does not run
        // the validation that touches mRightBtn.
        mVName.setText(mBlSceneInfo.getFriendlyName());
    }

    private void setListener() {

        mVName.addTextChangedListener(new BLInputTextView.TextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides any error but disables save; non-empty text is checked only for
                // illegal characters here, while emoji, blank and duplicate checks wait for the
                // save click.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    if (mPropertyPresenter.isContainsIllegalChars(editable.toString())) {
                        mTvError.setVisibility(View.VISIBLE);
                        mTvError.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                        mRightBtn.setEnabled(false);
                        mRightBtn.setTextColor(getResources().getColor(R.color.btn_disable));
                    } else {
                        mTvError.setVisibility(View.GONE);
                        mRightBtn.setEnabled(true);
                        mRightBtn.setTextColor(getResources().getColor(R.color.theme_normal));
                    }

                } else {
                    mTvError.setVisibility(View.GONE);
                    mRightBtn.setEnabled(false);
                    mRightBtn.setTextColor(getResources().getColor(R.color.btn_disable));
                }
            }
        });

        // The button is created after the text listener is registered; the listener only runs on
        // later edits, by which time mRightBtn is set.
        mRightBtn = addRightBtn(
                R.string.common_general_button_save,
                getResources().getColor(R.color.theme_normal),
                new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {

                        // A name of only spaces, e.g. "   ", trims to length 0 and is rejected
                        // here even though the text listener left save enabled.
                        if (BLRegexUtils.isSpecialChar(mVName.getText()) || BLRegexUtils.isEmoji(mVName.getText()) || mVName.getText().trim().length() == 0) {
                            mTvError.setVisibility(View.VISIBLE);
                            mTvError.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                            return;
                        }
                        // A duplicate leaves save disabled until the next edit re-enables it
                        // through the text listener.
                        if (mPropertyPresenter.isNameAlreadyUsed(mVName.getText(), mBlSceneInfo.getSceneId())) {
                            mTvError.setVisibility(View.VISIBLE);
                            mTvError.setText(BLMultiResourceFactory.text(R.string.common_scene_rename_scene_for_same_name));
                            mRightBtn.setEnabled(false);
                            mRightBtn.setTextColor(getResources().getColor(R.color.btn_disable));
                        } else {
                            // The name is stored on the in-memory scene before routing, so both
                            // branches return a scene that already carries the new name.
                            mBlSceneInfo.setFriendlyName(mVName.getText());

                            String callbackName = getIntent().getStringExtra("INTENT_CALLBACK");
                            if(SceneEditActivity.class.getName().equals(callbackName)){

                                goBack();
                            }else if(ScenePropertyActivity.class.getName().equals(callbackName)){

                                // Does not close the screen; the presenter reports back through
                                // onSaveSucc, which then returns the result.
                                mPropertyPresenter.updateName(mBlSceneInfo.getSceneId(), mVName.getText());
                            }else {
                                BLToastUtils.show("callback param is null, this should not happen");
                            }

                        }
                    }
                });

        // Sets the starting state of save from the scene's current name, since the text listener
        // has not run for the initial text.
        if (TextUtils.isEmpty(mBlSceneInfo.getFriendlyName())) {
            mRightBtn.setEnabled(false);
            mRightBtn.setTextColor(getResources().getColor(R.color.btn_disable));
        } else {
            mRightBtn.setEnabled(true);
            mRightBtn.setTextColor(getResources().getColor(R.color.theme_normal));
        }
    }

    /**
     * Returns both the new name and the updated scene to the caller with RESULT_OK, then closes.
     */
    private void goBack(){

        Intent intent = new Intent();
        intent.putExtra("INTENT_NAME", mVName.getText());
        intent.putExtra("INTENT_SCENE", mBlSceneInfo);
        setResult(Activity.RESULT_OK, intent);
        back();
    }

    @Override
    public void onSaveSucc() {

        goBack();
    }

    /**
     * Deleting is not offered from this screen, so the callback does nothing.
     */
    @Override
    public void onDelSucc() {

    }

    @Override
    public BLProgressDialog saveProgressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public BLProgressDialog deleteProgressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_deleting));
    }
}
