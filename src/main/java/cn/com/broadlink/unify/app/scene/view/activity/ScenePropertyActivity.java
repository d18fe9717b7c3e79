/*
 * Shows one scene's properties (name, active time period, type icon, operation history, push
 * switch and delete) and lets admin users change them. onCreate injects the presenter, attaches
 * this view, reads the scene from the INTENT_SCENE extra and then fills the rows and wires the
 * click listeners. Each edit row opens a sub-page with the scene and this class name as
 * INTENT_CALLBACK; an OK result carrying a new scene replaces mSceneInfo and redraws the rows.
 * Deleting is confirmed in a dialog, done by the presenter, and finished in onDelSucc, which
 * either routes home or trims the activity stack.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;
import cn.com.broadlink.unify.app.scene.view.IScenePropertyMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class ScenePropertyActivity extends TitleActivity implements IScenePropertyMvpView {

    @BLViewInject(id = R.id.sv_name, textKey = R.string.common_scene_property_name)
    private BLSingleItemView mSvName;

    @BLViewInject(id = R.id.sv_time, textKey = R.string.common_scene_property_use_time_period)
    private BLSingleItemView mSvTime;

    @BLViewInject(id = R.id.sv_history, textKey = R.string.common_scene_property_operation_record)
    private BLSingleItemView mSvHistory;

    @BLViewInject(id = R.id.sv_push, textKey = R.string.common_scene_property_notify_when_scene_executed)
    private BLSingleItemView mSvPush;

    @BLViewInject(id = R.id.sv_del, textKey = R.string.common_scene_property_delete_scene)
    private BLSingleItemView mSvDel;

    /**
     * Scene on display: taken from the launch intent, then replaced by any scene a sub-page
     * returns with RESULT_OK. It stays null only when onCreate has already called back().
     */
    private BLSceneInfo mSceneInfo;

    @BLViewInject(id = R.id.tv_type,textKey = R.string.common_scene_property_type)
    private TextView mTvType;

    @BLViewInject(id = R.id.iv_type)
    private ImageView mIvType;

    @BLViewInject(id = R.id.img_type_arrow)
    private ImageView mImgTypeArrow;

    @BLViewInject(id = R.id.rl_type)
    private RelativeLayout mRlType;

    /**
     * Public so the members injector can assign it; it is null until AndroidInjection.inject runs
     * in onCreate.
     */
    public ScenePropertyPresenter mPropertyPresenter;

    /*
     * Lifecycle
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_property);
        setBackBlackVisible();
        setTitle(R.string.common_scene_property);
        // dependency injection
        dagger.android.AndroidInjection.inject(this);
        // Injection must come first, or mPropertyPresenter is still null here.
        mPropertyPresenter.attachView(this);

        // With no scene in the intent, initData has already called back(), so the row refresh and
        // listeners are skipped because they would read a null scene.
        if (initData()) return;

        refreshView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        mPropertyPresenter.detachView();
    }

    private void gotoHistoryPage() {

        Intent intent = new Intent(this, SceneHistoryActivity.class);
        // The scene travels as a parcelable under INTENT_SCENE, the same key the edit pages and
        // onActivityResult use.
        intent.putExtra("INTENT_SCENE", mSceneInfo);
        startActivity(intent);
    }

    public void gotoEditNamePage() {

        Intent intent = new Intent(this, SceneEditNameActivity.class);
        intent.putExtra("INTENT_SCENE", mSceneInfo);
        // INTENT_CALLBACK names the launching screen. SceneSelectCatActivity, for one, saves the
        // scene itself when it gets this class name, rather than only handing it back.
        intent.putExtra("INTENT_CALLBACK", ScenePropertyActivity.class.getName());
        startActivityForResult(intent, 1000);
    }

    public void gotoSelectTimePage() {

        Intent intent = new Intent(this, SceneSelectTimeActivity.class);
        intent.putExtra("INTENT_SCENE", mSceneInfo);
        intent.putExtra("INTENT_CALLBACK", ScenePropertyActivity.class.getName());
        // The request codes 1000, 1001 and 1003 are never checked in onActivityResult, so an OK
        // result carrying a scene is applied whichever page sent it.
        startActivityForResult(intent, 1001);
    }

    public void gotoSceneCatListPage() {
        Intent intent = new Intent(this, SceneSelectCatActivity.class);
        intent.putExtra("INTENT_SCENE", mSceneInfo);
        intent.putExtra("INTENT_CALLBACK", ScenePropertyActivity.class.getName());
        startActivityForResult(intent, 1003);
    }

    /**
     * First finishes every listed activity except HomepageActivity and SceneListActivity
     * instances. If the first listed activity is a HomepageActivity, it either reopens the home
     * page on the scene tab or also finishes SceneListActivity instances and starts a fresh scene
     * list. Example: with [Homepage, SceneList, SceneEdit, this] and no scene tab, SceneEdit and
     * this close, then SceneList closes and a new SceneList starts.
     */
    private void handleBack() {
        for(Activity activity : BLAppUtils.getActivityList()){
            if(!(activity instanceof HomepageActivity) && !(activity instanceof SceneListActivity)){
                activity.finish();
            }
        }
        if(BLAppUtils.getActivityList().get(0) instanceof HomepageActivity){
            if(isHasSceneTab()){
                Intent intent = new Intent(this, HomepageActivity.class);
                intent.putExtra("INTENT_TAG", "TAB_SCENE");
                startActivity(intent);
            }else{
                for(Activity activity : BLAppUtils.getActivityList()){
                    if(!(activity instanceof HomepageActivity)){
                        activity.finish();
                    }
                }
                startActivity(new Intent(this, SceneListActivity.class));
            }
        }
        finish();
    }

    /**
     * Scans the app_table XML for an item element whose tag attribute is TAB_SCENE and stops at
     * the first match. A parse error is printed and counts as no scene tab, and the parser is
     * closed in every case.
     */
    private boolean isHasSceneTab(){
        boolean hasScene = false;
        XmlResourceParser parser = null;
        try {
            parser = this.getResources().getXml(R.xml.app_table);
            while(parser.getEventType() != XmlResourceParser.END_DOCUMENT){
                if(parser.getEventType() == XmlResourceParser.START_TAG){
                    if(parser.getName().equals("item")){
                        String tag = parser.getAttributeValue(null , "tag");
                        // The constant comes first, so an item without a tag attribute (null)
                        // gives false instead of throwing.
                        if("TAB_SCENE".equals(tag)){
                            hasScene = true;
                            break;
                        }
                    }
                }
                parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return hasScene;
    }

    /*
     * Sys
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are applied; a cancelled page, or a result without a scene extra, leaves
        // the current scene and rows unchanged.
        if (resultCode == RESULT_OK) {
            BLSceneInfo sceneInfo = data.getParcelableExtra("INTENT_SCENE");
            if (null != sceneInfo) {
                mSceneInfo = sceneInfo;
                refreshView();
            }
        }
    }

    /*
     * Init
    */
    private boolean initData() {

        mSceneInfo = getIntent().getParcelableExtra("INTENT_SCENE");
        if (null == mSceneInfo) {
            back();
            return true;
        }
        return false;
    }

    private void refreshView() {
        mSvName.setValue(mSceneInfo.getFriendlyName());
        // The presenter turns the period time stored in the extend info into the text shown.
        mSvTime.setValue(mPropertyPresenter.parsePeriodTime2Str(mSceneInfo.getExtendInfo().getPeriodTime()));
        BLImageLoader.load(this, mSceneInfo.getIcon())
                .placeholder(R.mipmap.icon_scence_default)
                .into(mIvType);
        // The switch image is set to open regardless of the scene.
        mSvPush.setRightImg(R.mipmap.btn_switch_open);//state of receiving push notice
    }

    private void setListener() {
        // Non-admins see delete hidden and name, time and type made unclickable with their arrows
        // hidden. This branch attaches no listeners at all, so the history row does nothing
        // either.
        if (!BLUserPermissions.isAdmin()) {
            mSvDel.setVisibility(View.GONE);
            mSvTime.setClickable(false);
            mSvTime.setRightArrowVisibility(false);
            mSvName.setClickable(false);
            mSvName.setRightArrowVisibility(false);
            mRlType.setClickable(false);
            // INVISIBLE rather than GONE keeps the arrow's space, so the type row's layout does
            // not shift.
            mImgTypeArrow.setVisibility(View.INVISIBLE);
        } else {
            mSvHistory.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    gotoHistoryPage();
                }
            });

            mSvTime.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    gotoSelectTimePage();
                }
            });

            mSvName.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    gotoEditNamePage();
                }
            });

            mRlType.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    gotoSceneCatListPage();
                }
            });

            mSvDel.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    BLAlertDialog.Builder(ScenePropertyActivity.this)
                            .setMessage(BLMultiResourceFactory.text(R.string.common_scene_property_sure_to_delete_scene))
                            .setConfimButton(BLMultiResourceFactory.text(R.string.common_scene_button_delete), new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button button) {
                                    // Runs only after the user confirms; the outcome comes back
                                    // through onDelSucc.
                                    mPropertyPresenter.deleteScene(mSceneInfo);
                                }
                            })
                            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                            .show();
                }
            });

        }
    }

    @Override
    public void onDelSucc() {
        // If the presenter reports no scenes left, it navigates to the /common/home route rather
        // than trimming the stack.
        if(mPropertyPresenter.isSceneEmpty()){
            // go to the home route
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/home").navigation();
        }else{
            handleBack();
        }
    }

    @Override
    public void onSaveSucc() {

    }

    @Override
    public BLProgressDialog saveProgressDialog() {
        // A new dialog with the localized saving text is built on every call.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public BLProgressDialog deleteProgressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_deleting));
    }

}
