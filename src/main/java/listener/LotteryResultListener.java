/*
 * Every method has an empty default body, so a screen overrides only the answers it uses and the
 * other answers are dropped without effect.
 */
package listener;

import com.live.fox.data.entity.GameResultEntity;
import com.live.fox.data.entity.LsResult;

import java.util.List;

/**
 * A lottery screen that its presenter hands answers to: the latest draws of all lotteries (each
 * screen keeps those of its own lottery) and the current issue of its game.
 */
public interface LotteryResultListener {
    default void onResultsReceived(List<LsResult> results) {
    }

    default void onLotteryResults(List<LsResult> results) {
    }

    default void onResultsLoaded(List<LsResult> results) {
    }

    default void onGameResult(GameResultEntity result) {
    }

    /** An answer that carried nothing to show. */
    default void onNoop() {
    }
}
