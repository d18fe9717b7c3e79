/*
 * Lets the user name a new room and sends it to the injected RoomAddPresenter, which reports back
 * through the IRoomAddMvpView callbacks here. Each edit re-checks the name: the save button is
 * enabled only for non-blank text with no emoji or special characters, and an error line explains
 * a rejected character. On a successful result it posts a MessageRoomListInfo event and returns
 * the new room id under "INTENT_ID" with RESULT_OK. The family comes from the "INTENT_VALUE"
 * extra, falling back to the currently cached family.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.product.view.IRoomAddMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import dagger.android.AndroidInjection;
import org.greenrobot.eventbus.EventBus;

public class AddCustomRoomActivity extends TitleActivity implements IRoomAddMvpView {

    @BLViewInject(id = R.id.input_roomname, hintKey = R.string.common_roomset_input_room_name)
    private BLInputTextView mInputRoomname;

    @BLViewInject(id = R.id.tv_error_roomname)
    private TextView mTvErrorRoomname;

    /**
     * Public so the members injector can assign it; it stays null until AndroidInjection.inject
     * runs in onCreate.
     */
    public RoomAddPresenter mRoomAddPresenter;

    private Button           mSaveBtn;
    /**
     * Stays null when the launching intent has no "INTENT_VALUE" extra, in which case saving uses
     * BLFamilyCacheHelper.curtFamilyID() instead.
     */
    private String mFamilyId;

    private void initView() {
        setTitle(BLMultiResourceFactory.text(R.string.common_device_discover_title_add_custom_room));
        setBackVisible();
    }

    private void setListener() {
        mSaveBtn = addRightBtn(R.string.common_general_button_save, getResources().getColor(R.color.common_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The name is sent exactly as typed; trimming only feeds the emptiness check, so
                // surrounding spaces reach the presenter.
                String roomName = mInputRoomname.getText();
                String familyId = mFamilyId == null?BLFamilyCacheHelper.curtFamilyID():mFamilyId;
                mRoomAddPresenter.createRoom(familyId,roomName);
            }
        });
        // Starts disabled so an empty field cannot be saved before the content listener has
        // checked any text.
        mSaveBtn.setEnabled(false);
        mInputRoomname.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean isOnC) {
                // Hidden on every edit, which also clears the rename message set by
                // onExitRoomName; it is shown again only if the new text fails a character check.
                mTvErrorRoomname.setVisibility(View.GONE);

                // Whitespace-only input such as "   " trims to "" and counts as empty, disabling
                // save.
                boolean isEmpty = TextUtils.isEmpty(mInputRoomname.getText().trim());
                boolean isEmoji = BLRegexUtils.isEmoji(mInputRoomname.getText());
                boolean isSpecialChat = BLRegexUtils.isSpecialChar(mInputRoomname.getText());

                boolean isCanUsed = !(isEmpty || isEmoji || isSpecialChat);

                mSaveBtn.setTextColor(getResources().getColor(R.color.common_white));
                mSaveBtn.setEnabled(isCanUsed);
                // Empty input disables save silently; only emoji or special characters produce the
                // visible error text.
                if(isEmoji || isSpecialChat) {
                    mTvErrorRoomname.setVisibility(View.VISIBLE);
                    mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                }
            }
        });
    }

    @Override
    public void onExitRoomName() {
        // Save stays disabled until the next edit re-runs the checks in the content listener.
        mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_roomset_remame_the_room));
        mTvErrorRoomname.setVisibility(View.VISIBLE);
        mSaveBtn.setEnabled(false);
        mSaveBtn.setTextColor(getResources().getColor(R.color.common_white));
    }

    @Override
    public BLProgressDialog addRoomProgressDialog() {
        // Each call builds a fresh dialog with the saving text; showing and dismissing it is left
        // to the caller.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onAddRoomResult(BaseDataResult<DataEditRoom> result) {
        // A null or unsuccessful result does nothing here, so the page stays open with the entered
        // name.
        if(result != null) {
            if(result.isSuccess()) {
                EventBus.getDefault().post(new MessageRoomListInfo(null));
                Intent intent = new Intent();
                // The returned room id is taken from the first entry of the result's addroom list.
                intent.putExtra("INTENT_ID",result.dataInfo(DataEditRoom.class).getAddroom().get(0).getRoomid());
                setResult(RESULT_OK,intent);
                back();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before attachView below, because mRoomAddPresenter is null until injection
        // fills it.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_add_custom_room);
        if(getIntent().hasExtra("INTENT_VALUE")){
            mFamilyId = getIntent().getStringExtra("INTENT_VALUE");
        }
        // Attached before the listeners exist so presenter callbacks have a view; onDestroy
        // detaches it.
        mRoomAddPresenter.attachView(this);
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomAddPresenter.detachView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // Runs on every focus gain, so the keyboard reopens on the name field whenever the
            // window becomes focused again.
            BLKeyboardUtils.showSoftInput(mInputRoomname.getEditText());
        }
    }
}
