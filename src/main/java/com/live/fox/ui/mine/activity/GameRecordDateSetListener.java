/*
 * Hands a DatePickerDialog selection, with the TextView chosen at construction, to the static
 * GameRecordActivity.onDatePicked for the held activity.
 */
package com.live.fox.ui.mine.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class GameRecordDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final GameRecordActivity activity;
    public final TextView dateText;

    public GameRecordDateSetListener(GameRecordActivity activity, TextView dateText) {
        this.activity = activity;
        this.dateText = dateText;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month comes zero-based from Android, so a December pick arrives as 11, and it is
        // forwarded as is.
        GameRecordActivity.onDatePicked(activity, dateText, view, year, month, dayOfMonth);
    }
}
