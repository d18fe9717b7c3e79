/*
 * Lets the user type a room name, or tap one of the unused default names shown in a five-column
 * grid, then save it through RoomAddPresenter with a title-bar button. initData resolves the
 * family id and filters the seventeen localized defaults with the presenter's exitRoomName check.
 * Tapping a grid cell only copies its name into the input field. Save skips empty input, a report
 * of an existing name shows an error line, and a successful add result closes the screen.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.RoomRecommendAdapter;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomAddMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RoomAddRecommendActivity extends TitleActivity implements IRoomAddMvpView {

    @BLViewInject(id = R.id.rlv_room_recommend)
    public RecyclerView        mRecommendListView;

    @BLViewInject(id = R.id.itv_room_name)
    public BLInputTextView mEditRoomName;

    @BLViewInject(id = R.id.tv_error_roomname)
    private TextView           mTvErrorRoomname;

    private RoomRecommendAdapter mRecommendAdapter;
    /**
     * Created in the constructor so it exists before onCreate. It is filled in initData and given
     * to the adapter, so grid positions index directly into it.
     */
    private List<String>                     mRoomNames;

    @Inject
    public BLRoomDataManager   mRoomDataManager;

    

    public RoomAddRecommendActivity() {
        mRoomNames = new ArrayList<>();
    }

    /**
     * Field initializer that captures this activity as the Context for the progress dialog.
     */
    private Context                            mContext = this;

    private String                             mFamilyId;

    @Inject
    public RoomAddPresenter                    mRoomAddPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before attachView and initData, because mRoomAddPresenter is null until it is
        // injected.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_add_recommend);
        setBackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_device_configure_add_room));
        mRoomAddPresenter.attachView(this);
        // An empty or missing id is replaced by the cached current family id in initData.
        mFamilyId = getIntent().getStringExtra("INTENT_ID");
        initData();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomAddPresenter.detachView();
    }

    private void initData() {
        String living = BLMultiResourceFactory.text(R.string.common_rooms_name_living_room);
        String bed = BLMultiResourceFactory.text(R.string.common_rooms_name_bedroom);
        String mBed = BLMultiResourceFactory.text(R.string.common_rooms_name_master_bedroom);
        String bathRoom = BLMultiResourceFactory.text(R.string.common_rooms_name_bathroom);
        String child = BLMultiResourceFactory.text(R.string.common_rooms_name_children_room);
        String bed2 = BLMultiResourceFactory.text(R.string.common_rooms_name_second_bedroom);
        String cloakRoom = BLMultiResourceFactory.text(R.string.common_rooms_name_cloakroom);
        String balcony = BLMultiResourceFactory.text(R.string.common_rooms_name_balcony);
        String kitchen = BLMultiResourceFactory.text(R.string.common_rooms_name_kitchen);
        String dinRoom = BLMultiResourceFactory.text(R.string.common_rooms_name_dining_room);
        String entry = BLMultiResourceFactory.text(R.string.common_rooms_name_entryway);
        String hall = BLMultiResourceFactory.text(R.string.common_rooms_name_hall);
        String loft = BLMultiResourceFactory.text(R.string.common_rooms_name_loft);
        String cellar = BLMultiResourceFactory.text(R.string.common_rooms_name_cellar);
        String den = BLMultiResourceFactory.text(R.string.common_rooms_name_den);
        String garage = BLMultiResourceFactory.text(R.string.common_rooms_name_garage);
        String shed = BLMultiResourceFactory.text(R.string.common_rooms_name_shed);
        // The fixed order of the seventeen defaults decides the grid order after filtering.
        List<String> defaultName = Arrays.asList(living, bed, mBed, bathRoom, child, bed2, cloakRoom, balcony, kitchen,
                dinRoom, entry, hall, loft, cellar, den, garage, shed);
        if (TextUtils.isEmpty(mFamilyId)) {
            mFamilyId = BLFamilyCacheHelper.curtFamilyID();
        }
        // Names for which exitRoomName returns true are skipped. For example, if only the bedroom
        // exists, 16 names remain and fill three full rows of five plus one cell on a fourth row.
        for (String s : defaultName) {
            boolean isExist = mRoomAddPresenter.exitRoomName(mFamilyId, s);
            if (!isExist) {
                mRoomNames.add(s);
            }
        }

    }

    private void initView() {
        mRecommendAdapter = new RoomRecommendAdapter(mRoomNames);
        // Five cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecommendListView.setLayoutManager(manager);
        mRecommendListView.setAdapter(mRecommendAdapter);
    }

    /**
     * set listener
     */
    private void setListener() {
        // Save is a white text button in the title bar, not part of the layout.
        addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save),getResources().getColor(R.color.common_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                saveRoom();
            }
        });
        mRecommendAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {

            @Override
            public void onClick(int position) {
                // Tapping a suggestion copies it into the input but does not save it, so the user
                // can still edit the name before pressing save.
                String item = mRoomNames.get(position);
                mEditRoomName.setText(item);
            }
        });
    }

    private void saveRoom() {
        // Only non-empty text reaches createRoom; with empty input, save does nothing and shows no
        // error.
        String roomName = mEditRoomName.getText();
        if (!TextUtils.isEmpty(roomName)) {
            mRoomAddPresenter.createRoom(mFamilyId, roomName);
        }
    }

    @Override
    public BLProgressDialog addRoomProgressDialog() {
        return BLProgressDialog.createDialog(mContext, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onExitRoomName() {
        mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_roomset_remame_the_room));
        mTvErrorRoomname.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAddRoomResult(BaseDataResult<DataEditRoom> result) {
        if (result != null && result.isSuccess()) {
            back();
        } 
    }
}
