/*
 * Screen for choosing the days a timer repeats on. It reads the current day string from the
 * INTENT_DATA extra and turns it into list positions with TimeDataConvert. Those positions tick
 * rows in PeriodWeekSelectAdapter, and each icon tap toggles a row. On save, the ticked positions
 * are turned back into a day string, which is returned under the same extra with RESULT_OK.
 */
package cn.com.broadlink.unify.app.timer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.timer.adapter.PeriodWeekSelectAdapter;
import cn.com.broadlink.unify.app.timer.data.TaskConstants;
import cn.com.broadlink.unify.app.timer.data.TimeDataConvert;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimePeriodSelectActivity extends TitleActivity {

    @BLViewInject(id = R.id.rlv_weeks)
    public  RecyclerView mWeeksListVew;

    private PeriodWeekSelectAdapter mSelectAdapter;
    private List<String>            mWeekDays = new ArrayList<>();

    private String mSelectWeek;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_period_select);
        setBackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_function_repeat));

        // A missing extra gives null, which toSelectWeekList turns into an empty list, so nothing
        // starts ticked.
        mSelectWeek = getIntent().getStringExtra(TaskConstants.INTENT_DATA);

        // initView must run before setListener, which uses the adapter created there.
        initView();

        setListener();
    }

    private void initView() {

        // Row labels come from the arr_weeks resource; row position p stands for day digit p,
        // except position 0, which stands for the digit 7.
        mWeekDays = Arrays.asList(getResources().getStringArray(R.array.arr_weeks));

        mSelectAdapter = new PeriodWeekSelectAdapter(mWeekDays);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mWeeksListVew.setLayoutManager(layoutManager);
        mWeeksListVew.setAdapter(mSelectAdapter);

        // For example "135" becomes positions [1, 3, 5] and "7" becomes [0].
        List<Integer> selectWeek = TimeDataConvert.toSelectWeekList(mSelectWeek);
        if (!selectWeek.isEmpty()) {
            mSelectAdapter.selectWeekDay(selectWeek);
        }
    }

    /**
     * Positions are written in tap order, so ticking row 3 and then row 1 returns "31", and
     * ticking none returns an empty string.
     */
    private void setBackResult() {
        Intent  intent       = new Intent();
        List<Integer> selectWeek = mSelectAdapter.getSelectWeek();
        intent.putExtra(TaskConstants.INTENT_DATA, TimeDataConvert.toSelectWeekStr(selectWeek));
        setResult(RESULT_OK, intent);
        back();
    }

    private void setListener() {
        addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save), getResources().getColor(R.color.common_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                setBackResult();
            }
        });

        mSelectAdapter.setOnSelectListener(new PeriodWeekSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // The int position is boxed to Integer, so the toggling overload runs rather than
                // the list one.
                mSelectAdapter.selectWeekDay(position);
            }
        });
    }
}
