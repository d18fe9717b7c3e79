/*
 * Lets the user create or edit a one-key scene made of a name, a list of device command items and
 * a show-on-homepage flag. The scene comes from the "INTENT_SCENE" extra, and its stored items
 * come from the scene database; both are handed to SceneEditPresenter, which answers through
 * refreshSceneData, selectDev and the save and delete callbacks. Picking or editing a device opens
 * the "/device/h5" route. Results arrive either through onActivityResult with request code 1002 or
 * through onNewIntent, which passes the intent to the presenter. mSceneDevItemList is the list the
 * adapter displays, so every update empties and refills it in place and then notifies the adapter.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.common.ConstantsScene;
import cn.com.broadlink.unify.app.scene.common.DevSelectPopupViewHelper;
import cn.com.broadlink.unify.app.scene.presenter.SceneEditPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneEditMvpView;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneDevCmdItemAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.DBSceneHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneEditOneKeyActivity extends TitleActivity implements ISceneEditMvpView,
        DevSelectPopupViewHelper.OnDevSelectListener {

    @BLViewInject(id = R.id.edit_scene_name)
    public BLInputTextView mEditSceneName;
    @BLViewInject(id = R.id.tv_delete)
    public TextView        mBtnDelete;
    @BLViewInject(id = R.id.tv_save)
    public TextView        mBtnSave;
    @BLViewInject(id = R.id.rlv_device)
    public RecyclerView    mDeviceListView;
    @BLViewInject(id = R.id.iv_add)
    public ImageView       mIvDevActionAdd;
    @BLViewInject(id = R.id.iv_show)
    public ImageView       mBtnShow;
    @BLViewInject(id = R.id.tv_name)
    public TextView        mTvSceneName;

    @BLViewInject(id = R.id.ll_scene)
    public LinearLayout mSceneLayout;

    /**
     * Public so the members injector can set it during AndroidInjection.inject in onCreate; it is
     * null before that call.
     */
    public BLEndpointDataManager mEndpointDataManager;
    public SceneEditPresenter    mSceneEditPresenter;
    private BLSceneInfo mSceneInfo;

    /**
     * The adapter gets this exact list object in initView. initData may replace it only because it
     * runs before the adapter exists; later updates must clear and addAll, or the adapter keeps
     * showing a stale list.
     */
    private List<SceneDevItemInfo> mSceneDevItemList = new ArrayList<>();
    public  DBSceneHelper          mSceneDBHelper;

    private SceneDevCmdItemAdapter   mSceneCmdAdapter;

    private DevSelectPopupViewHelper mDevSelectPopupViewHelper;


    /**
     * EDIT when a scene was passed in and NEW otherwise; saveScene receives it so the presenter
     * can tell an update from a creation.
     */
    public ConstantsScene.FROM_WHERE mFromWhere = ConstantsScene.FROM_WHERE.EDIT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_edit_one_key);
        // Injection must come before attachView, because mSceneEditPresenter is null until this
        // call fills it.
        AndroidInjection.inject(this);
        mSceneEditPresenter.attachView(this);
        setBackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_onekey_exe));
        // initData must run before initView, because initView reads mSceneInfo and wraps
        // mSceneDevItemList in the adapter. setListener runs last because it registers on
        // mSceneCmdAdapter, which initView creates.
        initData();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so presenter callbacks no longer reach this destroyed activity.
        mSceneEditPresenter.detachView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This path handles results sent back to this activity as a new intent, such as the
        // selectDev route, which is not started for a result.
        mSceneEditPresenter.intentDeviceCmdData(intent);
    }

    /**
     * Parses the item's extend JSON, reads its "h5Extend" string, parses that string as JSON and
     * returns its "did". For example, extend {"h5Extend":"{\"did\":\"abc\"}"} gives "abc". It
     * returns null when the content info or extend is missing, when h5Extend is empty, or when a
     * key is absent or the text is not JSON. Callers then fall back to the item's endpoint id.
     */
    private String getSelectDevDid(SceneDevItemInfo info) {
        try {
            if (info.getContentInfo() != null && info.getContentInfo().getExtend() != null) {
                String extendStr = (String) new JSONObject(info.getContentInfo().getExtend()).get("h5Extend");
                if (!TextUtils.isEmpty(extendStr)) {
                    JSONObject json = new JSONObject(extendStr);
                    return (String) json.get("did");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initData() {
        mSceneDBHelper = new DBSceneHelper(AppDBHelper.class);
        mSceneInfo = getIntent().getParcelableExtra("INTENT_SCENE");
        if (mSceneInfo != null) {
            // Loads the stored command items for this scene id. This is a new scene only when the
            // extra is absent.
            mSceneDevItemList = mSceneDBHelper.sceneDevCmdListList(mSceneInfo.getSceneId());
            mFromWhere = ConstantsScene.FROM_WHERE.EDIT;
        } else {
            mFromWhere = ConstantsScene.FROM_WHERE.NEW;
        }
        // Hands the presenter the scene and the same list object the adapter will display; the
        // third argument is always null here.
        mSceneEditPresenter.initSceneData(mSceneInfo, mSceneDevItemList, null);
    }

    private void initView() {
        mBtnDelete.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBtnSave.setText(getSaveString());
        mBtnDelete.setText(getDeleteString());
        // The switch starts on for a new scene, because isHomepageShow is true when there is no
        // scene info.
        mBtnShow.setImageResource(isHomepageShow() ? R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
        if (mSceneInfo != null) {
            mEditSceneName.setText(mSceneInfo.getFriendlyName());
            mTvSceneName.setText(mSceneInfo.getFriendlyName());
        }

        // The null checks let the delete/clear path call initView again to reset labels and the
        // switch without building a second popup helper or adapter.
        if (mDevSelectPopupViewHelper == null) {
            mDevSelectPopupViewHelper = new DevSelectPopupViewHelper(this, this);
        }

        if (mSceneCmdAdapter == null) {
            mSceneCmdAdapter = new SceneDevCmdItemAdapter(mSceneDevItemList,mEndpointDataManager);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mDeviceListView.setLayoutManager(manager);
            mDeviceListView.setAdapter(mSceneCmdAdapter);
        }
    }

    /**
     * A scene that already has an id shows the save label; an unsaved scene shows the create
     * label.
     */
    private String getSaveString() {
        if (mSceneInfo != null && !TextUtils.isEmpty(mSceneInfo.getSceneId())) {
            return BLMultiResourceFactory.text(R.string.common_device_discover_button_save);
        } else {
            return BLMultiResourceFactory.text(R.string.common_main_create);
        }
    }

    /**
     * A saved scene offers deletion; an unsaved one offers to clear the settings instead, matching
     * the two branches of the delete button listener.
     */
    private String getDeleteString() {
        if (mSceneInfo != null && !TextUtils.isEmpty(mSceneInfo.getSceneId())) {
            return BLMultiResourceFactory.text(R.string.common_main_delete);
        } else {
            return BLMultiResourceFactory.text(R.string.common_clear_setting);
        }
    }

    /**
     * True when there is no scene info or when the extend flag equals 1; any other value, such as
     * 0, counts as hidden.
     */
    private boolean isHomepageShow() {
        return mSceneInfo == null || mSceneInfo.getExtendInfo().getIsShowHomePage() == 1;
    }

    private void refreshView() {
        // An empty friendly name does not overwrite what is already typed in the name field.
        if (!TextUtils.isEmpty(mSceneInfo.getFriendlyName())) {
            mEditSceneName.setText(mSceneInfo.getFriendlyName());
        }
        if (mSceneCmdAdapter != null) {
            // Needed because mSceneDevItemList is changed in place, and the adapter does not
            // detect that by itself.
            mSceneCmdAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        // Mirrors the typed name into the title text as it changes.
        mEditSceneName.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean status) {
                String sceneName = mEditSceneName.getText();
                mTvSceneName.setText(sceneName);
            }
        });


        mSceneCmdAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int postion) {
                // A row tap passes the row index; the presenter replies through selectDev with
                // that position.
                mSceneEditPresenter.selectDeviceCmd(postion);
            }
        });

        mIvDevActionAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The add button passes -1; selectDev treats any negative position as a request to
                // show the device picker popup.
                mSceneEditPresenter.selectDeviceCmd(-1);
            }
        });

        mBtnShow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLSceneExtendInfo extendInfo = mSceneInfo.getExtendInfo();
                // Flips the flag: 1 becomes 0, and any other value becomes 1. The icon is then
                // recomputed from the updated flag.
                extendInfo.setIsShowHomePage(isHomepageShow() ? 0 : 1);
                mSceneInfo.setExtendInfo(extendInfo);
                mBtnShow.setImageResource(isHomepageShow() ? R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
            }
        });

        mBtnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showSaveAlert();
            }
        });

        mBtnDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // A scene with no id has never been saved, so the button resets the screen
                // instead. It makes a fresh BLSceneInfo, empties the item list, re-initialises the
                // presenter, and reruns initView to restore the create and clear labels and the
                // switch.
                if (TextUtils.isEmpty(mSceneInfo.getSceneId())) {
                    mSceneInfo = new BLSceneInfo();
                    mSceneDevItemList.clear();
                    mSceneEditPresenter.initSceneData(mSceneInfo, mSceneDevItemList, null);
                    refreshView();
                    initView();
                } else {
                    showDeleteAlert();
                }

            }
        });
    }

    private void showSaveAlert() {
        // Asks for confirmation first. Only the confirm button calls save; the cancel button has
        // no listener, so it just closes the dialog.
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_scene_whether_save_change))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_save),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                save();
                            }
                        }).setCacelButton(BLMultiResourceFactory.text(R.string.common_scene_not_save), null)
                .show().setCancelable(true);
    }

    /**
     * After the delete is confirmed, the presenter reports back through deleteSuccess, which
     * closes the screen.
     */
    private void showDeleteAlert() {
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_scene_property_sure_to_delete_scene)
                ).setConfimButton(BLMultiResourceFactory.text(R.string.common_main_delete), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button button) {
                //删除
                mSceneEditPresenter.deleteScene(mSceneInfo);
            }
        })
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_main_not_delete), null)
                .show().setCancelable(true);
    }

    private void save() {
        // The checks run in order: an empty item list stops first, then an empty name. A null list
        // passes the first check.
        if (mSceneDevItemList != null
                && mSceneDevItemList.isEmpty()) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_no_device_added));
            return;
        }

        // The typed name is copied into the scene before it is validated, so a rejected save still
        // leaves that name on mSceneInfo.
        mSceneInfo.setFriendlyName(mEditSceneName.getText());

        if (TextUtils.isEmpty(mSceneInfo.getFriendlyName())) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_enter_scene_name));
            return;
        }

        mSceneEditPresenter.saveScene(mSceneInfo, mSceneDevItemList,mFromWhere);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1002 is the request code that onSelect uses. The returned "INTENE_SCENE_ITEM_LIST"
        // replaces the current items, and the presenter is re-initialised with them.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<SceneDevItemInfo> sceneList = data.getParcelableArrayListExtra("INTENE_SCENE_ITEM_LIST");
            mSceneDevItemList.clear();
            mSceneDevItemList.addAll(sceneList);
            mSceneEditPresenter.initSceneData(mSceneInfo, mSceneDevItemList, null);
        }
        // Runs for every result, including cancelled ones and other request codes.
        refreshView();
    }

    @Override
    public void refreshSceneData(BLSceneInfo sceneInfo, List<SceneDevItemInfo> list) {
        // Drops items whose device is unknown. The lookup id is the h5Extend did, or else the
        // item's endpoint id; the item is removed when mEndpointDataManager returns null for that
        // id. For example, three items, one with an unknown device, leave two. The caller's list
        // is modified through the iterator.
        if (list != null && list.size() > 0) {
            Iterator<SceneDevItemInfo> it = list.iterator();
            while (it.hasNext()) {
                SceneDevItemInfo info = it.next();
                String _id = getSelectDevDid(info) != null ?
                        getSelectDevDid(info) : info.getEndpointId();
                BLEndpointInfo endpint = mEndpointDataManager.
                        endpointInfo(_id);
                if (endpint == null) {
                    it.remove();
                }
            }
        }

        // Takes the presenter's scene and copies the filtered items into the adapter-backed list,
        // then redraws.
        mSceneInfo = sceneInfo;
        mSceneDevItemList.clear();
        if (list != null) {
            mSceneDevItemList.addAll(list);
        }
        refreshView();
    }

    @Override
    public void selectDev(int position) {
        // A negative position opens the picker popup, anchored on mSceneLayout and listing the
        // cached endpoints; a choice there arrives in onSelect.
        if (position < 0) {
            List<BLEndpointInfo> endpointInfoList = mEndpointDataManager.endpointCacheList();
            mDevSelectPopupViewHelper.showPopupView(mSceneLayout, endpointInfoList);
            return;
        }
        SceneDevItemInfo info = mSceneDevItemList.get(position);
        String _id = getSelectDevDid(info) != null ?
                getSelectDevDid(info) : info.getEndpointId();
        BLEndpointInfo endpint = mEndpointDataManager.
                endpointInfo(_id);

        if (endpint != null) {
            // Opens the device's H5 page for an existing item, passing the presenter's serialised
            // item as the data parameter. Locale.ENGLISH keeps the formatting independent of the
            // device locale. This launch is not for a result; callBackUrl names this class.
            ARouter.getInstance().build("/device/h5")
                    .withString("urlParams", String.format(Locale.ENGLISH, "?type=scene&data=%s", mSceneEditPresenter.parseSceneInfoToH5(info)))
                    .withInt("action", 1)
                    .withString("callBackUrl", SceneEditOneKeyActivity.class.getName())
                    .withString("did", endpint.getEndpointId())
                    .navigation();
        } else {
            // The item's device is no longer known, so an error toast is shown instead.
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_7));
        }
    }

    @Override
    public void onSelect(BLEndpointInfo info) {

        // A device picked from the popup opens its H5 page with no item data. It is started with
        // request code 1002, so the returned command list lands in onActivityResult.
        ARouter.getInstance().build("/device/h5")
                .withString("urlParams", "?type=scene")
                .withInt("action", 1)
                .withString("callBackUrl", SceneEditOneKeyActivity.class.getName())
                .withString("did", info.getEndpointId())
                .navigation(this, 1002);
    }

    @Override
    public void saveSceneFail() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_save_failure));
    }

    @Override
    public BLProgressDialog saveSceneProgressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void saveSceneSuccess() {
        // A successful save closes the screen.
        back();
    }

    @Override
    public void deleteSuccess() {
        back();
    }
}
