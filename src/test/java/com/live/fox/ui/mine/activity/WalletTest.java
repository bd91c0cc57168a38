package com.live.fox.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.data.entity.WithDrawChannelBean;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;
import com.live.fox.utils.FragmentContentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.user.EventTracker;
import app.user.UserManager;
import backend.Accounts;

/**
 * The wallet jobs, each screen started the way the mine tab (MineFragment) starts it: mLinMoney
 * opens MoneyOutActivity, mine_withdraw WithDrawChannelActivity(1), whose buttons lead on.
 */
public class WalletTest extends BackendTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000));
    private Accounts.Account account;
    /** The screen the mine tab lives on, which starts the wallet screens. */
    private Activity host;

    @Before
    public void logIn() {
        String phone = String.valueOf(930_000_000 + PHONES.incrementAndGet());
        account = server.accounts.create(phone, "secret1", "Payer");
        server.accounts.login(phone, "secret1");
        server.accounts.credit(account, 1000);
        EventTracker.setToken(account.token);
        UserManager.getInstance().saveUser(new Gson().toJson(account.toUser()));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T follow(Class<T> type) {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }


    /** The card screen as the withdraw centre's bank channel opens it, with the balance as the withdrawable amount. */
    private MoneyOutToCardActivity openCardWithdraw() {
        WithDrawChannelBean bank = new Gson().fromJson("{\"id\":1,\"type\":1,\"minMoney\":\"100\",\"maxMoney\":\"50000\"}", WithDrawChannelBean.class);
        MoneyOutToCardActivity.startWithWithdrawState(host, 1, account.goldCoin, true, "", bank);
        return follow(MoneyOutToCardActivity.class);
    }



    @Test
    public void bankCardWithdrawalLowersTheBalanceAndIsRecorded() {
        MoneyOutToCardActivity card = openCardWithdraw();
        click(card.findViewById(R.id.tv_add_card));
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_card_bank)).setText("City Bank");
        ((EditText) form.findViewById(R.id.et_card_name)).setText("Payer");
        ((EditText) form.findViewById(R.id.et_card_no)).setText("6222123412341234");
        click(form.getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView cards = card.findViewById(R.id.rv_cards);
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        type(card, R.id.et_amount, "300");
        type(card, R.id.et_password, "secret1");
        click(card.findViewById(R.id.withdraw_submit));
        waitFor(card::isFinishing);
        assertEquals(700.0, account.goldCoin, 0.001);

        TransactionActivity.start(host);
        RecyclerView changes = follow(TransactionActivity.class).findViewById(R.id.rv_);
        clickRow(changes, 0);
        assertEquals("Withdrawal", text(follow(TransactionDetailActivity.class), R.id.detail_name));

        FragmentContentActivity.startMainFragment(host);
        FragmentContentActivity records = follow(FragmentContentActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_);
        clickRow(rows, 0);
        assertEquals("6222123412341234", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_des)).getText().toString());
    }

    @Test
    public void withdrawalAboveTheBalanceOrBelowTheMinimumIsRefused() {
        MoneyOutToCardActivity card = openCardWithdraw();
        type(card, R.id.et_amount, "50");
        click(card.findViewById(R.id.withdraw_submit));
        assertTrue(lastToast(), lastToast().startsWith("Minimum withdrawal: 100"));
        type(card, R.id.et_amount, "1500");
        click(card.findViewById(R.id.withdraw_submit));
        assertEquals(card.getString(R.string.insufficientBalance), lastToast());
        assertEquals(1000.0, account.goldCoin, 0.001);
    }


}
