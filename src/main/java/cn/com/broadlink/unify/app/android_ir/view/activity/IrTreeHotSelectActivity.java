/*
 * Drives a loop over code ids. mIndex starts at 0, and testCode opens the current set on a panel
 * with startActivityForResult. When the panel answers 2001 and more sets remain, onActivityResult
 * advances mIndex and tests again. showCount, testTitle and lastOne all read mIndex against the
 * list size, so the counter, the panel's title and its last-one flag stay in step. Subclasses
 * override testCode to open another panel, as the air-conditioner screen does, and reuse these
 * fields and helpers.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.ircode.data.IrTreeResult;
import cn.com.broadlink.unify.libs.ircode.data.UserBrandInfoResult;
import cn.com.broadlink.unify.libs.ircode.db.data.IRBrandInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Matches a remote of the chosen brand (INTENT_BRAND_INFO) by testing the code sets of
 * INTENT_IR_TREE one after another on the device type's panel in test mode (INTENT_MODE 1). A
 * panel answering 2001 (not working) moves on to the next code set.
 */
public class IrTreeHotSelectActivity extends TitleActivity {

    /**
     * Request code shared with subclasses; onActivityResult ignores results of any other request.
     */
    protected static final int REQ_TEST = 1;

    @BLViewInject(id = R.id.tv_brand)
    private TextView mTVBrand;
    @BLViewInject(id = R.id.tv_count)
    private TextView mTVCount;
    @BLViewInject(id = R.id.btn_test, textKey = R.string.ir_tree_test_start)
    private Button   mBtnTest;

    protected IRBrandInfo  mBrandInfo;
    protected int          mType;
    protected List<String> mCodeIdList;
    /**
     * Zero-based position in mCodeIdList of the set under test. Only onActivityResult increments
     * it, and never past the last index.
     */
    protected int          mIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_tree_hot_select);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_tree_key_match_test_title));
        setBackBlackVisible();
        mBrandInfo = (IRBrandInfo) getIntent().getSerializableExtra("INTENT_BRAND_INFO");
        // An explicit type extra wins; without one the brand's own type is used.
        mType = getIntent().getIntExtra("INTENT_DEVICE_TYPE", mBrandInfo.getType());
        // The tree must yield at least one code id, since testCode reads position mIndex directly.
        mCodeIdList = ((IrTreeResult) getIntent().getSerializableExtra("INTENT_IR_TREE")).codeIdList();
        mTVBrand.setText(mBrandInfo.getName());
        showCount();
        mBtnTest.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                testCode();
            }
        });
    }

    private void showCount() {
        // Shows the 1-based position; e.g. mIndex 2 of 5 sets shows 3 and 5.
        mTVCount.setText(BLMultiResourceFactory.text(R.string.ir_tree_test_count, mIndex + 1, mCodeIdList.size()));
    }

    protected String testTitle() {
        // Appends the same count; e.g. mIndex 2 of 5 sets gives the title plus " 3/5".
        return BLMultiResourceFactory.text(R.string.common_ir_tree_key_match_test_title) + " " + (mIndex + 1) + "/" + mCodeIdList.size();
    }

    protected boolean lastOne() {
        // True at the last index, e.g. mIndex 4 of 5. The panel then opens the failure screen
        // instead of answering 2001.
        return mIndex == mCodeIdList.size() - 1;
    }

    /**
     * Fetches the current code set and opens it on the panel of the device type.
     */
    protected void testCode() {
        final BLProgressDialog progressDialog = BLProgressDialog.createDialog(this);
        progressDialog.show();
        new BLIRCodeManager().getIrCode(mCodeIdList.get(mIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UserBrandInfoResult.UserBrandInfo>() {
                    @Override
                    public void onNext(UserBrandInfoResult.UserBrandInfo codeInfo) {
                        // Writes the chosen brand into the fetched set, so a device created from
                        // it on the panel gets this brand.
                        codeInfo.setBrand(mBrandInfo.getBrand());
                        Intent intent = new Intent(IrTreeHotSelectActivity.this, panelClass(mType));
                        intent.putExtra("INTENT_MODE", 1);
                        intent.putExtra("INTENT_DEVICE_TYPE", mType);
                        intent.putExtra("INTENT_CODE_RESULT", codeInfo);
                        intent.putExtra("INTENT_TITLE", testTitle());
                        intent.putExtra("INTENT_LAST_ONE", lastOne());
                        startActivityForResult(intent, REQ_TEST);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, never both, so onComplete
                        // is called here to close the dialog.
                        onComplete();
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * The key panel of a device type (also opened from home): 3 the air conditioner, 14 and 15
     * the DVD / amplifier one, others without their own (e.g. 6 and 9) the common panel.
     */
    public static Class<?> panelClass(int type) {
        switch (type) {
            case 1:
                return TvMainActivity.class;
            case 2:
                return StbMainActivity.class;
            case 3:
                return AirConditionMainActivity.class;
            case 10:
                return TvBoxMainActivity.class;
            case 11:
                return ProjectorMainActivity.class;
            case 12:
                return SpeakerMainActivity.class;
            case 14:
            case 15:
                return DvDOrAmplifierActivity.class;
            default:
                return IrCommonPanelActivity.class;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as a working set or backing out of the panel, leaves mIndex
        // unchanged and the user on this screen. lastOne keeps mIndex from stepping past the list.
        if (requestCode == REQ_TEST && resultCode == 2001 && !lastOne()) {
            mIndex++;
            // The counter is updated before the next fetch, so it shows the new set while the
            // dialog is up.
            showCount();
            testCode();
        }
    }
}
