/*
 * Builds a list of the homes whose master is the signed-in user and, on a tap, forwards the
 * incoming intent with the chosen home added to the room picker. Homes are read once from the
 * local family database in initView. mFamilyList and the adapter's name list are filled in the
 * same loop, so a list position indexes both.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

/**
 * Picks the home a found device goes to: the homes the user is master of. The device and product
 * extras are passed on to the room list with the picked home.
 */
public class FindDeviceChooseHomeActivity extends TitleActivity {

    /**
     * Filled by AndroidInjection.inject in onCreate. initView reads it, so injection has to come
     * before initView.
     */
    public BLFamilyDataManager mFamilyDataManager;

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_discover_add_to_home)
    private TextView mTVHint;

    @BLViewInject(id = R.id.lv_family)
    private ListView mLVFamily;

    /**
     * Holds only the homes shown, in display order, so row n of the list view maps to
     * mFamilyList.get(n).
     */
    private List<BLFamilyInfo> mFamilyList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_find_device_choose_home);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_discover_add_to_home));
        setBackVisible();
        initView();
    }

    private void initView() {
        List<String> names = new ArrayList<>();
        for (BLFamilyInfo familyInfo : mFamilyDataManager.getFamilyDBHelper().getFamilyList()) {
            // A home is kept only when its master id equals the cached user id. With no such home
            // the list stays empty and nothing can be tapped.
            if (familyInfo.getMaster().equals(BLAccountCacheHelper.userInfo().getUserId())) {
                mFamilyList.add(familyInfo);
                names.add(familyInfo.getName());
            }
        }
        mLVFamily.setAdapter(new ArrayAdapter<>(this, R.layout.item_product_text, R.id.tv_name, names));
        mLVFamily.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                // Copying getIntent() carries every extra this screen received on to the room
                // screen unchanged. Only the target class and INTENT_FAMILY are added.
                Intent intent = new Intent(getIntent());
                intent.setClass(FindDeviceChooseHomeActivity.this, FindDeviceChooseRoomActivity.class);
                intent.putExtra("INTENT_FAMILY", mFamilyList.get(position));
                startActivity(intent);
            }
        });
    }
}
