/*
 * Edits the four part-of-day bits of a scene's periodTime, with one check box per bit. onCreate
 * reads the scene from the intent, ticks the boxes from the stored bits and adds a Save button.
 * save rebuilds the value from the boxes, refuses zero and writes it into the scene's extend info.
 * When INTENT_CALLBACK names ScenePropertyActivity, the presenter saves the scene and onSaveSucc
 * later closes the page through goBack; otherwise goBack returns the changed scene at once.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;
import cn.com.broadlink.unify.app.scene.view.IScenePropertyMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

/**
 * Picks the parts of the day in which the scene of "INTENT_SCENE" may run (the bits of its
 * periodTime). From the property page the change is saved before going back; from the editor it
 * is only handed back.
 */
public class SceneSelectTimeActivity extends TitleActivity implements IScenePropertyMvpView {

    @BLViewInject(id = R.id.cb_am, textKey = R.string.common_scene_use_time_am)
    private CheckBox mCbAm;
    @BLViewInject(id = R.id.cb_pm, textKey = R.string.common_scene_use_time_pm)
    private CheckBox mCbPm;
    @BLViewInject(id = R.id.cb_night, textKey = R.string.common_scene_use_time_night)
    private CheckBox mCbNight;
    @BLViewInject(id = R.id.cb_midnight, textKey = R.string.common_scene_use_time_midnight)
    private CheckBox mCbMidnight;

    public ScenePropertyPresenter mPropertyPresenter;

    private BLSceneInfo mSceneInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_select_time);
        AndroidInjection.inject(this);
        // Attached before the null check below, so onDestroy's detachView balances it even when
        // the page closes early.
        mPropertyPresenter.attachView(this);
        setBackBlackVisible();
        setTitle(R.string.common_scene_property_use_time_period);
        mSceneInfo = getIntent().getParcelableExtra("INTENT_SCENE");
        // Without a scene there is nothing to edit. Returning here also means no Save button is
        // added that could act on a null scene.
        if (mSceneInfo == null) {
            back();
            return;
        }
        CheckBox[] boxes = checkBoxes();
        int periodTime = mSceneInfo.getExtendInfo().getPeriodTime();
        // Bit i of periodTime ticks box i of checkBoxes(). For example, periodTime 5 (binary 0101)
        // ticks AM and night and leaves PM and midnight clear.
        for (int bit = 0; bit < boxes.length; bit++) {
            boxes[bit].setChecked((periodTime >>> bit & 0x1) == 1);
        }
        addRightBtn(R.string.common_general_button_save, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPropertyPresenter.detachView();
    }

    /**
     * The array order fixes the bit of each box: AM 0, PM 1, night 2, midnight 3. The load and
     * save loops both depend on this order.
     */
    private CheckBox[] checkBoxes() {
        return new CheckBox[]{mCbAm, mCbPm, mCbNight, mCbMidnight};
    }

    private void save() {
        CheckBox[] boxes = checkBoxes();
        int periodTime = 0;
        // The value is built from zero, so only bits 0 to 3 are written. Ticking PM and midnight
        // gives 2 | 8 = 10.
        for (int bit = 0; bit < boxes.length; bit++) {
            if (boxes[bit].isChecked()) {
                periodTime |= 1 << bit;
            }
        }
        // A scene must be usable in at least one part of the day.
        if (periodTime == 0) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_select_one_time_period));
            return;
        }
        BLSceneExtendInfo extendInfo = mSceneInfo.getExtendInfo();
        extendInfo.setPeriodTime(periodTime);
        mSceneInfo.setExtendInfo(extendInfo);
        // Compares the caller's class name passed in the intent, so a missing extra takes the else
        // branch.
        if (ScenePropertyActivity.class.getName().equals(getIntent().getStringExtra("INTENT_CALLBACK"))) {
            mPropertyPresenter.saveScene(mSceneInfo);
        } else {
            goBack();
        }
    }

    private void goBack() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_SCENE", mSceneInfo);
        setResult(Activity.RESULT_OK, intent);
        back();
    }

    /**
     * Called by the presenter once saveScene succeeds; the page then hands the saved scene back
     * the same way the editor path does.
     */
    @Override
    public void onSaveSucc() {
        goBack();
    }

    @Override
    public void onDelSucc() {
    }

    @Override
    public BLProgressDialog saveProgressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public BLProgressDialog deleteProgressDialog() {
        return null;
    }
}
