/*
 * Shows a bottom-anchored dialog with a 24-hour time picker, a title, cancel and confirm labels,
 * and a row for picking a repeat period. The picker starts at the current time, and a time-change
 * listener copies each new hour and minute into two shared one-element arrays. The confirm click
 * reports those cached values through OnValueSelectListener and closes the dialog, while the
 * period row only notifies the listener. Reflection on NumberPicker's private fields styles the
 * divider lines of the picker's hour and minute wheels.
 */
package cn.com.broadlink.unify.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.Philips.coolhome.R;

import java.lang.reflect.Field;

public class BottomSelectTimeAlert {
    private Context       mContext;
    private Dialog          mDialog;
    private LinearLayout    mDialogLayout;
    private OnValueSelectListener mOnValueSelectListener;
    private TextView mBtnCancel;
    private TextView          mBtnSure;
    private TextView    mTvTitle;
    private TimePicker          mTimerPicker;
    private BLSingleItemView mBtnPeriod;

    /**
     * One-element arrays that hold the last hour (0 to 23) and minute picked, written by the
     * time-change listener and read by the confirm click.
     */
    public final int[] mSelectHour = new int[1];
    public final int[] mSelectMin = new int[1];

    public BottomSelectTimeAlert(Context context) {
        mDialog = new Dialog(context, R.style.MMTheme_DataSheet);
        mContext = context;
        initView();
        setListener();
    }

    public static BottomSelectTimeAlert Builder(Context context) {
        return new BottomSelectTimeAlert(context);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mDialogLayout = (LinearLayout) inflater.inflate(R.layout.dialog_bottom_time_wheel, null);
        mDialogLayout.setMinimumWidth(10000);
        mBtnCancel = mDialogLayout.findViewById(R.id.tv_cancel);
        mBtnSure = mDialogLayout.findViewById(R.id.tv_right);
        mTvTitle = mDialogLayout.findViewById(R.id.tv_title);
        mTimerPicker = mDialogLayout.findViewById(R.id.wheel_time);
        mBtnPeriod = mDialogLayout.findViewById(R.id.siv_period);
        mBtnPeriod.setText(BLMultiResourceFactory.text(R.string.common_function_repeat));
        // Blocking descendant focus keeps the wheels' inner text fields from taking focus, so
        // values change only by scrolling.
        mTimerPicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        mTimerPicker.setIs24HourView(Boolean.TRUE);
        mTimerPicker.setHour(BLDateUtils.getCurrrentHour());
        mTimerPicker.setMinute(BLDateUtils.getCurrrentMin());
        // Gives both wheels a divider 2 pixels high in the list divider color.
        setTimerPicker(mTimerPicker,2,mContext.getResources().getColor(R.color.listDivideLine));
        // Seeding the cache with the current time lets a confirm without any scrolling still
        // report the time first shown.
        mSelectHour[0] = BLDateUtils.getCurrrentHour();
        mSelectMin[0] = BLDateUtils.getCurrrentMin();
    }

    private void setListener() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the listener hears nothing.
                mDialog.dismiss();
            }
        });

        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hour and minute come from the cache, not from the picker, so they depend on
                // the time-change listener having run for every change.
                if (mOnValueSelectListener != null) {
                    mOnValueSelectListener.onSelect(mSelectHour[0], mSelectMin[0]);
                }
                mDialog.dismiss();
            }
        });

        mBtnPeriod.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if(mOnValueSelectListener != null){
                    // The period row leaves the dialog open, so the listener can open its own
                    // picker and later call setPeriodValue.
                    mOnValueSelectListener.onClickPeriod();
                }
            }
        });

        mTimerPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                mSelectHour[0] = hourOfDay;
                mSelectMin[0] = minute;
            }
        });
    }

    /**
     * Set divider color to NumberPicker.
     *
     * @param picker : {@link  NumberPicker}
     * @param color divider color
     */
    private void setNumberPickerDividerColor(final NumberPicker picker, int color) {
        // Looks through NumberPicker's own declared fields for the private divider drawable and
        // swaps in a solid color. If no field has that name, the loop ends and nothing changes.
        final Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    final ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException | IllegalAccessException | Resources.NotFoundException e) {
                    // Reflection failures are printed and swallowed, leaving the default divider
                    // in place.
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void setNumberPickerDividerHeight(NumberPicker np, int height) {
        // From Android 10 the public setter is used; older releases write the private height field
        // by reflection, in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            np.setSelectionDividerHeight(height);
        } else {
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDividerHeight")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(np, height);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns after the first field with that name, whether the write succeeded or
                    // not.
                    return;
                }
            }
        }
    }

    /**
     * Set Margin to NumberPicker.
     *
     * @param picker : {@link  NumberPicker}
     */
    private void setNumberPickerMargin(NumberPicker picker) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) picker.getLayoutParams();
        lp.setMargins(10, 0, 0, 0);
        lp.setMarginStart(0);
        lp.setMarginEnd(0);
    }

    private void setTimerPicker(TimePicker timePicker,int pickerHeight,int pickerColor){
        // The hour and minute pickers are looked up by their system resource IDs
        Resources systemResources = Resources.getSystem();
        int hourNumberPickerId = systemResources.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = systemResources.getIdentifier("minute", "id", "android");

        NumberPicker hourNumberPicker = timePicker.findViewById(hourNumberPickerId);
        NumberPicker minuteNumberPicker = timePicker.findViewById(minuteNumberPickerId);

        // Both wheels get the same divider height and color.
        setNumberPickerDividerHeight(hourNumberPicker,pickerHeight);
        setNumberPickerDividerColor(hourNumberPicker,pickerColor);

        setNumberPickerDividerHeight(minuteNumberPicker,pickerHeight);
        setNumberPickerDividerColor(minuteNumberPicker,pickerColor);
    }

    public BottomSelectTimeAlert setAlertListener(OnValueSelectListener blAlertListener) {
        mOnValueSelectListener = blAlertListener;
        return this;
    }

    public BottomSelectTimeAlert setPeriodValue(String value){
        mBtnPeriod.setValue(value);
        return this;
    }

    public BottomSelectTimeAlert setTimeValue(int hour,int minute){
        // When the time changes, the picker's time-change listener updates the cached hour and
        // minute that the confirm click reports.
        mTimerPicker.setHour(hour);
        mTimerPicker.setMinute(minute);
        return this;
    }

    public BottomSelectTimeAlert setTitle(String msg) {
        mTvTitle.setText(msg);
        return this;
    }

    public Dialog show() {
        final WindowManager.LayoutParams attris = mDialog.getWindow().getAttributes();
        attris.x = 0;
        // With Gravity.BOTTOM, y is measured from the bottom edge, so this negative offset pushes
        // the window down against that edge.
        attris.y = -1000;
        attris.gravity = Gravity.BOTTOM;
        mDialog.onWindowAttributesChanged(attris);
        // Unlike the privacy dialog, cancelable is left at its default, so an outside touch or the
        // back key closes it without calling the listener.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(mDialogLayout);
        mDialog.show();

        return mDialog;
    }

    /**
     * onSelect is called only from the confirm click, with a 24-hour hour and a minute;
     * onClickPeriod is called from the period row while the dialog stays open.
     */
    public interface OnValueSelectListener {
        void onSelect(int hour,int min);
        void onClickPeriod();
    }
}
