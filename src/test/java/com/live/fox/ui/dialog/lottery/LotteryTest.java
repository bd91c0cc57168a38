/*
 * Drives the room's game dialogs end to end against the in-process test server. openGame signs in
 * a fresh, funded account, opens the main list, taps a live room and waits for its
 * LiveRoomFragment and bet boards, then opens the game list and taps the row whose name equals the
 * code until the dialog with the given tag appears. The tests then pick an option, confirm through
 * the cart or the card table, and check the server's balance and recorded bets. The draw clock is
 * server state shared through draws(), so tests move it forward to reach countdown windows and
 * settle draws. Every screen opened goes into opened, which closeScreens tears down room first.
 */
package com.live.fox.ui.dialog.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.databinding.LayoutDiceBetBinding;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.GameCache;
import com.live.fox.vm.GameDiceVM;
import com.live.fox.vm.GameRedVM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.user.EventTracker;
import app.user.UserManager;
import backend.Accounts;
import backend.DiceGame;
import backend.LotteryRoutes;

/** The room's games: opened from the room's game button, a bet placed through the cart. */
public class LotteryTest extends BackendTest {
    /**
     * The account signed in by openGame; its goldCoin is the server-side balance the tests assert
     * on.
     */
    private Accounts.Account player;
    /**
     * The room screen from the latest openGame; fragments() reads its fragment manager, where the
     * game dialogs and the cart are added.
     */
    private PlayLiveActivity activity;
    /**
     * Room controllers are inserted at the front and list controllers appended, so closeScreens
     * destroys the room before the list it was opened from.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Override
    public void closeScreens() {
        // Each controller goes through pause, stop and destroy in that order, so no screen keeps
        // reacting to the next test's events.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** Signs in with that many coins, opens a live room and, from its game list, the game. */
    private DialogFragment openGame(double coins, String code, String dialogTag) {
        // The last five digits of the nano clock vary the phone number, so each test signs up its
        // own account.
        String phone = "09170" + System.nanoTime() % 100000;
        // The account is created, funded with coins and logged in before any screen opens, so the
        // first requests already go out as this user.
        player = server.accounts.create(phone, "secret1", "Mai");
        server.accounts.credit(player, coins);
        server.accounts.login(phone, "secret1");
        // The app's tracker and user store get the same token and user as the server session; the
        // screens read the user from UserManager.
        EventTracker.setToken(player.token);
        UserManager.getInstance().saveUser(new Gson().toJson(player.toUser()));
        // the issue's draw is 30 s away
        draws().advance((90_000 - draws().now() % 60_000) % 60_000 / 1000);

        // The advance above leaves the draw clock 30 s past a minute boundary: at now % 60000 =
        // 45000 ms, (90000 − 45000) % 60000 / 1000 advances 45 s; at 10000 ms it advances 20 s; at
        // 30000 ms the outer modulo makes it 0. MainActivity is then set up so its list has rooms
        // for tapLiveRoom to tap.
        ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(list);
        // Tuan's room: the home tests count the other rooms' viewers
        ActivityController<PlayLiveActivity> play = Robolectric.buildActivity(PlayLiveActivity.class, tapLiveRoom(list.get(), "Tuan")).setup();
        opened.add(0, play);
        activity = play.get();
        // The room fragment is added asynchronously, so the container is polled until it holds a
        // LiveRoomFragment before the cast below.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.room_container) instanceof LiveRoomFragment);
        LiveRoomFragment room = (LiveRoomFragment) activity.getSupportFragmentManager().findFragmentById(R.id.room_container);

        // the room has the games' bet boards before the user opens one
        waitFor(() -> !LiveRoomFragment.lotteryPowerItems.isEmpty());
        // tv_game opens the game list as a child dialog of the room fragment; idling the main
        // looper commits that transaction so findFragmentByTag below finds it.
        room.requireView().findViewById(R.id.tv_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View gameList = room.getChildFragmentManager().findFragmentByTag("LiveGameDialogFragment").requireView();
        RecyclerView games = gameList.findViewById(R.id.live_play_recycler_view);
        waitFor(() -> games.getAdapter() instanceof BaseQuickAdapter && games.getAdapter().getItemCount() > 1); // past the skeleton rows
        // The adapter's rows are LiveGame items whose names are matched against the code argument.
        List<?> shown = ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData();
        // Walks the rows until one's name equals code; a code absent from the list ends in an
        // IndexOutOfBoundsException from shown.get.
        int position = 0;
        while (!code.equals(((LiveGame) shown.get(position)).getName())) position++;
        // The adapter position doubles as the child index, which holds because clickRow lays the
        // list out tall enough to bind every row from position 0.
        clickRow(games, position, R.id.llCp);
        // The game dialog lands in the activity's fragment manager, not in the room's child
        // manager where the game list lives.
        waitFor(() -> fragments().findFragmentByTag(dialogTag) != null);
        return (DialogFragment) fragments().findFragmentByTag(dialogTag);
    }

    private FragmentManager fragments() {
        return activity.getSupportFragmentManager();
    }

    /** Clicks the row's view after the app's double-tap guard (rows of the game list and the boards go through it). */
    private static void clickRow(RecyclerView list, int position, int childId) {
        // waitOutClickGuard can be interrupted; the checked exception is rethrown as an
        // AssertionError so callers need no throws clause.
        try {
            waitOutClickGuard();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The RecyclerView is not laid out on its own here, so measuring and laying it out at
        // 1000×3000 px creates the row views that getChildAt reaches.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(position).findViewById(childId).performClick();
        // Idling runs the work the click posted, such as fragment transactions, before the caller
        // looks for its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first option of the board and opens the cart; returns the cart. */
    private BetConfirmDialog2 pickAndOpenCart(DialogFragment game) {
        // The board's first row is picked, then one_minute_bet, which opens the cart once
        // something is selected.
        clickRow(game.requireView().findViewById(R.id.rvPlayerTable), 0, R.id.llItem);
        game.requireView().findViewById(R.id.one_minute_bet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no cart opened, as when nothing was picked.
        return (BetConfirmDialog2) fragments().findFragmentByTag("BetConfirmDialog2");
    }

    private String lastToast() {
        // Reads the message view inside the latest toast's view; it throws when no toast has been
        // shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private LotteryRoutes.Draws draws() {
        // The draw state is created on first use and then shared, so every call sees the same
        // clock and bets.
        return server.state(LotteryRoutes.Draws.class, LotteryRoutes.Draws::new);
    }

    /** The issue of the player's bet on the server. */
    private String betIssue() {
        // The player's first bet on the server, matched by uid; get throws NoSuchElementException
        // when there is none. Its expect field is the issue.
        return draws().bets.stream().filter(b -> b.uid == player.uid).findFirst().get().expect;
    }

    @Test
    public void theOneMinuteLotteryCountsDownAndABetLowersTheBalance() {
        // Starts with 100 coins; the assertion after the bet expects 90, so the first option's
        // stake is 10.
        DialogFragment game = openGame(100, "yuxx", "OneMinuteGameDialog");
        // the game list is the app's cache of games, which still finds the game by its code
        assertEquals("Fish Prawn Crab", GameCache.getChineseName("yuxx"));
        TextView countdown = game.requireView().findViewById(R.id.tvCountDown);
        // the room gave no countdown: the dialog asks the server for the issue on its next tick
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds past the 30 s mark set in openGame, the countdown must read between 00:20
        // and 00:39.
        waitFor(() -> countdown.getText().toString().matches("00:[23]\\d"));

        BetConfirmDialog2 cart = pickAndOpenCart(game);
        TextView issue = cart.requireView().findViewById(R.id.tvCartIssue);
        // Confirming waits until the cart shows its issue, which the last assertion compares with
        // the server's bet.
        waitFor(() -> issue.getText().length() > 0);
        cart.requireView().findViewById(R.id.tvCartConfirm).performClick();
        // The cart's disappearance marks the confirm as handled before the balance is read.
        waitFor(() -> fragments().findFragmentByTag("BetConfirmDialog2") == null);
        assertEquals(90.0, player.goldCoin, 0.001);
        assertTrue(issue.getText().toString().contains(betIssue()));
    }

    @Test
    public void noSelectionOrABetOverTheBalanceIsRefused() {
        // 5 coins is below the stake of 10 seen in the first test, so the confirm further down is
        // refused.
        DialogFragment game = openGame(5, "yuxx", "OneMinuteGameDialog");
        // With no option picked, the bet button must not open the cart and must toast
        // selectLeastOne instead.
        game.requireView().findViewById(R.id.one_minute_bet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragments().findFragmentByTag("BetConfirmDialog2"));
        assertEquals(activity.getString(R.string.selectLeastOne), lastToast());

        BetConfirmDialog2 cart = pickAndOpenCart(game);
        cart.requireView().findViewById(R.id.tvCartConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.insufficientBalance), lastToast());
        // The refusal happens before any bet is stored, and the balance stays at 5.
        assertTrue(draws().bets.stream().noneMatch(b -> b.uid == player.uid));
        assertEquals(5.0, player.goldCoin, 0.001);
    }

    @Test
    public void afterTheDrawTheRecordAndTheResultShow() {
        DialogFragment game = openGame(100, "yuxx", "OneMinuteGameDialog");
        BetConfirmDialog2 cart = pickAndOpenCart(game);
        TextView issue = cart.requireView().findViewById(R.id.tvCartIssue);
        waitFor(() -> issue.getText().length() > 0);
        cart.requireView().findViewById(R.id.tvCartConfirm).performClick();
        waitFor(() -> fragments().findFragmentByTag("BetConfirmDialog2") == null);
        String expect = betIssue();
        // Sixty seconds on the draw clock takes the issue, drawn 30 s after openGame, past its
        // draw so the server can settle it.
        draws().advance(60);

        // rv_ serves both tabs: tvDescripe2 fills it with the player's records and tvDescripe3
        // with draw results.
        RecyclerView rows = game.requireView().findViewById(R.id.rv_);
        game.requireView().findViewById(R.id.tvDescripe2).performClick();
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        MyTouzuBean record = (MyTouzuBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        assertEquals(expect, record.getExpect());
        // Status 1 and 2 are both accepted, since whether the bet won depends on the draw.
        assertTrue(record.getAwardStatus() == 1 || record.getAwardStatus() == 2);

        game.requireView().findViewById(R.id.tvDescripe3).performClick();
        // The item's type is checked as well as the count, because the list still holds the record
        // rows from the previous tab until the results arrive.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0) instanceof LsResult);
        assertEquals(expect, ((LsResult) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getExpect());
    }

    /** Waits for the card table's betting phase, picks the 50 chip and taps the top-left area. */
    private void betFiftyOnTheTopLeftArea(DialogFragment game) {
        // The card table's countdown is the tv_time view, not the lottery's tvCountDown.
        TextView countdown = game.requireView().findViewById(R.id.tv_time);
        // Only a countdown from 10 s to 49 s is taken as the betting phase.
        waitFor(() -> countdown.getText().toString().matches("00:[1-4]\\d"));
        // Chip row 1 is the 50 chip.
        clickRow(game.requireView().findViewById(R.id.recyclerView_chips), 1, R.id.iv_chip);
        game.requireView().findViewById(R.id.fl_left_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBullBullBetOverTheShownBalanceIsRefused() {
        // 30 coins cannot cover the 50 chip, so the tap is refused with a toast and no bet reaches
        // the server.
        betFiftyOnTheTopLeftArea(openGame(30, "brnn", "NewCattleGameDialogFragment"));
        assertEquals(activity.getString(R.string.insufficientBalance), ShadowToast.getTextOfLatestToast());
        assertTrue(draws().bets.stream().noneMatch(b -> b.uid == player.uid));
    }

    @Test
    public void afterTheBullBullDrawTheTableShowsItAndTheRecordAndTheDrawsListIt() {
        DialogFragment game = openGame(100, "brnn", "NewCattleGameDialogFragment");
        betFiftyOnTheTopLeftArea(game);
        // The bet is sent asynchronously; the balance drops from 100 to 50 once the server takes
        // it.
        waitFor(() -> player.goldCoin < 100);
        assertEquals(50.0, player.goldCoin, 0.001);
        LotteryRoutes.Bet bet = draws().bets.stream().filter(b -> b.uid == player.uid).findFirst().get();
        // The top-left area is stored under the bet key 天.
        assertEquals("天", bet.num);
        draws().advance(60);
        // the countdown runs out, the table asks for the draw and deals it
        ImageView bankerHand = game.requireView().findViewById(R.id.iv_result_top);
        // Each poll moves the main looper on by 500 ms so the table's own timers run: the
        // countdown ends, the draw is fetched and dealt, and the banker's hand gets an image.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return bankerHand.getDrawable() != null;
        });
        // A bet with awardStatus 2 is paid: the 50 left plus 97.5 gives 147.5; any other status
        // leaves 50.
        assertEquals(bet.awardStatus == 2 ? 147.5 : 50.0, player.goldCoin, 0.001);

        game.requireView().findViewById(R.id.iv_setting).performClick();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The settings popup is the window added last to the decor view, so its view is the last
        // child.
        View settings = decor.getChildAt(decor.getChildCount() - 1);
        // Tab tv_record shows the bet records on page 1; its first row must carry the bet's issue
        // and payout.
        View record = firstRow(settings, R.id.tv_record, 1);
        assertEquals(bet.expect, ((TextView) record.findViewById(R.id.tv_expect)).getText().toString());
        assertEquals(String.valueOf(bet.payout), ((TextView) record.findViewById(R.id.tv_award)).getText().toString());
        // Tab tv_award shows the draws on page 2; the first row's issue text begins with the bet's
        // issue.
        View draw = firstRow(settings, R.id.tv_award, 2);
        assertTrue(((TextView) draw.findViewById(R.id.tv_expect)).getText().toString().startsWith(bet.expect));
    }

    /** Opens the settings popup's tab and returns the first row of its list, on page page. */
    private static View firstRow(View settings, int tab, int page) {
        settings.findViewById(tab).performClick();
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, which is where the
        // page holders are found.
        RecyclerView pages = (RecyclerView) ((ViewGroup) settings.findViewById(R.id.view_pager2)).getChildAt(0);
        // The page's holder exists only once the pager has bound it after the tab click.
        waitFor(() -> pages.findViewHolderForAdapterPosition(page) != null);
        RecyclerView rows = pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Laying the rows out at 1000×3000 px gives getChildAt(0) a view to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows.getChildAt(0);
    }

    @Test
    public void theDiceGameOpensFromTheRoomsListAndABetTakesItsStake() {
        // Starts with 5000 coins; the round's stakes bring it to 3500.
        BetDiceDialog dice = (BetDiceDialog) openGame(5000, "szyx", "BetDiceDialog");
        LayoutDiceBetBinding table = dice.binding.betLayout;
        // The dialog is the ViewModel store owner, so this is the same GameDiceVM instance the
        // dialog fills.
        GameDiceVM vm = new ViewModelProvider(dice).get(GameDiceVM.class);
        waitFor(() -> table.tvBigOdds.getText().length() > 0);
        // ivBet opens the amount dialog, whose OK keeps the amount; tvDiceStart then starts the
        // round on the server.
        table.ivBet.performClick();
        ((DiceAmountSelectDialog) dice.getChildFragmentManager().findFragmentByTag("DiceAmountSelectDialog")).binding.tvOK.performClick();
        table.tvDiceStart.performClick();
        // The server keeps ladders under the key uid/szyx; the list is looked up once and read
        // again by each poll.
        List<DiceGame.Ladder> ladders = server.state(DiceGame.State.class, DiceGame.State::new).ladders.get(player.uid + "/szyx");
        // The round is ready when the server has two ladders and the VM's game data carries the
        // second one's issue.
        waitFor(() -> ladders.size() == 2 && vm.getGameData() != null && ladders.get(1).issue.equals(vm.getGameData().getIssue()));
        table.llOdd.performClick();
        // A record on the second ladder marks the odd bet as stored.
        waitFor(() -> !ladders.get(1).records.isEmpty());
        // 5000 − 3500 means the round took 1500 coins in all.
        assertEquals(3500.0, player.goldCoin, 0.001);
    }

    @Test
    public void theRedPacketGameOpensFromTheRoomsListAndAGrabTakesItsStake() {
        // the list shows it under the dice game's tag
        GameRedDialog red = (GameRedDialog) openGame(100, "hbjl", "BetDiceDialog");
        // The red game dialog opens with its room picker as a child fragment.
        RedRoomDialog rooms = (RedRoomDialog) red.getChildFragmentManager().findFragmentByTag("RedRoomDialog");
        // The picker must list three rooms before any row exists to tap.
        waitFor(() -> rooms.getRooms().size() == 3);
        // The picker is laid out by hand so rvRoom has its first row.
        rooms.binding.getRoot().measure(0, 0);
        rooms.binding.getRoot().layout(0, 0, 1000, 3000);
        rooms.binding.rvRoom.getChildAt(0).findViewById(R.id.tvGo).performClick();
        GameRedVM vm = new ViewModelProvider(red).get(GameRedVM.class);
        // Round state 1 with the countdown shown is when the grab button is pressed.
        waitFor(() -> Integer.valueOf(1).equals(vm.getRoundState().getValue()) && red.binding.timeDown.getText().length() > 0);
        red.binding.tvRedBet.performClick();
        // The grab is done once the VM holds bet info; the account then shows 10 coins less.
        waitFor(() -> vm.getBetInfoData().getValue() != null);
        assertEquals(90.0, player.goldCoin, 0.001);
    }
}
