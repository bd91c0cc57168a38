// Stand-in for Android-PickerView's options listener (obfuscated name; the library is not served):
// the picked index of each level and the view that confirmed.
package o1;

import android.view.View;

public interface e_2 {
    void a(int options1, int options2, int options3, View v);
}
