// Stand-in for Android-PickerView's time picker builder (not served by the registry), under the
// package its callers import: the wheel styling calls are taken and ignored; show() opens the
// platform's date picker within the range, and the picked day goes to the TimeSelectListener.
package pickerbuilder;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

import pickerlistener.TimeSelectListener;

public class PickerBuilder {
    private final Context context;
    private final TimeSelectListener listener;
    private Calendar date = Calendar.getInstance();
    private Calendar start;
    private Calendar end;

    public PickerBuilder(Context context, TimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Styling and setType are ignored, so only a day is ever picked, unlike the library's wheels.
     */
    public PickerBuilder setType(boolean[] type) { return this; }
    public PickerBuilder setCancelText(String text) { return this; }
    public PickerBuilder setSubmitText(String text) { return this; }
    public PickerBuilder setContentTextSize(int size) { return this; }
    public PickerBuilder setTitleText(String text) { return this; }
    public PickerBuilder setOutSideCancelable(boolean cancelable) { return this; }
    public PickerBuilder setCyclic(boolean cyclic) { return this; }
    public PickerBuilder setTitleColor(int color) { return this; }
    public PickerBuilder setSubmitColor(int color) { return this; }
    public PickerBuilder setCancelColor(int color) { return this; }
    public PickerBuilder setTitleBgColor(int color) { return this; }
    public PickerBuilder setBgColor(int color) { return this; }
    public PickerBuilder setLabel(String y, String m, String d, String h, String min, String s) { return this; }
    public PickerBuilder setCenterLabel(boolean center) { return this; }
    public PickerBuilder setDialog(boolean dialog) { return this; }

    public PickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public PickerBuilder setRangeDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public PickerBuilder build() {
        return this;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            // The date keeps the current time of day, and the DatePicker, not the submit button,
            // is passed as the view.
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            listener.onTimeSelect(picked.getTime(), view);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (start != null) dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        if (end != null) dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }
}
