/*
 * Exercises the live room through PlayLiveActivity, started with the intent the home list's tap
 * produces, against the in-process test server. signIn creates an account with 100 coins; tapRoom
 * builds the list and room screens, and waitForRoom polls until the room fragment is in its
 * container. Tests drive the room's buttons and dialogs, then check the room's views and the
 * server's state: balances, follows, reports and audience. Where a result depends on requests in
 * flight, the helpers wait for pending answers first. Opened controllers are kept room first, so
 * closeScreens destroys rooms before lists.
 */
package com.live.fox.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.Audience;
import com.live.fox.data.entity.ChatEntity;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.game.AllGameActivity;
import com.live.fox.ui.view.AnchorAttentionDialog;
import report.ReportReasonsDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.CustomDialog;
import app.user.EventTracker;
import app.user.MessageCenter;
import app.user.UserManager;
import backend.Accounts;
import backend.Anchors;
import backend.RoomRoutes;

/** The live room, opened the way the home list opens it. */
public class LiveRoomTest extends BackendTest {
    /**
     * The signed-in account; its goldCoin is the balance the tests assert on, 100 at the start of
     * each test.
     */
    private Accounts.Account viewer;
    private PlayLiveActivity activity;
    /**
     * Set by waitForRoom; tests read it only after openRoom or enterPerMinuteRoom.
     */
    private LiveRoomFragment room;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        // The last five digits of the nano clock vary the phone number, so each test signs up its
        // own account.
        String phone = "09130" + System.nanoTime() % 100000;
        viewer = server.accounts.create(phone, "secret1", "Lan");
        server.accounts.credit(viewer, 100);
        server.accounts.login(phone, "secret1");
        EventTracker.setToken(viewer.token);
        UserManager.getInstance().saveUser(new Gson().toJson(viewer.toUser()));
        // the splash hands the server's IM app id to the SDK
        MessageCenter.getInstance().setSdkAppId("1400000001");
    }

    /** Closes the room and the list, so no window of this test is left for the next one. */
    @Override
    public void closeScreens() {
        // Pausing, stopping and destroying room first leaves no window of this test alive for the
        // next one.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** Opens Linh's room from the home tab's list, as the user does. */
    private void openRoom() {
        tapRoom("Linh");
        waitForRoom();
    }

    private void tapRoom(String anchor) {
        // The main screen is set up so its list has the rooms that tapLiveRoom taps.
        ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(list);
        ActivityController<PlayLiveActivity> play = Robolectric.buildActivity(PlayLiveActivity.class, tapLiveRoom(list.get(), anchor)).setup();
        // The room goes to the front of opened so it is destroyed before the list.
        opened.add(0, play);
        activity = play.get();
    }

    private void waitForRoom() {
        // The room fragment is added asynchronously after the activity starts.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.room_container) instanceof LiveRoomFragment);
        room = (LiveRoomFragment) activity.getSupportFragmentManager().findFragmentById(R.id.room_container);
    }

    private List<String> chatLines() {
        List<String> lines = new ArrayList<>();
        RecyclerView chat = room.requireView().findViewById(R.id.rv_chat);
        // Each item is a ChatEntity whose content is turned into a string, so system lines such as
        // the entry notice are included.
        for (int i = 0; i < chat.getAdapter().getItemCount(); i++) {
            lines.add(((ChatEntity) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) chat.getAdapter()).getItem(i)).getContent().toString());
        }
        return lines;
    }

    private void send(String text) {
        // tv_chat opens the input, the text is set, and tv_send sends it; idling lets the posted
        // send run.
        room.requireView().findViewById(R.id.tv_chat).performClick();
        ((EditText) room.requireView().findViewById(R.id.et_chat)).setText(text);
        room.requireView().findViewById(R.id.tv_send).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void roomOpensWithTheAnchorsNameAndPlays() {
        openRoom();
        assertEquals("Linh", ((TextView) room.requireView().findViewById(R.id.tv_anchor_name)).getText().toString());
        waitFor(() -> activity.findViewById(R.id.iv_cover).getVisibility() == View.GONE);
    }

    @Test
    public void aSentChatMessageAppearsInTheChat() {
        openRoom();
        // The entry notice is the first line; waiting for it makes the later line count start from
        // one.
        waitFor(() -> chatLines().contains("Lan entered the room"));
        send("hello everyone");
        waitFor(() -> chatLines().contains("Lan: hello everyone"));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        openRoom();
        waitFor(() -> chatLines().contains("Lan entered the room"));
        send("   ");
        // Only the entry line remains, so the blank message was not added.
        assertEquals(1, chatLines().size());
        // The blank text stays in the input rather than being cleared.
        assertEquals("   ", ((EditText) room.requireView().findViewById(R.id.et_chat)).getText().toString());
    }

    @Test
    public void aGiftLowersTheBalanceAndShowsInTheChat() {
        openRoom();
        long anchorId = room.getAnchor().getAnchorId();
        // The anchor's received total before the gift, from the server, so the check below
        // isolates this gift.
        long received = Anchors.of(server).totals(0, true, anchorId).get(anchorId);
        room.requireView().findViewById(R.id.tv_gift).performClick();
        RecyclerView gifts = room.requireView().findViewById(R.id.rv_gift);
        // The gift panel fills asynchronously; the list is then laid out by hand so its rows
        // exist.
        waitFor(() -> gifts.getAdapter().getItemCount() > 0);
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1000, 1000);
        // The second gift costs 5 coins: 100 becomes 95 and the anchor's total grows by 5.
        gifts.getChildAt(1).performClick();
        room.requireView().findViewById(R.id.tv_send_gift).performClick();
        waitFor(() -> chatLines().contains("Lan sent Heart x1"));
        assertEquals(95.0, viewer.goldCoin, 0.001);
        assertEquals(received + 5, (long) Anchors.of(server).totals(0, true, anchorId).get(anchorId));
    }

    @Test
    public void theAudienceListShowsWhoIsIn() {
        openRoom();
        waitFor(() -> {
            // The audience list is polled until it contains the viewer's uid.
            for (Audience audience : room.audienceAdapter.getData()) {
                if (audience.getUid() == viewer.uid) return true;
            }
            return false;
        });
    }

    @Test
    public void theAnchorCardOpensFromTheAvatarAndFollows() {
        openRoom();
        long anchorId = room.getAnchor().getAnchorId();
        room.requireView().findViewById(R.id.iv_anchor_avatar).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The card is a child dialog fragment of the room.
        AnchorAttentionDialog card = (AnchorAttentionDialog) room.getChildFragmentManager().findFragmentByTag("AnchorAttentionDialog");
        assertEquals("Linh", ((TextView) card.getDialog().findViewById(R.id.mTvName)).getText().toString());
        card.getDialog().findViewById(R.id.mTvAttention).performClick();
        // The followed marker turns visible once the follow is stored.
        waitFor(() -> room.requireView().findViewById(R.id.tv_followed).getVisibility() == View.VISIBLE);
        assertTrue(Anchors.of(server).follows(viewer.uid, anchorId));
        // the card of an anchor already followed closes on the button and keeps the follow
        room.requireView().findViewById(R.id.iv_anchor_avatar).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        card = (AnchorAttentionDialog) room.getChildFragmentManager().findFragmentByTag("AnchorAttentionDialog");
        card.getDialog().findViewById(R.id.mTvAttention).performClick();
        // Answers still in flight are awaited, so an unfollow, had one been sent, would already
        // show on the server.
        waitForAnswers();
        assertTrue(Anchors.of(server).follows(viewer.uid, anchorId));
    }

    @Test
    public void theReportDialogSendsTheChosenReason() {
        openRoom();
        room.requireView().findViewById(R.id.tv_report).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View report = ((ReportReasonsDialogFragment) room.getChildFragmentManager()
                .findFragmentByTag("ReportReasonsDialogFragment")).requireView();
        RecyclerView reasons = report.findViewById(R.id.rvFragmentReportReasons);
        // Four reasons are expected from the server.
        waitFor(() -> reasons.getAdapter().getItemCount() == 4);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 1000);
        // Row index 1 is the second reason, which the server stores with reason id 2.
        reasons.getChildAt(1).performClick();
        // Submit is tapped before any description is typed; the chosen reason must still be shown
        // afterwards.
        report.findViewById(R.id.tvFragmentReportSubmit).performClick();
        assertEquals("Violence", ((TextView) report.findViewById(R.id.tvFragmentReportReason)).getText().toString());
        ((EditText) report.findViewById(R.id.etFragmentReport)).setText("hits people");
        report.findViewById(R.id.tvFragmentReportSubmit).performClick();
        // The dialog closes once the report is sent; the server then holds it under the viewer's
        // uid.
        waitFor(() -> room.getChildFragmentManager().findFragmentByTag("ReportReasonsDialogFragment") == null);
        RoomRoutes.Report got = RoomRoutes.rooms(server).reports.stream().filter(r -> r.fromUid == viewer.uid).findFirst().get();
        assertEquals(2, got.reasonId);
        assertEquals(room.getAnchor().getAnchorId(), got.reportUid);
    }

    @Test
    public void theContributionListOpensFromTheRoomWithTheTopGiver() {
        openRoom();
        // A second account gives the anchor a million coins' worth of gifts directly on the
        // server, so it tops the contribution list.
        Accounts.Account fan = server.accounts.create("09131" + System.nanoTime() % 100000, "secret1", "Mai");
        Anchors.of(server).gift(fan.uid, room.getAnchor().getAnchorId(), 1_000_000, System.currentTimeMillis());
        room.requireView().findViewById(R.id.tv_contribute).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog list = ((androidx.fragment.app.DialogFragment) room.getChildFragmentManager()
                .findFragmentByTag("ContributeDialogFragment")).requireDialog();
        // the podium's middle place (mTvName2) is the first
        waitFor(() -> "Mai".equals(((TextView) list.findViewById(R.id.mTvName2)).getText().toString()));
    }

    @Test
    public void aGiftSentFromTheWishListCountsTowardsTheWish() {
        openRoom();
        Map<String, Object> wish = new HashMap<>();
        wish.put("gid", "3");
        wish.put("gname", "Cake");
        wish.put("gold_coin", "20");
        wish.put("wishTotal", "10");
        // The wish list is replaced under the rooms object's lock; its fields are strings: gift 3
        // costs 20 coins and the wish asks for 10.
        synchronized (RoomRoutes.rooms(server)) {
            RoomRoutes.rooms(server).wishes.put(room.getAnchor().getAnchorId(), new ArrayList<>(Collections.singletonList(wish)));
        }
        room.requireView().findViewById(R.id.tv_wish).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) room.getChildFragmentManager()
                .findFragmentByTag("UserWishDialog")).requireDialog();
        RecyclerView wishes = dialog.findViewById(R.id.live_play_recycler_view);
        // One wish row is expected, with its count starting at 0.
        waitFor(() -> wishes.getChildCount() == 1);
        TextView number = wishes.getChildAt(0).findViewById(R.id.mTvXinNum);
        assertEquals("0", number.getText().toString());
        wishes.getChildAt(0).findViewById(R.id.mTvSend).performClick();
        // Sending once raises the count to 1 and takes the gift's 20 coins, 100 to 80.
        waitFor(() -> "1".equals(((TextView) wishes.getChildAt(0).findViewById(R.id.mTvXinNum)).getText().toString()));
        assertEquals(80.0, viewer.goldCoin, 0.001);
    }

    @Test
    public void theRedPacketRainGivesCoinsOncePerRound() {
        openRoom();
        View redBag = room.requireView().findViewById(R.id.tv_red_bag);
        // The red-bag button only shows once a rain is on.
        waitFor(() -> redBag.getVisibility() == View.VISIBLE);
        redBag.performClick();
        waitFor(() -> room.getChildFragmentManager().findFragmentByTag("RedBagRainStatusDialogNew") != null);
        // The first grab pays between 1 and 20 coins.
        double got = viewer.goldCoin - 100;
        assertTrue(got >= 1 && got <= 20);
        // A second tap in the same round opens a CustomDialog and pays nothing, so the balance
        // stays unchanged.
        redBag.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals(100 + got, viewer.goldCoin, 0.001);
    }

    @Test
    public void leavingReturnsToTheList() {
        openRoom();
        long liveId = room.getAnchor().getLiveId();
        // Entering puts the viewer in the server's audience for this live id.
        assertTrue(RoomRoutes.rooms(server).audience(liveId).contains(viewer.uid));
        room.requireView().findViewById(R.id.tv_close).performClick();
        // tv_close finishes the activity at once; the server-side leave is asynchronous, so it is
        // polled.
        assertTrue(activity.isFinishing());
        waitFor(() -> !RoomRoutes.rooms(server).audience(liveId).contains(viewer.uid));
    }

    @Test
    public void theGameListsAllGamesButtonOpensTheGameScreenThatItsCloseButtonCloses() {
        openRoom();
        room.requireView().findViewById(R.id.tv_game).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // one_minute_bet in the game list starts AllGameActivity, whose intent is read from the
        // room's shadow and built by hand.
        room.getChildFragmentManager().findFragmentByTag("LiveGameDialogFragment").requireView().findViewById(R.id.one_minute_bet).performClick();
        ActivityController<AllGameActivity> all = Robolectric.buildActivity(AllGameActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        opened.add(0, all);
        RecyclerView platforms = all.get().findViewById(R.id.rv_1);
        // Four platforms are expected, with KY first.
        waitFor(() -> platforms.getAdapter() != null && platforms.getAdapter().getItemCount() == 4);
        assertEquals("KY", ((com.live.fox.data.entity.NewGamePlatformsBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) platforms.getAdapter()).getItem(0)).getName());
        all.get().findViewById(R.id.all_game_title_close).performClick();
        assertTrue(all.get().isFinishing());
    }

    /** Opens Mai's room (10 coins a minute) from the list and pays on its pay page. */
    private void enterPerMinuteRoom() throws InterruptedException {
        tapRoom("Mai");
        // The pay page's button is guarded against fast taps, so the guard is waited out first.
        waitOutClickGuard();
        // Paying takes the first minute's 10 coins, 100 to 90.
        activity.findViewById(R.id.live_room_pay_sure).performClick();
        waitForRoom();
    }

    /** A minute in the room on the main looper's clock, once the last charge's answer (which sets the next) is in. */
    private static void aMinutePasses() {
        // The last charge's answer schedules the next charge, so it must be in before the clock
        // moves.
        waitForAnswers();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    }

    /** The balance that the room's gift panel shows when it is opened, once the answers in flight are in. */
    private String giftPanelBalance() {
        // The panel reads the balance when it opens, so answers in flight are awaited first.
        waitForAnswers();
        room.requireView().findViewById(R.id.tv_gift).performClick();
        return ((TextView) room.requireView().findViewById(R.id.tv_balance)).getText().toString();
    }

    @Test
    public void aPerMinuteRoomTakesItsPriceEachMinuteTheUserStays() throws InterruptedException {
        enterPerMinuteRoom();
        // Shown with two decimals: 90 after the entry charge.
        assertEquals("90.00", giftPanelBalance());
        aMinutePasses();
        // Each minute takes another 10, to 80 and then 70, while the room stays open.
        waitFor(() -> viewer.goldCoin == 80.0);
        assertEquals("80.00", giftPanelBalance());
        aMinutePasses();
        waitFor(() -> viewer.goldCoin == 70.0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPerMinuteRoomClosesWhenTheBalanceNoLongerCoversAMinute() throws InterruptedException {
        // 100 − 85 leaves 15; the entry charge of 10 then leaves 5, below a minute's price.
        server.accounts.credit(viewer, -85);
        enterPerMinuteRoom();
        long liveId = room.getAnchor().getLiveId();
        assertEquals(5.0, viewer.goldCoin, 0.001);
        aMinutePasses();
        // At the next charge the room closes with a toast and charges nothing, so 5 coins remain.
        waitFor(() -> activity.isFinishing());
        assertEquals("Not enough coins", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertEquals(5.0, viewer.goldCoin, 0.001);
        // Closing also removes the viewer from the server's audience.
        waitFor(() -> !RoomRoutes.rooms(server).audience(liveId).contains(viewer.uid));
    }
}
