/*
 * Static pass-throughs from the generated binding code to TextViewBindingAdapter. The setters push
 * text and maxLength to a TextView, and the getters return its text as a String for the inverse
 * binding. setTextWatcher installs the watcher that tells binding when the user edits.
 */
package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text adapters the app's binding classes call, on data binding's own TextViewBindingAdapter:
 * two-way text ("android:text" and its inverse) and the length limit of a field.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        // The delegate leaves the view alone when the new text matches the current one, which
        // keeps a two-way binding from echoing the user's own edit back.
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextString(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /** "android:maxLength". */
    public static void setIntValue(TextView view, int maxLength) {
        TextViewBindingAdapter.setMaxLength(view, maxLength);
    }

    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
                                      TextViewBindingAdapter.OnTextChanged on,
                                      TextViewBindingAdapter.AfterTextChanged after,
                                      InverseBindingListener textAttrChanged) {
        // textAttrChanged is called on each text change, which is how the binding learns to read
        // the value back through getText or getTextString.
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
