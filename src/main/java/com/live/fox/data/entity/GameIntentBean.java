/*
 * Serializable carrier that bundles a live game, a lottery item, a group object and a live id so
 * they can be handed on as one object.
 */
package com.live.fox.data.entity;

import com.live.fox.data.entity.response.LiveGame;

import java.io.Serializable;

/**
 * Java serialization succeeds only if every non-null object held here is serializable too.
 */
public class GameIntentBean implements Serializable {
    LiveGame liveGame;
    LotteryPowerNewItem lotteryPowerNewItem;
    private DataObject group;
    /**
     * Starts at 0 until setLiveId is called.
     */
    int liveId = 0;

    public DataObject getGroup() {
        return group;
    }

    public LiveGame getLiveGame() {
        return liveGame;
    }

    public int getLiveId() {
        return liveId;
    }

    public LotteryPowerNewItem getLotteryPowerNewItem() {
        return lotteryPowerNewItem;
    }

    public void setGroup(DataObject group) {
        this.group = group;
    }

    public void setLiveGame(LiveGame liveGame) {
        this.liveGame = liveGame;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLotteryPowerNewItem(LotteryPowerNewItem lotteryPowerNewItem) {
        this.lotteryPowerNewItem = lotteryPowerNewItem;
    }
}
