/*
 * Hands a date picked in a DatePickerDialog, plus the TextView captured at construction, to the
 * static CommissionActivity.handleDateSet.
 */
package com.live.fox.ui.mine.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class CommissionDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CommissionActivity activity;
    public final TextView dateText;

    public CommissionDateSetListener(CommissionActivity activity, TextView dateText) {
        this.activity = activity;
        this.dateText = dateText;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month arrives zero-based from Android, so March is 2, and it is passed on unchanged.
        CommissionActivity.handleDateSet(activity, dateText, view, year, month, dayOfMonth);
    }
}
