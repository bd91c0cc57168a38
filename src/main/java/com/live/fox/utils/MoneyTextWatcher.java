/*
 * Formats an EditText's amount with grouping while the user types. beforeTextChanged saves the old
 * text and cursor; afterTextChanged reverts, clears or rewrites the text through setTextSafely,
 * and the pass that this rewrite triggers sees suppressFormat and only places the cursor. With
 * zero padding on and recharge not hidden, every amount is padded to end in 000.
 */
package com.live.fox.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.state.AppStateHolder;
import com.live.fox.R;

import java.lang.ref.WeakReference;

public class MoneyTextWatcher implements TextWatcher {

    private final WeakReference<EditText> editText;
    private String previousText;
    private boolean suppressFormat = false;
    /**
     * Number of comma-separated groups in the text before the user's edit; compared with the new
     * count to spot a deleted or added comma.
     */
    private int commaCount;
    private int cursorPosition;
    private boolean zeroPaddingEnabled = false;
    private TextChangeListener listener;
    private long maxAmount;

    public MoneyTextWatcher(EditText editText) {
        this.editText = new WeakReference<>(editText);
    }

    public MoneyTextWatcher(EditText editText, TextChangeListener listener) {
        this.listener = listener;
        this.editText = new WeakReference<>(editText);
    }

    private void setTextSafely(Editable s, String text) {
        // Set before replace so the afterTextChanged call the replace triggers skips formatting.
        suppressFormat = true;
        s.replace(0, s.toString().length(), text);
        // Only warns when the value exceeds a positive maxAmount; the text is still written.
        if (this.maxAmount > 0 && !TextUtils.isEmpty(text) && Long.parseLong(text.replace(",", "")) > this.maxAmount) {
            ToastUtils.showToast(String.format(this.editText.get().getContext().getString(R.string.max_input_money), maxAmount + ""));
        }
    }

    private void adjustCursor() {
        EditText editText = this.editText.get();
        if (!AppStateHolder.isRechargeHidden()) {
            if (zeroPaddingEnabled && editText != null && !TextUtils.isEmpty(editText.getText().toString())
                    && editText.getText().toString().length() > 4) {
                int length = editText.getText().toString().length();
                int startIndex = editText.getSelectionStart();
                // Keeps the cursor before the last four characters, the padded ",000": in "12,000"
                // with the cursor at 6 it moves to 2.
                if (startIndex + 4 > length) {
                    editText.setSelection(length - 4);
                    return;
                }
            }
        }
        String text = editText.getText().toString();
        // A comma added by formatting shifts the digits right, so a cursor at or past the first
        // comma moves one place; typing into "999" gives "9,999" and the cursor goes from 4 to 5.
        if (text.contains(",") && (text.split(",").length > commaCount)) {
            int commaIndex = editText.getText().toString().indexOf(",");
            if (cursorPosition >= commaIndex) {
                editText.setSelection(cursorPosition + 1);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
        cursorPosition = this.editText.get().getSelectionStart();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String sText = s.toString().trim();
        if (listener != null) {
            // Runs on every pass, including the one after a rewrite, so the listener sees both the
            // raw and the formatted text.
            listener.onValueChanged(sText);
        }
        // 18 characters keep the digits well within long range; a longer text is put back to the
        // previous one.
        if (sText.length() > 18) {
            setTextSafely(s, previousText);
            return;
        }
        if (suppressFormat) {
            if (!sText.isEmpty()) {   //防止0删没
                adjustCursor();
            }
            suppressFormat = false;
            return;
        }
        if (sText.isEmpty()) {
            return;
        }
        if (",".equals(sText) || Long.parseLong(sText.replace(",", "")) == 0) {
            setTextSafely(s, "");
            return;
        }
        commaCount = previousText.split(",").length;
        // Fewer groups means a comma was deleted; each group longer than three drops its fourth
        // character from the end, the digit before the deleted comma. In "1,234567" the group
        // "234567" becomes "23567", giving 123567 to format.
        if (commaCount > sText.split(",").length) {
            StringBuilder str = new StringBuilder();
            for (String entry : sText.split(",")) {
                if (entry.length() <= 3) {
                    str.append(entry);
                } else {
                    str.append(entry, 0, entry.length() - 4).append(entry.substring(entry.length() - 3));
                }
            }
            long number = Long.parseLong(str.toString().replace(",", ""));

            if (number == 0) {
                setTextSafely(s, "");
            } else {
                String formatted = NumberFormats.formatGroupedLong(number);
                setTextSafely(s, formatted);
            }
            return;
        }

        long number = Long.parseLong(sText.replace(",", ""));
        StringBuilder stringBuilder = new StringBuilder(NumberFormats.formatGroupedLong(number));
        if (!AppStateHolder.isRechargeHidden()) {
            // Appends just enough zeros to end in 000: formatted text ending in one zero gets two
            // more, one not ending in zero gets three; the result is then re-parsed and
            // re-formatted.
            if (zeroPaddingEnabled && !stringBuilder.toString().endsWith("000")) {
                if (stringBuilder.toString().endsWith("00")) {
                    stringBuilder.append("0");
                } else if (stringBuilder.toString().endsWith("0")) {
                    stringBuilder.append("00");
                } else {
                    stringBuilder.append("000");
                }

                long value = Long.parseLong(stringBuilder.toString().replace(",", ""));

                stringBuilder.replace(0, stringBuilder.length(), NumberFormats.formatGroupedLong(value));
            }
        }
        // Writes only when the text changes, so an already formatted value does not start another
        // pass.
        if (!sText.equals(stringBuilder.toString())) {
            setTextSafely(s, stringBuilder.toString());
        }

    }

    public boolean isZeroPaddingEnabled() {
        return zeroPaddingEnabled;
    }

    public MoneyTextWatcher setZeroPaddingEnabled(boolean zeroPaddingEnabled) {
        this.zeroPaddingEnabled = zeroPaddingEnabled;
        return this;
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public interface TextChangeListener {
        /**
         * 监听值发生变化
         */
        void onValueChanged(String value);
    }
}
