package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;

/**
 * Matching for air conditioners: each code set of the tree is tested on the air-conditioner panel,
 * which downloads the code file of INTENT_IR_ID itself.
 */
public class AcHotSelectActivity extends IrTreeHotSelectActivity {

    @Override
    protected void testCode() {
        Intent intent = new Intent(this, AirConditionMainActivity.class);
        intent.putExtra("INTENT_MODE", 1);
        intent.putExtra("INTENT_IR_ID", mCodeIdList.get(mIndex));
        intent.putExtra("INTENT_BRAND_INFO", mBrandInfo);
        intent.putExtra("INTENT_TITLE", testTitle());
        intent.putExtra("INTENT_LAST_ONE", lastOne());
        startActivityForResult(intent, REQ_TEST);
    }
}
