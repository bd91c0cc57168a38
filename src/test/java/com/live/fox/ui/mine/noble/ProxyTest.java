/*
 * Tests the agent-centre screens, reached from the mine tab and from the share screen, against the
 * backend. Relationships are set up on the server directly with state().bind(member, agent) before
 * any screen opens. Deposits that should earn commission go through deposit, which calls the app's
 * ApiClient as the logged-in agent. Each test opens screens with open, waits for the figures the
 * server sends, and compares the shown texts with server-side state: balances, rates and inviters.
 */
package com.live.fox.ui.mine.noble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.ui.mine.activity.BindNextActivity;
import com.live.fox.ui.mine.activity.MessageActivity;
import com.live.fox.ui.mine.activity.PromotionActivity;
import com.live.fox.ui.mine.activity.ProxyCenterActivity;
import com.live.fox.ui.mine.activity.ProxyCunActivity;
import com.live.fox.ui.mine.activity.ProxyCunRecordActivity;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

import api.client.ApiClient;
import com.live.fox.common.HttpCallback;
import com.live.fox.ui.mine.activity.CommissionActivity;
import com.live.fox.ui.mine.activity.CommissionPlanActivity;
import com.live.fox.ui.mine.activity.MemeberListActivity;
import com.live.fox.ui.mine.activity.TopNextProxyActivity;
import com.live.fox.ui.mine.activity.ShareActivity;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutDuihuanActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutRecordChooseActivity;
import com.live.fox.ui.mine.InvitedRecordActivity;
import com.live.fox.ui.TuiguangMingxiActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import backend.NobleRoutes;

/** The agent centre, from the mine tab: its figures, the promotion terms, deposits to members, binding. */
public class ProxyTest extends MineTab {

    private NobleRoutes.State state() {
        // The same NobleRoutes.State the noble tests read. It also holds the agent bindings,
        // inviters and member rates these tests use.
        return server.state(NobleRoutes.State.class, NobleRoutes.State::new);
    }

    private static ProxyCenterActivity openCentre() {
        return open(mineTab(), R.id.mLinTuiguang, ProxyCenterActivity.class);
    }

    private static String lastToast() {
        // Reads the toast's text from the android.R.id.message TextView in its view. When no toast
        // has been shown, getLatestToast returns null, which is why the bind test checks for null
        // before calling this.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void centreShowsTheServersFigures() {
        Accounts.Account me = logIn(0);
        // bind takes the invited member's uid first and the agent's uid second, so these two
        // accounts become the logged-in user's members.
        state().bind(newAccount("First").uid, me.uid);
        state().bind(newAccount("Second").uid, me.uid);
        ProxyCenterActivity centre = openCentre();
        // Two bound members give a member count of "2". With no deposits yet, the commission shows
        // "0.00".
        waitFor(() -> text(centre, R.id.mTvXiajiGuanli).equals("2"));
        assertEquals("0.00", text(centre, R.id.mTvYongjin));
    }

    @Test
    public void centresServicesEntryShowsAndOpensTheMessages() {
        logIn(0);
        ProxyCenterActivity centre = openCentre();
        // isShown is true only when the view and all its ancestors are visible, so the services
        // entry must really be on screen.
        assertTrue(centre.getRightTextView().isShown());
        open(centre, centre.getRightTextView(), MessageActivity.class);
    }

    @Test
    public void promotionShowsTheAgentsRates() {
        logIn(0);
        // R.id.mLinTuiguang is looked up inside the centre screen here, not on the mine tab.
        PromotionActivity promotion = open(openCentre(), R.id.mLinTuiguang, PromotionActivity.class);
        // The hint is filled once the rates arrive, which is when a "%" first appears.
        waitFor(() -> text(promotion, R.id.mTvHint).contains("%"));
        // matches must cover the whole string, so the hint has to contain 10% and end with 5%.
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
        // Tapped through tap because the centre screen was just opened with a click, and the guard
        // would drop a second click too soon.
        tap(deposit.findViewById(R.id.mTvDaicun));
        // 1000 minus the deposit of 300 leaves "700.00" on the agent's own balance.
        waitFor(() -> text(deposit, R.id.mTvMoney).equals("700.00"));
        // The server credits the member with exactly the 300 deposited.
        assertEquals(300, member.goldCoin, 0.001);
        ProxyCunRecordActivity records = open(deposit, R.id.mTVDaicunRecord, ProxyCunRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_);
        // Waits for the row's mTvID view as well as the count, so the record row is bound before
        // its text is read.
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
        // The refusal is reported in a toast that names the unknown id.
        waitFor(() -> ShadowToast.getLatestToast() != null && lastToast().contains("999999"));
        // The server records no inviter for the refused id.
        assertNull(state().inviterOf(999999));
    }

    /** The logged-in agent deposits to its member through the app's own call. */
    private static void deposit(Accounts.Account member, int money) {
        AtomicBoolean done = new AtomicBoolean();
        ApiClient.getInstance().proxyDeposit(member.uid, money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                // The flag is set whatever code the server answers, so a failed deposit also ends
                // the wait. The later assertions catch the failure.
                done.set(true);
            }
        });
        waitFor(done::get);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // Only reads attached children, so the row must already be laid out.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void memberSearchShowsOnlyTheMatchingMember() {
        Accounts.Account me = logIn(0);
        state().bind(newAccount("Alice").uid, me.uid);
        state().bind(newAccount("Bob").uid, me.uid);
        MemeberListActivity members = open(openCentre(), R.id.mLinMemeber, MemeberListActivity.class);
        RecyclerView list = members.findViewById(R.id.rv_);
        // Both bound members must be listed before the search, otherwise a one-row result could
        // come from an incomplete first load.
        waitFor(() -> list.getChildCount() == 2);
        ((EditText) members.findViewById(R.id.mEditProxy)).setText("Bob");
        tap(members.findViewById(R.id.mTvSearch));
        waitFor(() -> list.getChildCount() == 1 && rowText(list, 0, R.id.mTvName).equals("Bob"));
        // The member's live rate shows "10.00%", the same 10% the promotion terms show.
        assertEquals("10.00%", rowText(list, 0, R.id.mTvLive));
    }

    @Test
    public void commissionReportListsTodaysCommissionPerMember() {
        Accounts.Account me = logIn(1000);
        Accounts.Account member = newAccount("Member");
        state().bind(member.uid, me.uid);
        // The deposit runs before the report opens, so today's commission already exists on the
        // server.
        deposit(member, 300);
        CommissionActivity report = open(openCentre(), R.id.mLinMyYongjin, CommissionActivity.class);
        RecyclerView list = report.findViewById(R.id.rv_);
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.mTvLive) != null);
        assertEquals("Member", rowText(list, 0, R.id.mTvName));
        // A deposit of 300 at the 10% rate gives "30.00" commission for the member.
        assertEquals("30.00", rowText(list, 0, R.id.mTvLive));
    }

    @Test
    public void commissionPlanShowsTheServersBands() {
        logIn(0);
        CommissionPlanActivity plan = open(openCentre(), R.id.mLinYongjinFangan, CommissionPlanActivity.class);
        RecyclerView groups = plan.findViewById(R.id.rv_);
        // Two commission groups come from the server, and the first is named "live".
        waitFor(() -> groups.getChildCount() == 2);
        assertEquals("live", rowText(groups, 0, R.id.mTvName));
        RecyclerView bands = groups.getChildAt(0).findViewById(R.id.rv_);
        // The nested band list is checked through its adapter's count rather than its attached
        // children.
        assertEquals(3, bands.getAdapter().getItemCount());
    }

    @Test
    public void agentSavesRatesForItsMembersWithinItsInvitersOwn() {
        Accounts.Account me = logIn(0);
        Accounts.Account inviter = newAccount("Inviter");
        // Here the logged-in user is the member and the new account is its inviter, so the rates
        // screen shows the inviter's ID.
        state().bind(me.uid, inviter.uid);
        TopNextProxyActivity rates = open(openCentre(), R.id.mLinNextTop, TopNextProxyActivity.class);
        // The label uses a full-width colon before the uid, exactly as the screen formats it.
        waitFor(() -> text(rates, R.id.mTvId1).equals("ID：" + inviter.uid));
        EditText liveRate = rates.findViewById(R.id.mTvLiveRate);
        // a rate below one is typed through "." or "0."
        liveRate.setText(".");
        liveRate.setText("0.");
        // The assertion checks that the field keeps "0." as typed, neither rejecting nor
        // reformatting it.
        assertEquals("0.", liveRate.getText().toString());
        liveRate.setText("8");
        ((EditText) rates.findViewById(R.id.mTvGameRate)).setText("4");
        tap(rates.findViewById(R.id.mTvSave));
        // Index 0 of the server's rates is the live rate typed above, and index 1 is the game
        // rate.
        waitFor(() -> state().rates(me.uid)[0] == 8);
        assertEquals(4, state().rates(me.uid)[1], 0.001);
    }

    /** The share screen, from the mine tab's share button. */
    private static ShareActivity openShare() {
        // The share screen is the second entry point for the promotion-income screens tested
        // below.
        return open(mineTab(), R.id.mImgShare, ShareActivity.class);
    }

    @Test
    public void promotionDetailListsTheMonthsIncome() {
        Accounts.Account me = logIn(1000);
        Accounts.Account member = newAccount("Member");
        state().bind(member.uid, me.uid);
        // 200 deposited at 10% gives the 20.00 of income that the detail screen lists.
        deposit(member, 200);
        TuiguangMingxiActivity detail = open(openShare(), R.id.mLinTuiguang, TuiguangMingxiActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_);
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.mTvName) != null);
        assertEquals("Member", rowText(list, 0, R.id.mTvName));
        // The row reads "+ " at the start and "20.00" at the end, with any text allowed in
        // between.
        assertTrue(rowText(list, 0, R.id.tv_money).matches("\\+ .*20\\.00"));
        // The month's total is shown with one decimal place, ending in " 20.0".
        assertTrue(text(detail, R.id.mTvMoneyAll).endsWith(" 20.0"));
    }

    @Test
    public void inviteRecordListsTheInvitedUsers() {
        Accounts.Account me = logIn(0);
        Accounts.Account first = newAccount("First");
        state().bind(first.uid, me.uid);
        state().bind(newAccount("Second").uid, me.uid);
        InvitedRecordActivity invited = open(openShare(), R.id.invite_record, InvitedRecordActivity.class);
        RecyclerView list = invited.findViewById(R.id.rv_);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("First", rowText(list, 0, R.id.tv_name));
        // The ID cell ends with the uid, whatever label comes before it.
        assertTrue(rowText(list, 0, R.id.mTvId).endsWith(String.valueOf(first.uid)));
    }

    @Test
    public void promotionIncomeIsExchangedForCoinsAndListedInTheExchangeRecords() {
        Accounts.Account me = logIn(1000);
        Accounts.Account member = newAccount("Member");
        state().bind(member.uid, me.uid);
        deposit(member, 300);
        ShareActivity share = openShare();
        // A deposit of 300 at 10% gives 30.00, shown both as income and as profit.
        waitFor(() -> text(share, R.id.mTvShouyi).equals("30.00"));
        assertEquals("30.00", text(share, R.id.tv_profit));
        ExChangeMoneyActivity exchange = open(share, R.id.mTvduihuanjinbi, ExChangeMoneyActivity.class);
        ((EditText) exchange.findViewById(R.id.et_exchange_amount)).setText("20");
        tap(exchange.findViewById(R.id.tv_exchange_submit));
        // The exchange screen finishes itself once the server accepts the exchange.
        waitFor(exchange::isFinishing);
        // 1000 − 300 deposited + 20 exchanged back into coins = 720.
        assertEquals(720, me.goldCoin, 0.001);
        MoneyOutRecordChooseActivity choose = open(share, R.id.tv_moneyoutrecodre, MoneyOutRecordChooseActivity.class);
        RecyclerView list = open(choose, R.id.mLinDuihuan, MoneyOutDuihuanActivity.class).findViewById(R.id.rv_);
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_exchangemoney) != null);
        // The exchange record shows the amount with one decimal place and a leading "+".
        assertEquals("+20.0", rowText(list, 0, R.id.tv_exchangemoney));
    }
}
