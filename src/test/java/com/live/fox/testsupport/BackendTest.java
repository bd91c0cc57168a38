/*
 * Base for tests against the backend replacement. Before each test the app's gateway and base URLs
 * and the androidktx client are pointed at the running server. After each test it waits for
 * requests still in flight, lets a subclass close its screens and replaces the static event bus.
 * Every wait pumps the main looper, because answers are posted from network threads. tapLiveRoom
 * builds on these waits to walk the main screen down to a live room row and tap it.
 */
package com.live.fox.testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.greenrobot.eventbus.EventBus;
import com.lzy.okgo.OkGo;
import com.yichen.androidktx.okhttp.OkExt;
import com.live.fox.R;
import com.live.fox.ui.MainActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import config.DomainConfig;

/**
 * Base of the tests that talk to the backend replacement: it is started once per JVM, and the app's
 * gateway and base URL settings point at it before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty(DomainConfig.GATEWAY_URL, server.url());
        System.setProperty(DomainConfig.BASE_URL, server.url());
        // As the splash screen does: the view models' requests (androidktx) go to the server too.
        OkExt.INSTANCE.baseUrl("okhttp", DomainConfig.getBaseUrl() + "/");
    }

    /**
     * Answers still on their way are let in before the test ends: one that came in during the next
     * test would work on this test's screens there (a dialog dismissed after the looper was reset
     * removes a traversal barrier that is gone, and the next test fails).
     */
    @After
    public void letAnswersIn() {
        // Waiting comes first, so no screen is closed while an answer for it is still queued.
        waitForAnswers();
        closeScreens();
    }

    /** Runs the main looper until no request is on its way and every answer has been handled. */
    protected static void waitForAnswers() {
        // Both clients are counted: OkGo carries the app's own calls and OkExt the view models'
        // calls. The looper must also be idle, because a finished call may still have an answer
        // posted there.
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        okhttp3.Dispatcher gameCalls = OkExt.INSTANCE.getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + gameCalls.runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Closes the screens the test opened, once their answers are in (a subclass's own @After would run first). */
    protected void closeScreens() {
    }

    /**
     * The screens a test left open stay subscribed to the (static) event bus; the next test starts
     * with a new bus, as a new process would, so they hear none of its events.
     */
    @After
    public void newEventBus() throws ReflectiveOperationException {
        // defaultInstance is EventBus's static holder; nulling it makes the next getDefault()
        // build a fresh bus.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The window in which ClickThrottle.isFastClick drops a second tap (a local there, so named here). */
    protected static final long CLICK_GUARD_MILLIS = 500;

    /** Waits out the app's double-tap guard, which runs on the wall clock (with room for its grain). */
    protected static void waitOutClickGuard() throws InterruptedException {
        // Sleeps 550 ms: the 500 ms window plus 50 ms for clock grain.
        Thread.sleep(CLICK_GUARD_MILLIS + 50);
    }

    /** Runs the main looper until done holds; answers come from other threads. Fails after 10 s. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before each idle, so a condition that already holds returns
        // without running the looper.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before failing, so callers can still see it.
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /** The first view under view that shows the text, or null. */
    protected static View withText(View view, String text) {
        // Searches depth-first with the parent before its children, so the first match in tree
        // order wins; the whole text must match exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** As the user opens a live room: taps the anchor's row in the hot list of the main screen's home tab; returns the room's intent. */
    protected static Intent tapLiveRoom(MainActivity main, String anchor) {
        // Page 1 of the home tab's pager holds the hot list.
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("tab0").requireView().findViewById(R.id.man_home_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        // The pager shows the page its fragment manager holds under its tag: when the main screen is
        // made again (as the app's first start does once it applies its language), that is a restored
        // page, not the adapter's new one. A pager not laid out yet adds its pages at its first measure.
        FragmentManager pages = main.getSupportFragmentManager().findFragmentByTag("tab0").getChildFragmentManager();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<item id>", so this
        // names page 1 of this pager.
        String hotTag = "android:switcher:" + R.id.man_home_viewpager + ":1";
        waitFor(() -> {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            Fragment shown = pages.findFragmentByTag(hotTag);
            return shown != null && shown.getView() != null;
        });
        View hot = pages.findFragmentByTag(hotTag).requireView();
        waitFor(() -> {
            // The width is exact and the height is at most 6000 px, so the list can lay out many
            // rows. layout then gives it bounds, which lets the RecyclerView create and bind its
            // children.
            hot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            hot.layout(0, 0, 1080, hot.getMeasuredHeight());
            return withText(hot, anchor) != null;
        });
        View row = withText(hot, anchor);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        try {
            // The app drops a tap that comes within its guard window of the previous one, so the
            // test waits that window out first.
            waitOutClickGuard();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        row.performClick();
        // Returns the intent the tap started, or null if none was started; the room activity
        // itself is not built here.
        return shadowOf(main).getNextStartedActivity();
    }
}
