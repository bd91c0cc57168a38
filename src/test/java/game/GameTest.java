/*
 * Robolectric tests of the main screen's game tab and of the games' own screens against the
 * backend. Before each test, logIn creates a fresh player on the server, credits it 5000, logs it
 * in there, and saves the same user in UserManager, so every balance assertion starts from 5000.
 * openGameTab builds MainActivity on the game tab and waits for the server's platforms.
 * openTabGame and openOwnGame then tap a platform and a game icon and build the screen the app
 * started. Every controller is recorded in opened, so closeScreens tears them down. Round-based
 * games are driven by waitRunning, which moves the main looper's clock, and by the server's draw
 * clock, which the tests move with draws.advance.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.login.LoginModeSelActivity;
import com.live.fox.databinding.LayoutDiceBetBinding;
import com.live.fox.tools.Ext;
import com.live.fox.ui.dialog.lottery.DiceAmountPickerDialog;
import com.live.fox.ui.game.GameFullWebViewActivity;
import com.live.fox.ui.game.GameListActivity;
import com.live.fox.ui.mine.activity.GameRecordActivity;
import com.live.fox.ui.mine.activity.GameThirdOrderActivity;
import com.live.fox.ui.dialog.lottery.RedRoomDialog;
import com.live.fox.data.entity.LsResult;
import com.live.fox.ui.dialog.lottery.BetConfirmDialog;
import com.live.fox.ui.gamedetail.GameBettingDetailActivity;
import com.live.fox.ui.gamedetail.GameBettingCattleDetailActivity;
import com.live.fox.ui.gamedetail.GameBettingTigerDetailActivity;
import com.live.fox.ui.gamedetail.GameDiceDetailActivity;
import com.live.fox.ui.gamedetail.GameLotteryHistoryDetailActivity;
import com.live.fox.utils.NumberFormats;
import com.live.fox.data.entity.GameRedUser;
import com.live.fox.ui.gamedetail.GameRedDetailActivity;
import com.live.fox.vm.GameRedVM;
import com.live.fox.vm.GameDiceVM;
import com.live.fox.vm.NewCattleVM;
import com.live.fox.vm.TigerCattleVM;
import com.live.fox.utils.NumberFormats;
import com.lxj.easyadapter.EasyAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.user.EventTracker;
import app.user.UserManager;
import backend.Accounts;
import backend.DiceGame;
import backend.LotteryRoutes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import backend.RedPacketGame;
import backend.MineRoutes;

/** The game tab of the main screen: the server's platforms and games, and a game's own page. */
public class GameTest extends BackendTest {
    /**
     * Starts at 0 in each test run and rises once per test, so the first player gets phone
     * "0915100001" and later ones never repeat it.
     */
    private static int phones;
    private Accounts.Account player;
    /**
     * Screens opened later are inserted at the front, so closeScreens destroys a game screen
     * before the main screen under it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logIn() {
        String phone = "0915" + (100000 + ++phones);
        player = server.accounts.create(phone, "secret", "player" + phones);
        // Logging in on the server gives the player the token handed to EventTracker below.
        server.accounts.login(phone, "secret");
        // This credit is the 5000 that every stake and payout below is measured from.
        server.accounts.credit(player, 5000);
        EventTracker.setToken(player.token);
        // Saving the server's own user as JSON makes the app treat the player as logged in without
        // going through the login screen.
        UserManager.getInstance().saveUser(new Gson().toJson(player.toUser()));
        // The game screens' sounds: Robolectric's media player plays any source, an hour long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    @Override
    public void closeScreens() {
        // Each screen is paused, stopped and destroyed in list order, newest first.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** Opens the main screen on the game tab and waits for the server's platforms. */
    private View openGameTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        main.get().findViewById(R.id.tv_main_tab_game).performClick();
        // The game tab's fragment is found by its tag "tab1".
        View tab = main.get().getSupportFragmentManager().findFragmentByTag("tab1").requireView();
        RecyclerView platforms = tab.findViewById(R.id.rv_1);
        // The platform list gets its adapter and items only after the server answers.
        waitFor(() -> platforms.getAdapter() != null && platforms.getAdapter().getItemCount() > 0);
        // Laid out so that the platform and game lists have attached child views for getChildAt.
        layout(tab);
        return tab;
    }

    private static void layout(View view) {
        // Measures exactly 1080 by 1920 pixels, then lays the view out at the same size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Opens an own game from the tab's LIVE platform (its rows of two: dice, red packet; fish prawn crab, fast 3; color dice, dragon tiger; bull bull). */
    private <T extends android.app.Activity> T openOwnGame(Class<T> screen, int row, int icon) {
        // Platform index 3 is LIVE, the fourth of the platforms the tab lists.
        return openTabGame(screen, 3, row, icon);
    }

    /** Opens the screen a game of the tab's platform'th platform opens (its row'th row, that icon). */
    private <T extends android.app.Activity> T openTabGame(Class<T> screen, int platform, int row, int icon) {
        View tab = openGameTab();
        RecyclerView platforms = tab.findViewById(R.id.rv_1);
        platforms.getChildAt(platform).performClick();
        // Laid out again so the game list shows the platform just selected before its rows are
        // read.
        layout(tab);
        ((RecyclerView) tab.findViewById(R.id.game_list_content)).getChildAt(row).findViewById(icon).performClick();
        // peek waits for the start without consuming it, and getNextStartedActivity then takes the
        // intent off the queue.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(0, controller);
        return controller.get();
    }

    /** Runs the main looper with its clock going until done holds (the screens' timers, the server's rounds); 30 s at most. */
    private static void waitRunning(java.util.function.BooleanSupplier done) {
        // The deadline runs on the wall clock, so the 30 s bound holds however far the looper's
        // clock is moved.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            // Each pass advances the main looper's clock by 200 ms, firing the screens' timers.
            // Each pass also sleeps at least 10 ms of real time, so 30 s allows at most about
            // 3,000 passes, or about 600 s of app time.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            try {
                // The real-time pause lets work off the main thread, such as the server's answers,
                // make progress between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void aDiceBetTakesTheStakeAndShowsTheServersRoll() {
        GameDiceDetailActivity dice = openOwnGame(GameDiceDetailActivity.class, 0, R.id.iv_10);
        LayoutDiceBetBinding table = dice.binding.betLayout;
        // Waits until no fragment is showing and the odds text is filled, so the picker fetched
        // below is the only fragment.
        waitRunning(() -> dice.getSupportFragmentManager().getFragments().isEmpty() && table.tvBigOdds.getText().length() > 0);
        GameDiceVM vm = new androidx.lifecycle.ViewModelProvider(dice).get(GameDiceVM.class);
        // Holds the server's list for this player's key, so later reads see rounds and records as
        // the server adds them.
        List<DiceGame.Ladder> ladders = server.state(DiceGame.State.class, DiceGame.State::new).ladders.get(player.uid + "/szyx");
        table.ivBet.performClick();
        // The bet button's picker is the only fragment, because the wait above required an empty
        // fragment list first.
        DiceAmountPickerDialog picker = (DiceAmountPickerDialog) dice.getSupportFragmentManager().getFragments().get(0);
        picker.binding.tvOK.performClick();
        table.tvDiceStart.performClick();
        // Starting the game must create a second server round, and the view model must be showing
        // that round's issue.
        waitRunning(() -> ladders.size() == 2 && vm.getGameData() != null && ladders.get(1).issue.equals(vm.getGameData().getIssue()));
        table.llOdd.performClick();
        waitRunning(() -> !ladders.get(1).records.isEmpty() && !"-".equals(table.tvDice1.getText().toString()));
        Map<String, Object> bet = ladders.get(1).records.get(0);
        int roll = Integer.parseInt((String) bet.get("winningNumbers"));
        // An odd roll wins the bet on odd, which the server records as awardStatus 2. For example,
        // a roll of 5 gives 2.
        assertEquals(roll % 2 == 1, Integer.valueOf(2).equals(bet.get("awardStatus")));
        assertEquals(dice.getString(R.string.single), table.tvDice1.getText().toString());
        assertEquals(Ext.INSTANCE.findDice(roll).getImg(), shadowOf(table.ivDice1.getDrawable()).getCreatedFromResId());
        // Both the shown and the server balance read 3500, which is 1500 below the starting 5000.
        waitRunning(() -> "3500.0".equals(table.tvBalance.getText().toString()));
        assertEquals(3500.0, player.goldCoin, 0.001);
    }

    @Test
    public void aRedPacketGrabTakesTheStakeAndTheServerSettlesTheRound() {
        RedPacketGame.Settings times = server.state(RedPacketGame.Settings.class, RedPacketGame.Settings::new);
        times.betSeconds = 8;
        // Short round times let the round settle within waitRunning's limit. The finally block
        // sets them back to 30 and 5.
        times.closeSeconds = 1;
        try {
            GameRedDetailActivity red = openOwnGame(GameRedDetailActivity.class, 0, R.id.iv_11);
            RedRoomDialog rooms = (RedRoomDialog) red.getSupportFragmentManager().findFragmentByTag(RedRoomDialog.class.getSimpleName());
            waitRunning(() -> rooms.getRooms().size() == 3);
            layout(rooms.binding.getRoot());
            rooms.binding.rvRoom.getChildAt(0).findViewById(R.id.tvGo).performClick();
            GameRedVM vm = new androidx.lifecycle.ViewModelProvider(red).get(GameRedVM.class);
            // Round state 1 with the countdown filled is the point at which the grab button is
            // used.
            waitRunning(() -> Integer.valueOf(1).equals(vm.getRoundState().getValue()) && red.binding.timeDown.getText().length() > 0);
            assertEquals("1/5", red.binding.tvGradeIng.getText().toString());
            red.binding.tvRedBet.performClick();
            waitRunning(() -> vm.getBetInfoData().getValue() != null);
            // The grab's stake of 10 takes the balance from 5000 to 4990.
            assertEquals(4990.0, player.goldCoin, 0.001);
            double share = vm.getBetInfoData().getValue().getHbMoney();
            // Alone in the round, the grab is its smallest share: the server pays the share and
            // keeps the stake for the next round's packet.
            waitRunning(() -> player.goldCoin > 4990.0);
            assertEquals(4990.0 + share, player.goldCoin, 0.001);
            // The fourth and fifth seats show their own players' names.
            vm.getUser4().setValue(new GameRedUser(null, null, null, null, null, "hbjl", "Fourth", null, null, null, null, null, null));
            vm.getUser5().setValue(new GameRedUser(null, null, null, null, null, "hbjl", "Fifth", null, null, null, null, null, null));
            // executePendingBindings applies the two LiveData changes to the views at once,
            // instead of on the next frame.
            red.binding.executePendingBindings();
            assertEquals("Fourth", red.binding.tvRichNameLeft2.getText().toString());
            assertEquals("Fifth", red.binding.tvRichNameLeft3.getText().toString());
            // The settings popup's own records show the grab's issue and amount on the screen.
            red.binding.ivSetting.performClick();
            // The popup's tv_award tab is opened, and the first row of its page at position 2 is
            // read.
            TextView amount = firstRecord(red, R.id.tv_award, 2).findViewById(R.id.tvPullTitle);
            assertEquals("+" + share, amount.getText().toString());
            // A non-zero width proves the amount is laid out on screen, not only set as text.
            assertTrue(amount.getWidth() > 0);
        } finally {
            times.betSeconds = 30;
            times.closeSeconds = 5;
        }
    }

    @Test
    public void aLotteryBetTakesTheStakeAndItsDrawShowsInTheHistory() throws InterruptedException {
        LotteryRoutes.Draws draws = server.state(LotteryRoutes.Draws.class, LotteryRoutes.Draws::new);
        // the issue's draw is 30 s away
        draws.advance((90_000 - draws.now() % 60_000) % 60_000 / 1000);
        GameBettingDetailActivity lottery = openOwnGame(GameBettingDetailActivity.class, 1, R.id.iv_10);
        TextView countdown = lottery.findViewById(R.id.tvCountDown);
        waitFor(() -> countdown.getText().toString().matches("[23]\\d"));

        layout(lottery.getWindow().getDecorView());
        RecyclerView singles = ((RecyclerView) lottery.findViewById(R.id.recyclerView_betting)).getChildAt(0).findViewById(R.id.recyclerView_betting_item);
        singles.getChildAt(0).findViewById(R.id.llItem).performClick();
        // Tapping the first single selects one bet, so the bet count reads "1".
        assertEquals("1", text(lottery.getWindow().getDecorView(), R.id.tvBetNum));
        lottery.findViewById(R.id.one_minute_bet).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BetConfirmDialog cart = (BetConfirmDialog) lottery.getSupportFragmentManager().findFragmentByTag("BetConfirmDialog");
        TextView issue = cart.requireView().findViewById(R.id.tvCartIssue);
        waitFor(() -> issue.getText().length() > 0);
        cart.requireView().findViewById(R.id.tvCartConfirm).performClick();
        // The cart dialog goes away once the server has accepted the bet.
        waitFor(() -> lottery.getSupportFragmentManager().findFragmentByTag("BetConfirmDialog") == null);
        // The one bet's stake is 5, taking the balance from 5000 to 4995.
        assertEquals(4995.0, player.goldCoin, 0.001);
        assertEquals(NumberFormats.formatMoney(4995.0), text(lottery.getWindow().getDecorView(), R.id.tvBetBalance));
        LotteryRoutes.Bet bet = draws.bets.stream().filter(b -> b.uid == player.uid).findFirst().get();
        // The server stored the bet under the issue the cart showed.
        assertEquals(issue.getText().toString(), bet.expect);

        // once the issue has closed, its draw heads the history the screen's menu opens
        draws.advance(60);
        // The earlier clicks were recent, so the history tap must wait out the click guard to be
        // accepted.
        waitOutClickGuard();
        lottery.findViewById(R.id.tv_head_history).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(menu);
        ((RecyclerView) menu.findViewById(R.id.mRecyclerView)).getChildAt(2).performClick();
        Intent intent = shadowOf(lottery).getNextStartedActivity();
        ActivityController<GameLotteryHistoryDetailActivity> history = Robolectric.buildActivity(GameLotteryHistoryDetailActivity.class, intent).setup();
        opened.add(0, history);
        RecyclerView rows = history.get().findViewById(R.id.rv_);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The first history row is the draw of the issue the bet was placed on.
        assertEquals(bet.expect, ((LsResult) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getExpect());
    }

    /** Moves the server's clock to about 45 seconds before its next draw, inside both card games' betting time. */
    private LotteryRoutes.Draws openRound() {
        LotteryRoutes.Draws draws = server.state(LotteryRoutes.Draws.class, LotteryRoutes.Draws::new);
        // For a clock at 0 ms into its minute, (75,000 − 0) % 60,000 / 1000 = 15 s, leaving the
        // draw 45 s away.
        draws.advance((75_000 - draws.now() % 60_000) % 60_000 / 1000);
        return draws;
    }

    /** The player's bet on the server, once it is there. */
    private LotteryRoutes.Bet betOf(LotteryRoutes.Draws draws) {
        // Reads the bet list under the draws object's lock, because the server side may be adding
        // bets while the test thread looks.
        synchronized (draws) {
            return draws.bets.stream().filter(b -> b.uid == player.uid).findFirst().orElse(null);
        }
    }

    /**
     * The first row of a records list in the settings popup a game screen has open: the popup's
     * tab is tapped and its page (at this position) waited for, then the screen is laid out.
     */
    private static View firstRecord(android.app.Activity screen, int tab, int page) {
        android.view.ViewGroup decor = (android.view.ViewGroup) screen.getWindow().getDecorView();
        // The settings popup is taken to be the last view added to the decor.
        View settings = decor.getChildAt(decor.getChildCount() - 1);
        settings.findViewById(tab).performClick();
        // The first child of the ViewPager2 is its internal RecyclerView, whose item views are the
        // pages.
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) settings.findViewById(R.id.view_pager2)).getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(page) != null);
        RecyclerView rows = pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        layout(decor);
        return rows.getChildAt(0);
    }

    private static LotteryRoutes.Draw drawOf(LotteryRoutes.Draws draws, String game, String expect) {
        // Searches the game's draws linearly for the issue and fails the test if there is none.
        for (LotteryRoutes.Draw d : draws.drawsOf(game)) if (d.expect.equals(expect)) return d;
        throw new AssertionError("no draw of " + expect);
    }

    @Test
    public void aDragonTigerBetTakesTheStakeAndTheServersCardsDecideTheRound() {
        LotteryRoutes.Draws draws = openRound();
        GameBettingTigerDetailActivity tiger = openOwnGame(GameBettingTigerDetailActivity.class, 2, R.id.iv_11);
        View table = tiger.findViewById(R.id.tiger_view);
        TigerCattleVM vm = new androidx.lifecycle.ViewModelProvider(tiger).get(TigerCattleVM.class);
        waitRunning(() -> vm.getBettingStatus().getValue() == TigerCattleVM.BettingStatus.StartBetting);
        String expect = vm.getGameResult().getValue().getExpect();
        // The phase label is the last four characters of the issue followed by the phase_number
        // string.
        assertEquals(expect.substring(expect.length() - 4) + tiger.getString(R.string.phase_number), text(table, R.id.tv_phase));
        assertTrue(text(table, R.id.tv_time_status).startsWith(tiger.getString(R.string.cattle_betting)));
        table.findViewById(R.id.fl_dragon).performClick();
        waitRunning(() -> betOf(draws) != null && vm.getMinuteTab().getValue() != null);
        LotteryRoutes.Bet bet = betOf(draws);
        assertEquals(expect, bet.expect);
        assertEquals(5000 - bet.cost, player.goldCoin, 0.001);
        assertEquals(NumberFormats.formatMoney(5000 - bet.cost), text(table, R.id.tvGoldCoin));
        // Both halves of the dragon total show the one stake, formatted by
        // Ext.INSTANCE.formatMoney.
        assertEquals(Ext.INSTANCE.formatMoney(bet.cost) + "/" + Ext.INSTANCE.formatMoney(bet.cost), text(table, R.id.tv_dragon_total));
        // The settings popup's bet records list it.
        tiger.findViewById(R.id.iv_setting).performClick();
        // The records tab is opened, and the first row of its page at position 1 is read.
        assertEquals(bet.expect, text(firstRecord(tiger, R.id.tv_record, 1), R.id.tv_expect));
        // The round closes: the server draws two cards and pays the dragon bet if its card is higher.
        draws.advance(60);
        waitRunning(() -> text(table, R.id.tv_result).length() > 0);
        LotteryRoutes.Draw draw = drawOf(draws, "nhnn", expect);
        int dragon = draw.numbers.get(0), tigerCard = draw.numbers.get(1);
        assertEquals(dragon > tigerCard ? 2 : 1, bet.awardStatus);
        // A win pays 1.97 times the stake. For a stake of 10: 5000 − 10 + 19.7 = 5009.7. A loss or
        // a tie pays nothing.
        assertEquals(5000 - bet.cost + (dragon > tigerCard ? bet.cost * 1.97 : 0), player.goldCoin, 0.001);
        assertEquals(tiger.getString(dragon > tigerCard ? R.string.dragons : dragon < tigerCard ? R.string.tiger : R.string.togethers),
                text(table, R.id.tv_result));
        // The dragon card's image is picked from the draw's third number together with the
        // dragon's card.
        assertEquals(Ext.INSTANCE.pokerOf(draw.numbers.get(2), dragon).getPokerRes(),
                shadowOf(((android.widget.ImageView) table.findViewById(R.id.iv_dragon_card)).getDrawable()).getCreatedFromResId());
        // After the round the result row starts with it.
        RecyclerView history = table.findViewById(R.id.recyclerView_history);
        // Once the result text clears, the history's newest entry followed by ":" must begin the
        // draw's description.
        waitRunning(() -> text(table, R.id.tv_result).isEmpty() && draw.description.startsWith(((EasyAdapter<?>) history.getAdapter()).getData().get(0) + ":"));
    }

    @Test
    public void aDragonTigerTapBeforeBettingOpensIsRefused() {
        LotteryRoutes.Draws draws = server.state(LotteryRoutes.Draws.class, LotteryRoutes.Draws::new);
        // 57 seconds before the draw: the round has just begun, and betting opens at 49.
        draws.advance((63_000 - draws.now() % 60_000) % 60_000 / 1000);
        GameBettingTigerDetailActivity tiger = openOwnGame(GameBettingTigerDetailActivity.class, 2, R.id.iv_11);
        TigerCattleVM vm = new androidx.lifecycle.ViewModelProvider(tiger).get(TigerCattleVM.class);
        // Opened early in the round, the screen must first settle in StopBetting, the state in
        // which the tap is refused.
        waitRunning(() -> vm.getBettingStatus().getValue() == TigerCattleVM.BettingStatus.StopBetting);
        assertEquals(View.VISIBLE, tiger.findViewById(R.id.fl_first_join).getVisibility());
        tiger.findViewById(R.id.fl_dragon).performClick();
        assertEquals(tiger.getString(R.string.toast_can_betting), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("0/0", text(tiger.findViewById(R.id.tiger_view), R.id.tv_dragon_total));
        // The refused tap never reaches the server, so no bet exists for the player.
        assertEquals(null, betOf(draws));
    }

    @Test
    public void aBullBullBetTakesTheStakeAndTheServersHandsSettleTheRound() {
        LotteryRoutes.Draws draws = openRound();
        GameBettingCattleDetailActivity cattle = openOwnGame(GameBettingCattleDetailActivity.class, 3, R.id.iv_10);
        View table = cattle.findViewById(R.id.poker_view);
        NewCattleVM vm = new androidx.lifecycle.ViewModelProvider(cattle).get(NewCattleVM.class);
        waitRunning(() -> vm.getBettingStatusData().getValue() == NewCattleVM.BettingStatus.StartBetting);
        String expect = vm.getLastGameResultData().getValue().getExpect();
        assertEquals(expect.substring(expect.length() - 4) + cattle.getString(R.string.phase_number), text(cattle.getWindow().getDecorView(), R.id.tv_whole));
        assertEquals(cattle.getString(R.string.cattle_betting), text(cattle.getWindow().getDecorView(), R.id.tv_status));
        table.findViewById(R.id.fl_left_top).performClick();
        // Waits both for the server's record and for the screen's own bet result, so both sides
        // are settled.
        waitRunning(() -> betOf(draws) != null && vm.getBetResultData().getValue() != null);
        LotteryRoutes.Bet bet = betOf(draws);
        assertEquals("天", bet.num);
        assertEquals(5000 - bet.cost, player.goldCoin, 0.001);
        // The round closes: the server deals five hands; the first area wins if its hand beats the banker's.
        draws.advance(60);
        waitRunning(() -> bet.awardStatus != 0);
        LotteryRoutes.Draw draw = drawOf(draws, "brnn", expect);
        // The sixth colon-separated field of the draw's description tells whether the first area
        // won.
        boolean won = "win".equals(draw.description.split(":")[5]);
        assertEquals(won ? 2 : 1, bet.awardStatus);
        // A win pays 1.95 times the stake. For a stake of 10: 5000 − 10 + 19.5 = 5009.5.
        double balance = 5000 - bet.cost + (won ? bet.cost * 1.95 : 0);
        assertEquals(balance, player.goldCoin, 0.001);
        // After the round the screen shows the balance and the area's history from the server.
        RecyclerView history = table.findViewById(R.id.recyclerView_left_top);
        waitRunning(() -> NumberFormats.formatMoney(balance).equals(text(table, R.id.tvGoldCoin))
                && ((Ext.OpenResult) ((EasyAdapter<?>) history.getAdapter()).getData().get(1)).getAliasName().equals(won ? "win" : "lost"));
    }

    private static String text(View view, int id) {
        // Reads the text of any TextView under the given view. The lottery test uses it on the
        // decor view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void gameTabListsTheServersPlatformsAndGames() {
        View tab = openGameTab();
        RecyclerView platforms = tab.findViewById(R.id.rv_1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < platforms.getChildCount(); i++) names.add(text(platforms.getChildAt(i), R.id.tv_));
        // The platforms come in the server's order, which is why LIVE is index 3 in openOwnGame.
        assertEquals(Arrays.asList("KY", "JDB", "CMD", "LIVE"), names);
        // The first platform's three games share one row of three.
        View row = ((RecyclerView) tab.findViewById(R.id.game_list_content)).getChildAt(0);
        assertEquals(Arrays.asList("Texas Hold'em", "Blackjack", "Baccarat"),
                Arrays.asList(text(row, R.id.tv_20), text(row, R.id.tv_21), text(row, R.id.tv_22)));
    }

    @Test
    public void aSignedOutGamesTapOpensTheLogin() {
        UserManager.getInstance().logout();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        main.get().findViewById(R.id.tv_main_tab_game).performClick();
        // With no user, the game tab starts the login choice screen instead of adding its
        // fragment.
        assertEquals(LoginModeSelActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, main.get().getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_GAME));
    }

    @Test
    public void aThirdPartyGameOpensItsPageFromTheServer() {
        View tab = openGameTab();
        View row = ((RecyclerView) tab.findViewById(R.id.game_list_content)).getChildAt(0);
        row.findViewById(R.id.iv_21).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameFullWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The third-party game's page is a server URL carrying the player's uid.
        assertEquals(server.url() + "/game/play/1/600?uid=" + player.uid, intent.getStringExtra("url"));
        ActivityController<GameFullWebViewActivity> page = Robolectric.buildActivity(GameFullWebViewActivity.class, intent).setup();
        opened.add(0, page);
        assertEquals(server.url() + "/game/play/1/600?uid=" + player.uid,
                shadowOf((WebView) page.get().findViewById(R.id.game_web_view)).getLastLoadedUrl());
    }

    @Test
    public void aGroupOfGamesListsItsGamesAndOpensOne() {
        // The first row's group icon on platform 1 opens a list of games titled "Slots".
        GameListActivity group = openTabGame(GameListActivity.class, 1, 0, R.id.iv_);
        assertEquals("Slots", text(group.getWindow().getDecorView(), R.id.common_title_title));
        RecyclerView rows = group.findViewById(R.id.refresh_recycler_view);
        layout(rows);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).findViewById(R.id.iv_11).performClick();
        waitFor(() -> shadowOf(group).peekNextStartedActivity() != null);
        Intent page = shadowOf(group).getNextStartedActivity();
        assertEquals(GameFullWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/game/play/20/14002?uid=" + player.uid, page.getStringExtra("url"));
    }

    @Test
    public void gameRecordsSumEachPlatformsBetsAndAPlatformListsItsOrders() throws InterruptedException {
        MineRoutes.GameRecords records = server.state(MineRoutes.GameRecords.class, MineRoutes.GameRecords::new);
        long now = System.currentTimeMillis();
        records.add(player.uid, "KY", "", "Blackjack", 10.5, -10.5, now);
        records.add(player.uid, "KY", "", "Baccarat", 4.5, 8, now);
        // KY gets two rows (bets 10.5 + 4.5 = 15, profit −10.5 + 8 = −2.5) and JDB one bet of 20,
        // so all bets total 35.
        records.add(player.uid, "JDB", "", "Fishing", 20, 0, now);
        View tab = openGameTab();
        // openGameTab just clicked the tab, so the records tap must wait out the click guard.
        waitOutClickGuard();
        tab.findViewById(R.id.mImgjilu).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<GameRecordActivity> screen = Robolectric.buildActivity(GameRecordActivity.class, intent).setup();
        opened.add(0, screen);
        GameRecordActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.rv_);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        // The KY row shows 2 games, 15 in bets and −2.5 in profit, each formatted as money.
        assertEquals(Arrays.asList("KY", NumberFormats.formatMoney(2), NumberFormats.formatMoney(15), NumberFormats.formatMoney(-2.5)),
                Arrays.asList(text(rows.getChildAt(0), R.id.mTvName), text(rows.getChildAt(0), R.id.Conut),
                        text(rows.getChildAt(0), R.id.mTvBet), text(rows.getChildAt(0), R.id.mTvProfit)));
        assertEquals(list.getString(R.string.xiabetmoney) + NumberFormats.formatMoney(35), text(list.getWindow().getDecorView(), R.id.mTvxiazhu));
        // The platform's row opens its orders, of the same period.
        rows.getChildAt(0).performClick();
        ActivityController<GameThirdOrderActivity> orders = Robolectric.buildActivity(GameThirdOrderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        opened.add(0, orders);
        RecyclerView games = orders.get().findViewById(R.id.rv_);
        waitFor(() -> games.getAdapter().getItemCount() == 2);
        layout(games);
        assertEquals(Arrays.asList("Blackjack", "Baccarat"), Arrays.asList(text(games.getChildAt(0), R.id.mTvName), text(games.getChildAt(1), R.id.mTvName)));
        // The KY orders screen totals the same −2.5 as its row on the records screen.
        assertEquals(list.getString(R.string.zhongjianmoney) + NumberFormats.formatMoney(-2.5), text(orders.get().getWindow().getDecorView(), R.id.mTvTotal));
    }
}
