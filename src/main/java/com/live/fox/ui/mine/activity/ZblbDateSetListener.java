/*
 * Passes a DatePickerDialog selection, with the TextView captured at construction, to the static
 * ZblbActivity.onDateSet; it holds no activity.
 */
package com.live.fox.ui.mine.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class ZblbDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TextView dateText;

    public ZblbDateSetListener(TextView dateText) {
        this.dateText = dateText;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month stays zero-based, as Android supplies it.
        ZblbActivity.onDateSet(dateText, view, year, month, dayOfMonth);
    }
}
