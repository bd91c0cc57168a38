/*
 * Sets up an amount field for numeric, single-line entry, and offers a helper that puts the cursor
 * back after the text has been rewritten.
 */
package com.live.fox.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The amount field of the recharge and withdraw forms: digits only; MoneyTextWatcher groups them
 * while typing.
 */
public class EditTextMoney extends AppCompatEditText {

    public EditTextMoney(Context context) {
        this(context, null);
    }

    public EditTextMoney(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine(true);
    }

    /** Puts the cursor at position, kept inside the text, once the text has been regrouped. */
    public static void applyText(EditTextMoney view, int position) {
        int length = view.getText() == null ? 0 : view.getText().length();
        // The cursor is clamped to 0..length: asking for 7 in a 5-character text gives 5, and
        // asking for -2 gives 0.
        view.setSelection(Math.max(0, Math.min(position, length)));
    }
}
