package com.live.fox.ui.mine.noble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.ui.mine.activity.BindNextActivity;
import com.live.fox.ui.mine.activity.PromotionActivity;
import com.live.fox.ui.mine.activity.ProxyCenterActivity;
import com.live.fox.ui.mine.activity.ProxyCunActivity;
import com.live.fox.ui.mine.activity.ProxyCunRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import backend.NobleRoutes;

/** The agent centre, from the mine tab: its figures, the promotion terms, deposits to members, binding. */
public class ProxyTest extends MineTab {

    private NobleRoutes.State state() {
        return server.state(NobleRoutes.State.class, NobleRoutes.State::new);
    }

    private static ProxyCenterActivity openCentre() {
        return open(mineTab(), R.id.mLinTuiguang, ProxyCenterActivity.class);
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
        tap(deposit.findViewById(R.id.mTvDaicun));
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
        tap(bind.findViewById(R.id.mTvBind));
        waitFor(() -> ShadowToast.getLatestToast() != null && lastToast().contains("999999"));
        assertNull(state().inviterOf(999999));
    }
}
