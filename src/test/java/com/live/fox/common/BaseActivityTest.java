/*
 * Checks what NobleFAQActivity inherits from BaseActivity under CommonApp: the header title, a
 * loading view built once and reused, a back key that finishes the screen or restarts it, and
 * event bus registration tied to the screen's life. CommonApp's static topActivity and
 * restartOnFinish are set directly to pick the restart path.
 */
package com.live.fox.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.ui.mine.activity.NobleFAQActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A screen on BaseActivity, started under the app's own Application (CommonApp). */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void screenShowsItsTitleAndBuildsItsLoadingViewOnce() {
        NobleFAQActivity activity = Robolectric.buildActivity(NobleFAQActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof CommonApp);
        assertEquals(activity.getString(R.string.guizufaq),
                ((TextView) activity.findViewById(R.id.tv_head_title)).getText().toString());

        activity.showLoadingView();
        // Read from BaseActivity's field, because no view in the window carries R.id.loadingView,
        // as the last assertion checks.
        View loading = ((BaseActivity) activity).loadingView;
        assertEquals(View.VISIBLE, loading.getVisibility());
        activity.hideLoadingView();
        // Showing again after hiding makes the same view object visible again rather than building
        // another.
        activity.showLoadingView();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertNull(activity.findViewById(R.id.loadingView));
    }

    @Test
    public void backFinishesOrRestartsTheTopScreenAndEventsFollowTheScreensLife() {
        ActivityController<NobleFAQActivity> controller = Robolectric.buildActivity(NobleFAQActivity.class).setup();
        NobleFAQActivity activity = controller.get();
        // With the restart flag unset, back only finishes the screen and starts nothing.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.destroy();

        ActivityController<NobleFAQActivity> secondController = Robolectric.buildActivity(NobleFAQActivity.class).setup();
        NobleFAQActivity second = secondController.get();
        // With this screen as top activity and the flag set, back starts a fresh instance of the
        // same class and clears the flag.
        CommonApp.topActivity = new WeakReference<>(second);
        CommonApp.restartOnFinish = true;
        second.onBackPressed();
        Intent restart = shadowOf(second).getNextStartedActivity();
        assertEquals(NobleFAQActivity.class.getName(), restart.getComponent().getClassName());
        assertFalse(CommonApp.restartOnFinish);
        secondController.destroy();

        // Registered for the language-change event from setContentView until onDestroy.
        ActivityController<NobleFAQActivity> third = Robolectric.buildActivity(NobleFAQActivity.class).setup();
        assertTrue(EventBus.getDefault().isRegistered(third.get()));
        third.destroy();
        assertFalse(EventBus.getDefault().isRegistered(third.get()));
    }
}
