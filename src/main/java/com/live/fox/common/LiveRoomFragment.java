/*
 * Runs one viewer's live room screen on top of the stream. onViewCreated binds the anchor header
 * and click targets and attaches child fragments for draws, watermark, marquee and chat banner. It
 * then loads the audience, joins the room's IM group and looks for a red packet round.
 * onRoomMessage parses incoming group messages and, by protocol, turns them into chat lines,
 * marquee entries, audience changes or lottery draws; outgoing messages go through broadcast. A
 * main-looper handler carries chat lines, the 30-second audience reload and the countdown tick,
 * and it is emptied when the chat is left or the view is destroyed. Several fields are static, so
 * every instance shares them.
 */
package com.live.fox.common;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Audience;
import com.live.fox.data.entity.ChatEntity;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.LiveStartLotteryEntity;
import com.live.fox.data.entity.LotteryPowerNewItem;
import com.live.fox.ui.dialog.lottery.LiveGameDialogFragment;
import com.google.gson.reflect.TypeToken;
import api.client.LotteryApi;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.event.SendWishEvent;
import com.live.fox.data.entity.response.ReaBagInfo;
import com.live.fox.data.entity.response.RedBagResponse;
import com.live.fox.ui.adapter.AudienceAdapter;
import com.live.fox.ui.adapter.LiveRoomChatAdapter;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.view.AnchorAttentionDialog;
import com.live.fox.ui.view.ChatBannerFragment;
import com.live.fox.ui.view.ChatPanelView;
import com.live.fox.ui.view.GiftPanelView;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.KeyboardUtils;
import com.live.fox.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import anchor.wish.MessageMarqueeFragment;
import anchor.wish.PiaopingAdFragment;
import anchor.wish.WatermarkFragment;
import api.client.ApiClient;
import api.client.ConfigApi;
import api.client.GiftApi;
import app.danmu.DanmuEntity;
import app.dialog.ContributeDialogFragment;
import app.dialog.UserWishDialog;
import app.livechat.AppIMHelper;
import app.user.MessageCenter;
import app.user.UserManager;

/**
 * A live room as its viewer sees it, over the stream that PlayLiveActivity plays: the anchor's
 * name, avatar and follow state, the audience, the chat (an IM group named by the live id), the
 * gift panel and the room's dialogs. Chat lines are IM messages whose protocol says what they are.
 */
public class LiveRoomFragment extends BaseFragment {
    /**
     * broadcast writes these into each outgoing message's protocol field, and onRoomMessage
     * matches them against the type the message center passes; any other type is dropped.
     */
    public static final int PROTOCOL_CHAT = 1;
    public static final int PROTOCOL_GIFT = 2;
    public static final int PROTOCOL_ENTER = 3;
    public static final int PROTOCOL_LEAVE = 4;
    /** A draw of a lottery (an LsResult), sent to the rooms. */
    public static final int PROTOCOL_LOTTERY_RESULT = 26;
    /** The handler's one-second tick of the room lottery's countdown. */
    private static final int MSG_TICK = 1;
    /**
     * Delay between audience reloads; refreshData reposts audienceRefresh with it each time it
     * runs.
     */
    private static final long AUDIENCE_REFRESH_MS = 30_000L;
    /**
     * Once the chat passes this many lines it is cut to the newest half, so adding the 201st line
     * leaves 101.
     */
    private static final int MAX_CHAT_LINES = 200;

    /** The dialogs the open room has made; closed with the room. */
    public static final List<DialogFragment> dialogFragments = new ArrayList<>();
    /** Whether the room's lottery is the Vietnamese one (two countdowns). */
    public static boolean hasYnLottery;
    /** Seconds left in the room lottery's betting window and in its issue. */
    public static long formatCountdown;
    public static long countdownSeconds;
    /** The lotteries' odds tables (getLotteryPowerNew), loaded when the room opens; the game dialogs read them. */
    public static ArrayList<LotteryPowerNewItem> lotteryPowerItems = new ArrayList<>();
    public static String tag = "";
    public static String currentTag = "";

    /**
     * One Gson shared by the room's message and answer parsing.
     */
    public final Gson gson = new Gson();
    public Anchor anchor;
    public boolean isAnchorLive;
    public boolean isAdPaused;
    /**
     * The anchor's lottery list as onCreate takes it from the arguments; null when no anchor was
     * passed.
     */
    public List<LiveStartLotteryEntity> lotteryEntities;
    /** The PK opponent, while the anchor is in a PK. */
    public Anchor pkStatus;
    /** Lottery names to the expects already shown. */
    public final HashMap<String, ArrayList<String>> tagMap = new HashMap<>();
    /**
     * handleMessage counts it down once per MSG_TICK and shows it in cpTopText; it never goes
     * below zero.
     */
    public long countdownSeconds2;
    /**
     * Bound to the main looper, so everything posted to it runs on the UI thread. leaveChat and
     * onDestroyView clear every callback and message from it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new HostHandlerCallback(this));

    public RecyclerView audienceRecycler;
    public AudienceAdapter audienceAdapter;
    protected RecyclerView chatRecycler;
    protected LiveRoomChatAdapter chatAdapter;
    protected ChatPanelView chatPanel;
    protected GiftPanelView giftPanel;
    private View bottomBar;
    private TextView followIcon;
    private View followButton;
    private TextView statusText;
    private TextView cpTopText;
    private TextView cpTop2Text;
    private TextView countText;
    private TextView timerText;
    /**
     * The first red packet round in the last answer that has not yet ended, or null if there is
     * none; the red packet click needs it.
     */
    private ReaBagInfo redBagInfo;
    private DialogFragment roomDialog;
    private CountDownTimer redBagTimer;
    private MessageMarqueeFragment marquee;
    private ChatBannerFragment chatBanner;
    /** The banners that slide a lottery draw in: the room's (first) lottery, and its second one. */
    public PiaopingAdFragment basePresenter;
    public PiaopingAdFragment danmakuControllerB;
    private int layoutState;
    private int selectedIndex;
    /**
     * Set only once the IM join completes, so a LEAVE message goes out only after an ENTER could
     * have.
     */
    private boolean joined;
    /**
     * Kept as one object so leaveRoom gets the same listener that joinRoom registered; a new
     * method reference would be a different object.
     */
    private final MessageCenter.MessageListener messageListener = this::onRoomMessage;
    /**
     * A single runnable instance, so removeCallbacks in refreshData can find and cancel the
     * pending reload.
     */
    private final Runnable audienceRefresh = new RefreshRunnable(this);

    public static LiveRoomFragment newInstance(Anchor anchor) {
        LiveRoomFragment fragment = new LiveRoomFragment();
        Bundle bundle = new Bundle();
        // Passing the anchor through arguments lets onCreate read it again when the system
        // recreates the fragment; Anchor must be Serializable for this.
        bundle.putSerializable("anchor", anchor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getRequestTag() {
        return "LiveRoomFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance.
        anchor = (Anchor) requireArguments().getSerializable("anchor");
        if (anchor != null) lotteryEntities = anchor.getLiveStartLottery();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Also kept in rootView, which initAudienceList searches.
        rootView = inflater.inflate(R.layout.fragment_live_room, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomBar = view.findViewById(R.id.ll_bottom);
        followIcon = view.findViewById(R.id.tv_follow);
        followButton = view.findViewById(R.id.tv_followed);
        statusText = view.findViewById(R.id.tv_new_message);
        cpTopText = view.findViewById(R.id.tv_cp_top);
        cpTop2Text = view.findViewById(R.id.tv_cp_top2);
        countText = view.findViewById(R.id.tv_pk_follow);
        timerText = view.findViewById(R.id.tv_red_bag);
        chatPanel = view.findViewById(R.id.chat_panel);
        giftPanel = view.findViewById(R.id.gift_panel);
        ((TextView) view.findViewById(R.id.tv_anchor_name)).setText(anchor.getNickname());
        ImageLoader.loadCircle(getContext(), anchor.getAvatar(), (ImageView) view.findViewById(R.id.iv_anchor_avatar));
        // Needs followIcon and followButton, so it runs after they are found.
        showFollowState();

        // One listener for every id in the list. Each id must exist in fragment_live_room, or
        // setOnClickListener is called on null and throws.
        View.OnClickListener click = new HostClickListenerA(this);
        for (int id : new int[]{R.id.iv_anchor_avatar, R.id.tv_follow, R.id.tv_followed, R.id.tv_close,
                R.id.tv_chat, R.id.tv_gift, R.id.tv_report, R.id.tv_red_bag, R.id.tv_contribute, R.id.tv_wish, R.id.tv_game}) {
            view.findViewById(id).setOnClickListener(click);
        }
        // Started here so the odds tables can arrive before the game list is opened;
        // openLotteryDialogFragment takes whatever list is current at that moment.
        loadLotteryPowers();
        chatPanel.setListener(new ChatPanelCallback(this));
        giftPanel.setListener(this::sendGift);

        chatRecycler = view.findViewById(R.id.rv_chat);
        LinearLayoutManager chatLayout = new LinearLayoutManager(getContext());
        // Lines fill from the bottom as in a chat, with the newest on the lowest row.
        chatLayout.setStackFromEnd(true);
        chatRecycler.setLayoutManager(chatLayout);
        chatAdapter = new LiveRoomChatAdapter(new ArrayList<>());
        chatRecycler.setAdapter(chatAdapter);
        chatRecycler.setOnTouchListener(new ViewTouchListener(this));

        marquee = new MessageMarqueeFragment();
        chatBanner = new ChatBannerFragment();
        basePresenter = new PiaopingAdFragment();
        danmakuControllerB = new PiaopingAdFragment();
        // commitNow attaches the child fragments at once, before joinChat below can bring in
        // messages that reach marquee or chatBanner.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_lottery_result, basePresenter)
                .replace(R.id.fl_lottery_result2, danmakuControllerB)
                .replace(R.id.fl_watermark, new WatermarkFragment())
                .replace(R.id.fl_marquee, marquee)
                .replace(R.id.fl_chat_banner, chatBanner)
                .commitNow();

        // The audience adapter must exist before joinChat, because ENTER and LEAVE messages change
        // it.
        initAudienceList();
        joinChat();
        refreshData(this);
        refreshRedBag(this);
    }

    public void initAudienceList() {
        audienceRecycler = rootView.findViewById(R.id.rv_audience);
        audienceRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        audienceAdapter = new AudienceAdapter(new ArrayList<>());
        audienceRecycler.setAdapter(audienceAdapter);
    }

    // ---- chat (the IM group of the live id) ----

    /** Joins the room's chat once IM has signed the user in (AppIMHelper retries until then). */
    private void joinChat() {
        // The join callback is a Kotlin function and so returns Unit. After the join, the ENTER
        // message carries the user's avatar for the other viewers' audience lists.
        AppIMHelper.INSTANCE.joinRoom(String.valueOf(anchor.getLiveId()), messageListener, () -> {
            joined = true;
            broadcast(PROTOCOL_ENTER, "avatar", UserManager.getInstance().getUser().getAvatar());
            return kotlin.Unit.INSTANCE;
        }, null, true);
    }

    /** Leaves the chat group; the room is closing. */
    public void leaveChat() {
        // Pending chat lines and the audience reload are dropped first, so none of them runs after
        // leaving.
        handler.removeCallbacksAndMessages(null);
        if (joined) {
            broadcast(PROTOCOL_LEAVE);
            joined = false;
        }
        AppIMHelper.INSTANCE.leaveRoom(String.valueOf(anchor.getLiveId()), messageListener);
    }

    /** Sends a room message of the protocol, with the sender and the given key/value pairs. */
    private void broadcast(int protocol, Object... keyValues) {
        User user = UserManager.getInstance().getUser();
        JSONObject json = new JSONObject();
        try {
            json.put("protocol", protocol);
            json.put("uid", user.getUid());
            json.put("nickname", user.getNickname());
            // keyValues are read as key, value pairs: ("msg", "hi") adds msg=hi next to the
            // protocol, uid and nickname fields. An unpaired last element is skipped, and a key
            // that is not a String throws ClassCastException.
            for (int i = 0; i + 1 < keyValues.length; i += 2) json.put((String) keyValues[i], keyValues[i + 1]);
        } catch (JSONException e) {
            // A value that JSONObject rejects, such as a NaN number, drops the whole message
            // without notice.
            return;
        }
        // The group id is the live id as text, the same id joinChat and leaveChat use.
        MessageCenter.getInstance().sendGroupMessage(String.valueOf(anchor.getLiveId()), json.toString(), null);
    }

    /**
     * Handles one group message; text that is not a JSON object is ignored.
     */
    private void onRoomMessage(int type, String text) {
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        String name = json.optString("nickname");
        CharSequence content;
        switch (type) {
            case PROTOCOL_CHAT:
                content = name + ": " + json.optString("msg");
                break;
            case PROTOCOL_GIFT:
                // A missing count reads as 0 through optInt. A gift line also runs in the marquee
                // and posts a SendWishEvent on EventBus.
                content = getString(R.string.room_gift_line, name, json.optString("gname"), json.optInt("count"));
                marquee.enqueue(new DanmuEntity(type, content, null), 0);
                EventBus.getDefault().post(new SendWishEvent());
                break;
            case PROTOCOL_ENTER:
                content = getString(R.string.room_enter_line, name);
                // The whole message is read as an Audience, so whichever of its fields match the
                // keys broadcast sends (uid, nickname, avatar) fill the new entry.
                audienceAdapter.addAudience(gson.fromJson(text, Audience.class));
                chatBanner.enqueueMessage(new ChatEntity(type, json, content));
                break;
            case PROTOCOL_LEAVE:
                // Leaving only removes the sender by uid (0 when missing) and adds no chat line.
                audienceAdapter.removeAudience(json.optLong("uid"));
                return;
            case PROTOCOL_LOTTERY_RESULT:
                // A draw goes to onLotteryResult and adds no chat line either.
                onLotteryResult(gson.fromJson(text, LsResult.class));
                return;
            default:
                return;
        }
        // Only chat, gift and enter lines get here; they go to the main-looper handler rather than
        // being added directly.
        handler.post(new ChatRunnable(new ChatEntity(type, json, content), this));
    }

    /** A lottery draw reached the room; the audience's room (LiveAudienceFragment) shows it. */
    public void onLotteryResult(LsResult data) {
    }

    /** Adds a chat line; once past the limit the oldest lines go. */
    public static void openChatEntity(ChatEntity chat, LiveRoomFragment owner) {
        // Lines that arrive after the fragment has been removed are dropped.
        if (!owner.isAdded()) return;
        owner.chatAdapter.addData(chat);
        // The trim happens after the add, so the list briefly holds 201 lines before dropping to
        // 101.
        if (owner.chatAdapter.getData().size() > MAX_CHAT_LINES) runClearTask(owner);
        // Scrolls to the last position after any trim, so the newest line stays in view.
        owner.chatRecycler.scrollToPosition(owner.chatAdapter.getItemCount() - 1);
    }

    /** Keeps the newest half of the chat lines. */
    public static void runClearTask(LiveRoomFragment owner) {
        List<ChatEntity> lines = owner.chatAdapter.getData();
        // Integer halving removes the older floor(n/2) lines, so 201 lines lose 100. The clear
        // goes through a subList view of the adapter's own list, and notifyDataSetChanged then
        // redraws it.
        lines.subList(0, lines.size() / 2).clear();
        owner.chatAdapter.notifyDataSetChanged();
    }

    /** The chat panel's send: an empty text is not sent. */
    public static void onChatPanelAction(LiveRoomFragment owner) {
        // Trimmed first, so a text of only spaces counts as empty.
        String text = owner.chatPanel.getText().trim();
        if (text.isEmpty()) {
            ToastUtils.showToast(owner.getString(R.string.room_chat_empty));
            return;
        }
        owner.broadcast(PROTOCOL_CHAT, "msg", text);
        owner.chatPanel.clear();
    }

    // ---- gifts ----

    private void sendGift(Gift gift, int count) {
        GiftApi.getInstance().sendGift(getRequestTag(), gift.getGid(), anchor.getAnchorId(), (int) anchor.getLiveId(), 1, count,
                new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String userJson) {
                        // The answer may arrive after the room has closed; nothing is touched in
                        // that case.
                        if (!isAdded()) return;
                        if (code != 200) {
                            ToastUtils.showToast(msg);
                            return;
                        }
                        PlayLiveActivity.cacheList.clear();
                        // The answer's data comes as JSON text because T is String. It is saved as
                        // the current user, and the balance shown is read back from it.
                        UserManager.getInstance().saveUser(userJson);
                        giftPanel.showBalance(UserManager.getInstance().getUser().getGoldCoin());
                        // The gift is announced to the room only after the server has accepted it.
                        broadcast(PROTOCOL_GIFT, "gid", gift.getGid(), "gname", gift.getGname(), "count", count);
                    }
                });
    }

    // ---- follow ----

    private void showFollowState() {
        // True in the anchor's own room; false while no user is signed in.
        boolean self = UserManager.getInstance().getUser() != null
                && anchor.getAnchorId() == UserManager.getInstance().getUser().getUid();
        // Followed: icon hidden, button shown. Not followed, another user's room: icon shown,
        // button hidden. Not followed, one's own room: both hidden.
        followIcon.setVisibility(anchor.isFollow() || self ? View.GONE : View.VISIBLE);
        followButton.setVisibility(anchor.isFollow() ? View.VISIBLE : View.GONE);
    }

    // ---- the room's clicks ----

    public static void onClick(LiveRoomFragment host, View view) {
        int id = view.getId();
        if (id == R.id.tv_close) {
            ((PlayLiveActivity) host.requireActivity()).closeRoom(false, true, true);
        } else if (id == R.id.tv_chat) {
            // The bottom bar stays hidden while a panel is open; showBottomViews brings it back
            // only once both panels are gone.
            host.hideBottomViews();
            host.chatPanel.setVisibility(View.VISIBLE);
            KeyboardUtils.showKeyboard(host.chatPanel.getInput());
        } else if (id == R.id.tv_gift) {
            host.hideBottomViews();
            host.giftPanel.open(UserManager.getInstance().getUser().getGoldCoin());
        } else if (id == R.id.tv_follow || id == R.id.tv_followed) {
            // Asks for the opposite of the current state; AnchorFollowCallback flips the flag and
            // the views when the server agrees.
            ApiClient.getInstance().follow(host.anchor.getAnchorId(), !host.anchor.isFollow(), new AnchorFollowCallback(host));
        } else if (id == R.id.tv_report) {
            openReport(host);
        } else if (id == R.id.iv_anchor_avatar) {
            openAnchorCard(host);
        } else if (id == R.id.tv_contribute) {
            ContributeDialogFragment.newInstance(String.valueOf(host.anchor.getAnchorId()))
                    .show(host.getChildFragmentManager(), "ContributeDialogFragment");
        } else if (id == R.id.tv_wish) {
            UserWishDialog.newInstance(host.anchor.getAnchorId(), host.anchor.getLiveId(), host.anchor.getNickname())
                    .show(host.getChildFragmentManager(), "UserWishDialog");
        } else if (id == R.id.tv_red_bag && host.redBagInfo != null) {
            // Without a known round, a tap on the red packet does nothing.
            ConfigApi.getInstance().receiveRedPacket(host.getRequestTag(), host.redBagInfo.getId(), new RedBagStatusCallback(host));
        } else if (id == R.id.tv_game) {
            openLotteryDialogFragment(host);
        }
    }

    /** The anchor's card, whose follow button follows the anchor. */
    private static void openAnchorCard(LiveRoomFragment host) {
        AnchorAttentionDialog dialog = AnchorAttentionDialog.Companion.create(host.anchor);
        dialog.setListener(new AnchorFollowListener(host));
        dialog.show(host.getChildFragmentManager(), "AnchorAttentionDialog");
    }

    /** The room's game list; a game picked there opens over the room, which refreshes once the games close. */
    public static void openLotteryDialogFragment(LiveRoomFragment host) {
        LiveGameDialogFragment dialog = LiveGameDialogFragment.newInstance(host.anchor.getLiveId(), host.anchor.getAnchorId());
        // Hands over the list as it is now; a later loadLotteryPowers answer replaces the static
        // field, not this list.
        dialog.setPowerItems(lotteryPowerItems);
        dialog.setOnDialogDismissListener(() -> {
            // The room reloads its audience when the games close, but only if it is still resumed.
            if (host.isResumed()) host.onRefresh();
        });
        dialog.show(host.getChildFragmentManager(), LiveGameDialogFragment.class.getSimpleName());
    }

    private void loadLotteryPowers() {
        LotteryApi.getInstance().getLotteryPower(getRequestTag(), new HttpCallback<String>() {
            @Override
            public void onResponse(int code, String msg, String data) {
                if (code == 200 && data != null) {
                    // T is String, so data is the JSON array text, parsed here into the typed
                    // list. A failed or empty answer keeps the previous list.
                    lotteryPowerItems = gson.fromJson(data, new TypeToken<ArrayList<LotteryPowerNewItem>>() {}.getType());
                }
            }
        });
    }

    private static void openReport(LiveRoomFragment host) {
        report.ReportReasonsDialogFragment.newInstance(host.anchor.getAnchorId(), host.anchor.getNickname())
                .show(host.getChildFragmentManager(), "ReportReasonsDialogFragment");
    }

    /** A touch on the chat list closes the panels and the keyboard; the list still scrolls. */
    public static boolean onViewTouch(LiveRoomFragment owner, View view, MotionEvent event) {
        // Only the first touch of a gesture closes things. Returning false leaves the event to the
        // list, so it still scrolls.
        if (event.getAction() == MotionEvent.ACTION_DOWN) owner.hideKeyboard();
        return false;
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboardForView(chatPanel.getInput());
        hideChatPanel();
        giftPanel.setVisibility(View.GONE);
        // Comes last because it restores the bottom bar only when both panels are already hidden.
        showBottomViews();
    }

    public void hideChatPanel() {
        chatPanel.setVisibility(View.GONE);
    }

    public void hideBottomViews() {
        bottomBar.setVisibility(View.GONE);
    }

    public void showBottomViews() {
        if (chatPanel.getVisibility() != View.VISIBLE && giftPanel.getVisibility() != View.VISIBLE) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    // ---- audience and the room's state ----

    /** Reloads the audience now and every 30 seconds. */
    public static void refreshData(LiveRoomFragment owner) {
        GiftApi.getInstance().getAudienceList(owner.getRequestTag(), owner.anchor.getLiveId(), new AudienceListCallback(owner));
        // The pending reload is removed before a new one is posted, so only one 30-second loop
        // runs even when refreshData is called again, for example through onRefresh.
        owner.handler.removeCallbacks(owner.audienceRefresh);
        owner.handler.postDelayed(owner.audienceRefresh, AUDIENCE_REFRESH_MS);
    }

    public void onRefresh() {
        refreshData(this);
    }

    public static boolean handleMessage(LiveRoomFragment host, Message message) {
        // Only MSG_TICK is handled; other messages are reported as not handled.
        if (message.what != MSG_TICK) return false;
        // Starting from 3, ticks show 2, 1, 0 and then 0 again; the count never goes negative.
        if (host.countdownSeconds2 > 0) host.countdownSeconds2--;
        // The text view is null until onViewCreated has found it.
        if (host.cpTopText != null) host.cpTopText.setText(String.valueOf(host.countdownSeconds2));
        return true;
    }

    // ---- the red packet rain ----

    /** Asks for the open red packet round; the room shows it with the time left to its start. */
    public static void refreshRedBag(LiveRoomFragment owner) {
        ConfigApi.getInstance().getOpenRedPacket(owner.getRequestTag(), new HttpCallback<RedBagResponse>() {
            @Override
            public void onResult(int code, String msg, RedBagResponse data) {
                if (!owner.isAdded()) return;
                // Cleared before the scan, so a failed answer, or a list of only finished rounds,
                // hides the timer.
                owner.redBagInfo = null;
                if (code == 200 && data != null && data.getList() != null) {
                    for (ReaBagInfo round : data.getList()) {
                        // The first round in list order whose end is still ahead is taken, even if
                        // it has not started yet.
                        if (round.getEndTimeMillis() > System.currentTimeMillis()) {
                            owner.redBagInfo = round;
                            break;
                        }
                    }
                }
                // The old timer is cancelled before a new one is made, so two never run at once.
                if (owner.redBagTimer != null) owner.redBagTimer.cancel();
                owner.timerText.setVisibility(owner.redBagInfo == null ? View.GONE : View.VISIBLE);
                if (owner.redBagInfo == null) return;
                // A round that has already started gets a zero delay rather than a negative one.
                owner.redBagTimer = new InProgressTimer(Math.max(0, owner.redBagInfo.getStartTimeMillis() - System.currentTimeMillis()), owner);
                owner.redBagTimer.start();
            }
        });
    }

    /** The time left to the red packet round, as mm:ss. */
    public void setDownTime(long millis) {
        // Example: 125000 ms is 125 s and shows 02:05. Minutes are not capped, so an hour shows
        // 60:00. Locale.US keeps the digits ASCII.
        long seconds = millis / 1000;
        timerText.setText(String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    public TextView getTimerText() {
        return timerText;
    }

    public ReaBagInfo getRedBagInfo() {
        return redBagInfo;
    }

    /** Keeps the dialog the room shows next (the red packet's result). */
    public void setLotteryResult(DialogFragment dialog) {
        roomDialog = dialog;
    }

    public DialogFragment getRoomDialog() {
        return roomDialog;
    }

    /** A user's card; the room has only the anchor's (type 1 asks for a viewer's). */
    public void openUserCard(long uid, int type) {
        // type is not read, and any uid other than the anchor's does nothing.
        if (uid == anchor.getAnchorId()) GiftApi.getInstance().getAnchorInfo(getRequestTag(), uid, new AnchorCardCallback(true, this));
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public TextView getFollowIcon() {
        return followIcon;
    }

    public View getFollowButton() {
        return followButton;
    }

    public TextView getStatusText() {
        return statusText;
    }

    public int getLayoutState() {
        return layoutState;
    }

    public void setLayoutState(int layoutState) {
        this.layoutState = layoutState;
    }

    public TextView getCpTopText() {
        return cpTopText;
    }

    public TextView getCpTop2Text() {
        return cpTop2Text;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public TextView getCountText() {
        return countText;
    }

    public void onAnchorChanged(Anchor changed) {
        if (changed == null) return;
        // Only the follow flag is taken from the changed anchor; showFollowState then brings the
        // icon and button in line.
        anchor.setFollow(changed.isFollow());
        showFollowState();
    }

    @Override
    public void onDestroyView() {
        // Stops the handler and the red packet timer before the views go, so no tick or posted
        // line touches a destroyed view.
        handler.removeCallbacksAndMessages(null);
        if (redBagTimer != null) redBagTimer.cancel();
        super.onDestroyView();
    }
}
