/*
 * A dialog for choosing a year and a month with two NumberPickers. It opens on the current year
 * and month and reports the choice through its own callback interfaces. The constructor inflates
 * the layout, sets each picker's range and starting value, and then wires the listeners. The
 * confirm button passes (year, month) to OnMonthPickerListener, and the cancel button calls
 * OnCancelListener, each only if one has been set. Neither button handler dismisses the dialog.
 * Changing the year sets the month back to 1 half a second later.
 */
package com.evlavik.carhome.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.evlavik.carhome.R;

import java.util.Calendar;

public class MonthPickerDialog extends AlertDialog implements View.OnClickListener {
    private View view;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private Button yesBtn;
    private Button cancelBtn;

    private OnMonthPickerListener listener;
    private OnCancelListener cancelListener;

    public MonthPickerDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        view = View.inflate(context, R.layout.month_picker_view, null);
        yesBtn = (Button) view.findViewById(R.id.yes_btn);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        yearPicker = (NumberPicker) view.findViewById(R.id.year);
        monthPicker = (NumberPicker) view.findViewById(R.id.month);

        // The year wheel allows 1970 through 2100. The current year is set as the starting value
        // just below.
        yearPicker.setMinValue(1970);
        yearPicker.setMaxValue(2100);

        Calendar dateAndTime = Calendar.getInstance();
        int mYear = dateAndTime.get(Calendar.YEAR);
        int mMonth = dateAndTime.get(Calendar.MONTH);

        yearPicker.setValue(mYear);
        // Calendar.MONTH counts from 0, so 1 is added to match the 1..12 range of the month wheel.
        // For example, March gives 2 and is shown as 3.
        mMonth = mMonth + 1;
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setValue(mMonth);

        // The listeners are attached after the pickers and buttons have been looked up, because
        // initListener uses those fields.
        setView(view);
        initListener();
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id decides which callback runs. Any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.cancel_btn:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;

            case R.id.yes_btn:
                // The month is read as 1..12, not Calendar's 0-based value. The year is whatever
                // the year wheel holds when the button is pressed.
                int month = monthPicker.getValue();
                int year = yearPicker.getValue();
                if (listener!=null){
                    listener.onDataSet(year,month);
                }
                break;
            default:
                break;
        }
    }

    private void initListener() {
        // Every year change, including each step of a scroll, calls resetMonth.
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                resetMonth();
            }
        });
        yesBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    private void resetMonth() {

        // The reset runs on the view's thread 500 ms after the year change. A month picked inside
        // that window is overwritten with 1.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                monthPicker.setValue(1);
            }
        }, 500);


    }

    /**
     * Replaces any earlier listener. Passing null stops the confirm callback.
     */
    public void setOnMonthPickerListener(MonthPickerDialog.OnMonthPickerListener listener) {
        this.listener = listener;
    }

    public interface OnMonthPickerListener {
        void onDataSet(int year, int month);
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * This nested type hides the inherited DialogInterface.OnCancelListener inside this class, so
     * setOnCancelListener above is an overload of Dialog's method, not an override. It is called
     * only from the cancel button, not when the dialog is cancelled in other ways.
     */
    public interface OnCancelListener {
        void onCancel();
    }

}
