/*
 * Shows the details of one room and lets the user rename or delete it. The room arrives as a
 * Parcelable in the launching intent, and its endpoints are loaded once through RoomInfoPresenter.
 * onCreate must inject the presenter and attach this view before initData and initView run,
 * because both read the presenter, the room and the endpoint list. The presenter reports results
 * through the IRoomInfoMvpView callbacks. A successful rename or delete closes the screen, and a
 * rename also posts an EventBus message first.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.dialog.BLEditDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.RoomDeleteAdapter;
import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomInfoMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoActivity extends TitleActivity implements IRoomInfoMvpView {

    /**
     * Public so RoomInfoActivity_MembersInjector can assign it; it stays null until
     * AndroidInjection.inject runs in onCreate.
     */
    public RoomInfoPresenter           mRoomInfoPresenter;

    @BLViewInject(id = R.id.siv_room, textKey = R.string.common_homeset_room)
    private BLSingleItemView           siv_room;
    @BLViewInject(id = R.id.btn_delete_room, textKey = R.string.common_roomset_button_delete_room)
    private Button                     mBtnDeleteRoom;
    @BLViewInject(id = R.id.tv_room_device_hint, textKey = R.string.common_roomset_device_in_room)
    private TextView                   mTvRoomDeviceHint;
    @BLViewInject(id = R.id.tv_room_name_hint, textKey = R.string.common_roomset_room_name)
    private TextView                   mTvRoomNameHint;
    @BLViewInject(id = R.id.rv_content)
    private RecyclerView               mRvContent;

    private BLRoomInfo                 mBLRoomInfo;
    private RoomDeleteAdapter          mRoomDeleteAdapter;

    /**
     * Filled once by initData and handed to RoomDeleteAdapter in initView. Whether it is empty
     * also decides whether deleteRoomAlert lets a delete go ahead.
     */
    private List<BLEndpointInfo> mEndpointInfoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, or mRoomInfoPresenter is still null.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_info);
        setBackVisible();

        // The caller must put the room under "INTENT_ID"; initData, initView and the listeners all
        // dereference it.
        mBLRoomInfo = getIntent().getParcelableExtra("INTENT_ID");
        setTitle(BLMultiResourceFactory.text(R.string.common_roomset_room_details));
        mRoomInfoPresenter.attachView(this);
        // initData runs first because initView chooses visibility from whether mEndpointInfoList
        // is empty.
        initData();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity.
        mRoomInfoPresenter.detachView();
    }

    private void initView() {
        // With no endpoints, both the list and its hint text are hidden.
        mRvContent.setVisibility(mEndpointInfoList.isEmpty() ? View.GONE : View.VISIBLE);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRoomDeleteAdapter = new RoomDeleteAdapter(this, mEndpointInfoList);
        mRvContent.setAdapter(mRoomDeleteAdapter);

        mTvRoomDeviceHint.setVisibility(mEndpointInfoList.isEmpty() ? View.GONE : View.VISIBLE);
        siv_room.setValue(mBLRoomInfo.getName());
    }

    private void setListener() {
        mBtnDeleteRoom.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                deleteRoomAlert();
            }
        });
        siv_room.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The edit dialog opens prefilled with the current name; only the Save button
                // passes the input on for validation.
                BLEditDialog.Builder(RoomInfoActivity.this)
                        .setValue(mBLRoomInfo.getName())
                        .setTitle(BLMultiResourceFactory.text(R.string.common_homeset_room_name_modify))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLEditDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(String input) {
                                closeInputMethod();
                            }
                        })
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_save), getColor(R.color.text_btn_dialog_red), new BLEditDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(String input) {
                                closeInputMethod();
                                // Trimming turns whitespace-only input such as "   " into "",
                                // which saveRoomName then rejects as empty.
                                String roomName = input.trim();
                                saveRoomName(roomName);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Checks run in this order: an empty name shows the empty-name toast, and a name failing
     * nameUnValid shows the special-character toast. Only a name that passes both reaches
     * modifyRoomName, for example "Kitchen".
     */
    private void saveRoomName(String roomName) {
        if (!TextUtils.isEmpty(roomName)) {
            if (nameUnValid(roomName)) {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
            } else {
                mRoomInfoPresenter.modifyRoomName(mBLRoomInfo, roomName);
            }
        } else {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_name_is_empty));
        }
    }

    /**
     * Returns true when BLRegexUtils finds either a special character or an emoji in the name.
     */
    private boolean nameUnValid(String name) {
        return BLRegexUtils.isSpecialChar(name) || BLRegexUtils.isEmoji(name);
    }

    @Override
    public void onDeleteSuccess() {
        back();
    }

    private void initData() {
        mEndpointInfoList.clear();
        mEndpointInfoList.addAll(mRoomInfoPresenter.endpointInfoList(mBLRoomInfo.getRoomid()));
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onModifyRoomNameSuccess() {
        // The message carries null and is posted before back(), so subscribers hear of the rename
        // before this screen closes.
        EventBus.getDefault().post(new MessageRoomListInfo(null));
        back();
    }

    @Override
    public void onExitRoomName() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_roomset_remame_the_room));
    }

    /**
     * A delete goes to the presenter only when the room had no endpoints when the screen was
     * created. Otherwise an alert with a single acknowledge button explains that devices must be
     * removed first.
     */
    private void deleteRoomAlert() {
        if (mEndpointInfoList.isEmpty()) {
            mRoomInfoPresenter.deleteRoom(mBLRoomInfo.getFamilyId(), mBLRoomInfo.getRoomid());
        } else {
            BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_roomset_delete_room_after_remove_device))
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_i_know))
                    .show();
        }
    }
}
