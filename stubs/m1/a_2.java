// Stand-in for Android-PickerView's time picker builder (obfuscated name m1.a_2 and its one-letter
// setters; the library is not served): a date dialog starting at h(selected), limited to k(start, end),
// that tells the listener the picked date. q sets the title; the look setters are kept as given.
package m1;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

import o1.g_2;

public class a_2 {
    private final Context context;
    private final g_2 listener;
    private Calendar selected = Calendar.getInstance();
    private Calendar start;
    private Calendar end;
    private String title;

    public a_2(Context context, g_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are picked. */
    public a_2 r(boolean[] type) {
        return this;
    }

    public a_2 g(String cancelText) {
        return this;
    }

    public a_2 m(String confirmText) {
        return this;
    }

    public a_2 p(int titleSize) {
        return this;
    }

    public a_2 q(String title) {
        this.title = title;
        return this;
    }

    public a_2 j(boolean flag) {
        return this;
    }

    public a_2 c(boolean flag) {
        return this;
    }

    public a_2 b(boolean flag) {
        return this;
    }

    public a_2 d(boolean flag) {
        return this;
    }

    public a_2 o(int color) {
        return this;
    }

    public a_2 l(int color) {
        return this;
    }

    public a_2 f(int color) {
        return this;
    }

    public a_2 n(int color) {
        return this;
    }

    public a_2 e(int color) {
        return this;
    }

    public a_2 i(String year, String month, String day, String hour, String minute, String second) {
        return this;
    }

    public a_2 h(Calendar selected) {
        this.selected = selected;
        return this;
    }

    public a_2 k(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** Builds the picker. */
    public a_2 a() {
        return this;
    }

    /** Shows the picker. */
    public void u() {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day, 0, 0, 0);
            listener.a(picked.getTime(), view);
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (start != null) dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        if (end != null) dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.setTitle(title);
        dialog.show();
    }
}
