/*
 * Builds the Hanoi lottery bet dialog from a game-list entry by swapping its two name fields, then
 * keeps the parent dialog's behavior; updateChips is a public way to call refreshChips.
 */
package com.live.fox.ui.dialog.lottery;

import com.live.fox.data.entity.response.LiveGame;

/**
 * The bet dialog of the Vietnamese (Hanoi) lottery, yn_hncp: the standard lottery dialog on that
 * lottery. The game list hands the game over with its shown name as name and its code as chinese.
 */
public class PlayTwoLotteryDialog extends PlayOneLotteryDialog {

    public static PlayTwoLotteryDialog newInstance(LiveGame listed, long liveId, long anchorId) {
        LiveGame game = new LiveGame();
        // The two fields trade places: the entry's code goes into name and its shown name into
        // chinese.
        game.setName(listed.getChinese());
        game.setChinese(listed.getName());
        return withArgs(new PlayTwoLotteryDialog(), game, liveId, anchorId);
    }

    public void updateChips() {
        refreshChips();
    }
}
