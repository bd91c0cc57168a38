/*
 * Drives a viewer's stay in one room, starting from the anchor in the intent. onCreate sets up the
 * player and either enters at once (type 0) or shows RoomPayFragment, whose buttons come back
 * through enter, enterWithPassword or the cancel methods. enterRoom asks the server; on success
 * showRoom swaps in the audience fragment and starts the stream, and a type 1 room re-posts enter
 * every minute on minuteCharge. The player, current anchor and living flag are published in
 * AppConstants and the open live id in playingLiveIds, so closeRoom, guarded by closed, undoes all
 * of this once however many exits reach it.
 */
package com.live.fox.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.LiveAudienceFragment;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.UrlUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import anchor.wish.RoomPayFragment;
import api.client.ApiClient;
import api.client.GiftApi;
import app.dialog.CustomDialog;
import app.dialog.DialogHelper;
import app.state.AppConstants;
import app.user.UserManager;

/**
 * Watches one anchor's live room: enters the room on the server (behind the pay or password page
 * for rooms that ask for it), plays its stream and shows the room (LiveRoomFragment) over it.
 * Leaving closes the player, the room and the activity.
 */
public class PlayLiveActivity extends BaseActivity {
    /** Items bought with the balance while in a room; dropped whenever the balance is read again. */
    public static final List<Object> cacheList = new ArrayList<>();
    /**
     * Another name for the same list object as cacheList, so a change through either name shows
     * through the other.
     */
    public static final List<Object> cachedItems = cacheList;
    /** Live ids of the rooms open now. */
    public static final Set<Long> playingLiveIds = new HashSet<>();
    /** A per-minute room (type 1) takes its price again each minute the user stays. */
    private static final long MINUTE_MS = 60_000L;

    private Anchor anchor;
    private TXLivePlayer player;
    private View coverView;
    private LiveRoomFragment roomFragment;
    /**
     * Set by the first closeRoom call, so later calls from back, a dialog or onDestroy skip the
     * teardown and can only finish the activity.
     */
    private boolean closed;
    /**
     * Main-looper handler that holds the pending minute charge; closeRoom clears it so no charge
     * fires after leaving.
     */
    private final Handler minuteCharge = new Handler(Looper.getMainLooper());

    public static void start(Context context, Anchor anchor) {
        Intent intent = new Intent(context, PlayLiveActivity.class);
        intent.putExtra("anchor", anchor);
        context.startActivity(intent);
    }

    public static void openRoom(Fragment fragment, Anchor anchor) {
        start(fragment.requireActivity(), anchor);
    }

    @Override
    public String getRequestTag() {
        return "PlayLiveActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_live);
        // start always puts the anchor under "anchor", and its type is read a few lines below, so
        // the extra is required.
        anchor = (Anchor) getIntent().getSerializableExtra("anchor");
        coverView = findViewById(R.id.iv_cover);
        player = new TXLivePlayer(this);
        player.setPlayerView((TXCloudVideoView) findViewById(R.id.video_view));
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // The cover stays over the video view until the first frames play, and only then
                // is hidden.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    AppConstants.isLiving = true;
                    coverView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        AppConstants.livePlayer = player;
        AppConstants.currentAnchor = anchor;
        // Type 0 enters with no password, no payment and from 0, so a successful answer goes
        // straight to showRoom; every other type waits on the pay or password page first.
        if (anchor.getType() == 0) {
            enter(anchor, "", false, 0);
        } else {
            // commitNow attaches the pay page at once instead of on a later frame.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.room_container, RoomPayFragment.newInstance(anchor)).commitNow();
        }
    }

    /** Enters the room with the password of a password room. */
    public void enterWithPassword(Anchor anchor, String password, boolean pay) {
        enterRoom(anchor, password, pay, 0);
    }

    /**
     * Enters the room; pay takes the price of a paid room from the balance. from 0 enters from the
     * pay page; from 1 is a minute's charge of the per-minute room the user is watching.
     */
    public void enter(Anchor anchor, String password, boolean pay, int from) {
        enterRoom(anchor, password, pay, from);
    }

    /** Cancel on the pay page. */
    public void onPayCancel() {
        closeRoom(false, true, true);
    }

    /** Cancel on the password page. */
    public void onPasswordCancel() {
        closeRoom(false, true, true);
    }

    private void enterRoom(Anchor anchor, String password, boolean pay, int from) {
        GiftApi.getInstance().enterRoom(getRequestTag(), anchor.getAnchorId(), anchor.getLiveId(), password, pay,
                new HttpCallback<Anchor>() {
                    @Override
                    public void onResult(int code, String msg, Anchor room) {
                        // An answer that arrives after the activity started finishing is ignored,
                        // so no room is shown and no charge is scheduled.
                        if (isFinishing()) return;
                        if (code != 200 || room == null) {
                            ToastUtils.showToast(msg);
                            // A room that is over or refused closes; a wrong password may be tried again.
                            if (anchor.getType() != 3) closeRoom(false, true, true);
                            return;
                        }
                        if (pay) refreshBalance();
                        // from 1 is only a charge for a room already on screen, so the fragment
                        // and player are not rebuilt.
                        if (from == 0) showRoom(room);
                        // Each success in a type 1 room schedules the next charge, so entering at
                        // 0 s charges again at 60 s, and success there schedules 120 s. A failed
                        // charge schedules nothing and, unless the type is 3, closes the room. The
                        // type tested is the server's copy.
                        if (room.getType() == 1) minuteCharge.postDelayed(() -> enter(room, "", pay, 1), MINUTE_MS);
                    }
                });
    }

    /** A paid entry or a minute's charge took coins: the saved user takes the server's balance. */
    private void refreshBalance() {
        ApiClient.getInstance().getUserInfo(getRequestTag(), -1L, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200) UserManager.getInstance().saveUser(data);
            }
        });
    }

    private void showRoom(Anchor room) {
        // The field is updated before anything else so closeRoom later removes and leaves this
        // live id.
        anchor = room;
        AppConstants.currentAnchor = room;
        playingLiveIds.add(room.getLiveId());
        roomFragment = new LiveAudienceFragment();
        // The room's arguments are built by LiveRoomFragment.newInstance and copied into the
        // audience fragment that is actually shown.
        roomFragment.setArguments(LiveRoomFragment.newInstance(room).getArguments());
        getSupportFragmentManager().beginTransaction().replace(R.id.room_container, roomFragment).commitNow();
        // The stream starts only after the fragment is attached; the URL decides which play type
        // the player is given.
        player.startPlay(room.getPullStreamUrl(), UrlUtils.getPlayUrlType(room.getPullStreamUrl()));
    }

    /** The keyboard went down: the room shows its bottom bar again. */
    public void onKeyboardHidden() {
        if (roomFragment != null) roomFragment.showBottomViews();
    }

    /** The anchor ended the live: a notice whose button leaves the room. */
    public void onLiveEnded() {
        // The handler carries this activity to the dialog's click listener, whose button ends in
        // closeRoom without notifying the server.
        DialogHandler handler = new DialogHandler(this);
        DialogHelper.showMessageDialog(this, getString(R.string.dialog_words), getString(R.string.room_live_ended),
                getString(R.string.confirm), new PlayLiveClickListener(handler));
    }

    /**
     * Stops the player and leaves the room (the server and the chat group). toList finishes the
     * activity; notifyServer also tells the server the user left.
     */
    public void closeRoom(boolean keepPlayer, boolean notifyServer, boolean toList) {
        if (!closed) {
            closed = true;
            // Runs first, so a charge already queued for the next minute cannot re-enter the room
            // while the teardown happens.
            minuteCharge.removeCallbacksAndMessages(null);
            // With keepPlayer true the stream keeps playing and isLiving is left unchanged.
            if (!keepPlayer) {
                player.stopPlay(true);
                player.setPlayListener(null);
                AppConstants.isLiving = false;
            }
            if (anchor != null) {
                playingLiveIds.remove(anchor.getLiveId());
                if (roomFragment != null) roomFragment.leaveChat();
                // The server is told only when a room was actually shown and a user is logged in;
                // its answer is ignored.
                if (notifyServer && roomFragment != null && UserManager.getInstance().isLoggedIn()) {
                    GiftApi.getInstance().leaveRoom(getRequestTag(), anchor.getLiveId(), new HttpCallback<String>() {
                        @Override
                        public void onResult(int code, String msg, String data) {
                        }
                    });
                }
            }
            LiveRoomFragment.dialogFragments.clear();
        }
        // Sits outside the closed guard, so a second call that asks for toList still finishes the
        // activity.
        if (toList && !isFinishing()) finish();
    }

    @Override
    public void onBackPressed() {
        closeRoom(false, true, true);
    }

    @Override
    protected void onDestroy() {
        // By this point the activity is already finishing, so toList is false. notifyServer is
        // true, so a room that never went through closeRoom still tells the server on the way out.
        closeRoom(false, true, false);
        super.onDestroy();
    }

    /** Answers the buttons of the room's notices (see PlayLiveClickListener). */
    public static final class DialogHandler {
        private final PlayLiveActivity activity;

        public DialogHandler(PlayLiveActivity activity) {
            this.activity = activity;
        }

        /** The notice's button leaves the room. */
        public static void onDialogClick(DialogHandler handler, View view, CustomDialog dialog) {
            dialog.dismiss();
            // The live has already ended, so the room is left with notifyServer false and the
            // screen closes.
            handler.activity.closeRoom(false, false, true);
        }

        /** Only closes the notice. */
        public static void onDefaultDialogClick(View view, CustomDialog dialog) {
            dialog.dismiss();
        }
    }
}
