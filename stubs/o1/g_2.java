// Stand-in for Android-PickerView's time listener (obfuscated name; the library is not served): the
// picked date and the view that confirmed.
package o1;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void a(Date date, View v);
}
