/*
 * Adds game results and empty answers to the page-state calls; a screen must implement both, while
 * onBetPlaced defaults to nothing.
 */
package listener;

import com.live.fox.data.entity.GameResultEntity;
import com.live.fox.data.entity.LsResult;

import java.util.List;

import mvp.PageStateView;

/** The tiger game screen as its presenter (TigerGamePresenter) sees it. */
public interface TigerMessageListener extends PageStateView {
    void onLsResultsReceived(List<LsResult> results);

    void onGameResult(GameResultEntity result);

    /** An answer that carried nothing to show. */
    void onEmptyEvent();

    /**
     * Passes msg to showToast with success false, which by default shows it as a toast.
     */
    default void showError(String msg) {
        showToast(false, msg);
    }

    default void onBetPlaced() {
    }
}
