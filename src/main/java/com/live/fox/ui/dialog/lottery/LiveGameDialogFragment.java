/*
 * Bottom-sheet dialog that lists live lottery games in a four-column grid on its first tab and
 * third-party platform games on further tabs, with the user's gold coin balance and refresh and
 * recharge buttons. onViewCreated finds the views, then fetches the balance, the lottery list and
 * the platform tabs. Selecting a tab changes which RecyclerView is visible and rebuilds the
 * platform list from the matching platforms entry. A lottery tap goes through onGameItemClick to
 * openGame, which branches on the game's name code to a web launch, an activity or one of several
 * bet dialogs that receive liveId, anchorId, a power item and usually the dismiss listener. The
 * notifyOnDismiss flag stops the listener from firing for this sheet when a child dialog takes
 * over, and static bridge methods at the end expose private views and actions to helper classes.
 */
package com.live.fox.ui.dialog.lottery;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseDialogFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.LotteryPowerNewItem;
import com.live.fox.data.entity.NewGamePlatformGameBean;
import com.live.fox.data.entity.NewGamePlatformsBean;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.ui.game.AllGameActivity;
import com.live.fox.ui.game.GameFullWebViewActivity;
import com.live.fox.ui.game.GameListActivity;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.GameCache;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.LotteryPowerUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ToastUtils;

import api.client.ApiClient;
import api.client.CmdGameApi;
import api.client.ConfigApi;
import api.client.GameRequest;
import app.user.EventTracker;
import app.user.UserManager;
import decoration.SpaceItemDecoration;
import com.live.fox.utils.DensityUtils;
import callback.GameLaunchResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create instances through newInstance, which stores liveId and anchorId as arguments and
 * registers the fragment in LiveRoomFragment.dialogFragments; the ids are only read back in
 * onViewCreated.
 */
public class LiveGameDialogFragment extends BaseDialogFragment {
    /**
     * Live room and anchor ids, read from the arguments in onViewCreated (0 when absent) and
     * passed to every bet dialog opened from here.
     */
    private long liveId;
    private long anchorId;

    private RecyclerView livePlayRecyclerView;
    private RecyclerView platformRecyclerView;
    private TextView goldCoinText;
    private TextView rechargeButton;
    private ImageView goldRefreshIcon;
    private TextView betButton;
    private TabLayout tabLayout;
    private BaseQuickAdapter<LiveGame, BaseViewHolder> gameAdapter;
    private SkeletonScreen skeletonScreen;

    /**
     * Told when this sheet closes, unless notifyOnDismiss was cleared; it is also handed to most
     * child bet dialogs at the moment they open.
     */
    private DialogDismissListener dismissListener;
    /**
     * Cleared just before a child bet dialog is shown, so the dismiss() that follows in
     * onGameItemClick does not report this sheet's close as well; it stays true otherwise.
     */
    private boolean notifyOnDismiss = true;
    BaseQuickAdapter<NewGamePlatformGameBean, BaseViewHolder> platformAdapter;
    /**
     * Platforms from loadPlatformTabs in tab order; tab position p uses entry p - 1 because
     * position 0 is the lottery grid.
     */
    List<NewGamePlatformsBean> platforms = new ArrayList<>();
    /**
     * Power entries searched by game name for each bet dialog; null until setPowerItems is called.
     */
    ArrayList<LotteryPowerNewItem> powerItems;

    @Override
    public String getRequestTag() {
        // Tag sent with each request this dialog makes: the game list, game forwarding and user
        // info.
        return "GameDialogFragment";
    }

    /**
     * Builds a new adapter on each call, so switching tabs replaces the previous platform's rows
     * instead of appending to them. Flat games are first packed into row beans: an icon type 1
     * game is its own row, while consecutive type 2 games are grouped two per row and consecutive
     * type 3 games three per row, each group being a new bean whose children hold the games.
     */
    public void loadPlatformGames(NewGamePlatformsBean item) {
        platformRecyclerView.setNestedScrollingEnabled(false);
        platformRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        platformAdapter = new BaseQuickAdapter<NewGamePlatformGameBean, BaseViewHolder>(R.layout.item_gamecontenta, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, NewGamePlatformGameBean item) {
                // The row layout follows the icon type. Type 1 shows one image bound to the game
                // itself, type 2 shows one or two children, and any other type shows up to three
                // children with their names. Each group built below gets a child when it is
                // created, so index 0 is read without a size check.
                if (item.getIconType() == 1) {
                    helper.setGone(R.id.mLin0, true);
                    helper.setGone(R.id.mLin1, false);
                    helper.setGone(R.id.mLin2, false);
                    ImageLoader.loadTransparent(requireContext(), item.getIcon(), helper.getView(R.id.iv_));
                    helper.getView(R.id.iv_).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onPlatformGameClick(item);
                        }
                    });
                } else if (item.getIconType() == 2) {
                    helper.setGone(R.id.mLin0, false);
                    helper.setGone(R.id.mLin1, true);
                    helper.setGone(R.id.mLin2, false);
                    ImageLoader.loadTransparent(requireContext(), item.getChildren().get(0).getIcon(), helper.getView(R.id.iv_10));
                    helper.getView(R.id.iv_10).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onPlatformGameClick(item.getChildren().get(0));
                        }
                    });
                    // The second slot is filled only when the group has two children; a final
                    // group can hold just one, e.g. three type 2 games in a row give rows of 2 and
                    // 1.
                    if (item.getChildren().size() > 1) {
                        helper.setVisible(R.id.mLin11, true);
                        ImageLoader.loadTransparent(requireContext(), item.getChildren().get(1).getIcon(), helper.getView(R.id.iv_11));
                        helper.getView(R.id.iv_11).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onPlatformGameClick(item.getChildren().get(1));
                            }
                        });
                    } else {
                        helper.setVisible(R.id.mLin11, false);
                    }
                } else {
                    helper.setGone(R.id.mLin0, false);
                    helper.setGone(R.id.mLin1, false);
                    helper.setGone(R.id.mLin2, true);
                    helper.setGone(R.id.tv_20, false);
                    helper.setGone(R.id.tv_21, false);
                    helper.setGone(R.id.tv_22, false);
                    ImageLoader.loadTransparent(requireContext(), item.getChildren().get(0).getIcon(), helper.getView(R.id.iv_20));
                    helper.getView(R.id.iv_20).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onPlatformGameClick(item.getChildren().get(0));
                        }
                    });
                    helper.setText(R.id.tv_20, item.getChildren().get(0).getName());
                    if (item.getChildren().size() > 1) {
                        helper.setGone(R.id.mLin21, true);
                        ImageLoader.loadTransparent(requireContext(), item.getChildren().get(1).getIcon(), helper.getView(R.id.iv_21));
                        helper.getView(R.id.iv_21).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onPlatformGameClick(item.getChildren().get(1));
                            }
                        });
                        helper.setText(R.id.tv_21, item.getChildren().get(1).getName());
                    } else {
                        helper.setGone(R.id.mLin21, false);
                    }
                    // The third slot likewise depends on group size; a trailing type 3 group may
                    // have one or two children.
                    if (item.getChildren().size() > 2) {
                        helper.setGone(R.id.mLin22, true);
                        ImageLoader.loadTransparent(requireContext(), item.getChildren().get(2).getIcon(), helper.getView(R.id.iv_22));
                        helper.getView(R.id.iv_22).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onPlatformGameClick(item.getChildren().get(2));
                            }
                        });
                        helper.setText(R.id.tv_22, item.getChildren().get(2).getName());
                    } else {
                        helper.setGone(R.id.mLin22, false);
                    }
                }
            }
        };
        platformRecyclerView.setAdapter(platformAdapter);
        // In the grouping pass, type tracks the icon type of the last game handled, and last2 and
        // last3 hold the open type 2 or type 3 group. An open group is flushed to li when a game
        // of another grouped type arrives, when it is full and the next game needs a new group, or
        // when its game is the last in the list. Example: types 2, 2, 2, 1, 3 for games a to e
        // give rows {a,b}, {c}, d, {e}.
        List<NewGamePlatformGameBean> list = item.getList();
        List<NewGamePlatformGameBean> li = new ArrayList<>();
        int type = -1;
        NewGamePlatformGameBean last2 = null;
        NewGamePlatformGameBean last3 = null;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                NewGamePlatformGameBean newGamePlatformGameBean = list.get(i);
                // end makes the current group get added at once, since no later game would flush
                // it.
                boolean end = i == list.size() - 1;
                // A standalone game first flushes whichever group is still open, which keeps the
                // original order.
                if (newGamePlatformGameBean.getIconType() == 1) {
                    if (last2 != null) {
                        li.add(last2);
                    }
                    if (last3 != null) {
                        li.add(last3);
                    }
                    li.add(newGamePlatformGameBean);
                    last2 = null;
                    last3 = null;
                    type = 1;
                } else if (newGamePlatformGameBean.getIconType() == 2) {
                    // This starts a type 2 run. An open type 3 group is flushed first; no type 2
                    // group can be open here, because the type 1 and type 3 branches both clear
                    // last2.
                    if (type != 2) {
                        if (last3 != null) {
                            li.add(last3);
                        }
                        NewGamePlatformGameBean n = new NewGamePlatformGameBean();
                        n.setIconType(2);
                        n.setChildren(new ArrayList<>());
                        n.getChildren().add(newGamePlatformGameBean);
                        if (end) {
                            li.add(n);
                        }
                        last3 = null;
                        last2 = n;
                    } else {
                        // A full pair is flushed and a new group starts with the current game;
                        // otherwise the game joins the open pair.
                        if (last2.getChildren().size() == 2) {
                            li.add(last2);
                            last2 = new NewGamePlatformGameBean();
                            last2.setIconType(2);
                            last2.setChildren(new ArrayList<>());
                            last2.getChildren().add(newGamePlatformGameBean);
                            if (end) {
                                li.add(last2);
                            }
                        } else {
                            last2.getChildren().add(newGamePlatformGameBean);
                            if (end) {
                                li.add(last2);
                            }
                        }
                    }
                    type = 2;
                } else if (newGamePlatformGameBean.getIconType() == 3) {
                    // Mirrors the type 2 case with groups of three; an open type 2 group is
                    // flushed first.
                    if (type != 3) {
                        if (last2 != null) {
                            li.add(last2);
                        }
                        NewGamePlatformGameBean n = new NewGamePlatformGameBean();
                        n.setIconType(3);
                        n.setChildren(new ArrayList<>());
                        n.getChildren().add(newGamePlatformGameBean);
                        if (end) {
                            li.add(n);
                        }
                        last3 = n;
                        last2 = null;
                    } else {
                        // A full triple is flushed and a new group is opened with this game.
                        if (last3.getChildren().size() == 3) {
                            li.add(last3);
                            last3 = new NewGamePlatformGameBean();
                            last3.setIconType(3);
                            last3.setChildren(new ArrayList<>());
                            last3.getChildren().add(newGamePlatformGameBean);
                            if (end) {
                                li.add(last3);
                            }
                        } else {
                            last3.getChildren().add(newGamePlatformGameBean);
                            if (end) {
                                li.add(last3);
                            }
                        }
                    }
                    type = 3;
                }
            }
        }
        // The packed rows fill the empty adapter created above.
        platformAdapter.addData(li);
    }

    /**
     * Appends one tab per platform after the existing tabs. On a non-200 code or an empty list
     * nothing changes and no message is shown. platforms is refilled before the tabs are added, so
     * the tab listener can index it as soon as a tab exists.
     */
    public void loadPlatformTabs() {
        GameRequest.getInstance().getGameTypes(0, new HttpCallback<List<NewGamePlatformsBean>>() {
            @Override
            public void onResponse(int code, String msg, List<NewGamePlatformsBean> data) {
                if (code == 200 && data != null && data.size() > 0) {
                    platforms.clear();
                    platforms.addAll(data);
                    for (int i = 0; i < data.size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText(data.get(i).getName()));
                    }
                }
            }
        });


    }

    /**
     * The skeleton placeholder is hidden on every response, success or not. A non-empty list is
     * stored in GameCache and shown, a null or empty list shows the empty view, and any other code
     * shows msg as a toast.
     */
    private void loadGameList() {
        ConfigApi.getInstance().getCpList(getRequestTag(), new HttpCallback<List<LiveGame>>() {
            @Override
            public void onResponse(int code, String msg, List<LiveGame> data) {
                skeletonScreen.hide();
                if (code == 200) {
                    if (data != null && data.size() > 0) {
                        GameCache.setGames(data);
                        gameAdapter.setNewData(data);
                    } else {
                        EmptyViewUtils.setEmptyView(livePlayRecyclerView, gameAdapter);
                    }
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });

        // Shows the balance from the locally stored user straight away; refreshGoldCoin updates it
        // when the server answers.
        goldCoinText.setText(NumberFormats.formatMoney(UserManager.getInstance().getUser().getGoldCoin()));
    }

    /**
     * Branches on the chinese field, which after the swap in onGameItemClick holds the game's name
     * code; an empty value returns without doing anything. Codes not listed show the
     * current_not_play_pls_update_newest toast.
     */
    private void openGame(FragmentActivity activity, LiveGame data) {
        if (TextUtils.isEmpty(data.getChinese())) {
            return;
        }
        switch (data.getChinese()) {
            case "EURO":
                // The loading indicator stays up until the forward response arrives, and
                // dismissDialog runs first on every outcome. The body is parsed as JSON and its
                // url field opened in the full-screen web view; a body that is not valid JSON
                // shows the exception message.
                showLoading();
                CmdGameApi.getInstance().forwardGame(getRequestTag(), "14", UserManager.getInstance().getUser().getUid() + "", new HttpCallback<String>() {
                    @Override
                    public void onResponse(int code, String msg, String data) {
                        dismissDialog();
                        if (code == 200) {
                            try {
                                String url = new JSONObject(data).optString("url");
                                LogUtils.logMessage("url: " + url);
                                GameFullWebViewActivity.start(activity, 7, url, "");
                            } catch (JSONException e) {
                                ToastUtils.showToast(e.getMessage());
                            }
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }
                });
                break;
            case "hbjl":
                showHongbaoBetDialog(activity, data);
                break;
            case "brnn":
                showBrnnBetDialog(activity, data);
                break;
            case "nhnn":
                showNhnnBetDialog(activity, data);
                break;
            case "szyx":
                showPowerBetDialog(activity, data);
                break;
            case "txssc":
            case "pk10":
            case "yflhc":
            case "jx11":
            case "bj28":
            case "ssc":
            case "js11":
            case "gxks":
            case "jsks":
            case "xyft10":
                showStandardBetDialog(activity, data);
                break;
            case "yuxx":
                // yuxx and sd look up the power item by data.getChinese() without swapping back;
                // after the swap in onGameItemClick this is the same name the show*BetDialog
                // helpers use after their own swap.
                OneMinuteGameDialog m2 = OneMinuteGameDialog.newInstance(data, liveId, anchorId);
                LotteryPowerNewItem item0 = LotteryPowerUtils.findItemByGameName(data.getChinese(), powerItems);
                m2.setPowerItem(item0);
                m2.setOnDialogDismissListener(dismissListener);
                // showNow adds the dialog synchronously, so it is attached before onGameItemClick
                // dismisses this sheet.
                if (!m2.isAdded()) {
                    notifyOnDismiss = false;
                    m2.showNow(activity.getSupportFragmentManager(), OneMinuteGameDialog.class.getSimpleName());
                }
                break;
            // allgame opens the full game list and closes this sheet here as well.
            case "allgame":
                AllGameActivity.start(activity);
                dismiss();
                break;
            case "sd":
                LotteryRefreshFragment frag = LotteryRefreshFragment.newInstance(data, liveId, anchorId);
                LotteryPowerNewItem item = LotteryPowerUtils.findItemByGameName(data.getChinese(), powerItems);
                frag.setLotteryPowerItem(item);
                frag.setOnDialogDismissListener(dismissListener);
                if (!frag.isAdded()) {
                    notifyOnDismiss = false;
                    frag.showNow(activity.getSupportFragmentManager(), LotteryRefreshFragment.class.getSimpleName());
                }
                break;
            // notifyOnDismiss is left unchanged and no dismiss listener is passed, so closing this
            // sheet afterwards still notifies dismissListener.
            case "yn_hncp":
                PlayTwoLotteryDialog f = PlayTwoLotteryDialog.newInstance(data, liveId, anchorId);
                if (!f.isAdded()) {
                    f.showNow(activity.getSupportFragmentManager(), PlayTwoLotteryDialog.class.getSimpleName());
                }
                break;
            default:
                ToastUtils.showToast(getString(R.string.current_not_play_pls_update_newest));
                break;
        }
    }

    // ==================== RECYCLERVIEW点击 ====================
    private void onGameItemClick(BaseQuickAdapter adapter, View view, int position) {
        // ClickThrottle drops rapid repeat taps.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // A copy is swapped and handed on: the listed item is also GameCache's, which keeps it as is.
        LiveGame bean = new Gson().fromJson(new Gson().toJson(adapter.getData().get(position)), LiveGame.class);
        // 交换 name 与 chinese 字段
        String temp = bean.getName();
        bean.setName(bean.getChinese());
        bean.setChinese(temp);
        // openGame runs before dismiss() so that a child dialog can clear notifyOnDismiss before
        // onDismiss checks it.
        openGame(requireActivity(), bean);
        dismiss();
    }

    private GameLaunchResult openGameOnTop(LiveGame game) {
        // Opens the game on the activity that ActivityUtils.getTopActivity() returns, which is cast
        // to FragmentActivity. The return value is always null.
        openGame((FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity(), game);
        return null;
    }

    /**
     * Same body as openGameOnTop: opens the game on the top activity and returns null.
     */
    private GameLaunchResult showGameOnTop(LiveGame game) {
        openGame((FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity(), game);
        return null;
    }

    /**
     * Same body as openGameOnTop: opens the game on the top activity and returns null.
     */
    private GameLaunchResult launchGameOnTop(LiveGame game) {
        openGame((FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity(), game);
        return null;
    }

    /**
     * Same body as openGameOnTop: opens the game on the top activity and returns null.
     */
    private GameLaunchResult startGameOnTop(LiveGame game) {
        openGame((FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity(), game);
        return null;
    }

    /**
     * Null beans are ignored. Category 1 entries open GameListActivity with the bean; every other
     * category is launched straight through openPlatformWebGame.
     */
    private void onPlatformGameClick(NewGamePlatformGameBean bean) {
        if (bean != null) {
            if (bean.getCategory() == 1) {
                GameListActivity.launch(getActivity(),bean);
            } else {
                openPlatformWebGame(bean);
            }
        }
    }

    /**
     * Besides building the fragment, this adds it to the static LiveRoomFragment.dialogFragments
     * list, so calling it has an effect outside the new object.
     */
    public static LiveGameDialogFragment newInstance(long liveId, long anchorId) {
        LiveGameDialogFragment fragment = new LiveGameDialogFragment();
        Bundle args = new Bundle();
        args.putLong("liveId", liveId);
        args.putLong("anchorId", anchorId);
        fragment.setArguments(args);
        LiveRoomFragment.dialogFragments.add(fragment);
        return fragment;
    }

    /**
     * 显示标准投注Dialog
     */
    private void showStandardBetDialog(FragmentActivity context, LiveGame item) {
        // Swaps name and chinese back on the passed object itself, so the dialog gets them in
        // their original fields; the power lookup uses the name after this swap.
        String temp = item.getChinese();
        item.setChinese(item.getName());
        item.setName(temp);
        PlayOneLotteryDialog m = PlayOneLotteryDialog.newInstance(item, liveId, anchorId);
        LotteryPowerNewItem item1 = LotteryPowerUtils.findItemByGameName(item.getName(), powerItems);
        m.setPowerItem(item1);
        m.setOnDialogDismissListener(dismissListener);
        if (!m.isAdded()) {
            notifyOnDismiss = false;
            m.showNow(context.getSupportFragmentManager(), PlayOneLotteryDialog.class.getSimpleName());
        }
    }

    /**
     * Same swap-back and power lookup as showStandardBetDialog; the dialog also receives a
     * DiceNewGameFunction bound to this fragment.
     */
    private void showPowerBetDialog(FragmentActivity context, LiveGame item) {
        String temp = item.getChinese();
        item.setChinese(item.getName());
        item.setName(temp);
        LotteryPowerNewItem item1 = LotteryPowerUtils.findItemByGameName(item.getName(), powerItems);
        BetDiceDialog betDetailDialog = BetDiceDialog.newInstance(item, anchorId, liveId, item1, new DiceNewGameFunction(this));
        betDetailDialog.setOnDialogDismissListener(dismissListener);
        if (!betDetailDialog.isAdded()) {
            notifyOnDismiss = false;
            betDetailDialog.showNow(context.getSupportFragmentManager(), BetDiceDialog.class.getSimpleName());
        }
    }

    /**
     * Same swap-back and lookup with a GameRedNewGameFunction callback; the dialog is shown under
     * BetDiceDialog's simple name as its tag.
     */
    private void showHongbaoBetDialog(FragmentActivity context, LiveGame item) {
        String temp = item.getChinese();
        item.setChinese(item.getName());
        item.setName(temp);
        LotteryPowerNewItem item1 = LotteryPowerUtils.findItemByGameName(item.getName(), powerItems);
        GameRedDialog betDetailDialog = GameRedDialog.newInstance(item, anchorId, liveId, item1, new GameRedNewGameFunction(this));
        betDetailDialog.setOnDialogDismissListener(dismissListener);
        if (!betDetailDialog.isAdded()) {
            notifyOnDismiss = false;
            betDetailDialog.showNow(context.getSupportFragmentManager(), BetDiceDialog.class.getSimpleName());
        }
    }

    /**
     * Same pattern, with a CattleNewGameFunction bound to this fragment.
     */
    private void showBrnnBetDialog(FragmentActivity context, LiveGame item) {
        String temp = item.getChinese();
        item.setChinese(item.getName());
        item.setName(temp);
        LotteryPowerNewItem item1 = LotteryPowerUtils.findItemByGameName(item.getName(), powerItems);
        NewCattleGameDialogFragment betDetailDialog = NewCattleGameDialogFragment.newInstance(item, anchorId, liveId
                , item1, new CattleNewGameFunction(this));
        betDetailDialog.setOnDialogDismissListener(dismissListener);
        if (!betDetailDialog.isAdded()) {
            notifyOnDismiss = false;
            betDetailDialog.showNow(context.getSupportFragmentManager(), NewCattleGameDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Same swap and lookup, but notifyOnDismiss is not cleared before showNow, so the later
     * dismiss of this sheet still notifies dismissListener.
     */
    private void showNhnnBetDialog(FragmentActivity context, LiveGame item) {
        String temp = item.getChinese();
        item.setChinese(item.getName());
        item.setName(temp);
        LotteryPowerNewItem item1 = LotteryPowerUtils.findItemByGameName(item.getName(), powerItems);
        TigerGameDialogFragment betDetailDialog = TigerGameDialogFragment.newInstance(item, anchorId, liveId
                , item1, new TigerNewGameFunction(this));
        betDetailDialog.setOnDialogDismissListener(dismissListener);
        if (!betDetailDialog.isAdded()) {
            betDetailDialog.showNow(context.getSupportFragmentManager(), TigerGameDialogFragment.class.getSimpleName());
        }
    }

    // 打开游戏
    public void openPlatformWebGame(NewGamePlatformGameBean gameItem) {
        // Unlike the EURO path in openGame, the response body itself is used as the game URL; a
        // 200 code with an empty body counts as failure and shows msg.
        LogUtils.logMessage(" gameItem.getType  " + gameItem.getType() + " gameItem.getGameId " + gameItem.getGameId());
        GameRequest.getInstance().forwardGame(getRequestTag(), gameItem.getType() + "", gameItem.getGameId(), new HttpCallback<String>() {
            @Override
            public void onResponse(int code, String msg, String data) {
                if (code == 200 && !TextUtils.isEmpty(data)) {
                    GameFullWebViewActivity.start(getActivity(), gameItem.getType(), data, gameItem.getId() + "");
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });


    }

    public void refreshGoldCoin() {
        // Spins the refresh icon two full turns over 2500 ms as feedback. The animation is not
        // tied to the request and runs its full length whatever the response time.
        ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(goldRefreshIcon, "Rotation", 0f, 360f * 2f);
        rotationAnimation.setDuration(2500);
        rotationAnimation.start();
        ApiClient.getApi().getUserInfo(getRequestTag(), -1L, new HttpCallback<String>() {

            @Override
            public void onResponse(int code, String msg, String data) {
                // PlayLiveActivity.cachedItems is cleared on every response, failures included.
                PlayLiveActivity.cachedItems.clear();
                if (code == 200) {
                    // Saves the raw response as the current user, then reads the gold coin back
                    // through its string form and Double.parseDouble before formatting it.
                    UserManager.getInstance().saveUser(data);
                    String str = UserManager.getInstance().getUser().getGoldCoin() + "";
                    goldCoinText.setText(NumberFormats.formatMoney(Double.parseDouble(str)));
                } else {
                    // Failures are tracked; code 993 shows the accountStop string instead of msg.
                    EventTracker.track();
                    if (code == 993) {
                        ToastUtils.showToast(getString(R.string.accountStop));
                    } else {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        });

    }

    /**
     * Keeps the caller's list reference; it needs to be set before a game is opened so the bet
     * dialogs' lookups have entries to search.
     */
    public void setPowerItems(ArrayList<LotteryPowerNewItem> powerItems) {
        this.powerItems = powerItems;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a full-width sheet 300 dp tall, anchored to the bottom with a faint dim and a
        // transparent background; a touch outside cancels it.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_all_live_game);  // 设置布局
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = DensityUtils.dpToPx(requireActivity(), 300);
            window.setGravity(Gravity.BOTTOM);  // 从底部弹出
            window.setDimAmount(0.05f);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);  // 动画
            window.setAttributes(lp);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to inflating dialog_all_live_game when the base class supplies no view;
        // onViewCreated finds its widgets in that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            // 如果父类返回 null，返回你的布局
            view = inflater.inflate(R.layout.dialog_all_live_game, container, false);
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener fires only while notifyOnDismiss is still true, that is, when no child
        // dialog that clears it was opened from this sheet.
        if (notifyOnDismiss) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are found first because refreshGoldCoin, called next, animates goldRefreshIcon and
        // writes goldCoinText.
        livePlayRecyclerView = view.findViewById(R.id.live_play_recycler_view);
        platformRecyclerView = view.findViewById(R.id.rv2);
        goldCoinText = view.findViewById(com.pandalive.ulive.R.id.tvGoldCoin);
        rechargeButton = view.findViewById(R.id.one_minute_recharge);
        goldRefreshIcon = view.findViewById(R.id.tvGoldRefresh);
        betButton = view.findViewById(R.id.one_minute_bet);
        tabLayout = view.findViewById(R.id.tabLayout);

        refreshGoldCoin();

        // 设置TabLayout监听器
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the lottery grid; position p shows platform games for
                // platforms.get(p - 1). The size check keeps that index in range, e.g. with 3
                // platforms positions 1 to 3 pass.
                if (tab.getPosition() == 0) {
                    livePlayRecyclerView.setVisibility(View.VISIBLE);
                    platformRecyclerView.setVisibility(View.GONE);
                } else {
                    livePlayRecyclerView.setVisibility(View.GONE);
                    platformRecyclerView.setVisibility(View.VISIBLE);
                    if (platforms.size() >= tab.getPosition()) {
                        loadPlatformGames(platforms.get(tab.getPosition() - 1));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeNewActivity.start(requireActivity());
            }
        });

        goldRefreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshGoldCoin();
            }
        });

        betButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllGameActivity.start(requireActivity());
            }
        });

        // Arguments are read before the grid is built, so liveId and anchorId are set before any
        // game can be opened.
        if (getArguments() != null) {
            liveId = getArguments().getLong("liveId", 0L);
            anchorId = getArguments().getLong("anchorId", 0L);
        }

        // The lottery grid has four columns with 10 dp spacing; each cell's llCp child click goes
        // to LiveGameItemClickListener.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 4);
        livePlayRecyclerView.setLayoutManager(gridLayoutManager);
        gameAdapter = new BaseQuickAdapter<LiveGame, BaseViewHolder>(R.layout.adapter_cp_item) {
            @Override
            protected void convert(BaseViewHolder helper, LiveGame item) {
                ImageLoader.loadDefaultSize(getActivity(),item.getIcon(), helper.getView(R.id.ivShit));
                helper.addOnClickListener(R.id.llCp);
            }
        };
        livePlayRecyclerView.setAdapter(gameAdapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtils.dpToPx(requireActivity(), 10));
        livePlayRecyclerView.addItemDecoration(spaceItemDecoration);
        gameAdapter.setOnItemChildClickListener(new LiveGameItemClickListener(this));

        // The skeleton is shown over the grid until the callback in loadGameList hides it, so it
        // has to be bound before that request starts.
        skeletonScreen = Skeleton.bind(livePlayRecyclerView)
                .adapter(gameAdapter)
                .load(R.layout.item_loading_grid)
                .show();

        loadGameList();
        loadPlatformTabs();
    }

    public void setOnDialogDismissListener(DialogDismissListener listener) {
        // The listener is passed to child dialogs when they open, so replacing it later does not
        // reach dialogs already shown.
        this.dismissListener = listener;
    }

    // 供回调类在栈顶 Activity 上重新打开游戏
    public static GameLaunchResult openGameOnTop(LiveGameDialogFragment fragment, LiveGame game) {
        // Forwards to the private openGameOnTop. These static bridges let helper classes in this
        // package reach private members, and none of them adds logic.
        return fragment.openGameOnTop(game);
    }

    public static void dispatchItemClick(LiveGameDialogFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onGameItemClick(adapter, view, position);
    }

    public static GameLaunchResult showGameOnTop(LiveGameDialogFragment fragment, LiveGame game) {
        return fragment.showGameOnTop(game);
    }

    public static GameLaunchResult launchGameOnTop(LiveGameDialogFragment fragment, LiveGame game) {
        return fragment.launchGameOnTop(game);
    }

    public static GameLaunchResult startGameOnTop(LiveGameDialogFragment fragment, LiveGame game) {
        return fragment.startGameOnTop(game);
    }

    /**
     * Returns the field as it is; it is null until onViewCreated has run, like the other view
     * getters below.
     */
    static TextView getGoldCoinText(LiveGameDialogFragment fragment) {
        return fragment.goldCoinText;
    }

    static BaseQuickAdapter getGameAdapter(LiveGameDialogFragment fragment) {
        return fragment.gameAdapter;
    }

    static RecyclerView getLivePlayRecyclerView(LiveGameDialogFragment fragment) {
        return fragment.livePlayRecyclerView;
    }

    static RecyclerView getPlatformRecyclerView(LiveGameDialogFragment fragment) {
        return fragment.platformRecyclerView;
    }

    static SkeletonScreen getSkeletonScreen(LiveGameDialogFragment fragment) {
        return fragment.skeletonScreen;
    }

    static TabLayout getTabLayout(LiveGameDialogFragment fragment) {
        return fragment.tabLayout;
    }

    static void forwardPlatformGameClick(LiveGameDialogFragment fragment, NewGamePlatformGameBean item) {
        // Lets helpers send a platform game click through the same null and category checks.
        fragment.onPlatformGameClick(item);
    }
}
