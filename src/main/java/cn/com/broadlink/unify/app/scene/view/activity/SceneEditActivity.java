/*
 * Holds the edited scene and its command list and lets SceneEditPresenter drive them. Clicks and
 * returned intents go to the presenter, and the presenter answers through the ISceneEditMvpView
 * callbacks, chiefly refreshSceneData, which replaces the shown scene and commands. Name and
 * category pages return an edited scene in "INTENT_SCENE", which is run through initSceneData
 * again together with a copy of the current commands. Device picks and command edits come back
 * under REQUEST_CODE_ACTION and go to intentDeviceCmdData.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.common.ConstantsScene;
import cn.com.broadlink.unify.app.scene.common.SceneDescriptionInfo;
import cn.com.broadlink.unify.app.scene.presenter.SceneEditPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneEditMvpView;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneCmdItemAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dagger.android.AndroidInjection;

/**
 * Creates ("INTENT_SCENE" absent, optionally from the template of "INTENT_DATA") or edits a scene:
 * its name, its category icon and its device commands, which are picked room by room and set on
 * the device page.
 */
public class SceneEditActivity extends TitleActivity implements ISceneEditMvpView {

    /**
     * onActivityResult treats every request code other than REQUEST_CODE_ACTION the same way,
     * reading the returned scene, so these two codes only need to differ from that one.
     */
    private static final int REQUEST_NAME     = 1000;
    private static final int REQUEST_CATEGORY = 1003;

    @BLViewInject(id = R.id.tv_name)
    private TextView  mTvName;
    @BLViewInject(id = R.id.iv_icon)
    private ImageView mIvIcon;
    @BLViewInject(id = R.id.lv_content)
    private ListView  mLvContent;
    @BLViewInject(id = R.id.tv_add, textKey = R.string.common_scene_select_device)
    private TextView  mTvAdd;

    /**
     * Public, not private, so that AndroidInjection can set these fields; they are null until
     * inject runs in onCreate.
     */
    public BLEndpointDataManager mEndpointDataManager;
    public SceneEditPresenter    mSceneEditPresenter;
    public BLRoomDataManager     mBLRoomDataManager;

    /**
     * Null until the first refreshSceneData call; save and the property pages read it.
     */
    private BLSceneInfo              mSceneInfo;
    /**
     * Kept as the same object, which is the one handed to the adapter; refreshSceneData only
     * clears and refills it.
     */
    private List<SceneDevItemInfo>   mSceneItemList = new ArrayList<>();
    private SceneCmdItemAdapter      mCmdItemAdapter;
    /**
     * NEW when no scene came in the intent and EDIT otherwise; it is set once in onCreate and
     * passed to every save.
     */
    private ConstantsScene.FROM_WHERE mFromWhere;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_edit);
        // Must come before attachView, since mSceneEditPresenter is null until injected.
        AndroidInjection.inject(this);
        mSceneEditPresenter.attachView(this);
        setBackBlackVisible();
        setTitle(R.string.common_scene_execution_details_edit);

        // Built before initSceneData, because refreshSceneData notifies this adapter and sets the
        // views.
        mCmdItemAdapter = new SceneCmdItemAdapter(this, mSceneItemList, mEndpointDataManager, mBLRoomDataManager);
        mLvContent.setAdapter(mCmdItemAdapter);

        BLSceneInfo sceneInfo = getIntent().getParcelableExtra("INTENT_SCENE");
        SceneDescriptionInfo descriptionInfo = getIntent().getParcelableExtra("INTENT_DATA");
        // An edit is recognised only by the presence of "INTENT_SCENE"; "INTENT_DATA" is null
        // whenever it is absent, in either mode.
        mFromWhere = sceneInfo == null ? ConstantsScene.FROM_WHERE.NEW : ConstantsScene.FROM_WHERE.EDIT;
        // No commands are passed here; when a property page returns, a copy of the current
        // commands is passed instead.
        mSceneEditPresenter.initSceneData(sceneInfo, null, descriptionInfo);
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSceneEditPresenter.detachView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this activity is handled like a REQUEST_CODE_ACTION result.
        mSceneEditPresenter.intentDeviceCmdData(intent);
    }

    private void setListener() {
        addRightBtn(R.string.common_general_button_save, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                save();
            }
        });
        mTvName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toPropertyPage(SceneEditNameActivity.class, REQUEST_NAME);
            }
        });
        mIvIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toPropertyPage(SceneSelectCatActivity.class, REQUEST_CATEGORY);
            }
        });
        mTvAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // -1 stands for no existing command, which selectDev treats as picking a new
                // device.
                mSceneEditPresenter.selectDeviceCmd(-1);
            }
        });
        mCmdItemAdapter.setOnDelClickListener(new SceneCmdItemAdapter.OnDelClickListener() {
            @Override
            public void onClick(int position) {
                mSceneEditPresenter.deleteDeviceCmd(position);
            }
        });
        mCmdItemAdapter.setOnDetailClickListener(new SceneCmdItemAdapter.OnDetailClickListener() {
            @Override
            public void onClick(int position) {
                // The row position is also the index into mSceneItemList that selectDev reads.
                mSceneEditPresenter.selectDeviceCmd(position);
            }
        });
    }

    private void toPropertyPage(Class<?> page, int requestCode) {
        Intent intent = new Intent(this, page);
        // The page gets the current scene and this class name as its callback; the edited scene
        // comes back in onActivityResult.
        intent.putExtra("INTENT_SCENE", mSceneInfo);
        intent.putExtra("INTENT_CALLBACK", SceneEditActivity.class.getName());
        startActivityForResult(intent, requestCode);
    }

    private void save() {
        // Commands are checked before the name, so with both missing only the no-device toast
        // shows.
        if (mSceneItemList.isEmpty()) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_no_device_added));
            return;
        }
        // mSceneInfo must be set by now; a null or empty name stops the save.
        if (TextUtils.isEmpty(mSceneInfo.getFriendlyName())) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_enter_scene_name));
            return;
        }
        mSceneEditPresenter.saveScene(mSceneInfo, mSceneItemList, mFromWhere);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pages and results without data are ignored, and the scene stays unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Both the device list page and the device page in selectDev return under this code.
        if (requestCode == ConstantsScene.REQUEST_CODE_ACTION) {
            mSceneEditPresenter.intentDeviceCmdData(data);
        } else {
            BLSceneInfo sceneInfo = data.getParcelableExtra("INTENT_SCENE");
            if (sceneInfo != null) {
                // A copy of the commands is passed while the scene's name or icon is replaced, so
                // refreshSceneData receives a list object other than mSceneItemList.
                mSceneEditPresenter.initSceneData(sceneInfo, new ArrayList<>(mSceneItemList), null);
            }
        }
    }

    @Override
    public BLProgressDialog saveSceneProgressDialog() {
        // A new dialog on each call, carrying the saving text; it is not shown here.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void saveSceneSuccess() {
        // The page closes after a successful save.
        back();
    }

    @Override
    public void saveSceneFail() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_save_failure));
    }

    @Override
    public void deleteSuccess() {
        // The page closes after a delete, as after a save.
        back();
    }

    /**
     * A negative position picks a new device; otherwise the command is opened on its device page.
     */
    @Override
    public void selectDev(int position) {
        if (position < 0) {
            Intent intent = new Intent(this, SceneDevListActivity.class);
            intent.putExtra("INTENT_CALLBACK", SceneEditActivity.class.getName());
            startActivityForResult(intent, ConstantsScene.REQUEST_CODE_ACTION);
            return;
        }
        // position must be a valid index into mSceneItemList.
        SceneDevItemInfo itemInfo = mSceneItemList.get(position);
        // Opens the device page at the "/device/h5" route with action 1 and the command the
        // presenter encodes into H5_PARAM_SCENE_WITH_CMD; Locale.ENGLISH keeps the formatting
        // independent of the device's locale, and the result comes back under REQUEST_CODE_ACTION.
        ARouter.getInstance().build("/device/h5")
                .withString("urlParams", String.format(Locale.ENGLISH, ConstantsScene.H5_PARAM_SCENE_WITH_CMD, mSceneEditPresenter.parseSceneInfoToH5(itemInfo)))
                .withInt("action", 1)
                .withString("callBackUrl", SceneEditActivity.class.getName())
                .withString("did", itemInfo.getEndpointId())
                .navigation(this, ConstantsScene.REQUEST_CODE_ACTION);
    }

    @Override
    public void refreshSceneData(BLSceneInfo sceneInfo, List<SceneDevItemInfo> list) {
        mSceneInfo = sceneInfo;
        // Skipped when the presenter hands back mSceneItemList itself: clearing it first would
        // empty the source of addAll and lose every command. A null list leaves the commands
        // empty.
        if (list != mSceneItemList) {
            mSceneItemList.clear();
            if (list != null) {
                mSceneItemList.addAll(list);
            }
        }
        // mSceneInfo is used without a check, so sceneInfo must not be null.
        mTvName.setText(mSceneInfo.getFriendlyName());
        // The default scene icon shows while the scene's icon loads.
        BLImageLoader.load(this, mSceneInfo.getIcon()).placeholder(R.mipmap.icon_scence_default).into(mIvIcon);
        mCmdItemAdapter.notifyDataSetChanged();
    }
}
