/*
 * Single-method callback interface; implementers receive onDismiss() with no arguments.
 */
package com.live.fox.ui.dialog.lottery;

public interface DialogDismissListener {
    void onDismiss();
}
