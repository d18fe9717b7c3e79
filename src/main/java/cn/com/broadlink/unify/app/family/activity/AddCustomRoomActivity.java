/*
 * A screen that takes a room name, checks it on every edit, and asks RoomAddPresenter to create
 * the room in the chosen family. The presenter answers through addRoomProgressDialog(),
 * onExitRoomName() and onAddRoomResult(). On success the screen posts a room-list message on
 * EventBus and returns the new id to its caller. The presenter must be injected before
 * attachView() in onCreate, and it is detached in onDestroy.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomAddMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;

/**
 * Names and creates a room of the family in INTENT_VALUE (else the current family); RESULT_OK with
 * the new room's id under INTENT_ID.
 */
public class AddCustomRoomActivity extends TitleActivity implements IRoomAddMvpView {

    @BLViewInject(id = R.id.input_roomname, hintKey = R.string.common_roomset_input_room_name)
    private BLInputTextView mInputRoomname;

    @BLViewInject(id = R.id.tv_error_roomname)
    private TextView        mTvErrorRoomname;

    /**
     * Public so the members injector can assign it; AndroidInjection.inject fills it in onCreate.
     */
    public RoomAddPresenter mRoomAddPresenter;

    private Button          mSaveBtn;
    /**
     * Family the room is created in; set once in onCreate.
     */
    private String          mFamilyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before attachView below, or mRoomAddPresenter is still null.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_add_custom);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_discover_title_add_custom_room));
        setBackVisible();
        mFamilyId = getIntent().getStringExtra("INTENT_VALUE");
        // An absent or empty extra falls back to the current family, so the screen also works when
        // opened without a family id.
        if (TextUtils.isEmpty(mFamilyId)) {
            mFamilyId = BLFamilyCacheHelper.curtFamilyID();
        }
        mRoomAddPresenter.attachView(this);
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomAddPresenter.detachView();
    }

    private void setListener() {
        mSaveBtn = addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save), getResources().getColor(R.color.common_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The name is trimmed before sending, which matches the trimmed value the content
                // listener checked.
                mRoomAddPresenter.createRoom(mFamilyId, mInputRoomname.getText().trim());
            }
        });
        // Save stays off while the name is blank or holds emoji or special characters.
        mSaveBtn.setEnabled(false);
        // Runs on each edit. Save is enabled only for a non-blank name free of emoji and special
        // characters, e.g. "  " or a name with an emoji keeps it off. The error line shows only
        // for invalid characters, not for a blank name. Its text is reset on every edit because
        // onExitRoomName() puts a different message in the same view.
        mInputRoomname.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean isModify) {
                String name = mInputRoomname.getText().trim();
                boolean unValid = BLRegexUtils.isEmoji(name) || BLRegexUtils.isSpecialChar(name);
                mSaveBtn.setEnabled(!TextUtils.isEmpty(name) && !unValid);
                mTvErrorRoomname.setVisibility(unValid ? View.VISIBLE : View.GONE);
                mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
            }
        });
    }

    @Override
    public BLProgressDialog addRoomProgressDialog() {
        // A new dialog with the saving text is built on each call.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onExitRoomName() {
        mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_roomset_remame_the_room));
        mTvErrorRoomname.setVisibility(View.VISIBLE);
        mSaveBtn.setEnabled(false);
    }

    @Override
    public void onAddRoomResult(BaseDataResult<DataEditRoom> result) {
        // On failure nothing happens here; the screen stays open with the typed name.
        if (result != null && result.isSuccess()) {
            // Posts a room-list message with no list, so EventBus subscribers learn that the rooms
            // changed.
            EventBus.getDefault().post(new MessageRoomListInfo(null));
            Intent intent = new Intent();
            // The new id is read from the first entry of the added-room list in the response.
            intent.putExtra("INTENT_ID", result.dataInfo(DataEditRoom.class).getAddroom().get(0).getRoomid());
            setResult(RESULT_OK, intent);
            back();
        }
    }
}
