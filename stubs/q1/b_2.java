// Stand-in for Android-PickerView's options picker (obfuscated name q1.b_2; the library is not served):
// a list dialog of the first level's items, then of the picked item's children when it has any; the
// options' listener gets the picked indexes. Items show PickerViewData text, else toString().
package q1;

import android.app.AlertDialog;

import java.util.List;

import n1.a_2;
import p2.PickerViewData;

public class b_2<T> {
    private final a_2 options;
    private List<T> first;
    private List<List<T>> second;

    public b_2(a_2 options) {
        this.options = options;
    }

    /** One level of items. */
    public void z(List<T> items) {
        first = items;
        second = null;
    }

    /** Two levels: the items and, per item, its children. */
    public void A(List<T> items, List<List<T>> children) {
        first = items;
        second = children;
    }

    /** Shows the picker. */
    public void u() {
        pick(first, i -> {
            List<T> children = second == null ? null : second.get(i);
            if (children == null || children.isEmpty()) {
                // The view is null, where the library passes the submit button; no third level
                // exists.
                options.a.a(i, 0, 0, null);
            } else {
                pick(children, j -> options.a.a(i, j, 0, null));
            }
        });
    }

    private void pick(List<T> items, java.util.function.IntConsumer picked) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof PickerViewData ? ((PickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // Each level opens its own list dialog, where the library shows linked wheels.
        new AlertDialog.Builder(options.Q)
                .setTitle(options.T)
                .setItems(labels, (dialog, which) -> picked.accept(which))
                .setNegativeButton(options.S, null)
                .show();
    }
}
