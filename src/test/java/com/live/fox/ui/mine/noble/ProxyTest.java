package com.live.fox.ui.mine.noble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.login.LoginViewModel;
import com.live.fox.ui.mine.activity.BindNextActivity;
import com.live.fox.ui.mine.activity.PromotionActivity;
import com.live.fox.ui.mine.activity.ProxyCenterActivity;
import com.live.fox.ui.mine.activity.ProxyCunActivity;
import com.live.fox.ui.mine.activity.ProxyCunRecordActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.user.UserManager;
import backend.Accounts;
import backend.NobleRoutes;

/** The agent centre: its figures, the promotion terms, deposits to members and binding members. */
public class ProxyTest extends BackendTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private Accounts.Account newAccount(String nickname) {
        return server.accounts.create(String.valueOf(820_000_000 + PHONES.incrementAndGet()), "secret1", nickname);
    }

    /** A new agent with this balance, logged in through the login page's own code. */
    private Accounts.Account logIn(double balance) {
        Accounts.Account account = newAccount("Agent");
        account.goldCoin = balance;
        UserManager.getInstance().logout();
        Application app = RuntimeEnvironment.getApplication();
        LoginViewModel login = new LoginViewModel(app);
        login.getPhone().setValue(account.phone);
        login.getConfirmPassword().setValue("secret1");
        login.registerAccount(app);
        waitFor(() -> UserManager.getInstance().getUser() != null);
        return account;
    }

    private NobleRoutes.State state() {
        return server.state(NobleRoutes.State.class, NobleRoutes.State::new);
    }

    private static ProxyCenterActivity openCentre() {
        return Robolectric.buildActivity(ProxyCenterActivity.class).setup().get();
    }

    /** Clicks the view, after the app's half-second guard against double taps (on the wall clock). */
    private static void tap(Activity activity, int id) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and opens the screen it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        tap(from, id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void centreShowsTheServersFigures() {
        Accounts.Account me = logIn(0);
        state().bind(newAccount("First").uid, me.uid);
        state().bind(newAccount("Second").uid, me.uid);
        ProxyCenterActivity centre = openCentre();
        waitFor(() -> text(centre, R.id.mTvXiajiGuanli).equals("2"));
        assertEquals("0.00", text(centre, R.id.mTvYongjin));
    }

    @Test
    public void promotionShowsTheAgentsRates() {
        logIn(0);
        PromotionActivity promotion = open(openCentre(), R.id.mLinTuiguang, PromotionActivity.class);
        waitFor(() -> text(promotion, R.id.mTvHint).contains("%"));
        assertTrue(text(promotion, R.id.mTvHint).matches(".*10%.*5%"));
    }

    @Test
    public void depositToAMemberMovesBalanceAndShowsInTheRecords() {
        Accounts.Account me = logIn(1000);
        Accounts.Account member = newAccount("Member");
        state().bind(member.uid, me.uid);
        ProxyCunActivity deposit = open(openCentre(), R.id.mLinProxyCun, ProxyCunActivity.class);
        ((EditText) deposit.findViewById(R.id.mEditID)).setText(String.valueOf(member.uid));
        ((EditText) deposit.findViewById(R.id.mEditMoney)).setText("300");
        tap(deposit, R.id.mTvDaicun);
        waitFor(() -> text(deposit, R.id.mTvMoney).equals("700.00"));
        assertEquals(300, member.goldCoin, 0.001);
        ProxyCunRecordActivity records = open(deposit, R.id.mTVDaicunRecord, ProxyCunRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_);
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.mTvID) != null);
        assertEquals(String.valueOf(member.uid), ((TextView) list.getChildAt(0).findViewById(R.id.mTvID)).getText().toString());
    }

    @Test
    public void bindingAnIdThatDoesNotExistIsRefused() {
        Accounts.Account me = logIn(0);
        BindNextActivity bind = open(openCentre(), R.id.mLinBindNext, BindNextActivity.class);
        ((EditText) bind.findViewById(R.id.mEditNext)).setText("999999");
        ((EditText) bind.findViewById(R.id.mEditProxy)).setText(String.valueOf(me.uid));
        tap(bind, R.id.mTvBind);
        waitFor(() -> ShadowToast.getLatestToast() != null && lastToast().contains("999999"));
        assertNull(state().inviterOf(999999));
    }
}
