/*
 * Ties one TextView to a date picker's callback and passes the picked year, month and day, with
 * that view, to ProxyCunRecordActivity.setDateText.
 */
package com.live.fox.ui.mine.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class ProxyCunRecordDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ProxyCunRecordActivity activity;
    public final TextView dateView;

    public ProxyCunRecordDateSetListener(ProxyCunRecordActivity activity, TextView dateView) {
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        // The month arrives zero-based, as DatePickerDialog supplies it, and is passed on without
        // adjustment.
        ProxyCunRecordActivity.setDateText(activity, dateView, picker, year, month, day);
    }
}
