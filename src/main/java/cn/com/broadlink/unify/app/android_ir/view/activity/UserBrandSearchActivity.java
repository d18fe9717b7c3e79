/*
 * Lets the user search IR code backups by keyword for one device type, then open a remote screen
 * for the chosen result. The device type comes from the launching intent. The query runs through
 * BLIRCodeManager on an RxJava io thread, and its results are handled on the main thread. A
 * progress dialog is shown before the query and dismissed on completion or error. Results live in
 * mData, which the list adapter wraps; choosing a row forwards that entry, the type and a mode
 * value of 2 to the activity selected for the type.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.view.adapter.UserBrandSearchAdapter;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.ircode.data.UserBrandInfoResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserBrandSearchActivity extends BaseActivity {

    @BLViewInject(id = R.id.ll_title)
    private           LinearLayout                          mLLTitle;
    @BLViewInject(id = R.id.et_search, hintKey = R.string.common_ir_search)
    private           EditText                              mETSearch;
    @BLViewInject(id = R.id.iv_del)
    private           ImageView                             mIVDel;
    @BLViewInject(id = R.id.tv_cancel)
    private           TextView                              mTVCancel;
    @BLViewInject(id = R.id.ll_content)
    private           LinearLayout                          mLLContent;
    @BLViewInject(id = R.id.rv)
    private           RecyclerView                          mRV;
    @BLViewInject(id = R.id.ll_empty)
    private           LinearLayout                          mLLEmpty;
    @BLViewInject(id = R.id.tv_empty, textKey = R.string.common_ir_empty)
    private           TextView                              mTVEmpty;

    /**
     * Adapter built once in initView over mData; later searches refill mData in place and notify
     * it.
     */
    private UserBrandSearchAdapter mAdapter;
    private List<UserBrandInfoResult.UserBrandInfo>    mData = new ArrayList<>();
    /**
     * Device type from the intent, or -1 when the extra is absent. It is sent with every search
     * and decides the target in dealWithBrand.
     */
    private int mType;

    private BLIRCodeManager mIrDataManager;
    private BLProgressDialog mDialog;
    /**
     * Collects every search subscription so onDestroy can cancel any still running.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mIrDataManager = new BLIRCodeManager();
        super.onCreate(savedInstanceState);
        initData();
        // setListener must run after initView, because it registers an item listener on mAdapter,
        // which initView creates.
        initView();
        setListener();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Requests the soft keyboard each time the window regains focus, so returning to this
        // screen reopens it on the search box.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mETSearch);
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_official_brand_search;
    }

    private void initData() {
        mType = getIntent().getIntExtra("INTENT_DEVICE_TYPE", -1);
    }

    private void initView() {
        // When a status bar is available, the title bar is stretched under it and the content
        // stops fitting system windows, giving a full-bleed header.
        if (mSystemBarTintManager.isStatusBarAvailable()) {
            setTitleTopMargin(BLSettings.STATUS_HEIGHT);
            setFitsSystemWindows(false);
        }
        mRV.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserBrandSearchAdapter(mData);
        mRV.setAdapter(mAdapter);
        // The dialog is created once here and reused by every search.
        mDialog = BLProgressDialog.createDialog(this,BLMultiResourceFactory.text(R.string.common_general_load_ing));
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
                // Emptying the box, including through the delete icon, hides that icon and clears
                // the result list.
                if (s.toString().length() == 0) {
                    mIVDel.setVisibility(View.INVISIBLE);
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mIVDel.setVisibility(View.VISIBLE);
                }
            }
        });
        mETSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches run only on the keyboard's search action and only for non-empty text;
                // typing alone never queries.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mETSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        searchUserBrand(keyword);
                    }
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs.
                return false;
            }
        });

        mIVDel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Setting empty text fires afterTextChanged, which clears the results.
                mETSearch.setText("");
            }
        });
        mTVCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Uses mData directly, so the position refers to the list as it was last filled.
                dealWithBrand(mData.get(position));
            }
        });
    }

    /**
     * Shows the dialog, then queries backups for the keyword and mType. A null result changes
     * nothing. An empty result swaps the list for the empty view. A non-empty one replaces mData
     * wholesale.
     */
    private void searchUserBrand(String keyword) {
        mDialog.show();
        mDisposables.add(mIrDataManager.searchBackupCodeList(keyword,mType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<UserBrandInfoResult.UserBrandInfo>>() {
                    @Override
                    public void onNext(List<UserBrandInfoResult.UserBrandInfo> value) {
                        if(value != null){
                            if(value.isEmpty()){
                                mLLEmpty.setVisibility(View.VISIBLE);
                                mRV.setVisibility(View.GONE);
                            }else{
                                mLLEmpty.setVisibility(View.GONE);
                                mRV.setVisibility(View.VISIBLE);
                                mData.clear();
                                mData.addAll(value);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors route through onComplete, so the progress dialog closes in either
                        // case and no separate error message is shown.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing first stops a late result from touching views while the activity is being
        // destroyed.
        mDisposables.dispose();
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Grows the title bar by the status bar height and pads its top by the same amount. With a 24
     * px status height, a 48 px title becomes 72 px with 24 px top padding, keeping 48 px of
     * visible content below the status bar. The cast requires the title's parent to be a
     * LinearLayout.
     */
    private void setTitleTopMargin(int status) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLLTitle.getLayoutParams();
        params.height += status;
        mLLTitle.setLayoutParams(params);
        mLLTitle.setPadding(0, status, 0, 0);
    }

    private void setFitsSystemWindows(boolean fitSystemWindow) {
        mLLContent.setFitsSystemWindows(fitSystemWindow);
    }


    /**
     * Opens the remote screen for mType with the selected backup entry. It does not finish this
     * activity, so back returns to the search results.
     */
    private void dealWithBrand(UserBrandInfoResult.UserBrandInfo data) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_TITLE", BLMultiResourceFactory.text(R.string.common_ir_tree_key_match_test_title));
        // Types 6 and 9 share the common panel, and types 14 and 15 share the DVD/amplifier
        // screen. Any type not listed leaves the intent without a target class.
        switch (mType) {
            case 1:
                intent.setClass(this, TvMainActivity.class);
                break;
            case 2:
                intent.setClass(this, StbMainActivity.class);
                break;
            case 6:
            case 9:
                intent.setClass(this, IrCommonPanelActivity.class);
                break;
            case 10:
                intent.setClass(this, TvBoxMainActivity.class);
                break;
            case 11:
                intent.setClass(this, ProjectorMainActivity.class);
                break;
            case 12:
                intent.setClass(this, SpeakerMainActivity.class);
                break;
            case 14:
            case 15:
                intent.setClass(this, DvDOrAmplifierActivity.class);
                break;
        }
        // Every target receives the same extras: the type, the chosen entry as INTENT_CODE_RESULT,
        // and INTENT_MODE 2.
        intent.putExtra("INTENT_DEVICE_TYPE", mType);
        intent.putExtra("INTENT_CODE_RESULT", data);
        intent.putExtra("INTENT_MODE", 2);
        startActivity(intent);
    }


}
