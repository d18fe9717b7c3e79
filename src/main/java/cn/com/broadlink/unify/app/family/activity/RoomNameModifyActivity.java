/*
 * Lets the user rename one room. The room comes from INTENT_ID, its name fills the input, and Save
 * checks the trimmed text before calling modifyRoomName. On success a MessageRoomListInfo with a
 * null argument is posted on the default EventBus to any subscribers, and the screen closes.
 * onExitRoomName only shows a toast and leaves the screen open with the typed name.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomInfoMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;

/**
 * Renames the room passed under INTENT_ID.
 */
public class RoomNameModifyActivity extends TitleActivity implements IRoomInfoMvpView {

    @BLViewInject(id = R.id.itv_room_name, hintKey = R.string.common_roomset_input_room_name)
    private BLInputTextView  mItvRoomName;

    public RoomInfoPresenter mRoomInfoPresenter;

    private BLRoomInfo       mRoomInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_name_modify);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_room_name_modify));
        setBackVisible();
        // The key is INTENT_ID, but the extra holds a whole BLRoomInfo, whose name is read at once
        // to fill the input.
        mRoomInfo = getIntent().getParcelableExtra("INTENT_ID");
        mItvRoomName.setText(mRoomInfo.getName());
        mRoomInfoPresenter.attachView(this);
        addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save), getResources().getColor(R.color.common_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Example: "  Kitchen " becomes "Kitchen", and a name of only spaces becomes empty
                // and is rejected.
                String name = mItvRoomName.getText().trim();
                if (TextUtils.isEmpty(name)) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_name_is_empty));
                } else if (BLRegexUtils.isSpecialChar(name) || BLRegexUtils.isEmoji(name)) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                } else {
                    mRoomInfoPresenter.modifyRoomName(mRoomInfo, name);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomInfoPresenter.detachView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // This dialog is created without a text, unlike the saving dialogs on the other screens.
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onModifyRoomNameSuccess() {
        // Posted before back(), so subscribers get the event while this screen is still closing.
        EventBus.getDefault().post(new MessageRoomListInfo(null));
        back();
    }

    @Override
    public void onExitRoomName() {
        // Only a toast; the screen stays open, so the user can change the name and save again.
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_roomset_remame_the_room));
    }

    @Override
    public void onDeleteSuccess() {
    }
}
