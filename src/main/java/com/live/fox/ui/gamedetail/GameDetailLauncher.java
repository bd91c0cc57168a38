/*
 * Turns a game-list entry into a detail screen launch in two server round trips. The first open
 * builds a group from the entry. The second open refreshes the game list into GameCache and finds
 * the game by its code. It then fetches the bet boards, picks the one for that code and starts the
 * screen that screenOf chooses. A game picked inside a screen re-enters the second open through a
 * bus listener that is registered once per process.
 */
package com.live.fox.ui.gamedetail;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.DataObject;
import com.live.fox.data.entity.GameIntentBean;
import com.live.fox.data.entity.LotteryPowerNewItem;
import com.live.fox.data.entity.NewGamePlatformGameBean;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.utils.GameCache;
import com.live.fox.utils.LotteryPowerUtils;
import com.live.fox.utils.ToastUtils;

import java.util.List;

import api.client.ConfigApi;
import api.client.LotteryApi;
import events.MessageBus;

/**
 * Opens the app's own games of the game list (platform type 0: the lotteries, dice, red packet,
 * dragon-tiger and cattle) on their detail screens. The screen gets a GameIntentBean: the game of
 * the lottery list, its bet board from the server and the list entry as its group. A game picked
 * in a detail screen's menu comes back on the "SelectGame" channel and opens the same way.
 */
public final class GameDetailLauncher {
    /** The platform type of the app's own games in the game list. */
    public static final int OWN_GAMES = 0;
    /**
     * Set on the first open so that the bus listener is registered only once; nothing here clears
     * it.
     */
    private static boolean listening;

    private GameDetailLauncher() {
    }

    public static boolean isOwnGame(NewGamePlatformGameBean game) {
        return game.getType() == OWN_GAMES;
    }

    /** The detail screen of a game code, or null for a game without one. */
    static Class<? extends Activity> screenOf(String code) {
        // A null code throws NullPointerException, as a Java String switch does; for example,
        // "jsks" and "sd" both map to GameBettingDetailActivity.
        switch (code) {
            case "szyx":
                return GameDiceDetailActivity.class;
            case "hbjl":
                return GameRedDetailActivity.class;
            case "yuxx":
            case "jsks":
            case "sd":
                return GameBettingDetailActivity.class;
            case "nhnn":
                return GameBettingTigerDetailActivity.class;
            case "brnn":
                return GameBettingCattleDetailActivity.class;
            default:
                return null;
        }
    }

    public static void open(Activity activity, NewGamePlatformGameBean game) {
        DataObject group = new DataObject();
        // The entry's gameId serves both as cpName, the code that the lookup and the screen choice
        // use, and as gameId.
        group.setCpName(game.getGameId());
        group.setGameId(game.getGameId());
        group.setGameType(game.getType());
        group.setGroupId(String.valueOf(game.getId()));
        open(activity, group);
    }

    static void open(Activity activity, DataObject group) {
        // Registered before the requests, so the listener is in place even when a request fails.
        listenForPickedGames();
        String code = group.getCpName();
        ConfigApi.getInstance().getCpList("GameDetailLauncher", new HttpCallback<List<LiveGame>>() {
            @Override
            public void onResult(int result, String msg, List<LiveGame> games) {
                if (result != 200 || games == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                // The cache is refilled with the full list before findGame runs, so the lookup
                // sees this response.
                GameCache.setGames(games);
                LiveGame liveGame = GameCache.findGame(code);
                // A game missing from the list, or one without a screen, stops here with the
                // server's message from the list call.
                if (liveGame == null || screenOf(code) == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                LotteryApi.getInstance().getLotteryPower("GameDetailLauncher", new HttpCallback<String>() {
                    @Override
                    public void onResult(int result, String msg, String powers) {
                        if (result != 200) {
                            ToastUtils.showToast(msg);
                            return;
                        }
                        // The bet boards arrive as JSON text and are parsed here with Gson;
                        // findItemByGameName then picks the board for this code.
                        List<LotteryPowerNewItem> items = new Gson().fromJson(powers, new TypeToken<List<LotteryPowerNewItem>>() {
                        }.getType());
                        GameIntentBean bean = new GameIntentBean();
                        bean.setLiveGame(liveGame);
                        bean.setLotteryPowerNewItem(LotteryPowerUtils.findItemByGameName(code, items));
                        bean.setGroup(group);
                        activity.startActivity(new Intent(activity, screenOf(code)).putExtra("gameIntentBean", bean));
                    }
                });
            }
        });
    }

    /** A game picked in a detail screen's menu opens from the screen under it. */
    private static void listenForPickedGames() {
        if (listening) return;
        listening = true;
        // observeForever ties the listener to no lifecycle, so it lives as long as the process and
        // opens games over whichever screen is on top.
        MessageBus.get("SelectGame").observeForever(code -> {
            if (code == null) return;
            DataObject group = new DataObject();
            // The bus payload is an untyped object, turned into the code string that both fields
            // carry; the group id is fixed to "0".
            group.setCpName(String.valueOf(code));
            group.setGameId(String.valueOf(code));
            group.setGameType(OWN_GAMES);
            group.setGroupId("0");
            open(ActivityUtils.getTopActivity(), group);
        });
    }
}
