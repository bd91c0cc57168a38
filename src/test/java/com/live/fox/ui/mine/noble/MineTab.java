/*
 * Shared helpers for Robolectric tests of the mine tab against the test backend. A test first
 * calls logIn, which creates a server account and logs it in through the app's login view model.
 * It then calls mineTab to build MainActivity with the mine tab selected, and walks into screens
 * with open. open taps a view, checks which activity the app started, and builds that activity
 * from the started intent. tap waits out the click guard and drains the main looper, so each
 * step's effects are in place before the next one. menuRow and text read the shown views back for
 * assertions.
 */
package com.live.fox.ui.mine.noble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.login.LoginViewModel;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.user.UserManager;
import backend.Accounts;

/** What the noble and agent tests share: a logged-in user, the mine tab, and clicks that open screens. */
public abstract class MineTab extends BackendTest {
    /**
     * Static and atomic, so all subclasses and threads share one sequence. It starts from the
     * clock's nanoseconds modulo a million rather than from zero, so the phone numbers vary from
     * run to run.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    Accounts.Account newAccount(String nickname) {
        // The phone is 830,000,000 plus the next counter value, so a counter at 41 gives
        // "830000041". The password "secret1" must match the one logIn types into the login form.
        return server.accounts.create(String.valueOf(830_000_000 + PHONES.incrementAndGet()), "secret1", nickname);
    }

    /** A new account with this balance, logged in through the login page's own code. */
    protected Accounts.Account logIn(double balance) {
        Accounts.Account account = newAccount("Me");
        // The balance is set on the server's account object before the login, so the screens
        // opened later load this figure from the server.
        account.goldCoin = balance;
        // Logging out whatever user an earlier test left behind makes the wait below stand for
        // this login, not for a stale user that would pass it at once.
        UserManager.getInstance().logout();
        Application app = RuntimeEnvironment.getApplication();
        LoginViewModel login = new LoginViewModel(app);
        // The phone and confirmPassword fields are filled as a user would type them, then
        // registerAccount runs the page's own submit path.
        login.getPhone().setValue(account.phone);
        login.getConfirmPassword().setValue("secret1");
        login.registerAccount(app);
        // The login answers asynchronously. A non-null user in UserManager is the sign that it
        // finished.
        waitFor(() -> UserManager.getInstance().getUser() != null);
        return account;
    }

    /** The main screen with the mine tab selected, as the user opens it. */
    protected static MainActivity mineTab() {
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist before the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is switched through tap, so the click is not swallowed by the double-tap guard
        // after an earlier click.
        tap(main.findViewById(R.id.tv_main_tab_mine));
        return main;
    }

    /** Clicks the view, after the app's half-second guard against double taps (on the wall clock). */
    public static void tap(View view) {
        try {
            waitOutClickGuard();
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than failing the test. The click below still
            // happens, only possibly inside the guard window.
            Thread.currentThread().interrupt();
        }
        view.performClick();
        // Idling runs everything the click posted to the main looper, so its results exist when
        // tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and opens the screen it starts. */
    protected static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        tap(view);
        // getNextStartedActivity removes the intent from the shadow's queue, so each open consumes
        // exactly one start. If the tap started nothing, it returns null and the next line throws
        // a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the activity from the app's own intent gives the new screen the extras the
        // caller passed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Looks the view up in the calling screen, so the same id can mean different views on
        // different screens.
        return open(from, from.findViewById(id), type);
    }

    /** The mine tab's menu row with this title. */
    public static View menuRow(MainActivity main, int title) {
        // Only the RecyclerView's attached children are searched. A row that is not laid out is
        // never found, and the method ends in the AssertionError below.
        RecyclerView menu = main.findViewById(R.id.mine_click_item);
        String text = main.getString(title);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.tv_menu_title)).getText().toString())) return row;
        }
        throw new AssertionError("no menu row " + text);
    }

    static String text(Activity activity, int id) {
        // Casts without a check, so the id must belong to a TextView in this activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
