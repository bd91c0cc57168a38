/*
 * Holds the game list and a translation map as static shared state that setGames and
 * setTranslations replace wholesale; lookups scan the list linearly by name.
 */
package com.live.fox.utils;

import android.text.TextUtils;

import com.live.fox.data.entity.response.LiveGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameCache {

    public static Map<String, String> translations = new HashMap<>();
    public static List<LiveGame> games = new ArrayList<>();

    /**
     * Returns the first game whose name equals code, or null when none matches.
     */
    public static LiveGame findGame(String code) {
        for (int i = 0; i < GameCache.games.size(); i++) {
            LiveGame game = GameCache.games.get(i);
            if (TextUtils.equals(game.getName(), code)) {
                return game;
            }
        }
        return null;
    }

    /**
     * 获取游戏
     */
    public static List<LiveGame> getGames() {
        // Returns the stored list itself, so changes by callers change the cache.
        return games;
    }

    /**
     * 根据code 获取中文名称
     */
    public static String getChineseName(String code) {
        for (int i = 0; i < GameCache.games.size(); i++) {
            LiveGame game = GameCache.games.get(i);
            if (TextUtils.equals(game.getName(), code)) {
                return game.getChinese();
            }
        }
        return "";
    }

    /**
     * 获取翻译
     */
    public static String getTranslation(String key) {
        if (GameCache.translations.containsKey(key)) {
            // A key present with a null value returns null; only absent keys give an empty string.
            return GameCache.translations.get(key);
        }
        return "";
    }


    /**
     * 设置遊戲名稱
     */
    public static void setGames(List<LiveGame> ntames) {
        // ntames must not be null; addAll would throw after clear had already emptied the list.
        GameCache.games.clear();
        GameCache.games.addAll(ntames);
    }

    /**
     * 设置翻译
     */
    public static void setTranslations(Map<String, String> na) {
        GameCache.translations.clear();
        if (na != null) {
            GameCache.translations.putAll(na);
        }
    }
}
