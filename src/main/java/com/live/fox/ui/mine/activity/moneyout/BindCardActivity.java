/*
 * Names the phone from the intent and then sends the user to the main screen, either by the
 * Continue button or automatically after 2 seconds when fromRegister is set. Both paths go through
 * BindCardCallback.onDelayedRun, which skips the jump once the activity is finishing. The
 * handler's queue is cleared in onDestroy so a pending jump cannot fire afterwards.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.fox.R;
import com.live.fox.ui.MainActivity;

/**
 * Shown once a phone has registered: it names the phone, then, after a short pause or on
 * Continue, opens the main screen (BindCardCallback, run through BindCardRunnable).
 */
public class BindCardActivity extends AppCompatActivity {
    static final String KEY_PHONE = "phone";
    static final String KEY_FROM_REGISTER = "fromRegister";

    /**
     * Runs on the main looper, so the delayed jump runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void start(Context context, String phone, boolean fromRegister) {
        Intent intent = new Intent(context, BindCardActivity.class)
                .putExtra(KEY_PHONE, phone)
                .putExtra(KEY_FROM_REGISTER, fromRegister);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_card_activity);
        ((TextView) findViewById(R.id.tv_phone)).setText(getIntent().getStringExtra(KEY_PHONE));
        BindCardCallback callback = new BindCardCallback(this);
        // Continue leaves at once instead of waiting for the timer.
        findViewById(R.id.btn_continue).setOnClickListener(v -> BindCardCallback.onDelayedRun(callback));
        if (getIntent().getBooleanExtra(KEY_FROM_REGISTER, false)) {
            // The 2000 ms auto-advance happens only for the registration path. Otherwise the user
            // must tap Continue.
            handler.postDelayed(new BindCardRunnable(callback), 2000L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed jump, so it cannot start the main screen after this activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /** Leaves for the main screen, once. */
    public static class BindCardCallback {
        final BindCardActivity activity;

        BindCardCallback(BindCardActivity activity) {
            this.activity = activity;
        }

        public static void onDelayedRun(BindCardCallback callback) {
            // If Continue has already finished the activity, the timer run, or a second tap, does
            // nothing. This keeps the main screen from being started twice.
            if (!callback.activity.isFinishing()) {
                MainActivity.Companion.startActivity(callback.activity);
                callback.activity.finish();
            }
        }
    }
}
