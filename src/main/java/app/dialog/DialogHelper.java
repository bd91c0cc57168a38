/*
 * Builds, configures and shows CustomDialog instances in one call, returning the shown dialog so
 * callers can dismiss it. The shorter overloads fill in the notice title and the Cancel and
 * Confirm strings from resources, then end in the full showConfirmDialog. showMessageDialog sets
 * only the confirm button, and showCountdownDialog adds a timer on top of it. Each dialog ignores
 * taps outside it, while the back key still closes it, as a Dialog allows by default.
 */
package app.dialog;

import android.app.Activity;
import android.os.CountDownTimer;

import com.live.fox.R;

/** Shows the app's notice dialogs (see CustomDialog); each returns the dialog it shows. */
public final class DialogHelper {

    /**
     * Static helpers only; no instances are made.
     */
    private DialogHelper() {
    }

    public static CustomDialog showConfirmDialog(Activity activity, String title, CharSequence content,
                                                 String cancelText, String confirmText,
                                                 CustomDialog.ActivityPickerCallback onCancel,
                                                 CustomDialog.ActivityPickerCallback onConfirm) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDialogTitle(title);
        dialog.setDialogContent(content);
        // Both buttons are shown even when a callback is null; such a button simply leaves the
        // dialog open.
        dialog.setCancelButton(cancelText, onCancel);
        dialog.setConfirmButton(confirmText, onConfirm);
        dialog.show();
        return dialog;
    }

    /** Notice title with the default Cancel and Confirm buttons. */
    public static CustomDialog showConfirmDialog(Activity activity, CharSequence content,
                                                 CustomDialog.ActivityPickerCallback onCancel,
                                                 CustomDialog.ActivityPickerCallback onConfirm) {
        return showConfirmDialog(activity, activity.getString(R.string.dialog_words), content,
                activity.getString(R.string.cancel), activity.getString(R.string.confirm), onCancel, onConfirm);
    }

    /**
     * showConfirm and showDialog are the same call as the four-argument showConfirmDialog.
     */
    public static CustomDialog showConfirm(Activity activity, CharSequence content,
                                           CustomDialog.ActivityPickerCallback onCancel,
                                           CustomDialog.ActivityPickerCallback onConfirm) {
        return showConfirmDialog(activity, content, onCancel, onConfirm);
    }

    public static CustomDialog showDialog(Activity activity, CharSequence content,
                                          CustomDialog.ActivityPickerCallback onCancel,
                                          CustomDialog.ActivityPickerCallback onConfirm) {
        return showConfirmDialog(activity, content, onCancel, onConfirm);
    }

    public static CustomDialog showTwoButtonDialog(Activity activity, String title, CharSequence content,
                                                   String cancelText, String confirmText,
                                                   CustomDialog.ActivityPickerCallback onCancel,
                                                   CustomDialog.ActivityPickerCallback onConfirm) {
        return showConfirmDialog(activity, title, content, cancelText, confirmText, onCancel, onConfirm);
    }

    /** One button. */
    public static CustomDialog showMessageDialog(Activity activity, String title, CharSequence content,
                                                 String buttonText, CustomDialog.ActivityPickerCallback onButton) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDialogTitle(title);
        dialog.setDialogContent(content);
        // Only the confirm button is set, so the cancel button stays hidden as the constructor
        // left it.
        dialog.setConfirmButton(buttonText, onButton);
        dialog.show();
        return dialog;
    }

    /**
     * One button that reads "text (n s)" while millis count down, then the text alone; the dialog
     * closes itself when the time is up.
     */
    public static CustomDialog showCountdownDialog(Activity activity, String title, CharSequence content,
                                                   String buttonText, long millis,
                                                   CustomDialog.ActivityPickerCallback onButton) {
        CustomDialog dialog = showMessageDialog(activity, title, content, buttonText, onButton);
        // A zero or negative time skips the timer, leaving a plain one-button dialog that does not
        // close itself.
        if (millis > 0) {
            // Ticks about once a second, and CountDownTimer calls onTick first right after start,
            // so the count shows at once.
            CountDownTimer timer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long left) {
                    // Rounds the remaining time up to whole seconds, e.g. 4200 ms shows "(5s)" and
                    // 3000 ms shows "(3s)". The same callback is bound again on each tick, so a
                    // press still works while counting.
                    dialog.setConfirmButton(buttonText + " (" + (left + 999) / 1000 + "s)", onButton);
                }

                @Override
                public void onFinish() {
                    // Closing here also fires the dismiss listener below, which cancels the timer
                    // that has already finished.
                    dialog.dismiss();
                }
            };
            // Stops the timer when the dialog closes early by button or back key, so onTick stops
            // updating a closed dialog. A dismiss listener set later by the caller would replace
            // this one and leave the timer running.
            dialog.setOnDismissListener(d -> timer.cancel());
            timer.start();
        }
        return dialog;
    }
}
