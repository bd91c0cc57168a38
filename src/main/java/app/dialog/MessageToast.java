/*
 * Builds a toast with a custom layout through Builder. The builder collects the message, an
 * optional centred position and an optional success or failure background, and create inflates the
 * view and wraps the finished Toast. show and cancel pass straight through to that Toast.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.live.fox.R;

/** A toast with the app's look; success and failure messages get their own background. */
public class MessageToast {

    private final Toast toast;

    private MessageToast(Toast toast) {
        this.toast = toast;
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean center;
        /**
         * Boxed so that null means not set, which keeps the layout's own background.
         */
        private Boolean success;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCenter(boolean center) {
            this.center = center;
            return this;
        }

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
        public MessageToast create(int duration) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
            TextView text = view.findViewById(android.R.id.message);
            // A message never set shows as empty text.
            text.setText(message);
            if (success != null) {
                view.setBackgroundResource(success ? R.drawable.bg_toast_success : R.drawable.bg_toast_failure);
            }
            // Uses the application context so the toast does not hold on to the caller's activity.
            Toast toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setDuration(duration);
            // Without centring, the toast keeps the system's default position.
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            return new MessageToast(toast);
        }
    }
}
