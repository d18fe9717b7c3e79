/*
 * Lists, adds, sends and deletes TV channels stored in the local IR database for one remote, which
 * arrives as a serialized IRDeviceInfo in the intent. onCreate binds an ArrayAdapter to
 * mChannelNames and calls refresh, which reloads the channel rows for the device and rebuilds the
 * display strings in the same order. Because of that shared order, a list position indexes both
 * mChannelList and mChannelNames. The add, tap and long-press handlers each change or read the
 * database and then call refresh so the list matches it again.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV channels of the remote INTENT_DEVICE_INFO: tapping one sends its number digit by digit,
 * a long press deletes it, and a name with a number adds one.
 */
public class ManageChannelActivity extends TitleActivity {

    @BLViewInject(id = R.id.lv_channel)
    private ListView mLVChannel;
    @BLViewInject(id = R.id.et_name, hintKey = R.string.ir_channel_name)
    private EditText mETName;
    @BLViewInject(id = R.id.et_number, hintKey = R.string.ir_channel_number)
    private EditText mETNumber;
    @BLViewInject(id = R.id.btn_add, textKey = R.string.common_ir_add_channel)
    private Button   mBtnAdd;

    /**
     * The remote whose channels are shown. Its id is the key for every database query, insert and
     * IR send below.
     */
    private IRDeviceInfo        mDeviceInfo;
    private DBIRCodeHelper      mIrDBHelper;
    /**
     * Database rows in display order. refresh replaces this list on every reload.
     */
    private List<IRChannelInfo> mChannelList = new ArrayList<>();
    /**
     * Display strings backing mAdapter. The list is cleared and refilled rather than replaced,
     * because the adapter keeps a reference to this same list.
     */
    private List<String>        mChannelNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_manage_channel);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_channel_management));
        setBackBlackVisible();
        // The device must be present in the intent, since refresh and every handler call
        // mDeviceInfo.getId().
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
        mIrDBHelper = new DBIRCodeHelper();
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mChannelNames);
        mLVChannel.setAdapter(mAdapter);
        refresh();
        setListener();
    }

    private void refresh() {
        // Re-queries all channels of this device, so additions and deletions made elsewhere in the
        // database also show up.
        mChannelList = mIrDBHelper.queryChannelInfoByDeviceId(mDeviceInfo.getId());
        mChannelNames.clear();
        for (IRChannelInfo channelInfo : mChannelList) {
            // Each row reads as the channel number, two spaces, then the name. For example,
            // channel 12 named News appears as "12  News".
            mChannelNames.add(channelInfo.getChannelId() + "  " + channelInfo.getName());
        }
        // Needed because mChannelNames was changed in place. Without it the ListView keeps drawing
        // the old rows.
        mAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        mBtnAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String name = mETName.getText().toString().trim();
                String number = mETNumber.getText().toString().trim();
                // The name must be non-blank, and the number must be 1 to 4 ASCII digits. So "7"
                // and "0012" pass, while "", "12345" and "-3" are rejected with the channel-number
                // hint as the toast.
                if (TextUtils.isEmpty(name) || !number.matches("[0-9]{1,4}")) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.ir_channel_number));
                    return;
                }
                IRChannelInfo channelInfo = new IRChannelInfo();
                channelInfo.setDeviceId(mDeviceInfo.getId());
                channelInfo.setName(name);
                // Cannot overflow, because at most four digits reach here. Leading zeros are lost:
                // "0012" is stored as 12.
                channelInfo.setChannelId(Integer.parseInt(number));
                // The new channel's serial number is the current count. With three channels
                // already listed, it gets 3.
                channelInfo.setSerialnum(mChannelList.size());
                mIrDBHelper.addChannel(channelInfo);
                mETName.setText("");
                mETNumber.setText("");
                // The inputs are cleared first, then the list reloads so the new row appears.
                refresh();
            }
        });
        mLVChannel.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                BLIRCodeHelper helper = new BLIRCodeHelper();
                // Sends the stored number one digit at a time as separate IR functions. Channel
                // 105 sends "1", then "0", then "5". A number entered as "0012" was stored as 12,
                // so only "1" and "2" are sent.
                for (char digit : String.valueOf(mChannelList.get(position).getChannelId()).toCharArray()) {
                    // Each digit is sent with the app's current vibrate setting.
                    helper.irCodeTransmiter(mDeviceInfo.getId(), String.valueOf(digit), APPSettingConfig.info().getVibrateStatus());
                }
            }
        });
        mLVChannel.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The confirmation dialog shows the tapped row's display text as its message.
                BLAlertDialog.Builder(ManageChannelActivity.this).setMessage(mChannelNames.get(position))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_delete), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // Deletes by the database id of the row at the captured position,
                                // then reloads so positions line up again.
                                mIrDBHelper.deleteChannel(mChannelList.get(position).getId());
                                refresh();
                            }
                        }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
                // Returning true consumes the long press, so the item click that sends the channel
                // does not also fire.
                return true;
            }
        });
    }
}
