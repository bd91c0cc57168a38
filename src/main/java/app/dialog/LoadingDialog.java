/*
 * Shows a loading dialog that is built only through Builder. The builder gathers the message and
 * the back-key and outside-tap choices, and create applies them to a new dialog. The instance
 * setters change the same settings after the dialog exists.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.live.fox.R;

/** A spinner with a message, shown while a request runs. */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    /**
     * Private so that Builder is the only way to make one.
     */
    private LoadingDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // A null or empty message hides the text view, leaving the spinner alone.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setOutsideCancel(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setCancelOnBack(boolean cancel) {
        setCancelable(cancel);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable;
        private boolean cancelOnTouchOutside;
        /**
         * All flags start false, so by default neither the back key nor an outside tap closes the
         * dialog.
         */
        private boolean newDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Whether the back key closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancel) {
            this.cancelOnTouchOutside = cancel;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            return setCancelOnTouchOutside(cancel);
        }

        /** When set, the back key closes the dialog even if it is not cancelable. */
        public Builder setNewDismiss(boolean dismiss) {
            this.newDismiss = dismiss;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setMessage(message);
            // Either flag makes the dialog cancelable, e.g. cancelable false with newDismiss true
            // still lets the back key close it.
            dialog.setCancelable(cancelable || newDismiss);
            // Runs after setCancelable. On Android, turning outside-tap closing on also makes the
            // dialog cancelable, so the back key then closes it too.
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            return dialog;
        }

        /**
         * Alias of create.
         */
        public LoadingDialog build() {
            return create();
        }
    }
}
