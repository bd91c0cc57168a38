/*
 * Robolectric tests that drive the app's wallet screens against the backend reached through the
 * base class's server, then check both the views and the server-side account. Before each test,
 * logIn registers a fresh account holding 1000 coins, builds the main screen and switches it to
 * its mine tab. Each test taps a view and then follows the started intent: open checks the started
 * screen's class and builds it from that intent. Every controller built here goes into OPENED so
 * that closeScreens can tear all of them down. A second tap on a screen that was already tapped
 * goes through tapAfterPause, so the click throttle does not drop it.
 */
package com.live.fox.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.h5.H5Activity;
import com.live.fox.ui.mine.activity.moneyout.AddUsdtActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutJiluActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutRecordChooseActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;
import com.live.fox.ui.mine.activity.moneyout.USDTWithDrawActivity;
import com.live.fox.ui.mine.activity.moneyout.WithDrawChannelActivity;
import com.live.fox.ui.zuanshi.ZuanshiDuihuanActivity;
import com.live.fox.ui.zuanshi.ZuanshiListActivity;
import com.live.fox.utils.FragmentContentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.client.ApiClient;
import app.user.EventTracker;
import app.user.UserManager;
import backend.Accounts;
import backend.WalletRoutes;

/**
 * The wallet jobs, each started from the main screen's mine tab: mLinMoney opens the withdraw centre
 * (MoneyOutActivity), mine_withdraw the withdraw channels (WithDrawChannelActivity), whose buttons lead on.
 */
public class WalletTest extends BackendTest {
    /**
     * Static, so it outlives each test instance; closeScreens destroys every controller in it and
     * then empties it.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    /**
     * The counter is seeded from the clock so phone numbers differ between runs, and each logIn
     * takes the next value, so no two tests in one run share a phone. For example, a seed of
     * 421337 gives 930421338 to the first test.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000));
    /**
     * Tests read this object's goldCoin and diamondCoin after the app's calls, so they check the
     * server's figures rather than the screen's.
     */
    private Accounts.Account account;
    /** The main screen on its mine tab, which starts the wallet screens. */
    private Activity mineTab;

    /**
     * The token and the user's JSON are handed to the app before MainActivity is built, so the
     * screen starts with them.
     */
    @Before
    public void logIn() {
        String phone = String.valueOf(930_000_000 + PHONES.incrementAndGet());
        account = server.accounts.create(phone, "secret1", "Payer");
        server.accounts.login(phone, "secret1");
        // Every test starts from this 1000: for example, a withdrawal of 300 leaves 700, and an
        // exchange of 100 leaves 900.
        server.accounts.credit(account, 1000);
        EventTracker.setToken(account.token);
        UserManager.getInstance().saveUser(new Gson().toJson(account.toUser()));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        OPENED.add(main);
        mineTab = main.get();
        // The wallet entries that the tests tap (mLinMoney, mine_withdraw, mImgShare) are reached
        // through the mine tab.
        click(mineTab.findViewById(R.id.tv_main_tab_mine));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T follow(Class<T> type) {
        return open(type).get();
    }

    /**
     * Waits until some start is queued and then takes it, so the next call sees the start after
     * this one. If another screen was started first, the class check fails. The activity is built
     * from that same intent, so its extras reach the screen, and setup runs it through create,
     * start and resume.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen;
    }

    /** The screens leave, so later tests' events (a language change) do not reach them. */
    @Override
    public void closeScreens() {
        // The controllers are torn down in the order they were opened, each one paused, stopped
        // and then destroyed, as the lifecycle requires.
        for (ActivityController<?> screen : OPENED) screen.pause().stop().destroy();
        OPENED.clear();
    }

    /**
     * Idling the main looper runs whatever the click posted (a started screen, a dialog, a toast)
     * before the next line. Server replies can come later, which is why the tests also use
     * waitFor.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap after the half second within which the app drops a second tap (ClickThrottle). */
    private static void tapAfterPause(View view) {
        try {
            waitOutClickGuard();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(view);
    }

    private static void clickRow(RecyclerView list, int position) {
        // The row at position must exist first, so position 1 needs at least two items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        // The list is laid out by hand on a 1000 by 4000 box so the row's view holder exists.
        // Without a layout pass, findViewHolderForAdapterPosition gives null and the click would
        // fail.
        list.layout(0, 0, 1000, 4000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Adds a bank card through the card withdrawal's form, and waits until the screen lists it. */
    public static void addCard(MoneyOutToCardActivity card, String holder, String number) {
        click(card.findViewById(R.id.tv_add_card));
        // The form has to be the most recent dialog; a dialog opened in between would be filled in
        // instead.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_card_bank)).setText("City Bank");
        ((EditText) form.findViewById(R.id.et_card_name)).setText(holder);
        ((EditText) form.findViewById(R.id.et_card_no)).setText(number);
        click(form.getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView cards = card.findViewById(R.id.rv_cards);
        // Waiting for exactly one card means this only works on a screen that listed no cards
        // before.
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * With no toast this gives an empty string, so the assertions fail with a message instead of a
     * NullPointerException.
     */
    private static String lastToast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }


    /**
     * Returns only once tv_currentStatement is visible, so callers start from a screen that has
     * shown it.
     */
    private MoneyOutActivity openMoneyOut() {
        tapAfterPause(mineTab.findViewById(R.id.mLinMoney));
        MoneyOutActivity moneyOut = follow(MoneyOutActivity.class);
        waitFor(() -> moneyOut.findViewById(R.id.tv_currentStatement).getVisibility() == View.VISIBLE);
        return moneyOut;
    }

    /** Withdraw centre, bank channel: the card screen with the balance as the withdrawable amount. */
    private MoneyOutToCardActivity openCardWithdraw() {
        // Row 0 of the channel list is the bank channel; usdtAddressIsAddedAndListed takes row 1
        // for USDT.
        clickRow(openChannels().findViewById(R.id.refresh_recycler_view), 0);
        return follow(MoneyOutToCardActivity.class);
    }

    private WithDrawChannelActivity openChannels() {
        tapAfterPause(mineTab.findViewById(R.id.mine_withdraw));
        return follow(WithDrawChannelActivity.class);
    }

    @Test
    public void bankCardWithdrawalLowersTheBalanceAndIsRecorded() {
        MoneyOutToCardActivity card = openCardWithdraw();
        addCard(card, "Payer", "6222123412341234");
        type(card, R.id.et_amount, "300");
        type(card, R.id.et_password, "secret1");
        click(card.findViewById(R.id.withdraw_submit));
        // The amount is read from the server account only after the card screen finishes: 1000
        // minus 300 leaves 700.
        waitFor(card::isFinishing);
        assertEquals(700.0, account.goldCoin, 0.001);

        tapAfterPause(openMoneyOut().findViewById(R.id.tv_moneyoutrecodre));
        FragmentContentActivity records = follow(FragmentContentActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_);
        // clickRow is used here to wait for the first record and lay it out; what the tap opens is
        // not checked.
        clickRow(rows, 0);
        assertEquals("6222123412341234", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_des)).getText().toString());
    }

    @Test
    public void withdrawalAboveTheBalanceOrBelowTheMinimumIsRefused() {
        // Each toast is read right after its tap with no waitFor, so it must be shown by the time
        // the main looper is idle. The cases are: 50 is under the minimum of 100, 1500 is over the
        // balance of 1000, and "." is no amount. The balance stays at 1000.
        MoneyOutToCardActivity card = openCardWithdraw();
        type(card, R.id.et_amount, "50");
        click(card.findViewById(R.id.withdraw_submit));
        assertTrue(lastToast(), lastToast().startsWith("Minimum withdrawal: 100"));
        type(card, R.id.et_amount, "1500");
        click(card.findViewById(R.id.withdraw_submit));
        assertEquals(card.getString(R.string.insufficientBalance), lastToast());
        type(card, R.id.et_amount, ".");
        click(card.findViewById(R.id.withdraw_submit));
        assertEquals(card.getString(R.string.qInputJiner), lastToast());
        assertEquals(1000.0, account.goldCoin, 0.001);
    }

    @Test
    public void balanceShowsTheServersFigure() {
        // 1000 plus 234.5 gives 1234.5. The screen may format it as "1,234.50", and the replace
        // call turns that into "1,234.5".
        server.accounts.credit(account, 234.5);
        MoneyOutActivity moneyOut = openMoneyOut();
        // the balance comes with the user info, which may answer after the statement
        waitFor(() -> "1,234.5".equals(text(moneyOut, R.id.tv_money).replace(".50", ".5")));
    }

    @Test
    public void theWithdrawRuleShowsAndClosesAndIsNotLeftWithoutAButtonWhenMadeAgain() {
        tapAfterPause(mineTab.findViewById(R.id.mLinMoney));
        ActivityController<MoneyOutActivity> screen = open(MoneyOutActivity.class);
        // The supplier reads screen.get() on every call because recreate swaps in a new activity
        // instance; a reference kept from before would point at the destroyed one.
        Supplier<Fragment> rule = () -> screen.get().getSupportFragmentManager().findFragmentByTag("withdraw rule dialog");
        tapAfterPause(screen.get().findViewById(R.id.mTvWithDrawRule));
        waitFor(() -> rule.get() != null);
        // requireView throws if the dialog fragment has no view, which makes the test fail right
        // here.
        View shown = rule.get().requireView();
        assertTrue(((TextView) shown.findViewById(R.id.dialog_common_content)).getText().toString().startsWith("Bank card withdrawals"));
        click(shown.findViewById(R.id.dialog_common_cancel));
        assertNull(rule.get());
        // the rule cannot be cancelled and keeps no button of its own: made again (a rotation), it closes
        tapAfterPause(screen.get().findViewById(R.id.mTvWithDrawRule));
        waitFor(() -> rule.get() != null);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(rule.get());
    }

    @Test
    public void rechargeOrderIsCreatedAndListedUnpaid() {
        tapAfterPause(openMoneyOut().findViewById(R.id.mTvRechrage));
        RechargeNewActivity recharge = follow(RechargeNewActivity.class);
        RecyclerView channels = recharge.findViewById(R.id.rv_channel);
        waitFor(() -> channels.getAdapter().getItemCount() == 1);
        // Row 1 of the amount list is expected to fill in 200.
        clickRow(recharge.findViewById(R.id.rv_money), 1);
        assertEquals("200", text(recharge, R.id.etControlMoney));
        click(recharge.findViewById(R.id.tvControlRecharge));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        follow(H5Activity.class);
        // Reads the wallet state that the server's routes keep, to check the recharge order there
        // rather than on the screen.
        WalletRoutes.Wallet wallet = server.state(WalletRoutes.Wallet.class, WalletRoutes.Wallet::new);
        Map<String, Object> order = wallet.orders(account.uid).get(0);
        assertEquals(false, order.get("paid"));

        click(openChannels().getRightTextView());
        TransactionActivity records = follow(TransactionActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_);
        clickRow(rows, 0);
        TransactionDetailActivity detail = follow(TransactionDetailActivity.class);
        // An order that was never paid leaves the balance at the 1000 from logIn.
        assertEquals(recharge.getString(R.string.transaction_unpaid), text(detail, R.id.detail_status));
        assertEquals(1000.0, account.goldCoin, 0.001);
    }

    @Test
    public void usdtAddressIsAddedAndListed() {
        // Row 1 of the channel list is the USDT channel.
        clickRow(openChannels().findViewById(R.id.refresh_recycler_view), 1);
        ActivityController<USDTWithDrawActivity> screen = open(USDTWithDrawActivity.class);
        USDTWithDrawActivity usdt = screen.get();
        click(usdt.findViewById(R.id.mLinAddUSDT));
        AddUsdtActivity add = follow(AddUsdtActivity.class);
        type(add, R.id.mEdtName, "Savings");
        type(add, R.id.mEdtAdd, "TXabc123");
        click(add.findViewById(R.id.mTvNet));
        AlertDialog nets = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the first network entry without a row view; the assertions below expect it to be
        // TRC20.
        nets.getListView().performItemClick(null, 0, 0);
        type(add, R.id.mEdtPass, "secret1");
        click(add.findViewById(R.id.withdraw_submit));
        waitFor(add::isFinishing);
        // Pausing and resuming the USDT screen keeps it open while letting it show the new
        // address, which the wait below looks for.
        screen.pause().resume();
        waitFor(() -> usdt.findViewById(R.id.mLinContent).getVisibility() == View.VISIBLE);
        assertEquals("TXabc123", text(usdt, R.id.mTvUsdtAdd));
        assertEquals("TRC20", text(usdt, R.id.mTvUsdtNet));
    }

    @Test
    public void diamondExchangeChangesCoinsAndDiamonds() {
        tapAfterPause(openMoneyOut().findViewById(R.id.mTvDuihuan));
        ZuanshiDuihuanActivity exchange = follow(ZuanshiDuihuanActivity.class);
        // Row 1 of the exchange options costs 100 coins and gives 105 diamonds: the checks below
        // expect 900 coins (1000 minus 100) and 105 diamonds.
        clickRow(exchange.findViewById(R.id.mRecyclerView), 1);
        tapAfterPause(exchange.findViewById(R.id.mTvDuihuan));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        waitFor(() -> text(exchange, R.id.mTvZuanshi).equals("105"));
        assertTrue(text(exchange, R.id.mTvYue), text(exchange, R.id.mTvYue).contains("900"));
        assertEquals(900.0, account.goldCoin, 0.001);
        assertEquals(105.0, account.diamondCoin, 0.001);
    }

    @Test
    public void diamondDetailsListTheRecordsOfThePickedMonth() {
        // A one-element array lets the anonymous callback set a flag that waitFor polls; only code
        // 200 counts as done.
        boolean[] bought = {false};
        // The exchange goes through the app's own API client, so a diamond record exists before
        // the details screen opens. The first row then shows +105.
        ApiClient.getInstance().exchangeDiamond("test", "100", new HttpCallback<Object>() {
            @Override
            public void onResult(int code, String msg, Object data) {
                bought[0] = code == 200;
            }
        });
        waitFor(() -> bought[0]);
        tapAfterPause(openMoneyOut().findViewById(R.id.mTvZuanshimingxi));
        ZuanshiListActivity details = follow(ZuanshiListActivity.class);
        RecyclerView rows = details.findViewById(R.id.rv_);
        clickRow(rows, 0);
        assertEquals("+105", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money)).getText().toString());
        tapAfterPause(details.findViewById(R.id.mLinData));
        Calendar lastMonth = Calendar.getInstance();
        // Calendar rolls January back to December of the year before. The picker is set to the 1st
        // of that month, and the list is expected to empty because the only record is from this
        // month.
        lastMonth.add(Calendar.MONTH, -1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
    }

    /** A withdrawal of 150 to this address, from the balance (type 1) or the promotion income (type 3), through the app's own call. */
    private static void withdraw(int type, String address) {
        boolean[] sent = {false};
        // The amount is 150 each time; the type argument picks the balance (1) or the promotion
        // income (3).
        ApiClient.getInstance().withdrawUsdt("test", "150", address, "", type, "secret1", "2", "", new HttpCallback<Object>() {
            @Override
            public void onResult(int code, String msg, Object data) {
                sent[0] = code == 200;
            }
        });
        waitFor(() -> sent[0]);
    }

    private static void assertFirstRow(RecyclerView rows, String address) {
        clickRow(rows, 0);
        // The first record's tv_des is expected to show the address the withdrawal was sent to.
        assertEquals(address, ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_des)).getText().toString());
    }

    @Test
    public void balanceWithdrawalsAreListedFromTheStatementsTitleBar() {
        withdraw(1, "TXbalance1");
        // The path is: channels title bar, then the statements screen (TransactionActivity), then
        // its title bar, then the record list.
        click(openChannels().getRightTextView());
        click(follow(TransactionActivity.class).getRightTextView());
        assertFirstRow(follow(FragmentContentActivity.class).findViewById(R.id.rv_), "TXbalance1");
    }

    @Test
    public void promotionWithdrawalsAreListedFromTheShareScreensRecords() {
        withdraw(3, "TXpromo1");
        // The path is: share screen, then the record choice, then its withdrawal entry, then the
        // promotion withdrawal list.
        tapAfterPause(mineTab.findViewById(R.id.mImgShare));
        tapAfterPause(follow(ShareActivity.class).findViewById(R.id.tv_moneyoutrecodre));
        tapAfterPause(follow(MoneyOutRecordChooseActivity.class).findViewById(R.id.mLinTixian));
        assertFirstRow(follow(MoneyOutJiluActivity.class).findViewById(R.id.rv_), "TXpromo1");
    }

    @Test
    public void rechargeTitleBarShowsItsTitleAndOpensTheMessages() {
        tapAfterPause(openMoneyOut().findViewById(R.id.mTvRechrage));
        RechargeNewActivity recharge = follow(RechargeNewActivity.class);
        TextView title = recharge.findViewById(R.id.tv_head_title);
        assertEquals(recharge.getString(R.string.charge), title.getText().toString());
        // A height above zero shows the title was laid out with room to show, not just given its
        // text.
        assertTrue(title.getHeight() > 0);
        click(recharge.findViewById(R.id.mLinService));
        follow(MessageActivity.class);
    }
}
