/*
 * Packages a call to EditTextMoney.applyText with a fixed field and value, so the call can be
 * handed to anything that accepts a Runnable.
 */
package com.live.fox.ui.view;

public final class EditTextMoneyRunnable implements Runnable {
    public final EditTextMoney editText;
    public final int value;

    public EditTextMoneyRunnable(EditTextMoney editText, int value) {
        this.editText = editText;
        this.value = value;
    }

    @Override
    public final void run() {
        EditTextMoney.applyText(editText, value);
    }
}
