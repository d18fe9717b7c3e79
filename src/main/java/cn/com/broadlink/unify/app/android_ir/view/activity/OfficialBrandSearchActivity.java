/*
 * Searches the brands for one device type entirely in memory. onCreate loads every brand from
 * DBIRCodeHelper once into mAllData. Each text change rebuilds mData, the same list the adapter
 * renders, from that full set. Tapping a result fetches the brand's IR tree on an io thread behind
 * a progress dialog, then opens AcHotSelectActivity for type 3 or IrTreeHotSelectActivity
 * otherwise. Pending requests are held in mDisposables and disposed in onDestroy.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.view.adapter.OfficialBrandSearchAdapter;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.ircode.data.IrTreeResult;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRBrandInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OfficialBrandSearchActivity extends BaseActivity {

    @BLViewInject(id = R.id.ll_title)
    private LinearLayout       mLLTitle;
    @BLViewInject(hintKey = R.string.common_ir_search, id = R.id.et_search)
    private EditText           mETSearch;
    @BLViewInject(id = R.id.tv_cancel)
    private TextView           mTVCancel;
    @BLViewInject(id = R.id.rv)
    private RecyclerView       mRV;
    @BLViewInject(id = R.id.tv_empty, textKey = R.string.common_ir_empty)
    private TextView           mTVEmpty;
    @BLViewInject(id = R.id.ll_empty)
    private LinearLayout       mLLEmpty;
    @BLViewInject(id = R.id.ll_content)
    private LinearLayout       mLLContent;
    @BLViewInject(id = R.id.iv_del)
    private ImageView          mIVDel;
    /**
     * The adapter keeps this exact instance, so it is only cleared and refilled, never reassigned.
     */
    private List<IRBrandInfo>  mData = new ArrayList<>();
    /**
     * Holds the full brand set for mType in load order. It is filled once and only read
     * afterwards.
     */
    private List<IRBrandInfo>  mAllData = new ArrayList<>();
    private BLIRCodeManager    mIrDataManager;
    private DBIRCodeHelper     mIrDBHelper;
    private OfficialBrandSearchAdapter mAdapter;
    private int                mType;
    private BLProgressDialog   mProgressDialog;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public int provideLayout() {
        return R.layout.activity_official_brand_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIrDataManager = new BLIRCodeManager();
        mIrDBHelper = new DBIRCodeHelper();
        initData();
        initView();
        setListener();
    }

    private void initData() {
        // Defaults to -1 when the extra is absent, and that value still goes to the DB queries and
        // the next screen.
        mType = getIntent().getIntExtra("INTENT_DEVICE_TYPE", -1);
        initOfficialBrandData();
    }

    private void initOfficialBrandData() {
        // The array has 27 entries, 26 letters plus "#". Brands are appended group by group in
        // this order, so search results keep the same A-to-Z-then-# order.
        String[] letter = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};
        for(int i = 0; i<letter.length; i++){
            ArrayList<IRBrandInfo> list;
            // Only the last entry, "#", is served by queryBrandOtherList. Every letter uses
            // queryBrandNorList with that letter.
            if(i == letter.length-1){
                list = (ArrayList<IRBrandInfo>)mIrDBHelper.queryBrandOtherList(mType);
            }else {
                list = (ArrayList<IRBrandInfo>)mIrDBHelper.queryBrandNorList(letter[i], mType);
            }
            mAllData.addAll(list);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Opens the keyboard on the search field whenever the window regains focus, not only
            // the first time.
            BLKeyboardUtils.showSoftInput(mETSearch);
        }
    }

    private void initView() {
        // When a status bar is present, the title strip grows by STATUS_HEIGHT and gets the same
        // top padding. Fits-system-windows is then turned off so the inset is not added twice. For
        // example, a 48 px title with a 24 px status height becomes 72 px with 24 px top padding.
        if(mSystemBarTintManager.isStatusBarAvailable()){
            setTitleTopMargin(BLSettings.STATUS_HEIGHT);
            setFitsSystemWindows(false);
        }
        mRV.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OfficialBrandSearchAdapter(mData);
        mRV.setAdapter(mAdapter);
        mProgressDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_load_ing));
    }

    private void setFitsSystemWindows(boolean isFit) {
        mLLContent.setFitsSystemWindows(isFit);
    }

    private void setTitleTopMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLLTitle.getLayoutParams();
        // Adds to the current height rather than setting it, so each call enlarges the title
        // again.
        params.height += margin;
        mLLTitle.setLayoutParams(params);
        mLLTitle.setPadding(0, margin, 0, 0);
    }

    private void setListener() {
        mETSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text empties the results and hides the empty hint and delete icon.
                // mRV's visibility is left as it is, and the next search that finds matches shows
                // it again.
                if (s.toString().length() == 0) {
                    mLLEmpty.setVisibility(View.GONE);
                    mIVDel.setVisibility(View.INVISIBLE);
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mIVDel.setVisibility(View.VISIBLE);
                    search(s.toString());
                }
            }
        });
        mIVDel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Setting empty text triggers afterTextChanged, which runs the clearing branch.
                mETSearch.setText("");
            }
        });
        mTVCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                OfficialBrandSearchActivity.this.closeInputMethod();
                finish();
            }
        });

        mAdapter.setOnItemClickListener(new OfficialBrandSearchAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes mData, the list the adapter was given, so it matches the
                // row tapped.
                IRBrandInfo brandInfo = mData.get(position);
                dealWithBrand(brandInfo);
            }
        });
    }

    private void search(String search) {
        mData.clear();
        for (IRBrandInfo info : mAllData) {
            // The name match is case-sensitive, but the query is upper-cased before it is compared
            // with the pinyin. So "ge" matches a name containing "ge" or a pinyin containing "GE".
            if (info.getName().contains(search) || info.getPinyin().contains(search.toUpperCase())) {
                mData.add(info);
            }
        }

        // With no match, the list is hidden and the adapter is not notified. The stale rows are
        // not visible, and the next non-empty search calls notify.
        if (mData.isEmpty()) {
            mLLEmpty.setVisibility(View.VISIBLE);
            mRV.setVisibility(View.GONE);
        } else {
            mLLEmpty.setVisibility(View.GONE);
            mRV.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }

    }

    private void dealWithBrand(final IRBrandInfo brandInfo) {
        // The dialog is shown only after this null check, so a null brand never leaves it open.
        if (brandInfo == null) {
            return;
        }
        // Shown before subscribing. onComplete dismisses it, and onError reaches onComplete as
        // well.
        mProgressDialog.show();
        mDisposables.add(mIrDataManager.getIrTree(brandInfo.getType(), brandInfo.getBrandid())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<IrTreeResult>() {
                    @Override
                    public void onNext(IrTreeResult result) {
                        // The && groups tighter than the ||. The screen therefore proceeds only
                        // when the result is non-null and successful and at least one of hotircode
                        // or nobyteircode has an ircodeid. On an early return nothing opens, and
                        // the dialog still closes in onComplete.
                        if(result == null || !result.isSuccess()
                                || (result.getRespbody().getHotircode() == null || result.getRespbody().getHotircode().getIrcodeid() == null)
                                && (result.getRespbody().getNobyteircode() == null || result.getRespbody().getNobyteircode().getIrcodeid() == null)) {
                            return;
                        }
                        Intent intent = new Intent();
                        // Type 3 opens AcHotSelectActivity, and every other type opens
                        // IrTreeHotSelectActivity. Both receive the tree, the brand and the type.
                        if(mType == 3) {
                            intent.setClass(OfficialBrandSearchActivity.this, AcHotSelectActivity.class);
                        } else {
                            intent.setClass(OfficialBrandSearchActivity.this, IrTreeHotSelectActivity.class);
                        }
                        intent.putExtra("INTENT_IR_TREE", result);
                        intent.putExtra("INTENT_BRAND_INFO", brandInfo);
                        intent.putExtra("INTENT_DEVICE_TYPE", mType);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so it is called here
                        // directly to dismiss the dialog before the failure toast.
                        onComplete();
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                    }

                    @Override
                    public void onComplete() {
                        mProgressDialog.dismiss();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending callbacks from showing screens or touching the dialog
        // after destruction.
        mDisposables.dispose();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
