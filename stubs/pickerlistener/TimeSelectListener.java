// Stand-in for Android-PickerView's time-select listener (not served by the registry), under the
// package its callers import: told the date the user picked.
package pickerlistener;

import android.view.View;

import java.util.Date;

public interface TimeSelectListener {
    void onTimeSelect(Date date, View v);
}
