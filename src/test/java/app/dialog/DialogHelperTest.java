/*
 * Drives DialogHelper's dialogs on a Robolectric activity. The confirm dialog's buttons each run
 * their own callback. The countdown dialog hides its cancel button, counts down on its confirm
 * label and closes itself when the time is up. Time moves only when the test idles the main
 * looper.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.live.fox.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void buttonsRunTheirCallbackAndTheCountdownDialogClosesItself() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CustomDialog> confirmed = new ArrayList<>();
        CustomDialog dialog = DialogHelper.showConfirmDialog(activity, "delete?", (v, d) -> d.dismiss(),
                (v, d) -> confirmed.add(d));
        dialog.setTitle("Title");
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.titleTextView)).getText().toString());
        // The confirm callback only records the dialog, so the dialog stays open; closing is up to
        // each callback.
        dialog.findViewById(R.id.confirmButton).performClick();
        assertSame(dialog, confirmed.get(0));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());

        CustomDialog countdown = DialogHelper.showCountdownDialog(activity, "t", "c", "OK", 3000, (v, d) -> d.dismiss());
        assertEquals(View.GONE, countdown.findViewById(R.id.cancelButton).getVisibility());
        // 1500 ms into the 3000 ms countdown the label reads "OK (2s)": the button text with the
        // remaining seconds in brackets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("OK (2s)", ((TextView) countdown.findViewById(R.id.confirmButton)).getText().toString());
        assertTrue(countdown.isShowing());
        // At 3500 ms, past the 3000 ms limit, the dialog has dismissed itself without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(countdown.isShowing());
    }
}
