/*
 * Builds a notice dialog from one layout, with both buttons hidden at the start. setCancelButton
 * and setConfirmButton each reveal and wire one button, and a click calls back with the dialog so
 * the caller decides whether to dismiss it. Every title setter writes to the same text view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.live.fox.R;

/**
 * Notice dialog with a title, a message and up to two buttons. A button shows once it is given
 * its text and callback; the callback decides whether the dialog closes.
 */
public class CustomDialog extends Dialog {

    /** A dialog button was pressed. */
    public interface ActivityPickerCallback {
        void onPicked(View view, CustomDialog dialog);
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelButton;
    private final TextView confirmButton;

    public CustomDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_screen);
        titleView = findViewById(R.id.titleTextView);
        contentView = findViewById(R.id.contentTextView);
        cancelButton = findViewById(R.id.cancelButton);
        confirmButton = findViewById(R.id.confirmButton);
        // Hidden here so a dialog given only one button shows just that one.
        cancelButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
    }

    public void setDialogTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(CharSequence title) {
        setDialogTitle(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes the platform's setTitle to the layout's title view instead of the window title.
        setDialogTitle(title);
    }

    public void setDialogContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setCancelButton(CharSequence text, ActivityPickerCallback callback) {
        bind(cancelButton, text, callback);
    }

    public void setConfirmButton(CharSequence text, ActivityPickerCallback callback) {
        bind(confirmButton, text, callback);
    }

    /**
     * Calling again for the same button replaces its text and click listener. A null callback
     * still shows the button, but clicks then do nothing and the dialog stays open.
     */
    private void bind(TextView button, CharSequence text, ActivityPickerCallback callback) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onPicked(v, this);
            }
        });
    }
}
