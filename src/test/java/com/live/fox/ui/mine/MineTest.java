/*
 * Exercises the mine area: profile edits, settings, fans, follows, blacklist, letters, game
 * records, anchor card and live income, each through its screens and against the test server.
 * Users are logged in through LoginViewModel.registerAccount instead of the login screens.
 * MainActivity is then opened, and mine tab views are tapped after waiting out the click throttle.
 * Each start intent is followed from the activity that issued it. Results are checked on both the
 * screens and the server's state objects (accounts, MineRoutes.State, Anchors,
 * LotteryRoutes.Draws). openSettings and tapOnMineTab are public because LoginTest reuses them.
 * Every test starts logged out and ends with the locale reset.
 */
package com.live.fox.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.MainActivity;
import com.live.fox.data.entity.Letter;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.ui.honelive.ChatAdapter;
import com.live.fox.ui.language.MultiLanguageActivity;
import com.live.fox.ui.login.LoginModeSelActivity;
import com.live.fox.ui.login.LoginViewModel;
import com.live.fox.ui.honelive.GfNoticeActivity;
import com.live.fox.ui.mine.activity.AboutUsActivity;
import com.live.fox.ui.mine.activity.AncListActivity;
import com.live.fox.ui.mine.activity.AnchorCardActivity;
import com.live.fox.ui.mine.activity.BlackLIstActivity;
import com.live.fox.ui.mine.activity.EditUserInfoActivity;
import com.live.fox.ui.mine.activity.EditorMarkActivity;
import com.live.fox.ui.mine.activity.EditorNameActivity;
import com.live.fox.ui.mine.activity.LiveProfitActivity;
import com.live.fox.ui.mine.activity.MessageActivity;
import com.live.fox.ui.mine.activity.MyGameRecordActivity;
import com.live.fox.ui.mine.activity.MyFansActivity;
import com.live.fox.ui.mine.activity.MyFollowActivity;
import com.live.fox.ui.mine.activity.SettingActivity;
import com.live.fox.ui.mine.activity.WalletTest;
import com.live.fox.ui.mine.activity.ZblbActivity;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;
import com.live.fox.ui.mine.activity.moneyout.WithDrawChannelActivity;
import com.live.fox.ui.mine.noble.MineTab;

import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import android.app.Dialog;
import org.robolectric.shadows.ShadowToast;

import adapter.TabPagerAdapter;
import app.locale.LocaleHelper;
import app.user.UserManager;
import backend.Accounts;
import backend.Anchors;
import backend.LotteryRoutes;
import backend.MineRoutes;

/** The "me" area: profile, settings, fans and blacklist, through its screens and the server. */
public class MineTest extends BackendTest {
    /**
     * Seeded from the clock modulo a million and incremented per account, so phones stay unique
     * within a run and differ between runs.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    @Before
    public void startLoggedOut() {
        UserManager.getInstance().logout();
    }

    /** The app's default language again for the next test. */
    @After
    public void defaultLanguage() {
        // Resets the locale to this code because one test switches the app to Chinese, and that
        // choice would otherwise carry into later tests.
        LocaleHelper.setLocale("YN");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private Accounts.Account newAccount(String nickname) {
        // A counter of 41 gives phone "800000041"; every account gets password secret1, which
        // logIn and the withdrawal test rely on.
        return server.accounts.create(String.valueOf(800_000_000 + PHONES.incrementAndGet()), "secret1", nickname);
    }

    /** A new account, logged in through the login page's own code (register call, then user info). */
    private Accounts.Account logIn(String nickname) {
        return logIn(newAccount(nickname));
    }

    private Accounts.Account logIn(Accounts.Account account) {
        // Logging out first makes the wait below see the new user rather than the previous one, as
        // when logIn(reader) runs after the writer was logged in.
        UserManager.getInstance().logout();
        LoginViewModel login = new LoginViewModel(app());
        login.getPhone().setValue(account.phone);
        // Only these two fields are set; the account already exists on the server with secret1,
        // and the register call followed by the user info request loads it.
        login.getConfirmPassword().setValue("secret1");
        login.registerAccount(app());
        // registerAccount returns before the server answers, so this polls for the cached user.
        waitFor(() -> UserManager.getInstance().getUser() != null);
        return account;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        return followScreen(from, type).get();
    }

    private static <T extends Activity> ActivityController<T> followScreen(Activity from, Class<T> type) {
        // Reads the intent from the given activity's shadow, so the screen must have been started
        // by that activity and not by another.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The controller is returned so callers can pause and resume the screen, as the live
        // profit test does.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click on a button the app drops within half a second of the last one (ClickThrottle). */
    private static void throttledClick(Activity activity, int id) throws InterruptedException {
        // Waits past the throttle window first, so a click shortly after the previous one is not
        // dropped.
        waitOutClickGuard();
        click(activity, id);
    }

    /** The texts of a list's rows, read from the given view of each row that has it. */
    private static String rows(RecyclerView list, int textId) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // Rows without the view (such as headers) are skipped; two names join as
            // "Spammer,Troll".
            if (text != null) texts.append(texts.length() == 0 ? "" : ",").append(text.getText());
        }
        return texts.toString();
    }

    private static String lastToast() {
        // Gives "" when no toast exists, so waitFor conditions can compare it without throwing.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The settings, opened from the mine tab's settings icon. */
    public static SettingActivity openSettings(MainActivity main) throws InterruptedException {
        tapOnMineTab(main, R.id.mImgSetting);
        return follow(main, SettingActivity.class);
    }

    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void settingsLogOutBackToTheLoginScreen() throws InterruptedException {
        logIn("Leaver");
        SettingActivity settings = openSettings(openMain());
        click(settings, R.id.tv_setting_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // Following from settings proves that logout started the login entry from that screen.
        follow(settings, LoginModeSelActivity.class);
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void blacklistListsWhatTheServerHolds() throws InterruptedException {
        Accounts.Account me = logIn("Blocker");
        MineRoutes.State state = server.state(MineRoutes.State.class, MineRoutes.State::new);
        // Blacklist entries are written straight into the server's state: the first uid blocks the
        // second.
        state.black(me.uid, newAccount("Spammer").uid, true);
        state.black(me.uid, newAccount("Troll").uid, true);
        SettingActivity settings = openSettings(openMain());
        click(settings, R.id.layout_setting_blacklist);
        RecyclerView list = follow(settings, BlackLIstActivity.class).findViewById(R.id.rv_);
        // The list loads asynchronously, so the test waits for both rows before reading them.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Spammer,Troll", rows(list, R.id.tv_name));
    }

    @Test
    public void fansAndFollowsScreensListWhatTheServerHolds() throws InterruptedException {
        Accounts.Account me = logIn("Star");
        Anchors anchors = Anchors.of(server);
        anchors.follow(newAccount("Admirer").uid, me.uid, true);
        anchors.follow(me.uid, newAccount("Idol").uid, true);
        MainActivity main = openMain();
        tapOnMineTab(main, R.id.layout_fans);
        RecyclerView fans = follow(main, MyFansActivity.class).findViewById(R.id.rv_);
        waitFor(() -> fans.getChildCount() == 1);
        assertEquals("Admirer", rows(fans, R.id.tv_name));
        tapOnMineTab(main, R.id.layout_follow);
        RecyclerView follows = follow(main, MyFollowActivity.class).findViewById(R.id.rv_);
        waitFor(() -> follows.getChildCount() == 1);
        assertEquals("Idol", rows(follows, R.id.tv_name));
    }

    /** The mine tab of the main screen, opened the way the user opens it (other tabs have views of the same ids). */
    private static View mineTab(MainActivity main) {
        click(main, R.id.tv_main_tab_mine);
        // requireView throws if the fragment has no view yet; the click above creates and shows
        // the tab first.
        return main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE).requireView();
    }

    private static TextView mineTabText(ActivityController<MainActivity> main, int id) {
        return mineTab(main.get()).findViewById(id);
    }

    /** Taps a view of the mine tab after the half second within which the app drops a second tap (ClickThrottle). */
    public static void tapOnMineTab(MainActivity main, int id) throws InterruptedException {
        waitOutClickGuard();
        mineTab(main).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineTabShowsTheNameAndBalance() {
        // The coin value is set on the server account after login, so the tab must read it from
        // its own user load; 1234.5 is expected as "1,234.50".
        logIn("Rich Name").goldCoin = 1234.5;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView balance = mineTabText(main, R.id.tv_mine_balance);
        waitFor(() -> "1,234.50".equals(balance.getText().toString()));
        assertEquals("Rich Name", mineTabText(main, R.id.tv_nickname).getText().toString());
    }

    @Test
    public void emptyNicknameIsRefusedAndANewOneIsSavedOnTheServerAndShownOnTheTab() throws InterruptedException {
        Accounts.Account me = logIn("Old Name");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView nickname = mineTabText(main, R.id.tv_nickname);
        throttledClick(main.get(), R.id.mLinEdit);
        EditUserInfoActivity profile = follow(main.get(), EditUserInfoActivity.class);
        throttledClick(profile, R.id.rl_name);
        EditorNameActivity editor = follow(profile, EditorNameActivity.class);
        EditText input = editor.findViewById(R.id.et_editor);
        // A whitespace-only name is refused on the screen with the nicknameFull toast, and the
        // server's nickname stays "Old Name".
        input.setText("  ");
        editor.getRightTextView().performClick();
        assertEquals(editor.getString(R.string.nicknameFull), lastToast());
        assertEquals("Old Name", me.nickname);

        input.setText("New Name");
        editor.getRightTextView().performClick();
        // Saving asks for confirmation; only after it is accepted does the server get the name.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        waitFor(editor::isFinishing);
        assertEquals("New Name", me.nickname);
        // Pausing and resuming makes the main screen reload the user; the TextView captured
        // earlier is the tab's own, so its text changes in place.
        main.pause().resume();
        waitFor(() -> "New Name".equals(nickname.getText().toString()));
    }

    @Test
    public void languageScreenSwitchesTheMainScreenToChinese() throws InterruptedException {
        logIn("Polyglot");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Home", ((TextView) main.get().findViewById(R.id.tv_main_tab_home)).getText().toString());
        SettingActivity settings = openSettings(main.get());
        click(settings, R.id.layout_setting_language);
        MultiLanguageActivity languages = follow(settings, MultiLanguageActivity.class);
        RecyclerView rows = languages.findViewById(R.id.multi_language_recycler);
        // Picks the first language row, which the assertion below expects to be Chinese.
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same MainActivity instance is read again, so its tab text must change without the
        // test rebuilding it.
        assertEquals("首页", ((TextView) main.get().findViewById(R.id.tv_main_tab_home)).getText().toString());
    }

    /** The letters a chat shows, oldest first. */
    private static String chat(Dialog letter) {
        StringBuilder texts = new StringBuilder();
        // Reads the adapter's data rather than row views, so letters that are not laid out still
        // count.
        for (Letter shown : ((ChatAdapter) ((RecyclerView) letter.findViewById(R.id.rv_letter)).getAdapter()).getData()) {
            texts.append(texts.length() == 0 ? "" : ",").append(shown.getContent());
        }
        return texts.toString();
    }

    @Test
    public void aReceivedLetterShowsInTheChatWithTheReplyAfterItAndTheReplyInTheSendersList() throws InterruptedException {
        Accounts.Account writer = logIn("Writer");
        Accounts.Account reader = newAccount("Reader");
        // The reader sends the letter to the logged-in writer directly through the server's state.
        server.state(MineRoutes.State.class, MineRoutes.State::new).send(reader.uid, writer.uid, "Free tonight?");
        MainActivity inbox = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(inbox, R.id.tv_main_tab_message);
        RecyclerView conversations = inbox.findViewById(R.id.message_list_recycler);
        // Matched with endsWith because header and service rows come before the conversation.
        waitFor(() -> rows(conversations, R.id.tv_content).endsWith("Free tonight?"));
        // The last row is the conversation; tapping it starts ChatActivity, whose letters show in
        // a dialog.
        conversations.getChildAt(conversations.getChildCount() - 1).performClick();
        follow(inbox, ChatActivity.class);
        Dialog letter = ShadowDialog.getLatestDialog();
        waitFor(() -> chat(letter).equals("Free tonight?"));
        ((EditText) letter.findViewById(R.id.et_)).setText("See you at eight");
        // The send button is throttled like other clicks, so the guard window is waited out first.
        waitOutClickGuard();
        letter.findViewById(R.id.tv_send).performClick();
        waitFor(() -> chat(letter).equals("Free tonight?,See you at eight"));
        // Opened again, the chat has the stored reply and the server's copy of it as one letter.
        conversations.getChildAt(conversations.getChildCount() - 1).performClick();
        follow(inbox, ChatActivity.class);
        Dialog again = ShadowDialog.getLatestDialog();
        // Lets pending server answers arrive before the exact list is compared, so a doubled reply
        // would be caught.
        waitForAnswers();
        assertEquals("Free tonight?,See you at eight", chat(again));

        // The reader logs in next (logIn logs the writer out) to check the reply arrived on their
        // side.
        logIn(reader);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_tab_message);
        RecyclerView list = main.findViewById(R.id.message_list_recycler);
        // Below the notices header come the service entries, then the conversations.
        waitFor(() -> rows(list, R.id.tv_content).endsWith("See you at eight"));
        // The conversation row at the end must be labelled with the sender's name, "Writer".
        assertEquals("Writer", ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void aboutScreenShowsTheAppVersion() throws InterruptedException {
        logIn("Curious");
        SettingActivity settings = openSettings(openMain());
        click(settings, R.id.layout_setting_about);
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        assertEquals("Current version: 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void signatureEditedFromTheProfileIsSavedOnTheServer() throws InterruptedException {
        Accounts.Account me = logIn("Quiet");
        MainActivity main = openMain();
        tapOnMineTab(main, R.id.mLinEdit);
        EditUserInfoActivity profile = follow(main, EditUserInfoActivity.class);
        throttledClick(profile, R.id.rl_qianming);
        EditorMarkActivity editor = follow(profile, EditorMarkActivity.class);
        ((EditText) editor.findViewById(R.id.et_editor)).setText("Out for lunch");
        editor.getRightTextView().performClick();
        waitFor(editor::isFinishing);
        assertEquals("Out for lunch", me.signature);
    }

    /** Taps a profile row, then in each list the server's answer opens, the item at the next position. */
    private static void pick(EditUserInfoActivity profile, int row, int... positions) throws InterruptedException {
        // The current alert is remembered so each step can wait for a different, newer one.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        throttledClick(profile, row);
        for (int position : positions) {
            AlertDialog previous = shown;
            // Each list opens only after the server answers the previous choice, so this waits for
            // an alert other than the last.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
            shown = ShadowAlertDialog.getLatestAlertDialog();
            // For rl_city with positions 0 and 1, item 0 of the first list is chosen, then item 1
            // of the list that follows.
            shadowOf(shown).clickOnItem(position);
        }
    }

    @Test
    public void areaEmotionJobAndBirthdayPickedInTheProfileShowWhenItIsOpenedAgain() throws InterruptedException {
        Accounts.Account me = logIn("Picky");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tapOnMineTab(main.get(), R.id.mLinEdit);
        EditUserInfoActivity profile = follow(main.get(), EditUserInfoActivity.class);
        pick(profile, R.id.rl_city, 0, 1);
        pick(profile, R.id.rl_emotion, 1);
        pick(profile, R.id.rl_job, 2);
        throttledClick(profile, R.id.rl_brithday);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the saved birthday reads
        // "1990-05-03".
        birthday.updateDate(1990, 4, 3);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the birthday and the job are saved on the server asynchronously, so both are waited
        // for.
        waitFor(() -> "1990-05-03".equals(me.birthday) && "Designer".equals(me.job));
        assertEquals("In love,Designer", ((TextView) profile.findViewById(R.id.tv_emotion)).getText() + ","
                + ((TextView) profile.findViewById(R.id.tv_job)).getText());
        profile.finish();
        // The user info the Me tab fetches again brings them back from the server.
        UserManager.getInstance().getUser().setJob(null);
        main.pause().resume();
        waitFor(() -> "Designer".equals(UserManager.getInstance().getUser().getJobStr()));
        tapOnMineTab(main.get(), R.id.mLinEdit);
        EditUserInfoActivity again = follow(main.get(), EditUserInfoActivity.class);
        assertEquals("HanoiHoan Kiem,In love,Designer,1990-05-03", ((TextView) again.findViewById(R.id.tv_city)).getText() + ","
                + ((TextView) again.findViewById(R.id.tv_emotion)).getText() + "," + ((TextView) again.findViewById(R.id.tv_job)).getText()
                + "," + ((TextView) again.findViewById(R.id.tv_bitthday)).getText());
    }

    @Test
    public void aJpegPickedAsTheAvatarIsKeptAndServedAndTheProfileTakesItsUrl() throws Exception {
        Accounts.Account me = logIn("Portrait");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMain();
        tapOnMineTab(main, R.id.mLinEdit);
        EditUserInfoActivity profile = follow(main, EditUserInfoActivity.class);
        // The photo picker drops an opening within 600 ms of the device's clock start as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        throttledClick(profile, R.id.iv_head);
        // The avatar tap starts a picker for a result; its intent is kept so a result can be
        // delivered to it.
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("face", ".jpg");
        photo.deleteOnExit();
        // Writes a real 16 by 16 JPEG so there are bytes to upload and compare afterwards.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(picked);
        // The picked file is handed back the way a picker result carries it, a LocalMedia list
        // under "extra_result_media".
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", selection));
        // Waits until the server's avatar URL ends in ".jpg", which marks the upload as stored.
        waitFor(() -> me.avatar.endsWith(".jpg"));
        assertEquals(me.avatar, UserManager.getInstance().getUser().getAvatar());
        // The URL is fetched with http in place of https, and the bytes must equal the file's, so
        // the image was stored and served unchanged.
        try (InputStream served = new URL(me.avatar.replace("https:", "http:")).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void serviceIconOpensTheMessagesWithTheServersServiceEntries() throws InterruptedException {
        logIn("Asker");
        MainActivity main = openMain();
        tapOnMineTab(main, R.id.ivKeFu);
        RecyclerView list = follow(main, MessageActivity.class).findViewById(R.id.message_list_recycler);
        // Compares the exact order of the service entries' names.
        waitFor(() -> rows(list, R.id.tv_nickname).equals("Online service,QQ service"));
    }

    @Test
    public void noticeHeaderOpensTheServersNotices() {
        logIn("Reader");
        MainActivity main = openMain();
        click(main, R.id.tv_main_tab_message);
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MESSAGE).requireView();
        TextView latest = tab.findViewById(R.id.tv_des);
        // The header shows the latest notice only after the server answers, so the test waits for
        // its text.
        waitFor(() -> "Recharge and withdraw around the clock.".equals(latest.getText().toString()));
        ((View) latest.getParent().getParent()).performClick(); // the header
        RecyclerView notices = follow(main, GfNoticeActivity.class).findViewById(R.id.rv_notice);
        // The notice screen lists the server's notice titles in order.
        assertEquals("Welcome,Maintenance", rows(notices, R.id.tv_notice_title));
    }

    /** Taps the mine tab's menu row with this title. */
    private static void tapMenu(MainActivity main, int title) {
        // Opens the tab first so the menu row exists before it is looked up by title.
        mineTab(main);
        MineTab.tap(MineTab.menuRow(main, title));
    }

    @Test
    public void gameRecordListsTheBetsOfThePickedPeriod() {
        Accounts.Account me = logIn("Gambler");
        LotteryRoutes.Draws draws = server.state(LotteryRoutes.Draws.class, LotteryRoutes.Draws::new);
        // Two bets, one now and one at noon yesterday in the system zone, so each period in the
        // record filter holds exactly one.
        draws.bets.add(bet(me.uid, "today", draws.now()));
        draws.bets.add(bet(me.uid, "yesterday", LocalDate.now().minusDays(1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        MainActivity main = openMain();
        tapMenu(main, R.string.mine_item_game);
        MyGameRecordActivity records = follow(main, MyGameRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_);
        // The default period shows only today's bet.
        waitFor(() -> rows(list, R.id.tv_record_name).equals("Fast 3 today"));
        click(records, R.id.tv_record_period);
        PopupWindow periods = shadowOf(app()).getLatestPopupWindow();
        RecyclerView choices = periods.getContentView().findViewById(R.id.rv_window);
        // The popup's list is never laid out under Robolectric; measuring and laying it out
        // creates the view holders, without which the lookup below returns null.
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        // Choosing the second period entry should show yesterday's bet alone.
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> rows(list, R.id.tv_record_name).equals("Fast 3 yesterday"));
    }

    /**
     * Only uid, expect and createTime vary; the record rows' names end with expect, which is what
     * the test matches on.
     */
    private static LotteryRoutes.Bet bet(long uid, String expect, long time) {
        LotteryRoutes.Bet bet = new LotteryRoutes.Bet();
        bet.uid = uid;
        bet.lotteryName = "jsks";
        bet.expect = expect;
        bet.createTime = time;
        bet.cost = 10;
        bet.awardStatus = 1;
        return bet;
    }

    @Test
    public void anchorCardIsSavedAndShownWhenOpenedAgain() {
        logIn("Anchor");
        MainActivity main = openMain();
        tapMenu(main, R.string.mingpianpeizhi);
        AnchorCardActivity card = follow(main, AnchorCardActivity.class);
        ((EditText) card.findViewById(R.id.mEditContact)).setText("line: anchor88");
        ((EditText) card.findViewById(R.id.mEditGift)).setText("500");
        click(card, R.id.card_submit);
        // The card is saved on the server before the screen finishes; the second opening loads it
        // back asynchronously.
        waitFor(card::isFinishing);
        tapMenu(main, R.string.mingpianpeizhi);
        AnchorCardActivity again = follow(main, AnchorCardActivity.class);
        EditText contact = again.findViewById(R.id.mEditContact);
        waitFor(() -> "line: anchor88".equals(contact.getText().toString()));
        assertEquals("500", ((EditText) again.findViewById(R.id.mEditGift)).getText().toString());
    }

    /**
     * A new account that is live now as an anchor, with gifts of this value from a fan sent this
     * many milliseconds before now (0: during the live, which starts first).
     */
    private Accounts.Account liveAnchor(String nickname, long gifts, long age) {
        Accounts.Account anchor = newAccount(nickname);
        // The anchor goes live first, and the gift timestamp is now minus age, so age 0 puts it
        // within the live.
        Anchors.of(server).goLive(anchor, "Music");
        Anchors.of(server).gift(newAccount("Fan").uid, anchor.uid, gifts, System.currentTimeMillis() - age);
        return anchor;
    }

    @Test
    public void liveProfitShowsTheGiftIncomeAndPartOfItIsExchangedForCoins() throws InterruptedException {
        // gifts of 120 (the week's anchor ranks of the home tests stay as they are) earn half of it
        Accounts.Account me = logIn(liveAnchor("Singer", 120, 0));
        MainActivity main = openMain();
        tapMenu(main, R.string.liveProfit);
        ActivityController<LiveProfitActivity> profit = followScreen(main, LiveProfitActivity.class);
        TextView income = profit.get().findViewById(R.id.live_income_all);
        // Gifts of 120 show 60.00 of income.
        assertEquals("60.00", income.getText().toString());
        throttledClick(profit.get(), R.id.live_income_gold_swap);
        ExChangeMoneyActivity exchange = follow(profit.get(), ExChangeMoneyActivity.class);
        ((EditText) exchange.findViewById(R.id.et_exchange_amount)).setText("25");
        click(exchange, R.id.tv_exchange_submit);
        waitFor(exchange::isFinishing);
        // Exchanging 25 raises the new account's coins from 0 to 25.
        assertEquals(25.0, me.goldCoin, 0.001);
        profit.pause().resume();
        // After a pause and resume the income shows 60 − 25 = 35.00.
        assertEquals("35.00", income.getText().toString());
    }

    @Test
    public void incomeIsWithdrawnFromLiveProfitButNotBeyondWhatItHolds() throws InterruptedException {
        // an older live's gifts of 300 (out of the week's ranks): 150 of income
        Accounts.Account me = logIn(liveAnchor("Earner", 300, 10 * 24 * 3600_000L));
        MainActivity main = openMain();
        tapMenu(main, R.string.liveProfit);
        LiveProfitActivity profit = follow(main, LiveProfitActivity.class);
        throttledClick(profit, R.id.live_income_gold_withdraw);
        WithDrawChannelActivity channels = follow(profit, WithDrawChannelActivity.class);
        RecyclerView list = channels.findViewById(R.id.refresh_recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        // The first channel row is the bank card.
        MineTab.tap(list.getChildAt(0)); // bank card
        MoneyOutToCardActivity card = follow(channels, MoneyOutToCardActivity.class);
        // A card with this holder and number is added before withdrawing.
        WalletTest.addCard(card, "Earner", "6222123412340000");
        ((EditText) card.findViewById(R.id.et_password)).setText("secret1");
        ((EditText) card.findViewById(R.id.et_amount)).setText("200");
        // 200 is more than the 150 of income, so the server refuses it with the balance toast.
        click(card, R.id.withdraw_submit);
        waitFor(() -> "Insufficient balance".equals(lastToast()));
        ((EditText) card.findViewById(R.id.et_amount)).setText("100");
        click(card, R.id.withdraw_submit);
        waitFor(card::isFinishing);
        // 150 − 100 leaves 50 of anchor income, and coins stay at 0, so the withdrawal was taken
        // from income.
        assertEquals(50.0, me.anchorCoin, 0.001);
        assertEquals(0.0, me.goldCoin, 0.001);
    }

    @Test
    public void anchorDetailsListTheLiveWithItsGifts() {
        logIn(liveAnchor("Dancer", 80, 0));
        MainActivity main = openMain();
        tapMenu(main, R.string.anchorDetails);
        RecyclerView lives = follow(main, ZblbActivity.class).findViewById(R.id.rv_);
        waitFor(() -> rows(lives, R.id.tv_name).equals("Dancer"));
        // The live's gift total shows as 80.00.
        assertEquals("80.00", rows(lives, R.id.tv_gift));
    }

    @Test
    public void aFamilyManagersAnchorDetailsListTheFamilysAnchorsAndTheirLives() {
        Accounts.Account manager = newAccount("Boss");
        // The manager flag is set before logging in, so the loaded user carries it and the anchor
        // details screen opens as the family view.
        manager.familyManager = true;
        // The member's anchor record is linked to the manager's uid as its family.
        Anchors.of(server).byUid(liveAnchor("Member", 40, 0).uid).family = manager.uid;
        logIn(manager);
        MainActivity main = openMain();
        tapMenu(main, R.string.anchorDetails);
        ViewPager tabs = follow(main, AncListActivity.class).findViewById(R.id.viewpager_);
        // The first page lists the family's anchors and the second their lives; requireView relies
        // on both pages' fragments already having views.
        RecyclerView anchors = ((TabPagerAdapter<?>) tabs.getAdapter()).getItem(0).requireView().findViewById(R.id.rv_);
        RecyclerView lives = ((TabPagerAdapter<?>) tabs.getAdapter()).getItem(1).requireView().findViewById(R.id.rv_);
        waitFor(() -> rows(anchors, R.id.tv_name).equals("Member") && rows(lives, R.id.tv_name).equals("Member"));
        // The member's live shows its 40 of gifts as 40.00.
        assertEquals("40.00", rows(lives, R.id.tv_gift));
    }
}
