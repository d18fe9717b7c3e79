/*
 * Runs the settings screen for one family: its name, icon and address, its room, device and scene
 * counts, the owner, the member list, and deleting or leaving the family. The activity is the view
 * for two presenters. FamilySetPresenter handles edits, the member list and deletion, and calls
 * back onModifySuccess, onFamilyIconSuccess, onCountryFindSuccess, onFamilyMemberLoadSuccess and
 * onFamilyDeleteSuccess. FamilyMemberManagementPresenter fetches user info and answers through
 * onGetUserInfoSuccess and onLoadUserInfoSuccess. The family comes in as the "INTENT_FAMILY" extra
 * and is reloaded from the presenter after edits. BLUserPermissions.isFamilyAdmin decides which
 * rows are shown and which clicks do anything.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.dialog.BLEditDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.FamilyMemberAdapter;
import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilySetPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyMemberManagementMvpView;
import cn.com.broadlink.unify.app.family.view.IFamilySetMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.PictureSelectHelper;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.data.MessageFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Implements both MVP view interfaces so one screen can receive callbacks from both presenters
 * attached in initData.
 */
public class FamilySetActivity extends TitleActivity implements IFamilySetMvpView, IFamilyMemberManagementMvpView {


    /**
     * Request codes that onActivityResult tells apart. This result carries the user id of a member
     * to drop from the local list; RQ_REFRESH_MEMBER carries a whole member list; RQ_EDIT_INFO
     * only triggers a reload of the family.
     */
    private static final int                              RQ_MEMBER_SET      = 1000;
    private static final int                              RQ_REFRESH_MEMBER  = 301;
    private static final int                              RQ_EDIT_INFO       = 300;
    @BLViewInject(id = R.id.siv_family_name, textKey = R.string.common_homeset_home_name)
    private BLSingleItemView                              mSivFamilyName;
    @BLViewInject(id = R.id.siv_family_position, textKey = R.string.common_homeset_home_location)
    private BLSingleItemView                              mSivFamilyPosition;
    @BLViewInject(id = R.id.tv_family_device, textKey = R.string.common_homeset_device)
    private TextView                                      mTvFamilyDev;
    @BLViewInject(id = R.id.tv_family_room, textKey = R.string.common_homeset_room)
    private TextView                                      mTvFamilyRoom;
    @BLViewInject(id = R.id.siv_room_manage, textKey = R.string.common_homeset_room_management)
    private BLSingleItemView                              mSivRoomManage;
    @BLViewInject(id = R.id.siv_number_manage, textKey = R.string.common_homeset_member_managment)
    private BLSingleItemView                              mSivNumberManage;
    @BLViewInject(id = R.id.siv_admin, textKey = R.string.common_homeset_administrator)
    private BLSingleItemView                              mSivAdmin;
    @BLViewInject(id = R.id.siv_delete_family, textKey = R.string.common_homeset_delete_home)
    private BLSingleItemView                              mSivDeleteFamily;
    @BLViewInject(id = R.id.tv_family_room_count)
    private TextView                                      mTvFamilyRoomCount;
    @BLViewInject(id = R.id.tv_family_device_count)
    private TextView                                      mTvFamilyDeviceCount;
    @BLViewInject(id = R.id.tv_family_member, textKey = R.string.common_homeset_member)
    private TextView                                      mTvFamilyMember;
    @BLViewInject(id = R.id.tv_family_member_count)
    private TextView                                      mTvFamilyMemberCount;
    @BLViewInject(id = R.id.rl_member_manage, textKey = R.string.common_homeset_home_name)
    private RelativeLayout                                mRlMemberManage;
    @BLViewInject(id = R.id.iv_family_icon)
    private ImageView                                     mIvFamilyIcon;
    @BLViewInject(id = R.id.tv_family_name)
    private TextView                                      mTvFamilyName;
    @BLViewInject(id = R.id.tv_family_scene, textKey = R.string.common_homeset_scense)
    private TextView                                      mTvFamilyScene;
    @BLViewInject(id = R.id.tv_family_scene_count)
    private TextView                                      mTvFamilySceneCount;
    @BLViewInject(id = R.id.ll_scene)
    private LinearLayout                                  mLLScene;
    @BLViewInject(id = R.id.v_divider_scene)
    private View                                          mVDividerScene;
    @Inject
    public  BLRoomDataManager                             mRoomDataManager;
    @Inject
    public  BLSceneDataManager                            mSceneDataManager;
    @Inject
    public  BLEndpointDataManager                         mEndpointDataManager;
    /**
     * Current family, read by nearly every method. It is replaced from the presenter after a name
     * or address change, and only its icon is changed in place.
     */
    private BLFamilyInfo                                  mFamilyInfo;
    private PictureSelectHelper                           mPictureSelectHelper;
    @Inject
    public  FamilySetPresenter                            mFamilySetPresenter;
    @Inject
    public  FamilyMemberManagementPresenter               mFamilyMemberManagementPresenter;
    /**
     * Local member rows. Adapter positions index into this list, so it is changed only by
     * clear/addAll and single removals, never by reassignment.
     */
    private ArrayList<DataFamilyMemberList.FamilyMember>  mFamilymembers     = new ArrayList<>();
    @BLViewInject(id = R.id.rcw_member_list)
    private RecyclerView                                  mRcwMemberList;
    private FamilyMemberAdapter                           mFamilyMemberAdapter;
    @BLViewInject(id = R.id.siv_add_member, textKey = R.string.common_homeset_add_member)
    private BLSingleItemView                              siv_add_member;
    @BLViewInject(id = R.id.list_divider)
    private View                                          list_divider;
    @BLViewInject(id = R.id.siv_family_owner, textKey = R.string.common_homeset_administrator)
    private BLSingleItemView                              siv_family_owner;
    @BLViewInject(id = R.id.iv_user_icon)
    private ImageView                                     iv_user_icon;
    @BLViewInject(id = R.id.tv_user_name)
    private TextView                                      tv_user_name;
    /**
     * The family master's user info. It stays null until onGetUserInfoSuccess receives a result
     * whose user id equals mFamilyInfo.getMaster(). Clicks that need it trigger a reload while it
     * is null.
     */
    private BLGetUserInfoResult.UserInfo                  mUserInfo;
    /**
     * Deferred-navigation flags. A click sets one when the needed user info must first be fetched,
     * and onGetUserInfoSuccess clears it while opening the matching screen.
     */
    private boolean                                       mToQrCode          = false;
    private boolean                                       mToSet             = false;


    /**
     * Admins get the delete-home wording and everyone else gets the exit-family wording. Both
     * confirm buttons call the same deleteFamily, and success comes back as onFamilyDeleteSuccess.
     */
    private void deleteFamilyAlertHint() {
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory
                        .text(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? R.string.common_homeset_sure_to_delete_home : R.string.common_homeset_confirm_exit_family))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? R.string.common_homeset_delete_home : R.string.common_homeset_exit_family), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {

                        mFamilySetPresenter.deleteFamily(mFamilyInfo);
                    }
                }).show();
    }


    @Override
    public BLProgressDialog progressDialog() {
        // Builds a new dialog with the uploading text each time it is called.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_uploading));
    }

    @Override
    public void onFamilyMemberLoadSuccess(boolean manage, ArrayList<DataFamilyMemberList.FamilyMember> members) {
        mTvFamilyMemberCount.setText(String.valueOf(members.size()));
        if (manage) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_FAMILY", mFamilyInfo);
            intent.putParcelableArrayListExtra("INTENT_ARRAY", members);
            intent.setClass(this, FamilyMemberManagementActivity.class);
            startActivityForResult(intent, RQ_REFRESH_MEMBER);
        }
        mFamilyMemberManagementPresenter.loadUsersInfo(members);
        mFamilymembers.clear();
        mFamilymembers.addAll(members);
        mFamilyMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFamilyDeleteSuccess() {
        // Posts an empty MessageFamilyInfo so event subscribers learn that the family set changed,
        // and only then closes this screen.
        EventBus.getDefault().post(new MessageFamilyInfo());
        back();
    }

    @Override
    public void onLoadFamilyMemberComplete(ArrayList<DataFamilyMemberList.FamilyMember> members) {

    }

    @Override
    public void onFamilyIconFail() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_upload_failed));
    }

    @Override
    public void onModifySuccess() {
        // The held family object is stale after a change, so it is reloaded by id, and initView
        // redraws every field, including a new address query.
        mFamilyInfo = mFamilySetPresenter.getFamily(mFamilyInfo.getFamilyId());
        initView();
    }

    @Override
    public void onFamilyIconSuccess(String iconUrl) {
        // Only the icon changed, so it is patched locally and redrawn without reloading the
        // family.
        mFamilyInfo.setIcon(iconUrl);
        refreshIconView();
    }

    @Override
    public void onCountryFindSuccess(MatchCountryProvinceInfo info) {
        if (info != null) {
            StringBuffer mAddress = new StringBuffer(info.getCountryInfo().getCountry());
            if (info.getProvincesInfo() != null) {
                mAddress.append(" ").append(info.getProvincesInfo().getProvince());
            }
            if (info.getCityInfo() != null) {
                mAddress.append(" ").append(info.getCityInfo().getCity());
            }
            mSivFamilyPosition.setValue(mAddress.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_set);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_home_settings));
        setBackVisible();
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        mPictureSelectHelper = new PictureSelectHelper(this);

        initData();

        setListener();
    }

    /**
     * Both views are attached before any request so callbacks have a target. The master lookup
     * runs with both navigation flags false, so its result only fills the owner header.
     */
    private void initData() {

        mFamilyMemberManagementPresenter.attachView(this);

        mFamilySetPresenter.attachView(this);

        mFamilySetPresenter.initFamilyMemberList(mFamilyInfo);
        mFamilyMemberManagementPresenter.loadUsersInfo(false, mFamilyInfo.getMaster(), null);

        // This BLSingleItemView setter takes a boolean, so only admins see the add-member row.
        siv_add_member.setVisibility(BLUserPermissions.isFamilyAdmin(mFamilyInfo));
        mRcwMemberList.setLayoutManager(new LinearLayoutManager(this));
        mFamilyMemberAdapter = new FamilyMemberAdapter(this, mFamilymembers);
        mRcwMemberList.setAdapter(mFamilyMemberAdapter);
    }

    /**
     * Called from onResume and onModifySuccess. The counts come from the cached room, device and
     * scene lists for this family id, while the address arrives later through
     * onCountryFindSuccess. Admin-only rows are hidden for members, the owner row is shown only to
     * non-admins, and the scene block is hidden when the scene function is disabled in
     * AppFunctionConfigs.
     */
    private void initView() {
        refreshIconView();
        mTvFamilyName.setText(mFamilyInfo.getName());
        mSivFamilyName.setValue(mFamilyInfo.getName());
        mTvFamilyRoomCount.setText(String.valueOf(mRoomDataManager.roomCacheList(mFamilyInfo.getFamilyId()).size()));
        mTvFamilyDeviceCount.setText(String.valueOf(mEndpointDataManager.endpointCacheList(mFamilyInfo.getFamilyId()).size()));
        mTvFamilySceneCount.setText(String.valueOf(mSceneDataManager.sceneCacheList(mFamilyInfo.getFamilyId()).size()));
        mFamilySetPresenter.queryFamilyAddress(mFamilyInfo);
        mSivRoomManage.setVisibility(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? View.VISIBLE : View.GONE);
        mRcwMemberList.setVisibility(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? View.VISIBLE : View.GONE);
        list_divider.setVisibility(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? View.VISIBLE : View.GONE);
        mSivFamilyName.setRightArrowVisibility(BLUserPermissions.isFamilyAdmin(mFamilyInfo));
        mSivFamilyPosition.setRightArrowVisibility(BLUserPermissions.isFamilyAdmin(mFamilyInfo));
        mSivDeleteFamily.setText(BLMultiResourceFactory.text(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? R.string.common_homeset_delete_home : R.string.common_homeset_exit_family));
        siv_family_owner.setVisibility(!BLUserPermissions.isFamilyAdmin(mFamilyInfo));

        if (!AppFunctionConfigs.scene.isEnable()) {
            mLLScene.setVisibility(View.GONE);
            mVDividerScene.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the family icon into a circular target, with the default family image as placeholder.
     */
    private void refreshIconView() {
        BLImageLoader.loadBitmap(this, mFamilyInfo.getFamilyId(), mFamilyInfo.getIcon())
                .placeholder(getResources().getDrawable(R.mipmap.icon_family_default))
                .into(new CircularBitmapImageViewTarget(this, mIvFamilyIcon));
    }

    /**
     * The chosen picture path is uploaded by the presenter, and the result comes back as
     * onFamilyIconSuccess or onFamilyIconFail.
     */
    private void selectFamilyIcon() {
        mPictureSelectHelper.showSelectPictureAlert(new PictureSelectHelper.OnPictureSelectedLister() {
            @Override
            public void onChoose(String path) {
                mFamilySetPresenter.setFamilyIcon(mFamilyInfo.getFamilyId(), path);
            }
        });
    }

    /**
     * Clicks that change the family check admin rights again even where the row itself is hidden
     * or lacks an arrow for members.
     */
    private void setListener() {

        mIvFamilyIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (BLUserPermissions.isFamilyAdmin(mFamilyInfo)) {
                    selectFamilyIcon();
                }
            }
        });

        mSivFamilyName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (BLUserPermissions.isFamilyAdmin(mFamilyInfo)) {
                    BLEditDialog.Builder(FamilySetActivity.this)
                            .setValue(mFamilyInfo.getName())
                            .setTitle(BLMultiResourceFactory.text(R.string.common_homeset_home_name_modify))
                            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLEditDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(String text) {
                                    closeInputMethod();
                                }
                            }).setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_save), getColor(R.color.text_btn_dialog_red), new BLEditDialog.OnBLDialogBtnListener() {
                        @Override
                        public void onClick(String text) {
                            closeInputMethod();
                            // The name is trimmed first. A name that is empty after trimming, or
                            // that contains emoji or special characters, is dropped without saving
                            // and without a message.
                            String familyName = text.trim();

                            if (TextUtils.isEmpty(familyName) || BLRegexUtils.isEmoji(familyName) || BLRegexUtils.isSpecialChar(familyName)) {

                                return;
                            }
                            mFamilySetPresenter.editName(familyName, mFamilyInfo);
                        }
                    }).show();
                }
            }
        });

        // The result comes back as RQ_EDIT_INFO. onActivityResult reloads the family, and the
        // following onResume redraws it.
        mSivFamilyPosition.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (BLUserPermissions.isFamilyAdmin(mFamilyInfo)) {
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_FAMILY", mFamilyInfo);
                    intent.setClass(FamilySetActivity.this, FamilyAddressModifyActivity.class);
                    startActivityForResult(intent, RQ_EDIT_INFO);
                }
            }
        });

        // Opened without waiting for a result; room changes show up through the counts that
        // initView recomputes on resume.
        mSivRoomManage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_ID", mFamilyInfo.getFamilyId());
                intent.setClass(FamilySetActivity.this, RoomManagementActivity.class);
                startActivity(intent);
            }
        });

        // Navigation to the member list is left to the presenter.
        mSivNumberManage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mFamilySetPresenter.toFamilyMemberListActivity(mFamilyInfo);
            }
        });

        mSivDeleteFamily.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                deleteFamilyAlertHint();
            }
        });

        // With the master info still unloaded, this sets mToSet and fetches it, and
        // onGetUserInfoSuccess then opens member settings for RQ_MEMBER_SET. When the info is
        // already known, the screen opens directly with startActivity, so no RQ_MEMBER_SET result
        // returns.
        mRlMemberManage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mUserInfo == null) {
                    mToSet = true;
                    mFamilyMemberManagementPresenter.loadUsersInfo(false, mFamilyInfo.getMaster(), null);
                } else {
                    mToSet = false;

                    Intent intent = new Intent();
                    intent.putExtra("INTENT_FAMILY", mFamilyInfo);
                    intent.putExtra("INTENT_ID", mUserInfo);
                    intent.setClass(FamilySetActivity.this, FamilyMemberSetActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same pattern as the owner row: either fetch the master info first with mToQrCode set, or
        // open the QR share screen at once with the known master info.
        siv_add_member.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mUserInfo == null) {
                    mToQrCode = true;
                    mFamilyMemberManagementPresenter.loadUsersInfo(false, mFamilyInfo.getMaster(), null);//跳转至管理员二维码
                } else {
                    mToQrCode = false;
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_FAMILY", mFamilyInfo);
                    intent.putExtra("INTENT_ID", mUserInfo);
                    intent.setClass(FamilySetActivity.this, FamilyQrCodeShareActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Member rows always go through a fetch. mToSet makes onGetUserInfoSuccess open that
        // member's settings for RQ_MEMBER_SET once the info arrives.
        mFamilyMemberAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                mToSet = true;
                mFamilyMemberManagementPresenter.getUserInfo(mFamilymembers.get(position).getUserid(), mFamilymembers);//跳转至其他家庭成员设置
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        mPictureSelectHelper.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RQ_EDIT_INFO && resultCode == RESULT_OK) {
            mFamilyInfo = mFamilySetPresenter.getFamily(mFamilyInfo.getFamilyId());
        } else if (requestCode == RQ_REFRESH_MEMBER && resultCode == RESULT_OK) {
            // The returned list is handed to the presenter rather than put into mFamilymembers
            // here.
            ArrayList<DataFamilyMemberList.FamilyMember> mArray = data.getParcelableArrayListExtra("INTENT_ARRAY");
            mFamilySetPresenter.setFamilymember(mArray);
        } else if (requestCode == RQ_MEMBER_SET && resultCode == RESULT_OK) {
            String id = data.getStringExtra("INTENT_ID");
            if (!TextUtils.isEmpty(id)) {
                // Removes the first member whose user id matches. The break is required, because
                // continuing a for-each after remove would throw ConcurrentModificationException.
                // An empty or missing id changes nothing.
                for (DataFamilyMemberList.FamilyMember member : mFamilymembers) {
                    if (member.getUserid().equals(id)) {
                        mFamilymembers.remove(member);
                        break;
                    }
                }
                mFamilyMemberAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilySetPresenter.detachView();
        mFamilyMemberManagementPresenter.detachView();
    }

    @Override
    public void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo info) {
        if (info == null) {
            return;
        }
        // Only the master's info fills mUserInfo and the header; a member fetched by an item click
        // only opens that member's settings below.
        if (info.getUserid().equals(mFamilyInfo.getMaster())) {
            mUserInfo = info;
            tv_user_name.setText(info.getNickname());
            siv_family_owner.setValue(info.getNickname());
            BLImageLoader.loadBitmap(this, info.getIcon())
                    .placeholder(getResources().getDrawable(R.mipmap.icon_head_default))
                    .into(new CircularBitmapImageViewTarget(this, iv_user_icon));
        }

        // mToQrCode is checked first and wins if both flags are set. Each flag is cleared before
        // its screen starts, so a later lookup does not navigate again. The QR screen gets the
        // master info, while member settings gets whichever user was just fetched.
        if (mToQrCode) {
            mToQrCode = false;
            Intent intent = new Intent();
            intent.putExtra("INTENT_FAMILY", mFamilyInfo);
            intent.putExtra("INTENT_ID", mUserInfo);
            intent.setClass(FamilySetActivity.this, FamilyQrCodeShareActivity.class);
            startActivity(intent);
        }else if (mToSet) {
            mToSet = false;
            Intent intent = new Intent();
            intent.putExtra("INTENT_FAMILY", mFamilyInfo);
            intent.putExtra("INTENT_ID", info);
            intent.setClass(FamilySetActivity.this, FamilyMemberSetActivity.class);
            startActivityForResult(intent, RQ_MEMBER_SET);
        }
    }

    @Override
    public void onLoadUserInfoSuccess(HashMap<String, BLGetUserInfoResult.UserInfo> map) {
        mFamilyMemberAdapter.notifyDataSetChanged(map);
    }
}
