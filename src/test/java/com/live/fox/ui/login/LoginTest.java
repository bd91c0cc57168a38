/*
 * Drives registration, login, password change and phone binding through Robolectric-built screens
 * against the test server that BackendTest exposes as server. Each test starts logged out and
 * walks the screens by clicking view ids and idling the main looper. It follows each queued start
 * intent into a freshly set-up activity, and reads SMS codes from the server's LoginRoutes.Sms
 * state once the captcha dialog is confirmed. Assertions check both what the screens show (toasts,
 * the mine tab's name) and what the server's accounts now hold.
 */
package com.live.fox.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.ui.mine.activity.kefu.ServicesActivity;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.mine.activity.AccountAndSafeActivity;
import com.live.fox.ui.mine.activity.PhoneVertifyActivity;
import com.live.fox.ui.mine.MineTest;
import com.live.fox.ui.mine.activity.EditUserInfoActivity;
import com.live.fox.ui.mine.noble.MineTab;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.user.UserManager;
import backend.Accounts;
import backend.LoginRoutes;

/** Registering, logging in, passwords and phone binding, through the login screens and the server. */
public class LoginTest extends BackendTest {
    /**
     * Seeded from the clock modulo a million so phones differ between runs, and incremented on
     * every use so no two tests in one run share a phone.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    /** The user cached by an earlier test in this JVM is not this test's. */
    @Before
    public void startLoggedOut() {
        UserManager.getInstance().logout();
    }

    private static String newPhone() {
        // A counter at 123456 gives "900123457"; the counters start below a million and rise by
        // one per call, so these never meet MineTest's 800-million range.
        return String.valueOf(900_000_000 + PHONES.incrementAndGet());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T follow(Class<T> type) {
        // A screen may be started only after a server answer, so this polls until an intent is
        // queued; peeking leaves it there for getNextStartedActivity to take, so the next follow
        // cannot see the same intent again.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Fails with both class names when the app opened a different screen than the path the
        // test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The app's intent is handed on, so the new screen gets whatever extras the app put in it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Runs tasks the text change posted to the main looper, so the next step sees their
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets handlers and posted work run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastToast() {
        // Throws when no toast exists yet, which is why callers that wait for a toast check it for
        // null first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The user passes the captcha, then reads the code the server sent to the phone. */
    private String passCaptchaAndReadCode(String phone) {
        // The server sends the code only after the captcha alert is confirmed, and the send
        // completes asynchronously, so the code is polled for rather than read at once.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginRoutes.Sms sms = server.state(LoginRoutes.Sms.class, LoginRoutes.Sms::new);
        waitFor(() -> sms.lastCode(phone) != null);
        return sms.lastCode(phone);
    }

    /** A screen that needs a login opens the entry, which offers logging in and registering. */
    private static LoginModeSelActivity openLoginEntry() {
        // The start is recorded on the application, which is where follow looks for the intent.
        UserManager.getInstance().requireLogin(app());
        return follow(LoginModeSelActivity.class);
    }

    /** Logs in, or registers a new phone, on the login screen: phone, captcha, SMS code, then name and password. */
    private LoginActivity logIn(String phone, String password, String nickname) {
        return logIn(openLoginEntry(), phone, password, nickname);
    }

    private LoginActivity logIn(LoginModeSelActivity entry, String phone, String password, String nickname) {
        // Granted up front so the scripted path meets no permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        click(entry, R.id.btn_login_phone);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_login);
        // The first login click brings up a dialog confirmed through its confirmButton and then an
        // alert confirmed with its positive button; only after both does the code step appear.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The code field is non-null only once the screen has moved to its code step, so this wait
        // acts as a step barrier.
        waitFor(() -> login.findViewById(R.id.et_phonecode) != null);
        click(login, R.id.tv_getphonecode);
        type(login, R.id.et_phonecode, passCaptchaAndReadCode(phone));
        click(login, R.id.btn_login);
        // The name and password step follows the accepted code; for an existing account the
        // password typed here is what the server checks.
        waitFor(() -> login.findViewById(R.id.et_nickname) != null);
        type(login, R.id.et_nickname, nickname);
        type(login, R.id.et_pwd, password);
        type(login, R.id.et_cpwd, password);
        click(login, R.id.btn_login);
        // Returned without waiting, so callers either wait for it to finish (success) or check
        // that it stays open (failure).
        return login;
    }

    @Test
    public void newUserRegistersLogsOutAndLogsInAgain() throws InterruptedException {
        String phone = newPhone();
        // Tapping the mine tab while logged out leads to the login entry screen.
        click(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.tv_main_tab_mine);
        click(follow(LoginModeSelActivity.class), R.id.btn_register);
        RegistActivity regist = follow(RegistActivity.class);
        type(regist, R.id.et_username, phone);
        click(regist, R.id.tv_register_sendcode);
        // On this screen the SMS code is typed into the et_password field.
        type(regist, R.id.et_password, passCaptchaAndReadCode(phone));
        click(regist, R.id.btn_login_by_pass);
        ModifyUserInfoActivity profile = follow(ModifyUserInfoActivity.class);
        type(profile, R.id.et_nickname, "Fox Fan");
        type(profile, R.id.et_pwd, "secret1");
        type(profile, R.id.et_cpwd, "secret1");
        click(profile, R.id.btn_login);
        // Waiting for the profile screen to finish makes sure registration completed before the
        // main screen's intent is followed.
        waitFor(profile::isFinishing);
        MainActivity main = follow(MainActivity.class);
        assertEquals("Fox Fan", nameOnMineTab(main));

        click(MineTest.openSettings(main), R.id.tv_setting_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Logs in again with the same phone; the name typed in the last step is "Someone", and the
        // assertion below shows the stored "Fox Fan" is kept.
        waitFor(logIn(follow(LoginModeSelActivity.class), phone, "secret1", "Someone")::isFinishing);
        assertEquals("Fox Fan", nameOnMineTab(follow(MainActivity.class)));
    }

    /** The name the main screen's mine tab shows. */
    private static String nameOnMineTab(MainActivity main) {
        click(main, R.id.tv_main_tab_mine);
        // Looked up by the "tab" + TAB_MINE tag because other tabs hold views with the same ids.
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE).getView();
        return ((TextView) tab.findViewById(R.id.tv_nickname)).getText().toString();
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String phone = newPhone();
        // The account exists only on the server with secret1, so "wrong12" is refused there and
        // the toast text comes from the server.
        server.accounts.create(phone, "secret1", "Known");
        LoginActivity login = logIn(phone, "wrong12", "Known");
        // Checks for null first, since lastToast throws when no toast has been shown.
        waitFor(() -> ShadowToast.getLatestToast() != null && "Wrong password".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void emptyPhoneIsCaughtByTheScreen() {
        click(openLoginEntry(), R.id.btn_login_phone);
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.telWrongInput), lastToast());
        // No dialog at all shows the empty phone was refused on the screen before any captcha or
        // server request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void changingThePasswordReplacesTheOldOne() throws InterruptedException {
        String phone = newPhone();
        server.accounts.create(phone, "oldpass1", "Changer");
        waitFor(logIn(phone, "oldpass1", "Changer")::isFinishing);
        MineTest.tapOnMineTab(follow(MainActivity.class), R.id.mLinEdit);
        EditUserInfoActivity profile = follow(EditUserInfoActivity.class);
        // Waits for the password row to show the change label before tapping it.
        waitFor(() -> profile.getString(R.string.password_change).equals(((TextView) profile.findViewById(R.id.modifyPs)).getText().toString()));
        MineTab.tap(profile.findViewById(R.id.layout_password));
        LoginActivity change = follow(LoginActivity.class);
        click(change, R.id.tv_getphonecode);
        type(change, R.id.et_code, passCaptchaAndReadCode(phone));
        type(change, R.id.et_pwd, "newpass1");
        type(change, R.id.et_cpwd, "newpass1");
        click(change, R.id.btn_login);
        waitFor(change::isFinishing);
        // The checks go straight to the server's account store: login gives null for a password
        // that no longer matches.
        assertNull(server.accounts.login(phone, "oldpass1"));
        assertNotNull(server.accounts.login(phone, "newpass1"));
    }

    @Test
    public void bindingAPhoneStoresItOnTheServer() {
        String phone = newPhone();
        Accounts.Account account = server.accounts.create(phone, "secret1", "Binder");
        waitFor(logIn(phone, "secret1", "Binder")::isFinishing);
        account.phone = ""; // an account with no phone bound: the mine tab offers binding one
        MainActivity main = follow(MainActivity.class);
        click(main, R.id.tv_main_tab_mine); // the mine tab reloads the user
        // Polls until the user reloaded by the tab click reports no phone, since the reload is
        // asynchronous.
        waitFor(UserManager.getInstance()::isPhoneMissing);
        MineTab.tap(MineTab.menuRow(main, R.string.phonerenzheng));
        click(follow(AccountAndSafeActivity.class), R.id.mLinbind);
        PhoneVertifyActivity bind = follow(PhoneVertifyActivity.class);
        String newPhone = newPhone();
        type(bind, R.id.et_phone, newPhone);
        click(bind, R.id.tv_getphonecode);
        type(bind, R.id.et_code, passCaptchaAndReadCode(newPhone));
        type(bind, R.id.et_pwd, "secret2");
        type(bind, R.id.et_cpwd, "secret2");
        click(bind, R.id.btn_login);
        waitFor(bind::isFinishing);
        // The same Account object is found by the new phone, so binding changed this account
        // rather than creating another.
        assertEquals(account, server.accounts.byPhone(newPhone));
        assertEquals(newPhone, UserManager.getInstance().getUser().getPhone());
    }

    @Test
    public void registerPagesServiceIconListsTheServersServiceEntries() {
        click(openLoginEntry(), R.id.btn_register);
        click(follow(RegistActivity.class), R.id.iv_kefu);
        RecyclerView entries = follow(ServicesActivity.class).findViewById(R.id.rv_);
        // Two rows come from the server's service entries; the second one's name is checked.
        waitFor(() -> entries.getChildCount() == 2);
        assertEquals("QQ service", ((TextView) entries.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}
